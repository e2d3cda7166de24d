/*
 * Serves date-ranged report data for a numeric query_id: one branch returns an XML document with
 * one element per row, and three others return a single comma-separated line of summed values.
 * doGet parses query_id, opens a connection through ConnectToDB, binds the from and to parameters,
 * runs the query for that id and writes the text to the response. Any other id, or a failure
 * before writing, leaves the body empty. Exceptions are printed, and whatever was opened is closed
 * in the finally block.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import zalranex.model.ConnectToDB;

/**
 * Servlet implementation class CreateXML
 */
public class CreateXML extends HttpServlet {
	
	/*
	 * Process the HTTP doGet request.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		// Declared outside the try so the finally block can close whichever of these were actually
		// opened.
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		String tableData = null;
		ArrayList counts=new ArrayList();
		int reportID=0;
		int columns=0;
		String xmlTable=null;
		// Get a PrintWriter object from the reponse
		PrintWriter out=response.getWriter();
		// Write the content type to the response
		response.setContentType("text/xml");

		// Create the XML format response and write it to the PrintWriter
		try {
			request.getSession(true);
			// Retrieve reportID
			reportID = Integer.parseInt(request.getParameter("query_id").trim());
			// Both bounds are passed on unparsed; with Types.OTHER the database converts the
			// strings, so their format must be one the dates column accepts.
			String from=request.getParameter("from");
			String to=request.getParameter("to");
			
			//Perform the query
			con = new ConnectToDB().connect();
			
			// Each id selects a fixed view. Id 45 returns every matching row, while 46 to 48 run
			// SUM queries without GROUP BY, which always yield exactly one row.
			if(reportID==45){
				preStat = con.prepareStatement("select dates, type_2g, type_3g, type_4g, total from vw_data_usage_trend WHERE dates BETWEEN ? AND ?");
				preStat.setObject(1, from, Types.OTHER);
				preStat.setObject(2, to, Types.OTHER);
				rs = preStat.executeQuery();
				ResultSetMetaData rm = rs.getMetaData();
				int noOfColumns = rm.getColumnCount();
				// The root and inner element wrap every row, so an empty date range still produces
				// a well-formed document with no row elements.
				xmlTable = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n\t<mcurvechart>";
				xmlTable += "<erlangtraffic>";

				// Iterate through each row of rs
				while(rs.next()){
					//Iterate through each columns of each row
					xmlTable += "<row>\n";
					for(int i=1;i<=noOfColumns;i++ ){
						// Columns are named by position, so a five-column row emits column1 to
						// column5 in select order, and clients must read values by index.
						xmlTable += "<column"+i+">"+rs.getString(i)+"</column"+i+">\n";
					}
					xmlTable += "</row>\n";
				}
	            
	            xmlTable += "</erlangtraffic>";
	            
	            xmlTable +="\n</mcurvechart>";
	            
				
				//finally write the whole table to the response
				out.println(xmlTable);
			}else if(reportID==46){
				tableData="";
				
				// With no matching dates, SUM returns NULL, and getString then adds the text null,
				// giving null,null.
				preStat = con.prepareStatement("SELECT SUM(out_roamer) AS out_roamer, SUM(in_roamer) AS in_roamer FROM vw_roaming_trend WHERE dates BETWEEN ? AND ?");
				preStat.setObject(1, from, Types.OTHER);
				preStat.setObject(2, to, Types.OTHER);
				rs = preStat.executeQuery();

            	ResultSetMetaData rm = rs.getMetaData();
            	int noOfColumns = rm.getColumnCount();
            	while(rs.next()){
					//Iterate through each columns of each row
					for(int i=1;i<=noOfColumns;i++ ){
						tableData += rs.getString(i);
						// The comma goes only between values: with two columns, i=1 appends one
						// and i=2 does not, so sums of 120 and 80 give 120,80.
						if(i!=noOfColumns)
						tableData += "," ;
					}
            	}
            	
				// print adds no trailing newline, so the client receives just the values.
				out.print(tableData);
				
			}else if(reportID==47){	
				tableData="";
				
				preStat = con.prepareStatement("SELECT SUM(prepaid) AS prepaid, SUM(postpaid) AS postpaid FROM vw_pre_and_post_trend WHERE dates BETWEEN ? AND ?");
				preStat.setObject(1, from, Types.OTHER);
				preStat.setObject(2, to, Types.OTHER);
				rs = preStat.executeQuery();

            	ResultSetMetaData rm = rs.getMetaData();
            	int noOfColumns = rm.getColumnCount();
            	while(rs.next()){
					//Iterate through each columns of each row
					for(int i=1;i<=noOfColumns;i++ ){
						tableData += rs.getString(i);
						if(i!=noOfColumns)
						tableData += "," ;
					}
            	}
            	
				out.print(tableData);
				
			}else if(reportID==48){
				tableData="";
				
				preStat = con.prepareStatement("SELECT SUM(smartphone) AS smartphone, SUM(datacard) AS datacard, SUM(blackberry) AS blackberry FROM vw_service_wise_trend WHERE dates BETWEEN ? AND ?");
				preStat.setObject(1, from, Types.OTHER);
				preStat.setObject(2, to, Types.OTHER);
				rs = preStat.executeQuery();

            	ResultSetMetaData rm = rs.getMetaData();
            	int noOfColumns = rm.getColumnCount();
            	while(rs.next()){
					//Iterate through each columns of each row
					for(int i=1;i<=noOfColumns;i++ ){
						tableData += rs.getString(i);
						if(i!=noOfColumns)
						tableData += "," ;
					}
            	}
            	
				out.print(tableData);				
				
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closed in reverse order of opening: result set, statement, then connection.
				if (rs != null) rs.close(); rs = null;
				if (preStat != null) preStat.close();		preStat = null;
				if (con != null) con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
