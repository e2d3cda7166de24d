package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;
import zalranex.model.QueryRepository;

/**
 * Servlet implementation class CreateSimpleTableWOC
 */
public class CreateSimpleTableWOC extends HttpServlet {
	
	
	/*
	 * Process the HTTP doGet request.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {

		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		ResultSet pageRs = null;
		String query=null;
		String query3=null;
		String brninfo=null;
		ArrayList<String> queries=new ArrayList<String>();
		int reportID=0;
		int rows=0;
		int page=0;
		int columns=0;
		String xmlTable=null;
		// Get a PrintWriter object from the reponse
		PrintWriter out=response.getWriter();
		// Write the content type to the response
		response.setContentType("text/xml");

		// Create the XML format response and write it to the PrintWriter
		try {
			HttpSession session = request.getSession(true);
			// Retrieve reportID
			reportID = Integer.parseInt(request.getParameter("query_id").trim());
			
			//Rows per page and current page
			rows = Integer.parseInt(request.getParameter("rows").trim());
			page = Integer.parseInt(request.getParameter("page").trim());			

			//Perform the query
			String reportType=request.getParameter("reportType");
			String from=request.getParameter("from");
			String to=request.getParameter("to");
			
			session.setAttribute("reportID", reportID);
			session.setAttribute("reportType", reportType);
			session.setAttribute("from", from);
			session.setAttribute("to", to);
			
			
			
			String timeRangeMode=null,recFromDate=null,recToDate=null;
			Calendar cal=Calendar.getInstance();
			
			if(reportType.equals("DAILY")){
				timeRangeMode="DAY";
				recFromDate=from;
				recToDate=to;
			}else if(reportType.equals("MONTHLY")){
				String[] fromDate= from.split(":");
				String[] toDate=to.split(":");	
				cal.set(Integer.parseInt(toDate[1].trim()), Integer.parseInt(toDate[0].trim())-1, 01);
				int monthEndIndex=cal.getActualMaximum(Calendar.DATE);
				timeRangeMode="MONTH";
				recFromDate=fromDate[0].trim()+"/1/"+fromDate[1].trim();
				recToDate=toDate[0].trim()+"/"+monthEndIndex+"/"+toDate[1].trim();
			}else if(reportType.equals("QUARTERLY")){
				timeRangeMode="QUARTER";
				recToDate=to;
				String[] fromDate= from.split(":");
				String[] toDate=to.split(":");
				int startQuarterIndex=Integer.parseInt(fromDate[0].trim());
				int endQuarterIndex=Integer.parseInt(toDate[0].trim());
				if(startQuarterIndex==1){recFromDate="01/01/"+fromDate[1].trim();}
				else if(startQuarterIndex==2){recFromDate="04/01/"+fromDate[1].trim();}
				else if(startQuarterIndex==3){recFromDate="07/01/"+fromDate[1].trim();}
				else if(startQuarterIndex==4){recFromDate="10/01/"+fromDate[1].trim();}
				
				if(endQuarterIndex==1){recToDate="03/31/"+toDate[1].trim();}
				else if(endQuarterIndex==2){recToDate="06/30/"+toDate[1].trim();}
				else if(endQuarterIndex==3){recToDate="09/30/"+toDate[1].trim();}
				else if(endQuarterIndex==4){recToDate="12/31/"+toDate[1].trim();}
				
			}else if(reportType.equals("YEARLY")){
				timeRangeMode="YEAR";
				recFromDate="01/01/"+from.trim();
				recToDate="12/31/"+to.trim();
			}
			
			if (reportID==4 || reportID==7 || reportID==8 || reportID==9 || reportID==24 || reportID==25 || reportID==26 || reportID==27 || reportID==28) {
				con = new ConnectToDB().connect();
				stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			}else{ //all other reports use a fixed date range
				recFromDate="2012-03-01";
				recToDate="2012-03-20";
				con = new ConnectToDB().connect();
				stmt = con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_READ_ONLY);
			}

			queries=new QueryRepository().getQueries(reportID,timeRangeMode,recFromDate,recToDate);
				
			rs=stmt.executeQuery(queries.get(1));
			rs.last();
			int count=rs.getRow();
			if (rs != null) rs.close(); rs = null;
			
			//count +1 because for total row which is constant
			if(queries.get(2).equals("TRUE"))
				count=count+1;
			
			//Calculate the total pages
			int totalNoOfPages;
			if((count%rows)<rows && (count%rows) != 0)
				totalNoOfPages=(count/rows)+1;
			else
				totalNoOfPages=(count/rows);
			//fetch the rows of the current page
			System.out.println(queries.get(1)+"   LIMIT " + rows +" OFFSET " + (page-1)*rows+" : asdsadasdasdasd");
			pageRs = stmt.executeQuery(queries.get(1)+"   LIMIT " + rows +" OFFSET " + (page-1)*rows);
			ResultSetMetaData rm = pageRs.getMetaData();
			int noOfColumns = rm.getColumnCount();
			xmlTable = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rows>\n<page> "+page+"</page>\n<total> " +totalNoOfPages + " </total>\n";
			// Iterate through each row of rs
			int rowtr=0;
			while(pageRs.next()){
				//Iterate through each columns of each row
				xmlTable += "<row id='"+(rowtr++)+"'>\n";
				for(int i=1;i<=noOfColumns;i++ ){					
					xmlTable += "<cell><![CDATA["+pageRs.getString(i)+"]]></cell>\n";
				}
				xmlTable += "</row>\n";
			}			
			// To make sure the total row is only added in last page of paging
			
			if(page==totalNoOfPages && (queries.get(2).equals("TRUE")))
			{
				
					// To make sure all the related columns will be added
					ArrayList keys = new ArrayList();
					
					query3=(String)queries.get(3);
					rs=stmt.executeQuery(query3);
					ResultSetMetaData keysMetaData = rs.getMetaData();
					for(int i=1;i<=keysMetaData.getColumnCount();i++)
						keys.add(keysMetaData.getColumnName(i));
				
					/*
					 * rsi- Counter of result set
					 */
					int rsi=1;
					// Iterate through each row of rs
					while(rs.next()){
						//Iterate through each columns of each row
						xmlTable += "<row id='"+(rowtr++)+"'>\n";
						for(int i=1;i<=rm.getColumnCount();i++ ){
							if(keys.contains(rm.getColumnName(i)))
							{
								xmlTable += "<cell><![CDATA["+rs.getString(rsi)+"]]></cell>\n";
								rsi++;
							}
							else
								xmlTable += "<cell><![CDATA[-]]></cell>\n";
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
			try {
				if (rs != null) rs.close(); rs = null;
				if (pageRs != null) pageRs.close(); pageRs = null;
				if (stmt != null) stmt.close();	stmt = null;
				if (con != null) con.close(); con = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
}
