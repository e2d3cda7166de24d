/*
 * Answers with JavaScript text defining createGrid(), which calls getGrid once for each id in the
 * comma-separated query_id parameter. For each id it reads, on the main connection, the report
 * SQL, aliases, group headers and connection name from query_details, the report row from
 * report_details, and drill links from drillable_report_details. It then runs the report SQL,
 * limited to one row, on the report's named connection only to learn column names and types. From
 * these it builds the grid's column model, group headers and per-column drill report lists. Errors
 * are printed and swallowed, so the script can stop partway through.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Array;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ColumnTypes;
import zalranex.model.ConnectToDB;

public class GenerateReport extends HttpServlet  {
	
	/**
	 * POST is handled exactly like GET.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		doGet(request,response);
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null,dbrs=null;
		ResultSetMetaData meta = null;
		DatabaseMetaData dbMeta = null;
		Object objAlert = null;
		
		int enabled = 0;
		PrintWriter out = response.getWriter();
		response.setContentType("text/html");
		HttpSession session = request.getSession(true);
		session.setAttribute("showing","Reconciliation");	 
		session.setAttribute("ReportType","Home Subscribers");
		
	   
	    String fromDate = "";
	    String toDate = "";
	    String strTypeOfReport = "";
	    
	    String queryDayFromQD = "SELECT query_day, alias_names, group_details, conn_name FROM query_details WHERE id = ?";
	    String strReportDetails = "SELECT * FROM report_details WHERE id = ?";
	    String queryDrillableReport = "SELECT column_names, drill_report_id FROM drillable_report_details WHERE master_report_id = ?";
	    ArrayList listReportValues = null;
		ArrayList listAlias = null;
		
		ArrayList listGroupValues = null;		
		
		ArrayList listMstrColumns = null;
		ArrayList listDrilldownColumns = null;
		ArrayList listSlaveReports = null;
		ArrayList  listSlaveDetails= null;
					
		ArrayList alSlavefinal = null;
		String strNames = "";
		String strQueryDay = null;
		String strConnName = null;
		Array objArrGroupDetails = null;
		Object objSubGroupDetail = null;
		int intCntRep = 0;
		ColumnTypes ct = null;
		ArrayList queryColumnNames = null;
		ArrayList queryColumnTypes = null;
		
		String strReportData = null;
		
		Object objDrillDetails = null;
		
		
		try{
			//get the query details that satisfy the filter condition from query_details table
			String[] strReportID = (request.getParameter("query_id")).split(",");
			Integer[] reportID = new Integer[strReportID.length];
			for(int intLoopCnt = 0; intLoopCnt < strReportID.length; intLoopCnt++)
			{
				
				reportID[intLoopCnt] = Integer.parseInt(strReportID[intLoopCnt]);
				
				
			}
			String strTypeOfAlert = request.getParameter("TypeOfReport");
			String strRepCellValue = request.getParameter("drillRepCellValue");
			
			session.setAttribute("reportType", "DAILY");
			
			fromDate   =  request.getParameter("from");
			toDate     =  request.getParameter("to");
			
			session.setAttribute("reportType", "DAILY");
			
					
		    con=new ConnectToDB().connect();
		    
		    // The emitted calls rely on a script variable named count being in scope when
		    // createGrid runs; it gives each grid its own '#report' and '#pager' ids, and the
		    // count++ after each call moves it on.
		    out.println("function createGrid(){");
		    String strAliasNames = "";
		    
		    for(int intCount = 0; intCount < reportID.length; intCount++)
			{
		    	
		    	
		    	 // Every per-report collection is reset on each pass, so one report's aliases,
		    	 // groups and drill links never carry into the next.
		    	 listReportValues = new ArrayList();
				 listAlias = new ArrayList();
				 
				 listGroupValues = new ArrayList();
				
				 
				 listMstrColumns = new ArrayList();
				 listDrilldownColumns = new ArrayList();
				 listSlaveReports = new ArrayList();
				 listSlaveDetails= new ArrayList();
				 
				 alSlavefinal = new ArrayList();
				 strNames = "";
				 strQueryDay = null;
				 objArrGroupDetails = null;
				 objSubGroupDetail = null;
				 ct = null;
				 queryColumnNames = null;
				 queryColumnTypes = null;
				 strAliasNames = "";
				 strReportData = null;
				 
				 objAlert = null;
				 objDrillDetails = null;
			     int sqlrep=0;
			     
			     preStat=con.prepareStatement(queryDayFromQD);
			     preStat.setInt(1,reportID[intCount].intValue());
			     rs=preStat.executeQuery();
				 meta = rs.getMetaData();
				 // If several rows match, the last one wins; if none match, strQueryDay stays null
				 // and the replace below throws. alias_names is cast to a text array, and
				 // group_details to a two-dimensional one whose inner arrays hold start column,
				 // column count and title.
				 while(rs.next())
				 {
					 strQueryDay   = rs.getString(1);
					 strConnName   = rs.getString(4);
					 objAlert = rs.getArray(2);
					 objArrGroupDetails = rs.getArray(3);
					 
					 String[] arrAlertNames = (String[]) ((Array) objAlert).getArray();
					 listAlias = new ArrayList(Arrays.asList(arrAlertNames));
					 
					 if (objArrGroupDetails != null)
					 {
						String[][] arrGroupDetails = (String[][]) objArrGroupDetails.getArray();
						for(int intCol = 0; intCol < arrGroupDetails.length; intCol++)
						{	
							objSubGroupDetail= arrGroupDetails[intCol];
							listGroupValues.add(new ArrayList(Arrays.asList((String[])objSubGroupDetail)));
						}
					 }
					 
	
				 }
				 
				 if (rs != null)
				 {
					 rs.close();
				 }
				 
				 if(preStat != null)
				 {
					 preStat.close();
				 }
				 
				 
				 preStat=con.prepareStatement(strReportDetails);
			     preStat.setInt(1,reportID[intCount].intValue());
			     rs=preStat.executeQuery();
				 meta = rs.getMetaData();
				 
				
				 //collect all columns of the report details
				 while(rs.next()){
					
						 for(int loopCol=1;loopCol<=meta.getColumnCount();loopCol++){
								listReportValues.add(rs.getString(loopCol));
						 }
					 
						 
				 }
				 if (rs != null)
				 {
					 rs.close();
				 }
				
				 preStat=con.prepareStatement(queryDrillableReport);
			     preStat.setInt(1,reportID[intCount].intValue());
			     rs=preStat.executeQuery();
				
				// listMstrColumns and listSlaveReports stay parallel, one entry per row, while
				// listDrilldownColumns keeps each column name once, in first-seen order.
				while(rs.next())
				{
					listMstrColumns.add(rs.getString(1));
					
					if(!(listDrilldownColumns.contains(rs.getString(1))))
					{
						listDrilldownColumns.add(rs.getString(1));
					}
					listSlaveReports.add(rs.getString(2));
				}
				 
				listSlaveDetails=new ArrayList();
				
				//group the drill report ids by drillable column
				if(listMstrColumns.size()!= 0)
				{	
					
					// For each distinct column, collects the drill ids of every row naming it. For
					// example, rows (region,5), (region,7), (area,9) give [[5, 7], [9]], which is
					// printed later through ArrayList's toString as the last getGrid argument.
					for(int intIndx=0; intIndx < listDrilldownColumns.size(); intIndx++)
					{
						alSlavefinal=new ArrayList();
						for(int intCol=0;intCol <listMstrColumns.size() ;intCol++)
							{
								if((listDrilldownColumns.get(intIndx)).equals((String) listMstrColumns.get(intCol)))
								{
									alSlavefinal.add(listSlaveReports.get(intCol));
									
								}
							
								
							}
							listSlaveDetails.add(alSlavefinal);
					}
				}
				 if (rs != null)
				 {
					 rs.close();
				 }
				 
				 if(preStat != null)
				 {
					 preStat.close();
				 }
				 
				 
				 // Both placeholders get the same quoted fixed literal rather than the from/to
				 // parameters; only the query's metadata is used, so the values just have to keep
				 // the SQL valid.
				 String strSql = strQueryDay.replace("replacefromdate", "'" + "2011-01-01" + "'");					 
				 strSql = strSql.replace("replacetodate", "'" + "2011-01-01" + "'");
				
				 
				 
			
					
				 //Extract column types of query day on the report's data source
				 Connection sourceCon = new ConnectToDB().connectToNamedDB(session, strConnName);
				 // Appending LIMIT 1 requires the report SQL to end where a LIMIT clause is legal.
				 preStat=sourceCon.prepareStatement(strSql + " LIMIT 1");
			     rs=preStat.executeQuery();
			     meta = rs.getMetaData();
			    	
			     // Names and types come back as lists indexed from 0 by column position, and they
			     // are matched below against alias positions.
			     ct = new ColumnTypes(meta, meta.getColumnCount());
			     queryColumnNames = ct.getColumnNames();
			     queryColumnTypes = ct.getColumnTypes();
			     sourceCon.close();
			     	
			     //Form Alias Names
			     for(int intIndx = 0; intIndx < listAlias.size(); intIndx++)
			     {
						 strAliasNames += "'" + listAlias.get(intIndx) + "',";
			     }
			     		 
			     // Strips the trailing comma, so aliases Day and Total become 'Day','Total'. With
			     // no aliases the end index is -1 and substring throws.
			     strAliasNames = strAliasNames.substring(0,strAliasNames.length()-1);
			     							     
			     
			     	out.println("getGrid('#report'+count,'#pager'+count," + reportID[intCount].intValue() 
							+ ",'" + listReportValues.get(4) + "'," + "[ " + strAliasNames + "], [ ");
			     	strReportData = null;
			     
			     	// Builds one column-model entry per alias from the query column at the same
			     	// position, so the query must return at least as many columns as there are
			     	// aliases; index is the 1-based position.
			     	for (int intCol = 0; intCol < listAlias.size(); intCol++)
			     	{
				     
					     strReportData = "";
					     if(listDrilldownColumns.contains(queryColumnNames.get(intCol)))
					     {
					    	 
							 if (queryColumnTypes.get(intCol).equals("date") || queryColumnTypes.get(intCol).equals("varchar"))
							 {
								 if(queryColumnTypes.get(intCol).equals("date"))
								 {
									 strReportData = "{name:'" + queryColumnNames.get(intCol) + "',index:" + (intCol+1) + 
										",width:150,align:\"center\",sortable:false, formatter: ImageFmatterDate},";
								 }
								 else
								 {
									 strReportData = "{name:'" + queryColumnNames.get(intCol) + "',index:" + (intCol+1) + 
									 ",width:150,align:\"center\",sortable:false, formatter: ImageFmatter},"; 
								 }
							 }
							 else
							 {
								 strReportData = "{name:'" + queryColumnNames.get(intCol) + "',index:" + (intCol+1) + 
								 ",width:150,align:\"center\",sortable:false, formatter: currencyImageFmatter},";
							 }
					     }
					     else
					     {
								 if (queryColumnTypes.get(intCol).equals("date") || queryColumnTypes.get(intCol).equals("varchar"))
								 {
									strReportData = "{name:'" + queryColumnNames.get(intCol) + "',index:" + (intCol+1) + 
									",width:150,align:\"center\",sortable:false},"; 
								 }
								 else
								 {
									 strReportData = "{name:'" + queryColumnNames.get(intCol) + "',index:" + (intCol+1) + 
									 ",width:150,align:\"center\",sortable:false, formatter: currencyFmatterWOPre},";
								 }
					     }
						 
						 // Removing the last entry's trailing comma keeps the emitted array
						 // literal well formed.
						 if (intCol == (listAlias.size() - 1))
						 {
							 strReportData = strReportData.substring(0,strReportData.length()-1);
						 }
						 
						 out.println(strReportData);
						 
					
			     	}
			     
			     
				    out.println("], {useColSpanStyle: true");
				    
				    if (objArrGroupDetails != null)
				     {
				    	out.println(", groupHeaders : [");
				    	int intArrListLength = listGroupValues.size() - 1;
				    	for(int intVal1 = 0; intVal1 < listGroupValues.size(); intVal1++)
				    	{
				    		ArrayList<String> alGroupValues = new ArrayList<String>((ArrayList<String>) listGroupValues.get(intVal1));
				    		
				    		// numberOfColumns is printed without quotes, so it becomes a number in
				    		// the script, while the column name and title stay strings.
				    		out.println("{startColumnName : " + "'" +  alGroupValues.get(0) + "'" 
				    					+ ", numberOfColumns : " +   alGroupValues.get(1) 
				    					+ ", titleText : " + "'" +  alGroupValues.get(2) + "'" + "}");
				    		
				    		if(intVal1 != intArrListLength)
				    		{
				    			out.print(",");
				    		}
				    	}
				    	out.println("]");
				     }
				    
				    out.println("}, " + listSlaveDetails + ");");
				    out.println("count++;");
			}

		    
		    out.println("}");
		    
		}
		
		catch(Exception e){
			e.printStackTrace();
		}
		finally
		{
			try
			{
				// Only the most recently assigned result set and statement can be reached here.
				if (rs != null)
				{
					rs.close();
				}
				
				if(preStat != null)
				{
					preStat.close();
				}
				
				if(con != null )
				{
					con.close();
				}
				
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		
	}

}
