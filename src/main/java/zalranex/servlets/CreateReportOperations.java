/*
 * Serves a report builder's POST requests, choosing one of five actions by the "requestfro"
 * parameter. The actions are: list a connection's tables, render a table's columns (blank, or
 * pre-checked from a saved report), list saved reports, list a saved report's result columns, and
 * save a report. The actions pass state through the HTTP session: tablenames stores connectionName
 * and listConnectionValues, columnnames stores tablename and, when editing, reportID and the edit*
 * attributes, and masterreportcolumns stores masterReportID. Savereport reads all of these back,
 * so it depends on the earlier requests having run in the same session. Replies are comma lists,
 * HTML table fragments or "SUCCESS", and any exception produces one shared HTML error notice.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ColumnTypes;
import zalranex.model.ConnectToDB;

/**
* CreateReportOperations for performing the report creation operations.
*/

public class CreateReportOperations extends HttpServlet
{
	/**
	 * The overriden method doPost.
	 *
	 * @param request the request object that is passed to the servlet
	 * @param response the response object that is passed to the servlet
	 * @exception IOException if the response writer cannot be obtained
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
	{
		// Declared outside the try so the finally block can close whichever of them is still open
		// when an exception is thrown.
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		ResultSetMetaData metaData = null;
		// The writer is obtained before the try, so a failure here propagates as IOException and
		// no error notice is written.
		PrintWriter out = response.getWriter();
		response.setContentType("text/html");
		// Passing true creates a session if none exists, so the attributes stored by one request
		// are still there for the next.
		HttpSession session = request.getSession(true);
		// representation of current user
		String userId = "admin"; 
		// the requested operation
		String requestFor = request.getParameter("requestfro");
		// A missing "requestfro" parameter leaves requestFor null, and the equals call below then
		// throws; the catch turns that into the error notice. An unrecognised value matches no
		// branch and the reply body stays empty.
		try
		{
			// if request to get table names of database
			if(requestFor.equals("tablenames"))
			{
				// declaration
				ArrayList<String> connectionDetails = new ArrayList<String>();
				String tableNames = "";
				// A missing connectionName parameter fails here on trim and reaches the catch.
				String connectionName = request.getParameter("connectionName").trim();
				session.setAttribute("connectionName", connectionName);
				// The selected column order fixes the layout of connectionDetails, which is
				// db_server, ip_address, port_id, db_name, username, password. Index 0 is passed
				// on as the server below. If several rows match, their values are appended one
				// after another; if none match, the list stays empty.
				String query = "SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ? ";
				// getting the connection details of connection name
				con = new ConnectToDB().connectToSqliteDB(session);
				preStat = con.prepareStatement(query);
				preStat.setString(1, connectionName);
				rs = preStat.executeQuery();
				metaData = rs.getMetaData();
				while(rs.next())
				{
					for(int i = 1;i <= metaData.getColumnCount(); i++)
					{
						connectionDetails.add(rs.getString(i));
					}
				}
				// The first connection is closed here because the same variables are reused for
				// the target database next.
				if(rs != null) rs.close();
				if(preStat != null) preStat.close();
				if(con != null) con.close();
				// connecting to the database according to their details for getting table names
				ConnectToDB connDB = new ConnectToDB();
				con = connDB.connectToMultipleDB(connectionDetails);
				// On failure the notice is printed, tableNames stays empty, and the session
				// attribute below is still stored.
				if(con == null)
				{
					out.println("<div class=\"notification error png_bg\" style = \"width : 620px;\">");
					out.println("<div> Connection is not Successfull, Try Again.</div>");
					out.println("</div>");
				}
				else if(con != null)
				{
					// The table name is read from the third column of each row returned by
					// getTableNames.
					rs = connDB.getTableNames(con, connectionDetails.get(0));
					while(rs.next())
					{
						tableNames += rs.getString(3) + ",";
					}
					// This drops the trailing comma, so "orders,items," becomes "orders,items".
					// With no rows the string is empty, substring(0, -1) throws, and the catch
					// prints the error notice.
					tableNames = tableNames.substring(0, tableNames.length() - 1);
				}
				// set the table names for using next time
				session.setAttribute("listConnectionValues", connectionDetails);
				out.println(tableNames);
			}
			// if request to get the column names of a table in a database
			else if(requestFor.equals("columnnames"))
			{
				// checking for new report
				if(request.getParameter("operation").equals("create"))
				{
					// declaration
					ArrayList<String> columnDetails = new ArrayList<String>();
					// This is only set after a tablenames request in the same session; otherwise
					// it is null when passed to getColumnNames.
					ArrayList<String> connectionDetails = (ArrayList<String>) session.getAttribute("listConnectionValues"); 
					String tableName = request.getParameter("tablename");
					// Savereport builds its queries against this table name.
					session.setAttribute("tablename", tableName);
					ConnectToDB connDB = new ConnectToDB();
					rs = connDB.getColumnNames(connectionDetails, tableName);
					// construct the column names in a table with alias names
					out.println("<div class=\"content-box-report\"><div class=\"content-box-content-report\">");
					// Each row holds a checkbox, the column name, and a text input whose value and
					// id are the column name, so the alias defaults to the column itself.
					out.println("<table id = columnnames_id ><thead><tr>");
					out.println("<th><input class=\"check-all\" type=\"checkbox\" onClick = \"checkAll(this, 'columnnames_id');\"></th>");
					out.println("<th>Column Name</th><th>Alias Name</th><th>   </th></tr></thead></tbody>");
					String columnName = null;
					while(rs.next())
					{
						// The first column of each row returned by getColumnNames is used as the
						// column name.
						columnName = rs.getString(1);
						out.println("<tr><td><input type = checkbox></td><td>" + columnName + "</td><td><input type = text name = aliasname class = text-input value = " 
								+ columnName + " id =" + columnName + " ></td></tr>");
					}
					out.println("</tbody></table></div></div>");
				}
				// if editing an existing report
				else
				{
					// variable declaration
					ArrayList<String> connectionDetails = new ArrayList<String>();
					ArrayList<String> columnNames = new ArrayList<String>();
					ArrayList<String> reportColumns = new ArrayList<String>();
					// A missing or non-numeric reportId throws NumberFormatException, which is
					// reported through the catch.
					int reportId = Integer.parseInt(request.getParameter("reportId"));
					// The value is stored boxed as an Integer; savereport casts it back to delete
					// the old rows.
					session.setAttribute("reportID", reportId);
					String connectionName = null;
					String tableName = null;
					String reportQuery = null;
					
					ConnectToDB connDB = new ConnectToDB();
					con = connDB.connect();
					// getting report details
					preStat = con.prepareStatement("SELECT conn_name, table_name, query_day FROM query_details WHERE id = ?");
					preStat.setInt(1, reportId);
					rs = preStat.executeQuery();
					// If several rows match, the last one wins. If none match, reportQuery stays
					// null and the replace call further down throws.
					while(rs.next())
					{
						connectionName = rs.getString(1);
						tableName = rs.getString(2);
						reportQuery = rs.getString(3);
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					// Overwriting connectionName makes a later save use the saved report's
					// connection, not one chosen earlier in the session.
					session.setAttribute("connectionName", connectionName);
					// getting report details
					preStat = con.prepareStatement("SELECT report_type, report_sub_type, report_name FROM report_details WHERE id = ?");
					preStat.setInt(1, reportId);
					rs = preStat.executeQuery();
					while(rs.next())
					{
						// These attributes let savereport keep the original type, subtype and name
						// when the edited report is stored again.
						session.setAttribute("editReportType", rs.getString(1));
						session.setAttribute("editReportSubType", rs.getString(2));
						session.setAttribute("editReportName", rs.getString(3));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					
					// getting the connection details of connection name
					String query = "SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ? ";
					con = connDB.connectToSqliteDB(session);
					preStat = con.prepareStatement(query);
					preStat.setString(1, connectionName);
					rs = preStat.executeQuery();
					metaData = rs.getMetaData();
					while(rs.next())
					{
						for(int i = 1;i <= metaData.getColumnCount(); i++)
						{
							connectionDetails.add(rs.getString(i));
						}
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					
					session.setAttribute("tablename", tableName);
					
					// Every column of the table is collected, so unselected columns can also be
					// shown and re-selected.
					rs = connDB.getColumnNames(connectionDetails, tableName);
					while(rs.next())
					{
						columnNames.add(rs.getString(1));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					// substitute the date placeholders so the query can be run for its column names
					reportQuery = reportQuery.replace("replacefromdate", "'2011-01-01'").replace("replacetodate", "'2011-01-01'");
					con = connDB.connectToMultipleDB(connectionDetails);
					preStat = con.prepareStatement(reportQuery);
					// The full saved daily query is executed without a limit, only to read its
					// result column names.
					rs = preStat.executeQuery();
					metaData = rs.getMetaData();
					// Numeric columns were saved as SUM(x) AS x, so their result names match the
					// table column names and can be compared directly.
					for(int i = 1;i <= metaData.getColumnCount(); i++)
					{
						reportColumns.add(metaData.getColumnName(i));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					// construct the report column details for editing
					out.println("<div class=\"content-box-report\"><div class=\"content-box-content-report\">");
					out.println("<table id = columnnames_id ><thead><tr>");
					out.println("<th><input class=\"check-all\" type=\"checkbox\" onClick = \"checkAll(this, 'columnnames_id');\"></th>");
					out.println("<th>Column Name</th><th>Alias Name</th><th>   </th></tr></thead></tbody>");
					
					// A row is pre-checked when its table column appears among the saved query's
					// result columns. For example, with table columns date, region and amount and
					// a saved query returning date and amount, region is the only unchecked row.
					for(int i = 0;i < columnNames.size(); i++)
					{
						if(reportColumns.contains(columnNames.get(i)))
						{
							out.println("<tr><td><input type = checkbox checked = \"checked\"></td><td>" + columnNames.get(i) + "</td><td><input type = text name = aliasname class = text-input value = " 
									+ columnNames.get(i) + " id =" + columnNames.get(i) + "></td></tr>");
						}
						else
						{
							out.println("<tr><td><input type = checkbox ></td><td>" + columnNames.get(i) + "</td><td><input type = text name = aliasname class = text-input value = " 
									+ columnNames.get(i) + " id =" + columnNames.get(i) + "></td></tr>");
						}
					}
					out.println("</tbody></table></div></div>");
				}
			}
			else if(requestFor.equals("masterreports"))
			{
				String masterReportType = request.getParameter("masterReportType");
				String reportList = "";
				// getting the master report details
				con = new ConnectToDB().connect();
				// Every row of report_details is listed, with no filter.
				preStat = con.prepareStatement("SELECT id, report_name from report_details");
				rs = preStat.executeQuery();
				// The ids and names are written as alternating values: reports 3 "Sales" and 7
				// "Stock" produce "3,Sales,7,Stock".
				while(rs.next())
				{
					reportList += rs.getString(1)+ ",";
					reportList += rs.getString(2)+ ",";
				}
				// With no reports the list is empty, substring throws, and the error notice is
				// printed instead.
				reportList = reportList.substring(0, reportList.length() - 1);
				out.print(reportList);
				System.out.println(reportList);
			}
			else if(requestFor.equals("masterreportcolumns"))
			{
				// A missing or non-numeric masterReportID throws here and is reported through the
				// catch.
				int reportID = new Integer(request.getParameter("masterReportID"));
				// A later savereport with drillreport TRUE reads this to link the new report to
				// this master.
				session.setAttribute("masterReportID", reportID);
				String columnNames = "";
				String query = null;
				String connectionName = null;
				// getting the master report details
				con = new ConnectToDB().connect();
				preStat = con.prepareStatement("SELECT query_day, conn_name from query_details WHERE id = ?");
				preStat.setInt(1, reportID);
				rs = preStat.executeQuery();
				// If several rows match, the last one wins.
				while(rs.next())
				{
					query = rs.getString(1);
					connectionName = rs.getString(2);
				}
				if(rs != null) rs.close();
				if(preStat != null) preStat.close();
				if(con != null) con.close();
				// connecting to the report's own database
				con = new ConnectToDB().connectToNamedDB(session, connectionName);
				// substitute the date placeholders so the query can be run for its column names
				query = query.replace("replacefromdate", "'2011-01-01'").replace("replacetodate", "'2011-01-01'");
				// executing the query to get only single row
				preStat = con.prepareStatement(query + " LIMIT 1");
				// Only the result metadata is needed; the row itself is never read.
				rs = preStat.executeQuery();
				metaData = rs.getMetaData();
				for(int i = 1;i <= metaData.getColumnCount(); i++)
				{
					columnNames += metaData.getColumnName(i) + ",";
				}
				// The trailing comma is dropped, so "date,amount," is sent as "date,amount".
				out.print(columnNames.substring(0, columnNames.length() - 1));
			}
			// for save report
			else if(requestFor.equals("savereport"))
			{
				// variable declaration
				String editReport = request.getParameter("editreport");
				// Collects one display heading per output column, in select order, with the
				// variance headings appended later.
				ArrayList<String> aliases = new ArrayList<String>();
				// Each builder starts with its keyword and gains a trailing comma per column; the
				// commas are trimmed after the loop.
				String selectColumns = "SELECT ";
				String selectMonth = "SELECT ";
				String selectQuarter = "SELECT ";
				String selectYear = "SELECT ";
				
				String groupColumns = "GROUP BY ";
				String groupMonth = "GROUP BY ";
				String groupQuarter = "GROUP BY ";
				String groupYear = "GROUP BY ";
				
				// This stays null unless group headers or variance columns are requested, in which
				// case the query_details insert stores a null array.
				String grpNames[][] = null;
				
				// These flags are compared against the literal strings "TRUE" and "FALSE"; a
				// missing parameter throws on comparison.
				String grpHeader = request.getParameter("groupHeaders");
				String varCon = request.getParameter("varCondition");
				String drillReport = request.getParameter("drillreport");
				String drillCol = request.getParameter("drillColumnName");
				
				String reportName = request.getParameter("reportname");
				// Both values come from the session, set by the earlier tablenames/columnnames
				// requests.
				String connectionName = (String) session.getAttribute("connectionName");
				String tableName = (String) session.getAttribute("tablename");
				String columnNamesList = request.getParameter("selColumnNames");
				String aliasNamesList = request.getParameter("selAliaseNames");
				// The two arrays are parallel by index; aliasNames needs an entry at every
				// non-date position of columnNames.
				String columnNames[] = columnNamesList.split(",");
				String aliasNames[] = aliasNamesList.split(",");
				String reportType = "Reconciliation";
				String reportSubType = request.getParameter("reportType").trim();
				ArrayList<String> connectionDetails = (ArrayList<String>) session.getAttribute("listConnectionValues");
				ConnectToDB connDB = null;
				
				connDB = new ConnectToDB();
				con = connDB.connectToMultipleDB(connectionDetails);
				// getting the metadata of report columns
				preStat = con.prepareStatement("SELECT " + columnNamesList + " FROM " + tableName + " LIMIT 1");
				rs = preStat.executeQuery();
				metaData = rs.getMetaData();
				ColumnTypes colTypes = new ColumnTypes(metaData, metaData.getColumnCount());
				ArrayList<String> columnTypes = colTypes.getColumnTypes();
				// This value becomes the report's creation_time.
				Date date = new Date();
				// construct daily, monthly, quarterly and yearly queries
				for(int i = 0;i < columnNames.length; i++)
				{
					// A date column is grouped as-is in the daily query. The month, quarter and
					// year variants format and group the column named date and take the heading
					// "Period" instead of the user alias.
					if(columnTypes.get(i).equals("date"))
					{
						selectColumns += columnNames[i] + ",";
						groupColumns += columnNames[i] + ",";
						
						selectMonth += "to_char(date, 'Month- YYYY') as month ,";
						// Grouping on the numeric year and month parts allows the ORDER BY below
						// to sort chronologically rather than alphabetically by month name.
						groupMonth += "date_part('year', date::date),date_part('month', date::date), month,";
						
						selectQuarter += "to_char(date, '\"Quarter\"Q - YYYY') as quarter,";
						groupQuarter += "date_part('year', date::date),date_part('quarter', date::date), quarter,";
						
						selectYear += "to_char(date, 'YYYY') as year,";
						groupYear += "date_part('year', date::date), year,";
						aliases.add("Period");
					}
					else if(columnTypes.get(i).equals("varchar"))
					{
						// A varchar column is selected and grouped at every granularity and keeps
						// its user alias.
						selectColumns += columnNames[i] + ",";
						groupColumns += columnNames[i] + ",";
						
						selectMonth += columnNames[i] + ",";
						groupMonth += columnNames[i] + ",";
						
						selectQuarter += columnNames[i] + ",";
						groupQuarter += columnNames[i] + ",";
						
						selectYear += columnNames[i] + ",";
						groupYear += columnNames[i] + ",";
						aliases.add(aliasNames[i]);
					}
					else
					{
						// Any other type is summed and aliased back to its own name, which keeps
						// the result names matching the table columns for the edit branch.
						selectColumns += "SUM(" + columnNames[i] + ") AS " + columnNames[i] + ",";
						selectMonth += "SUM(" + columnNames[i] + ") AS " + columnNames[i] + ",";
						selectQuarter += "SUM(" + columnNames[i] + ") AS " + columnNames[i] + ",";
						selectYear += "SUM(" + columnNames[i] + ") AS " + columnNames[i] + ",";
						aliases.add(aliasNames[i]);
					}
				}
				// Each trim drops the last character, so "SELECT date,region," becomes "SELECT
				// date,region".
				selectColumns = selectColumns.substring(0, selectColumns.length() - 1);
				selectMonth = selectMonth.substring(0, selectMonth.length() - 1);
				selectQuarter = selectQuarter.substring(0, selectQuarter.length() - 1);
				selectYear = selectYear.substring(0, selectYear.length() - 1);
				
				groupColumns = groupColumns.substring(0, groupColumns.length() - 1);
				groupMonth = groupMonth.substring(0, groupMonth.length() - 1);
				groupQuarter = groupQuarter.substring(0, groupQuarter.length() - 1);
				groupYear = groupYear.substring(0, groupYear.length() - 1);
				
				// construct the groupby columns
				if(grpHeader.equals("TRUE"))
				{
					// Groups are separated by ":" and the columns within a group by ",". For
					// example, "region,branch:amount" with groupNames "Location,Totals" gives rows
					// {region,2,Location} and {amount,1,Totals}, meaning first column, span and
					// heading.
					String grpColumns[] = request.getParameter("grpColNames").split(":");
					String grpNamess[] = request.getParameter("groupNames").split(",");
					if(varCon.equals("TRUE"))
					{
						// One extra row is reserved when variance columns are requested; it is
						// filled as the variance heading at the last index.
						grpNames = new String[grpNamess.length + 1][3];
					}
					else
					{
						grpNames = new String[grpNamess.length][3];
					}
					
					// The loop runs over grpColumns, so grpNamess needs at least as many entries.
					for(int i = 0;i < grpColumns.length; i++)
					{
						String grpCols[] = grpColumns[i].split(",");
						grpNames[i][0] = grpCols[0];
						grpNames[i][1] = new Integer(grpCols.length).toString();
						grpNames[i][2] = grpNamess[i];
					}
				}
				String dailyQuery = null;
				String monthlyQuery = null;
				String quarterlyQuery = null;
				String yearlyQuery = null;
				
				// construct the variance query
				if(varCon.equals("TRUE"))
				{
					if(grpHeader.equals("FALSE"))
					{
						// Without group headers, a single row is created to hold the variance
						// heading.
						grpNames = new String[1][3];
					}
					String firstField = request.getParameter("firstField");
					String secField = request.getParameter("secField");
					String conditions = request.getParameter("conditions");
					String aliaseNames = request.getParameter("aliaseNames");
					// These four arrays are parallel and are read at the same index i, bounded by
					// firstFields.
					String firstFields[] = firstField.split(",");
					String secFields[] = secField.split(",");
					String columnNs[] = conditions.split(",");
					String varianceAliases[] = aliaseNames.split(",");
					String varianceColumns = "";
					for(int i = 0;i < firstFields.length; i++)
					{
						// "Variance" yields the difference of the two sums under its own alias.
						// Any other condition yields the percentage change relative to the first
						// field, rounded to 2 places: sums 200 and 150 give 25.00, always aliased
						// VariancePercentage.
						if(columnNs[i].equals("Variance"))
						{
							varianceColumns += "(SUM(" + firstFields[i] + ") - SUM(" + secFields[i] +")) AS " + varianceAliases[i] + ",";
						}
						else
						{
							varianceColumns += "round((((SUM(" + firstFields[i] + ") - SUM(" + secFields[i] +")) / SUM(" + firstFields[i] +")) *100), 2) AS VariancePercentage,";
						}
						// collecting the columns that should be shown at the report
						aliases.add(varianceAliases[i]);
					}
					// construstct the alias title for the variance columns
					grpNames[grpNames.length - 1][0] = varianceAliases[0];
					// The variance heading starts at the first variance alias and spans as many
					// columns as there are variance aliases.
					grpNames[grpNames.length - 1][1] = new Integer(varianceAliases.length).toString();
					grpNames[grpNames.length - 1][2] = "Variance";
					// final query of daily, monthly, quarterly and yearly
					varianceColumns = varianceColumns.substring(0, varianceColumns.length() - 1);
					// The replacefromdate/replacetodate tokens stay in the stored SQL; this
					// servlet itself replaces them before running a saved query.
					dailyQuery = selectColumns + "," + varianceColumns + " FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
							+ 	groupColumns + " ORDER BY date";
					// The ORDER BY repeats the grouped year and month expressions so periods sort
					// in calendar order.
					monthlyQuery = selectMonth + "," + varianceColumns + " FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
							+ 	groupMonth + " ORDER BY date_part('year', date::date),date_part('month', date::date), month";
					quarterlyQuery = selectQuarter + "," + varianceColumns + "  FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
							+ 	groupQuarter + " ORDER BY date_part('year', date::date),date_part('quarter', date::date), quarter";
					yearlyQuery = selectYear + "," + varianceColumns + " FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
							+ 	groupYear + " ORDER BY date_part('year', date::date), year";
				}
				// if no variance condition
				else
				{
					// This is the same four-query layout as above, without the variance columns.
					dailyQuery = selectColumns + " FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
						+ 	groupColumns + " ORDER BY date";
					monthlyQuery = selectMonth + "  FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
						+ 	groupMonth + " ORDER BY date_part('year', date::date),date_part('month', date::date), month";
					quarterlyQuery = selectQuarter + "  FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
						+ 	groupQuarter + " ORDER BY date_part('year', date::date),date_part('quarter', date::date), quarter";
					yearlyQuery = selectYear + "  FROM " + tableName + " WHERE date BETWEEN replacefromdate AND replacetodate "
						+ 	groupYear + " ORDER BY date_part('year', date::date), year";
				}
				System.out.println(dailyQuery + "  " + monthlyQuery + " : " + quarterlyQuery + "  " + yearlyQuery +  " : Query");
				// The target database connection is closed, and the report metadata is written
				// through the connection from connect().
				if(con != null) con.close();
				con = connDB.connect();
				Array reportGrpNames = null;
				
				if(grpNames != null)
				{
					// Each grouping row becomes an inner array of three varchar values.
					reportGrpNames = con.createArrayOf("varchar", grpNames);
				}
				String reportAliases[] = aliases.toArray(new String[aliases.size()]);
				
				// insert report details to table according to the user requested
				// check for new report or edit of existing report
				if(editReport.equals("FALSE"))
				{
					preStat = con.prepareStatement("INSERT INTO report_details (created_by, report_type ,report_sub_type , report_name, creation_time) values(?,?,?,?,?)");
					preStat.setString(1, userId);
					preStat.setString(2, reportType);
					preStat.setString(3, reportSubType);
					preStat.setString(4, reportName);
					preStat.setTimestamp(5, new Timestamp(date.getTime()));
					preStat.executeUpdate();
					if(preStat != null) preStat.close();
				}
				else
				{
					// This requires a prior columnnames edit request in the session; a missing
					// attribute throws when unboxed.
					int repId = (Integer) session.getAttribute("reportID");
					int repID = repId;
					// The original type, subtype and name loaded during the edit replace the
					// request values.
					reportType = (String) session.getAttribute("editReportType");
					reportSubType = (String) session.getAttribute("editReportSubType");
					reportName = (String) session.getAttribute("editReportName");
					// The old rows are deleted and a fresh report_details row is inserted, so the
					// edited report takes whatever id the new insert produces.
					preStat = con.prepareStatement("DELETE FROM query_details WHERE id = ?");
					preStat.setInt(1, repID);
					preStat.executeUpdate();
					if(preStat != null) preStat.close();
					
					preStat = con.prepareStatement("DELETE FROM report_details WHERE id = ?");
					preStat.setInt(1, repID);
					preStat.executeUpdate();
					if(preStat != null) preStat.close();
					
					preStat = con.prepareStatement("INSERT INTO report_details (created_by, report_type ,report_sub_type , report_name, creation_time) values(?,?,?,?,?)");
					preStat.setString(1, userId);
					preStat.setString(2, reportType);
					preStat.setString(3, reportSubType);
					preStat.setString(4, reportName);
					preStat.setTimestamp(5, new Timestamp(date.getTime()));
					preStat.executeUpdate();
					if(preStat != null) preStat.close();
				}
				// get the report id
				preStat = con.prepareStatement("SELECT id FROM report_details WHERE report_type = ? AND report_sub_type = ? AND report_name = ?");
				preStat.setString(1, reportType);
				preStat.setString(2, reportSubType);
				preStat.setString(3, reportName);
				rs = preStat.executeQuery();
				int reportID = 0;
				while(rs.next())
				{
					reportID = rs.getInt(1);
				}
				if(preStat != null) preStat.close();
				
				// This is a positional insert, so the values must follow query_details' column
				// order, with the tenth value fixed to 'FALSE'.
				preStat = con.prepareStatement("INSERT INTO query_details VALUES(?,?,?,?,?,?,?, ?,?,'FALSE')");
				preStat.setInt(1, reportID);
				preStat.setString(2, connectionName);
				preStat.setString(3, tableName);
				preStat.setString(4, dailyQuery);
				preStat.setString(5, monthlyQuery);
				preStat.setString(6, quarterlyQuery);
				preStat.setString(7, yearlyQuery);
				preStat.setArray(8, con.createArrayOf("varchar", reportAliases));
				preStat.setArray(9, reportGrpNames);
				preStat.executeUpdate();
				if(preStat != null) preStat.close();
				// to check the particular report is drillable or not
				if(drillReport.equals("TRUE"))
				{
					// This requires a masterreportcolumns request earlier in the session;
					// otherwise unboxing null throws.
					int masterReportId = (Integer)session.getAttribute("masterReportID");
					preStat = con.prepareStatement("INSERT INTO drillable_report_details (master_report_id, column_names, drill_report_id) VALUES(?,?,?)");
					preStat.setInt(1, masterReportId);
					preStat.setString(2, drillCol);
					preStat.setInt(3, reportID);
					preStat.executeUpdate();
				}
				// "SUCCESS" is written only after every insert above has run without an exception.
				out.print("SUCCESS");
			}
		}
		catch(Exception e)
		{
			// Every failure, including bad parameters and SQL errors, gets the same connection
			// notice.
			e.printStackTrace();
			out.println("<div class=\"notification error png_bg\" style = \"width : 620px;\">");
			out.println("<div>Connection is not Successfull, Try Again.</div>");
			out.println("</div>");
		}
		finally
		{
			// Only the most recently assigned objects are closed here; the earlier ones were
			// closed inline before their variables were reused.
			try {
				if(rs != null) rs.close();
				if(preStat != null) preStat.close();
				if(con != null) con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
}
