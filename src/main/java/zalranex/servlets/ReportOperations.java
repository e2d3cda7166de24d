/*
 * Handles report administration through one servlet, picking a branch from the action parameter
 * and writing plain comma-separated text back. Most branches read or change report_details,
 * query_details and drillable_report_details over the connection from connect(). The column-name
 * branches first read a stored query, then point con at another database through ConnectToDB and
 * run that query only to read its result-set metadata. All branches share the statements, the
 * result set and the connection declared at the top, and the finally block closes whichever of
 * them is still open.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;

public class ReportOperations extends HttpServlet 
{
	/**
	 * POST is handled exactly like GET, so either method may carry action and its parameters.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException 
	{
		this.doGet(request, response);
	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException 
	{
		ConnectToDB connectdb = new ConnectToDB();
		Connection con = null;
		PreparedStatement ps = null;
		PreparedStatement ps1 = null;
		PreparedStatement ps2 = null;
		ResultSet rs = null;
		PrintWriter out = response.getWriter();
		response.setContentType("text/html");
		try 
		{			
			// Branches are chosen by exact equals on action; a value that matches no branch opens
			// and closes the connection and writes nothing.
			String action = request.getParameter("action");
			HttpSession session = request.getSession(true);
			
			con = connectdb.connect();
			

			if (action.equals("getReportName")) 
			{
				String reportType = "";
				String reportName = "";
				
				ps = con.prepareStatement("SELECT report_sub_type, report_name FROM report_details");
				rs = ps.executeQuery();
				while (rs.next()) 
				{
					// Two parallel lists are built, so the n-th type pairs with the n-th name;
					// rows (T1, Sales) and (T2, Stock) give T1,T2?Sales,Stock once the trailing
					// commas are cut.
					reportType = (reportType + rs.getString(1)) + ",";
					reportName = (reportName + rs.getString(2)) + ",";
				}
				// Each list ends with a comma from the loop, so one character is dropped from the
				// end.
				reportType = reportType.substring(0, reportType.length() - 1);
				reportName = reportName.substring(0, reportName.length() - 1);
				out.print((reportType + "?") + reportName);
			} 
			else if (action.equals("getReportNamewithids")) 
			{
				String reportIds = "";
				String reportNames = "";
				ps = con.prepareStatement("SELECT id, report_name FROM report_details");
				rs = ps.executeQuery();
				
				while (rs.next()) 
				{
					reportIds = (reportIds + rs.getString(1)) + ",";
					reportNames = (reportNames + rs.getString(2)) + ",";
				}
				
				reportIds = reportIds.substring(0, reportIds.length() - 1);
				reportNames = reportNames.substring(0, reportNames.length() - 1);
				// Same layout as getReportName but with ids before the question mark, and println
				// adds a line break after the text.
				out.println((reportIds + "?") + reportNames);
			} 
			else if (action.equals("drillcolumnnames")) 
			{
				String columnname = "";
				ResultSetMetaData rsmd1 = null;
				ArrayList reportQueryParameter = new ArrayList();
				ArrayList dbPropertyList = new ArrayList();
				int reportId = Integer.parseInt(request.getParameter("reportID"));
				ps1 = con.prepareStatement("SELECT * FROM query_details WHERE id=?",
						ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
				ps1.setInt(1, reportId);
				rs = ps1.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
				while (rs.next()) 
				{
					// Column 1 is skipped and columns 2 onward of every matching row are appended
					// in order, so get(0) is column 2 and get(2) is column 4 of the first row.
					for (int i = 2; i <= rsmd.getColumnCount(); i++) 
					{
						reportQueryParameter.add(rs.getString(i));
					}
				}
				
				if (rs != null) 
				{
					rs.close();
					rs = null;
				}
				if (ps1 != null) 
				{
					ps1.close();
					ps1 = null;
				}
				// The connection is closed before con is reassigned, because the finally block
				// only sees the latest value; setting it to null stops a second close here.
				if (con != null) 
				{
					con.close();
					con = null;
				}
				
				con = connectdb.connectToSqliteDB(session);
				ps2 = con.prepareStatement("SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ?");
				// Column 2 of the stored query row names the connection whose server, address,
				// port, database name and credentials are gathered in the order selected.
				ps2.setString(1, String.valueOf(reportQueryParameter.get(0)));
				rs = ps2.executeQuery();
				ResultSetMetaData rsmd2 = rs.getMetaData();
				
				while (rs.next()) 
				{
					for (int i = 1; i <= rsmd2.getColumnCount(); i++) 
					{
						dbPropertyList.add(rs.getString(i));
					}
				}
				
				if (rs != null) 
				{
					rs.close();
					rs = null;
				}
				
				if (ps2 != null) 
				{
					ps2.close();
					ps2 = null;
				}
				if (con != null) 
				{
					con.close();
					con = null;
				}

				// The date placeholders are replaced by a fixed literal and LIMIT 1 is appended,
				// so the stored query runs on a single row; only its metadata is read, never its
				// rows.
				String dummyQuery = ((String) reportQueryParameter.get(2)).replace("replacefromdate", "'2012-01-01'").replace("replacetodate", "'2012-01-01'");
				dummyQuery = dummyQuery + " LIMIT 1";
				// dbPropertyList holds the six connection_details values in the select order
				// above.
				con = connectdb.connectToMultipleDB(dbPropertyList);
				ps1 = con.prepareStatement(dummyQuery, ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_UPDATABLE);
				rs = ps1.executeQuery();
				ResultSetMetaData rsmd3 = rs.getMetaData();
				ArrayList columnlist = new ArrayList();
				for (int j = 1; j <= rsmd3.getColumnCount(); j++) 
				{
					// Names come from the query's result columns, so aliases in the stored query
					// show up here as they are written.
					columnname = (columnname + rsmd3.getColumnName(j)) + ",";
				}
				out.print(columnname.substring(0, columnname.length() - 1));
			}
			else if (action.equals("deleteReports")) 
			{
				String reportNames[] = request.getParameter("reportNames").split(",");
				int getId = 0;
				
				ps = con.prepareStatement("select id from report_details where report_name = ?");
				ps1 = con.prepareStatement("delete from query_details where id = ?");
				ps2 = con.prepareStatement("delete from report_details where report_name = ?");
				
				PreparedStatement ps3 = con
						.prepareStatement("delete from drillable_report_details where master_report_id = ?");
				PreparedStatement ps4 = con
						.prepareStatement("delete from drillable_report_details where drill_report_id = ?");
				
				for (int i = 0; i < reportNames.length; i++) 
				{
					ps.setString(1, reportNames[i]);
					rs = ps.executeQuery();
					// If several rows share the name, the id from the last row read is used.
					while (rs.next()) 
					{
						getId = rs.getInt(1);
					}
					
					
					System.out.println(getId + " : ID");
					// For each name the query row, the report row and every drill link where the
					// report is master or target are deleted, each as its own update.
					ps1.setInt(1, getId);
					ps1.executeUpdate();
					ps2.setString(1, reportNames[i]);
					ps2.executeUpdate();
					ps3.setInt(1, getId);
					ps3.executeUpdate();
					ps4.setInt(1, getId);
					ps4.executeUpdate();
				}
			}
			else if (action.equals("assign")) 
			{
				String reportRecords = "";
				ps = con.prepareStatement("select id, report_name from report_details");
				rs = ps.executeQuery();
				while (rs.next()) 
				{
					// Id and name are interleaved in one list, so rows (1, Sales) and (2, Stock)
					// give 1,Sales,2,Stock.
					reportRecords = (reportRecords + rs.getString(1)) + ",";
					reportRecords = (reportRecords + rs.getString(2)) + ",";
				}
				out.print(reportRecords.substring(0, reportRecords.length() - 1));
			}
			else if (action.equals("columnnames")) 
			{
				String columnname = "";
				int reportId = Integer.parseInt(request.getParameter("reportId"));
				String queryDay = null;
				String connName = null;
				ps = con.prepareStatement("SELECT query_day, conn_name FROM query_details WHERE id = ?");
				ps.setInt(1, reportId);
				rs = ps.executeQuery();
				while (rs.next()) 
				{
					queryDay = rs.getString(1);
					connName = rs.getString(2);
				}
				// The lookup connection is closed and con is replaced by the one connectToNamedDB
				// returns for connName, taken from the last matching row.
				con.close();
				con = connectdb.connectToNamedDB(session, connName);
				
				if (rs != null) 
				{
					rs.close();
					rs = null;
				}
				
				if (ps != null) 
				{
					ps.close();
					ps = null;
				}
				
				// The date placeholders are filled so the stored query can run; only its metadata
				// is used to list column names.
				ps = con.prepareStatement(queryDay.replace("replacefromdate", "'2011-01-01'")
						.replace("replacetodate", "'2011-01-01'"));
				rs = ps.executeQuery();
				ResultSetMetaData rsmd = rs.getMetaData();
				for (int i = 1; i <= rsmd.getColumnCount(); i++) 
				{
					columnname = (columnname + rsmd.getColumnName(i)) + ",";
				}
				out.print(columnname.substring(0, columnname.length() - 1));
			}
			else if (action.equals("assigndrilldown")) 
			{
				int drillId = Integer.parseInt(request.getParameter("drillId")); 
				int reportId = Integer.parseInt(request.getParameter("reportId")); 
				String columnName = request.getParameter("columnName"); 
				// One row links a column of the master report to a drill report; SUCCESS is
				// written only after executeUpdate returns.
				ps = con
						.prepareStatement("INSERT INTO drillable_report_details (master_report_id,column_names,drill_report_id) VALUES(?,?,?)");
				ps.setInt(1, reportId);
				ps.setString(2, columnName);
				ps.setInt(3, drillId);
				ps.executeUpdate();
				out.print("SUCCESS");
			} 
			else if (action.equals("remove")) 
			{
				String reportList = "";
				ps = con.prepareStatement("select id, report_name from report_details");
				rs = ps.executeQuery();
				while (rs.next()) 
				{
					reportList = (reportList + rs.getString(1)) + ",";
					// Same interleaved id,name format as the assign branch.
					reportList = (reportList + rs.getString(2)) + ",";
				}
				out.print(reportList.substring(0, reportList.length() - 1));
			} 
			else if (action.equals("drilldownnames")) 
			{
				int reportId = Integer.parseInt(request.getParameter("reportId"));
				String column_name = request.getParameter("columnName");
				String drilldownNames = "";
				// The subquery limits the result to reports linked from this master report under
				// this exact column name.
				ps = con
						.prepareStatement("select id, report_name from report_details where id IN(select drill_report_id from drillable_report_details where master_report_id = ? AND column_names = ?)");
				ps.setInt(1, reportId);
				ps.setString(2, column_name);
				rs = ps.executeQuery();
				
				while (rs.next()) 
				{
					drilldownNames = (drilldownNames + rs.getString(1)) + ",";
					drilldownNames = (drilldownNames + rs.getString(2)) + ",";
				}
				out.print(drilldownNames.substring(0, drilldownNames.length() - 1));
			}
			else if (action.equals("removedrilldowns")) 
			{
				int reportId = Integer.parseInt(request.getParameter("reportId")); 
				// The name is trimmed, so it has to equal the stored column_names value without
				// surrounding spaces.
				String columnname = request.getParameter("columnname").trim(); 
				String[] reportNames = request.getParameter("drilldownids").split(",");
				int[] drill_report_ids = new int[reportNames.length];
				// All ids are parsed before any delete runs, so a non-numeric entry throws
				// NumberFormatException and nothing is removed; drilldownids 4,7 removes two
				// links.
				for (int i = 0; i < reportNames.length; i++) 
				{
					drill_report_ids[i] = Integer.parseInt(reportNames[i]);
				}
				
				ps = con
						.prepareStatement("DELETE FROM drillable_report_details WHERE master_report_id = ? AND drill_report_id = ? AND column_names = ?");
				for (int i = 0; i < reportNames.length; i++) 
				{
					ps.setInt(1, reportId);
					ps.setInt(2, drill_report_ids[i]);
					ps.setString(3, columnname);
					ps.executeUpdate();
				}
				out.print("SUCCESS");
			}
			
		}
		catch (Exception e)
		{
			// Exceptions are only printed to the server log; the client receives whatever was
			// written before the failure, often nothing.
			e.printStackTrace();
		} finally 
		{
			try 
			{
				// Each resource is closed only if still set, so whatever a branch already closed
				// and nulled is skipped here.
				if (rs != null) 
				{
					rs.close();
					rs = null;
				}
				if (ps != null) 
				{
					ps.close();
					ps = null;
				}
				if (ps1 != null) 
				{
					ps1.close();
					ps1 = null;
				}
				if (ps2 != null) 
				{
					ps2.close();
					ps2 = null;
				}
				if (con != null) 
				{
					con.close();
					con = null;
				}
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
	}
}
