package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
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
		
		Connection con = null;
		Statement stmt = null;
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
			String from=request.getParameter("from");
			String to=request.getParameter("to");
			// escape quotes so the dates stay inside the SQL literals
			if(from!=null) from=from.replace("'", "''");
			if(to!=null) to=to.replace("'", "''");
			
			//Perform the query
			con = new ConnectToDB().connect();
			stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);

			
			if(reportID==45){
				rs = stmt.executeQuery("select dates, type_2g, type_3g, type_4g, total from vw_data_usage_trend WHERE dates BETWEEN '"+from+"' AND '"+to+"'");
				ResultSetMetaData rm = rs.getMetaData();
				int noOfColumns = rm.getColumnCount();
				xmlTable = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n\t<mcurvechart>";
				xmlTable += "<erlangtraffic>";

				// Iterate through each row of rs
				while(rs.next()){
					//Iterate through each columns of each row
					xmlTable += "<row>\n";
					for(int i=1;i<=noOfColumns;i++ ){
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
				
				rs = stmt.executeQuery("SELECT SUM(out_roamer) AS out_roamer, SUM(in_roamer) AS in_roamer FROM vw_roaming_trend WHERE dates BETWEEN '"+from+"' AND '"+to+"'");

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
				
			}else if(reportID==47){	
				tableData="";
				
				rs = stmt.executeQuery("SELECT SUM(prepaid) AS prepaid, SUM(postpaid) AS postpaid FROM vw_pre_and_post_trend WHERE dates BETWEEN '"+from+"' AND '"+to+"'");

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
				
				rs = stmt.executeQuery("SELECT SUM(smartphone) AS smartphone, SUM(datacard) AS datacard, SUM(blackberry) AS blackberry FROM vw_service_wise_trend WHERE dates BETWEEN '"+from+"' AND '"+to+"'");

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
				if (rs != null) rs.close(); rs = null;
				if (stmt != null) stmt.close();		stmt = null;
				if (con != null) con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
