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
import zalranex.model.ConvertRangeToDate;

/**
 * Servlet implementation class CreateSimpleTable
 */
public class CreateSimpleTable extends HttpServlet {
	
	/*
	 * Process the HTTP doGet request.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

		ConvertRangeToDate objRangeToDate = new ConvertRangeToDate();
		ConnectToDB connectdb = new ConnectToDB();
		Connection connection = null ;
		PreparedStatement statement = null;
		PreparedStatement statement1 = null;
		ResultSet resultSet = null;
		ResultSet resultSet1 = null;
		String query1 = null;
		String query2 = null;
		String query3 = null;
		String query4 = null;
		ArrayList<String> queries=new ArrayList<String>();
		ArrayList<String> connectionDetails=new ArrayList<String>();
		int strQueryId = 0;
		int rows = 0;
		int page = 0;
		int columns = 0;
		String query = null;
		String xmlTable = null;
		String columnValue=null;
		String fromDate=null;
		String toDate=null;
		// Get a PrintWriter object from the reponse
		PrintWriter out=response.getWriter();
		// Write the content type to the response
		response.setContentType("text/xml");

		// Create the XML format response and write it to the PrintWriter
		try {
			HttpSession session = request.getSession(true);
			// Retrieve query_id
			strQueryId = Integer.parseInt(request.getParameter("query_id").trim());
			session.setAttribute("strQueryId", strQueryId);

			//Rows per page and current page
			rows = Integer.parseInt(request.getParameter("rows").trim());
			page = Integer.parseInt(request.getParameter("page").trim());

			//Perform the query
			String reportType=request.getParameter("reportType");
			session.setAttribute("reportType", reportType);
			session.setAttribute("showing", request.getParameter("showing"));
			String typeOfReport=request.getParameter("typeOfReport");
			String fromDate1=request.getParameter("from");
			String toDate1=request.getParameter("to");
			// escape quotes so the dates stay inside the SQL literals
			if(fromDate1!=null) fromDate1=fromDate1.replace("'", "''");
			if(toDate1!=null) toDate1=toDate1.replace("'", "''");
			session.setAttribute("from", fromDate1);
			session.setAttribute("to", toDate1);
			
			session.setAttribute("moduleName", "report");
			
			objRangeToDate.setDate(fromDate1,toDate1,reportType);
			fromDate=objRangeToDate.getFromDate();
			toDate=objRangeToDate.getToDate();
			
			
			connection = connectdb.connect();
			
			//fetching query
			statement = connection.prepareStatement("SELECT * FROM query_details WHERE id=?",ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);   
			statement.setInt(1, strQueryId);
			resultSet = statement.executeQuery();
			ResultSetMetaData resmetaData = resultSet.getMetaData();
			while(resultSet.next())
			{
				for(int i=2 ; i<=resmetaData.getColumnCount(); i++)
				{
					queries.add(resultSet.getString(i));
				}
			}
			if(reportType.equals("daily")){
				query=queries.get(2);
			}else if(reportType.equals("monthly")){
				query=queries.get(3);
			}else if(reportType.equals("quarterly")){
				query=queries.get(4);
			}else if(reportType.equals("yearly")){
				query=queries.get(5);
			}
			//closing resources for query_details table
			if (resultSet != null) resultSet.close(); resultSet = null;
			if (statement != null) statement.close(); statement = null;
			if (connection != null) connection.close();		connection = null;
			

			//establish the connection with sqlite with same conn_name retreived from main query
			connection = connectdb.connectToSqliteDB(session);
			
			//getting connection details
			query1="SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details " +
					"WHERE conn_name = ?";
			statement = connection.prepareStatement(query1);
			statement.setString(1, queries.get(0));
			resultSet = statement.executeQuery();
			resmetaData = resultSet.getMetaData();
			while(resultSet.next())
			{
				for(int i=1 ; i<=resmetaData.getColumnCount(); i++)
				{
					connectionDetails.add(resultSet.getString(i));
				}
			}
			//closing resources for connection_details table
			if (resultSet != null) resultSet.close(); resultSet = null;
			if (statement != null) statement.close(); statement = null;
			if (connection != null) connection.close();		connection = null;

			//replacing from and to date in query passed
			query2=query.replace("replacefromdate", "'"+fromDate+"'").replace("replacetodate", "'"+toDate+"'");
			
			query4=query2+" LIMIT 1";
			//establish the connection with DB specified in connection_details with db of credentials
			connection = connectdb.connectToMultipleDB(connectionDetails);

			//fetch first row of recordset to get column names of table
			statement = connection.prepareStatement(query4,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);			
			resultSet1 = statement.executeQuery();
			ResultSetMetaData metaData = resultSet1.getMetaData();
			ArrayList<String> columnNames=new ArrayList<String>();
			for(int i=1;i<=metaData.getColumnCount();i++){
				columnNames.add(metaData.getColumnName(i));
			}
			//closing resources for result set
			if (resultSet1 != null) resultSet1.close();	resultSet1 = null;
			if (statement != null) statement.close(); statement = null;

			if(typeOfReport.equals("masterReport")){
				session.setAttribute("masterReportID", strQueryId);
				query=query.replace("replacefromdate", "'"+fromDate+"'").replace("replacetodate", "'"+toDate+"'");
			}else{
				String columnName=request.getParameter("drillReportColumnName");
				if(columnName!=null){
					if(columnName.equals("date")){
						columnValue=request.getParameter("drillReportCellValue").replace("'", "''");
						objRangeToDate.setDate(columnValue, columnValue, reportType);
						fromDate=objRangeToDate.getFromDate();
						toDate=objRangeToDate.getToDate();
						query=query.replace("replacefromdate", "'"+fromDate+"'").replace("replacetodate", "'"+toDate+"'");
					}else if(columnNames.contains(columnName)){
						columnValue=request.getParameter("drillReportCellValue");
						// escape quotes so the cell value stays inside the SQL literal
						if(columnValue!=null) columnValue=columnValue.replace("'", "''");
						query=query.replace("replacefromdate", "'"+fromDate+"'").replace("replacetodate", "'"+toDate+"' AND "+columnName+" = '"+columnValue+"'");
					}else{
						query=query.replace("replacefromdate", "'"+fromDate+"'").replace("replacetodate", "'"+toDate+"'");
					}
				}
			}
									
			System.out.println(query);
			//re-run the query to get the count of tuples fetched 
			// and also to populate the table collection with data 
			statement = connection.prepareStatement(query,ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE);			
			resultSet = statement.executeQuery();
			resultSet.last();
			int count = resultSet.getRow();
			//closing resources for result set
			if (resultSet != null) resultSet.close();	resultSet = null;
			if (statement != null) statement.close(); statement = null;
			
			//count +1 because for total row which is constant
			if(queries.get(2).equals("TRUE"))
			{
				count=count+1;
			}
			
			//Calculate the total pages
			int totalNoOfPages;
			if((count%rows)<rows && (count%rows) != 0){
				totalNoOfPages=(count/rows)+1;
			}else{
				totalNoOfPages=(count/rows);
			}
			//fetch the rows of the current page
			statement = connection.prepareStatement(query + " LIMIT " + rows +" OFFSET " + (page-1)*rows);
			resultSet1 = statement.executeQuery();
			metaData = resultSet1.getMetaData();
			int noOfColumns = metaData.getColumnCount();
			xmlTable = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rows>\n<page> "+page+"</page>\n<total> " +totalNoOfPages + " </total>\n";
			// Iterate through each row of rs
			int rowtr=0;
			while(resultSet1.next()){
				//Iterate through each columns of each row
				xmlTable += "<row id='"+(rowtr++)+"'>\n";
				for(int i=1;i<=noOfColumns;i++ ){					
					xmlTable += "<cell><![CDATA["+resultSet1.getString(i)+"]]></cell>\n";
				}
				xmlTable += "</row>\n";
			}	
			
			// To make sure the total row is only added in last page of paging
			if(page==totalNoOfPages && (queries.get(2).equals("TRUE")))
			{
				query3=(String)queries.get(3);
				statement1=connection.prepareStatement(query3);
				resultSet=statement1.executeQuery();
				ResultSetMetaData metaData1= resultSet.getMetaData();
				for(int i=1;i<=metaData1.getColumnCount();i++){
					columnNames.add(metaData1.getColumnName(i));
				}
			
				/*
				 * rsi- Counter of result set
				 */
				int rsi=1;
				// Iterate through each row of rs
				while(resultSet.next()){
					//Iterate through each columns of each row
					xmlTable += "<row id='"+(rowtr++)+"'>\n";
					for(int i=1;i<=metaData.getColumnCount();i++ ){
						if(columnNames.contains(metaData.getColumnName(i))){
							xmlTable += "<cell><![CDATA["+resultSet.getString(rsi)+"]]></cell>\n";
							rsi++;
						}else{
							xmlTable += "<cell><![CDATA[-]]></cell>\n";
						}
					}
					xmlTable += "</row>\n";
				}
			}
			xmlTable +="</rows>\n";			
			
			
			//finally write the whole table to the response
			out.println(xmlTable);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try{
				//closing resources for result set
				if (resultSet != null) resultSet.close();	resultSet = null;
				if (resultSet1 != null) resultSet1.close();	resultSet1 = null;
				if (statement != null) statement.close(); statement = null;
				if (statement1 != null) statement1.close(); statement1 = null;
				if (connection != null) connection.close(); connection = null;
			}catch(Exception e){
				e.printStackTrace();
			}
		}

	}

}
