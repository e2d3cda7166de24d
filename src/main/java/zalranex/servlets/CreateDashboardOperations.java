/*
 * Handles two POST requests, chosen by the "requestfro" parameter. For "columnnames" it writes an
 * HTML table of a source table's columns. That table is either fresh for a new dashboard or, for
 * an existing report id, has the columns its saved query selects already checked, and the table,
 * connection name and report details are stored in the session. For "savedashboards" it inserts a
 * dashboard row, reads the chosen columns' types from the source, and builds four aggregate
 * queries: plain, by month, by quarter and by year. It then stores those queries against the new
 * dashboard id. Any error prints an HTML notice.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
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

/** Handle's Create Dashboard Operations **/
public class CreateDashboardOperations extends HttpServlet {

	/** Post Method handles forms Submission */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		Connection				con			=	null;
		PreparedStatement		preStat		=	null;
		ResultSet				rs			=	null;
		ResultSetMetaData		metaData	=	null;
		PrintWriter out		=	response.getWriter();
		response.setContentType("text/html");
		// The create and save paths read session attributes, such as listConnectionValues and
		// tablename, that earlier requests must already have stored.
		HttpSession session	=	request.getSession(true);
		String username		=	"admin";
		try {
			// A missing parameter leaves requestFor null, so the equals call throws and control
			// goes to the catch block's error notice.
			String requestFor	=	request.getParameter("requestfro");

			/*** Retrieving columns Names for Creating Dashboards ***/
			if(requestFor.equals("columnnames")){
				String operation	=	request.getParameter("operation");
				if(operation.equals("create")){
					ArrayList listConnectionValues 	= 	new ArrayList();
					// The new list is replaced by the session's list. If the session has none,
					// getColumnNames fails and the error notice is shown.
					listConnectionValues			=	(ArrayList)session.getAttribute("listConnectionValues");
					String tablename				= 	request.getParameter("tablename");
					session.setAttribute("tablename",tablename);
					ConnectToDB connectToDB			=	new ConnectToDB();
					// For a Postgres source this is a CachedRowSet that is already detached, so it
					// can be read without an open source connection.
					rs								=	connectToDB.getColumnNames(listConnectionValues,tablename);
					out.println("<div class=\"content-box-columns\"><div class=\"content-box-content-columns\">");
					out.println("<table id = columnnames_id ><thead><tr>");
					out.println("<th><input class=\"check-all\" type=\"checkbox\" onClick = \"checkAll(this, 'columnnames_id');\"></th>");
					out.println("<th>         </th><th>Column Name</th><th>         </th></tr></thead></tbody>");
					String columnname				=	null;
					while(rs.next()){
						columnname	=	rs.getString(1);
						// Writes one unchecked checkbox row per column.
						out.println("<tr><td><input type = checkbox></td><td>         </td><td>"+columnname+"</td><td>         </td></tr>");
					}
					out.println("</tbody></table></div></div>");
				}else{

					/*** Editing an exisitng Report ***/
					ArrayList listConnectionValues 	= 	new ArrayList();
					ArrayList listTablecolumnnames 	= 	new ArrayList();
					ArrayList listSelColumname 		= 	new ArrayList();
					// A missing or non-numeric reportId throws here, before any database work is
					// done.
					int id							= 	Integer.parseInt(request.getParameter("reportId"));
					session.setAttribute("reportID", id);
					String connName					=	null;
					String tabname					=	null;
					String query					=	null;
					ConnectToDB connectToDB			=	new ConnectToDB();
					con								=	connectToDB.connect();
					preStat							=	con.prepareStatement("SELECT conn_name, table_name, query_day FROM query_details WHERE id = ?");
					preStat.setInt(1, id);
					rs								=	preStat.executeQuery();
					// If several rows match, the last row's values are used. If none match, the
					// three values stay null and later steps fail.
					while(rs.next()){
						connName	 				=	rs.getString(1);
						tabname						=	rs.getString(2);
						query						=	rs.getString(3);
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					session.setAttribute("connectionName", connName);

					preStat							=	con.prepareStatement("SELECT report_type, report_sub_type, report_name FROM report_details WHERE id = ?");
					preStat.setInt(1, id);
					rs								=	preStat.executeQuery();
					// With no matching row, the edit* session attributes keep whatever values they
					// already had.
					while(rs.next()){
						session.setAttribute("editReportType", rs.getString(1));
						session.setAttribute("editReportSubType", rs.getString(2));
						session.setAttribute("editReportName", rs.getString(3));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();

					// Repeats the lookup that ConnectToDB.connectToNamedDB performs, but keeps the
					// six values so they can be passed to both getColumnNames and
					// connectToMultipleDB.
					String quer_2					= 	"SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ? ";
					con								=	connectToDB.connectToSqliteDB(session);
					preStat							=	con.prepareStatement(quer_2);
					preStat.setString(1, connName);
					rs								=	preStat.executeQuery();
					metaData						=	rs.getMetaData();
					while(rs.next()){
						for(int i=1;i<=metaData.getColumnCount();i++){
							listConnectionValues.add(rs.getString(i));
						}
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();

					session.setAttribute("tablename",tabname);
					rs								=	 connectToDB.getColumnNames(listConnectionValues,tabname);
					while(rs.next()){
						listTablecolumnnames.add(rs.getString(1));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					// The saved query contains the placeholders replacefromdate and replacetodate.
					// Both are filled with the same fixed date literal so the query can run, since
					// only its result column names are used.
					query							=	query.replace("replacefromdate", "'2011-01-01'").replace("replacetodate", "'2011-01-01'");
					con								=	connectToDB.connectToMultipleDB(listConnectionValues);
					preStat							=	con.prepareStatement(query);
					rs								=	preStat.executeQuery();
					metaData						=	rs.getMetaData();
					// Collects the query's output names. A summed column saved as SUM("x") AS "x"
					// reports as x, so it matches its source column below.
					for(int i=1;i<=metaData.getColumnCount();i++){
						listSelColumname.add(metaData.getColumnName(i));
					}
					if(rs != null) rs.close();
					if(preStat != null) preStat.close();
					if(con != null) con.close();
					out.println("<div class=\"content-box-report\"><div class=\"content-box-content-report\">");
					out.println("<table id = columnnames_id ><thead><tr>");
					out.println("<th><input class=\"check-all\" type=\"checkbox\" onClick = \"checkAll(this, 'columnnames_id');\"></th>");
					out.println("<th>Column Name</th><th>Alias Name</th><th>   </th></tr></thead></tbody>");
					// A source column is pre-checked only if the saved query outputs a column of
					// exactly that name. Each alias box starts with the column name as both its
					// value and its id.
					for(int i=0;i<listTablecolumnnames.size();i++){
						if(listSelColumname.contains(listTablecolumnnames.get(i))){
							out.println("<tr><td><input type = checkbox checked = \"checked\"></td><td>"+ listTablecolumnnames.get(i) +"</td><td><input type = text name = aliasname class = text-input value = "+ listTablecolumnnames.get(i) +" id ="+ listTablecolumnnames.get(i) +"></td></tr>");
						}else{
							out.println("<tr><td><input type = checkbox ></td><td>"+ listTablecolumnnames.get(i) +"</td><td><input type = text name = aliasname class = text-input value = "+ listTablecolumnnames.get(i) +" id ="+ listTablecolumnnames.get(i) +"></td></tr>");
						}
					}
					out.println("</tbody></table></div></div>");
				}
			}else if(requestFor.equals("savedashboards")){
				String queryValsPlain		=	"SELECT ";
				String queryValsMonth		=	"SELECT ";
				String queryValsQuarter		=	"SELECT ";
				String queryValsYear		=	"SELECT ";
				String groupByPlain			=	"GROUP BY ";
				String groupByMonth			=	"GROUP BY ";
				String groupByQuarter		=	"GROUP BY ";
				String groupByYear			=	"GROUP BY ";
				String columns				=	request.getParameter("selColumnNames");
				// colTypes.get(i) is paired with listColumns[i]. This works because the probe
				// query below selects the columns in this same order.
				String[] listColumns		=	columns.split(",");
				String dashboardname		=	request.getParameter("dashboardName");
				String connectionname		=	(String)session.getAttribute("connectionName");
				String tablename			=	(String)session.getAttribute("tablename");
				int hasDate					=	0;
				int hasVarChar				=	0;

				ConnectToDB connectToDB			=	new ConnectToDB();
				Date dt							= new Date();
				con								=	connectToDB.connect();
				// The insert does not return the new id, so it is read back below by type and
				// name.
				preStat							=	con.prepareStatement("INSERT INTO dashboard_details (created_by,dashboard_type, dashboard_name,creation_time) VALUES(?,?,?,?)");
				preStat.setString(1, username);
				preStat.setString(2, "Dashboards");
				preStat.setString(3, dashboardname);
				preStat.setTimestamp(4, new Timestamp(dt.getTime()));
				preStat.executeUpdate();
				if(preStat != null) preStat.close();

				preStat							=	con.prepareStatement("SELECT id FROM dashboard_details WHERE dashboard_type = 'Dashboards' AND dashboard_name = ?");
				preStat.setString(1, dashboardname);
				rs								=	preStat.executeQuery();
				int dashid						=	0;
				// If the name was saved before, several rows match and the last one read is used;
				// if none match, dashid stays 0.
				while(rs.next()){
					dashid						=	rs.getInt(1);
				}
				if(preStat != null) preStat.close();

				Connection sourceCon			=	connectToDB.connectToMultipleDB((ArrayList)session.getAttribute("listConnectionValues"));
				// Only the metadata is needed to type each selected column, so LIMIT 1 keeps the
				// fetch small.
				preStat							=	sourceCon.prepareStatement("SELECT "+ columns +" FROM "+ tablename +" LIMIT 1");
				rs								=	preStat.executeQuery();
				metaData						=	rs.getMetaData();
				ArrayList colTypes				=	new ArrayList();
				// ColumnTypes reduces each column to "date", "varchar" or "double precision", and
				// the loop below branches on those three.
				ColumnTypes columnTypes			=	new ColumnTypes(metaData,metaData.getColumnCount());
				colTypes						=	columnTypes.getColumnTypes();
				sourceCon.close();

				for(int i=0;i<listColumns.length;i++){
					// A date column appears as itself only in the plain query. The month, quarter
					// and year queries emit a formatted label of the column literally named date.
					// They group by its year and period numbers as well as the label, so the ORDER
					// BY below can sort by calendar order rather than label text.
					if(colTypes.get(i).equals("date")){
						queryValsPlain			=	queryValsPlain 	+	listColumns[i]	+	",";
						groupByPlain			=	groupByPlain 	+	listColumns[i]	+	",";
						queryValsMonth			=	queryValsMonth  +	"to_char(date, 'Month- YYYY') as month ,";
						groupByMonth			=	groupByMonth 	+	"date_part('year', date::date),date_part('month', date::date), month,";
						queryValsQuarter		=	queryValsQuarter  +	"to_char(date, '\"Quarter\"Q - YYYY') as quarter,";
						groupByQuarter			=	groupByQuarter 	+	"date_part('year', date::date),date_part('quarter', date::date), quarter,";
						queryValsYear			=	queryValsYear  +	"to_char(date, 'YYYY') as year,";
						groupByYear				=	groupByYear 	+	"date_part('year', date::date), year,";			
						hasDate					=	1;
					}else if(colTypes.get(i).equals("varchar")){
						queryValsPlain			=	queryValsPlain 	+	listColumns[i]	+	",";
						groupByPlain			=	groupByPlain 	+	listColumns[i]	+	",";			
						queryValsMonth			=	queryValsMonth 	+	listColumns[i]	+	",";
						groupByMonth			=	groupByMonth 	+	listColumns[i]	+	",";			
						queryValsQuarter		=	queryValsQuarter 	+	listColumns[i]	+	",";
						groupByQuarter			=	groupByQuarter 	+	listColumns[i]	+	",";			
						queryValsYear			=	queryValsYear 	+	listColumns[i]	+	",";
						groupByYear				=	groupByYear 	+	listColumns[i]	+	",";			
						hasVarChar				=	1;
					}else{
						queryValsPlain			=	queryValsPlain  +	"SUM(\""+listColumns[i]+"\") AS \""+listColumns[i]+"\",";
						queryValsMonth			=	queryValsMonth  +	"SUM(\""+listColumns[i]+"\") AS \""+listColumns[i]+"\",";
						queryValsQuarter		=	queryValsQuarter  +	"SUM(\""+listColumns[i]+"\") AS \""+listColumns[i]+"\",";
						queryValsYear			=	queryValsYear  +	"SUM(\""+listColumns[i]+"\") AS \""+listColumns[i]+"\",";
					}
				} 
				// Strips the one trailing comma from each list. For example, columns
				// date,region,amount give SELECT date,region,SUM("amount") AS "amount" with GROUP
				// BY date,region. If no column is date or text, the group lists reduce to "GROUP
				// BY" and are not used.
				String queryPlainValue	=	queryValsPlain.substring(0, queryValsPlain.length() - 1);
				String queryMonthValue	=	queryValsMonth.substring(0, queryValsMonth.length() - 1);
				String queryQuarterValue=	queryValsQuarter.substring(0, queryValsQuarter.length() - 1);
				String queryYearValue	=	queryValsYear.substring(0, queryValsYear.length() - 1);

				String groupPlainValue	=	groupByPlain.substring(0, groupByPlain.length() - 1);
				String groupMonthValue	=	groupByMonth.substring(0, groupByMonth.length() - 1);
				String groupQuarterValue=	groupByQuarter.substring(0, groupByQuarter.length() - 1);
				String groupYearValue	=	groupByYear.substring(0, groupByYear.length() - 1);
				String queryPlainFinal	=	"";
				String queryMonthFinal	=	"";
				String queryQuarterFinal=	"";
				String queryYearFinal	=	"";
				// A date column adds a BETWEEN filter on the placeholders replacefromdate and
				// replacetodate, the same names the edit path substitutes in saved report queries.
				// With text but no date column, only GROUP BY is added. With only numeric columns,
				// each query returns a single row of totals.
				if(hasDate != 0){
					queryPlainFinal		=	queryPlainValue+" FROM "+ tablename +" WHERE date BETWEEN replacefromdate AND replacetodate "+ groupPlainValue +" ORDER BY date";
					queryMonthFinal		=	queryMonthValue +" FROM "+ tablename +" WHERE date BETWEEN replacefromdate AND replacetodate "+ groupMonthValue +" ORDER BY date_part('year', date::date),date_part('month', date::date), month";
					queryQuarterFinal	=	queryQuarterValue +"  FROM "+ tablename +" WHERE date BETWEEN replacefromdate AND replacetodate "+ groupQuarterValue +" ORDER BY date_part('year', date::date),date_part('quarter', date::date), quarter";
					queryYearFinal		=	queryYearValue +" FROM "+ tablename +" WHERE date BETWEEN replacefromdate AND replacetodate "+ groupYearValue +" ORDER BY date_part('year', date::date), year";
				}else if(hasVarChar != 0){
					queryPlainFinal		=	queryPlainValue+" FROM "+ tablename +"  "+ groupPlainValue;
					queryMonthFinal		=	queryMonthValue +"  FROM "+ tablename +"  "+ groupMonthValue;
					queryQuarterFinal	=	queryQuarterValue +"  FROM "+ tablename +"  "+ groupQuarterValue;
					queryYearFinal		=	queryYearValue +"  FROM "+ tablename +"  "+ groupYearValue;
				}else{
					queryPlainFinal		=	queryPlainValue+" FROM "+ tablename;
					queryMonthFinal		=	queryMonthValue +"  FROM "+ tablename;
					queryQuarterFinal	=	queryQuarterValue +"  FROM "+ tablename;
					queryYearFinal		=	queryYearValue +"  FROM "+ tablename;
				}
				System.out.println(queryPlainFinal);
				// The values are bound by position to the table's first seven columns: dashboard
				// id, connection name, table, then the plain, month, quarter and year queries.
				preStat								=	con.prepareStatement("INSERT INTO dash_query_details VALUES(?,?,?,?,?,?,?)");
				preStat.setInt(1, dashid);
				preStat.setString(2, connectionname);
				preStat.setString(3, tablename);
				preStat.setString(4, queryPlainFinal);
				preStat.setString(5, queryMonthFinal);
				preStat.setString(6, queryQuarterFinal);
				preStat.setString(7, queryYearFinal);
				preStat.executeUpdate();
				if(preStat != null) preStat.close();
				// The client receives the bare text SUCCESS, not HTML.
				out.print("SUCCESS");
			}
		} catch (Exception e) {
			e.printStackTrace();
			out.println("<div class=\"notification error png_bg\" style = \"width : 620px;\">");
			out.println("<div>Connection is not Successfull, Try Again.</div>");
			out.println("</div>");

		}finally{
			// Runs after success or error. It closes only what rs, preStat and con last referred
			// to; in the save path, con is the repository connection from connect(). A failure
			// while closing is only printed.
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
