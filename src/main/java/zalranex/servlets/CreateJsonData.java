/*
 * Answers a POST with a dashboard's data as JSON. It turns the requested range into from/to dates,
 * reads the stored query row for the dashboard id, and picks the query text for the resolution. It
 * then looks up that query's connection details in the session database and runs the query on the
 * target database with the dates bound as parameters. The statement, result set and connection
 * variables are reused across all three stages and closed between them and again in finally.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;
import zalranex.model.ConvertRangeToDate;
import zalranex.model.JsonUtil;

/**
 * Servlet implementation class CreateJsonData
 */
public class CreateJsonData extends HttpServlet
{

	/**
	 * Scans left to right and swaps each date token for a '?', adding the matching value to params
	 * in the same order so placeholders and values line up. For example, "d >= replacefromdate AND
	 * d < replacetodate" gives "d >= ? AND d < ?" with params [from, to]. Matching is
	 * case-sensitive.
	 */
	private static String bindDateTokens(String query, List<String> params, String from, String to) {
		final String fromToken = "replacefromdate";
		final String toToken = "replacetodate";
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < query.length()) {
			if (query.startsWith(fromToken, i)) {
				sb.append('?');
				params.add(from);
				i += fromToken.length();
			} else if (query.startsWith(toToken, i)) {
				sb.append('?');
				params.add(to);
				i += toToken.length();
			} else {
				sb.append(query.charAt(i));
				i++;
			}
		}
		return sb.toString();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		ResultSetMetaData metaDataConn = null;
		ResultSetMetaData metaDataQue = null;
		ResultSetMetaData meta = null;
		PrintWriter writer = response.getWriter();
		HttpSession session= request.getSession(true);
		List<Map<String, String>> resultList = new ArrayList<>();
		String dash_type = request.getParameter("dashboard_type");
		String dash_name = request.getParameter("dashboard_name");
		String resolution = request.getParameter("resolution");
		// This runs outside the try, so a missing or non-numeric id throws out of doPost instead
		// of being caught below.
		int dash_id = Integer.parseInt(request.getParameter("dashboard_id"));
		String query = null;
		ArrayList<String> connections = new ArrayList<String>();
		ArrayList<String> queryDetails = new ArrayList<String>();
		String from = request.getParameter("from");
		String to = request.getParameter("to");
		try {
			ConvertRangeToDate ctdu = new ConvertRangeToDate();
			// The converted dates replace the raw request values that are later bound into the
			// dashboard query.
			ctdu.setDate(from, to, resolution);
			from = ctdu.getFromDate();
			to = ctdu.getToDate();

			ConnectToDB ctdb = new ConnectToDB();
			con = ctdb.connect();
			preStat = con.prepareStatement("SELECT * FROM dash_query_details WHERE id = ?");
			preStat.setInt(1, dash_id);
			rs = preStat.executeQuery();
			meta = rs.getMetaData();
			while(rs.next()) {
				// Starts at column 2, skipping the first column. Index 0 of queryDetails is
				// therefore the table's second column; if several rows matched, their values
				// follow one after another.
				for(int i=2; i<=meta.getColumnCount(); i++){
					queryDetails.add(rs.getString(i));
				}
			}
			if(rs != null)
				rs.close();
			if(preStat != null)
				preStat.close();
			if(con != null)
				con.close();

			// Indices 2 to 5 hold the daily, monthly, quarterly and yearly query texts, after the
			// connection name (0) and query name (1).
			if(resolution.equals("daily")) {
				query = queryDetails.get(2);
			}
			else if(resolution.equals("monthly")) {
				query = queryDetails.get(3);
			}
			else if(resolution.equals("quarterly")) {
				query = queryDetails.get(4);
			}
			else if(resolution.equals("yearly")) {
				query = queryDetails.get(5);
			}

			String connection_name = queryDetails.get(0);
			String query_name = queryDetails.get(1);
			System.out.println();
			System.out.println();
			System.out.println(connection_name+" : "+query_name);
			System.out.println();
			System.out.println();
			String connectionQuery = "SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ? ";
			con = ctdb.connectToSqliteDB(session);
			preStat = con.prepareStatement(connectionQuery);
			preStat.setString(1, connection_name);
			rs = preStat.executeQuery();
			metaDataConn = rs.getMetaData();
			while(rs.next()) {
				// Collects the six selected values in SELECT order: server, address, port,
				// database name, username and password, as connectToMultipleDB receives them.
				for(int i=1; i<=metaDataConn.getColumnCount(); i++){
					connections.add(rs.getString(i));
				}
			}
			if(rs != null)
				rs.close();
			if(preStat != null)
				preStat.close();
			if(con != null)
				con.close();
			
			
			List<String> dateParams = new ArrayList<String>();
			String final_query = bindDateTokens(query, dateParams, from, to);
			con = ctdb.connectToMultipleDB(connections);
			preStat = con.prepareStatement(final_query);
			for(int i=0; i<dateParams.size(); i++){
				// Each date is bound as a string with SQL type OTHER, leaving its conversion to
				// the driver.
				preStat.setObject(i + 1, dateParams.get(i), java.sql.Types.OTHER);
			}
			System.out.println(final_query + " : ::::::::");
			rs = preStat.executeQuery();
			Map<String, String> resultMap = new LinkedHashMap<>();

			rs = preStat.executeQuery();
			metaDataQue = rs.getMetaData();
			// first entry maps each column name to its type name
			Map<String, String> rowHeader = new LinkedHashMap<>();
			for(int i=1; i<= metaDataQue.getColumnCount(); i++){
				rowHeader.put(metaDataQue.getColumnName(i), metaDataQue.getColumnTypeName(i));
			}
			resultList.add(rowHeader);
			// Each row maps column name to string value in column order; if two columns share a
			// name, the later value replaces the earlier one.
			while(rs.next()) {
				Map<String, String> row = new LinkedHashMap<>();
				for(int i=1; i<=metaDataQue.getColumnCount(); i++){
					row.put(metaDataQue.getColumnName(i), rs.getString(i));
				}
				resultList.add(row);
			}
			writer.println(JsonUtil.getJsonStringFromList(resultList));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			try {
				if(rs != null)
					rs.close();
				if(preStat != null)
					preStat.close();
				if(con != null)
					con.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
