/*
 * Exports one saved report as a CSV, PDF or Excel download, chosen by which request parameter is
 * present. The report id, period type and date range come from the session. It works in three
 * steps, each on its own connection. First it reads the report definition from query_details. Next
 * it reads the target database's login details from connection_details. Last it runs the period's
 * SQL against that database. CSV and PDF rendering is passed to a shared ExportReports instance
 * created in init; the Excel workbook is built here.
 */
package zalranex.servlets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.CellRangeAddress;

import zalranex.model.ConnectToDB;
import zalranex.model.ConvertRangeToDate;

public class ExportReport extends HttpServlet{
	
	private ExportReports exportReport = null;

	public void init(ServletConfig conf){
		
		exportReport = new ExportReports();
		
	}


	public void doPost(HttpServletRequest request, HttpServletResponse response)throws IOException{
		
		ConvertRangeToDate objRangeToDate = new ConvertRangeToDate();
		ConnectToDB connectdb = new ConnectToDB();
		Connection conect = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSetMetaData metaData = null;
		
		ArrayList headerOfTable = new ArrayList();
		ArrayList mergedColumnsArray = new ArrayList();
		ArrayList methodReport = new ArrayList();
		
		String sqlQuery = null;

		ArrayList connectionDetails = new ArrayList();

		Array mergedColumns = null;

		String excel = request.getParameter("excel");
		String pdf = request.getParameter("pdf");
		String csv = request.getParameter("csv");
		
		
		HttpSession session = request.getSession(true);
		// The session must already hold masterReportID, since unboxing a missing value throws
		// before the try is entered.
		int reportID = (Integer)session.getAttribute("masterReportID");
		String reportType = (String)session.getAttribute("reportType");
		String temp = (String)session.getAttribute("from");
		String temp2 = (String)session.getAttribute("to");
		
		try{
		
			// Step 1 : get info from query_details table
			
			if(excel != null || pdf != null || csv != null){
				if(excel == null && pdf == null && csv != null ){
					response.setHeader("ContentType", "text/plain");
				}
			}
			
		
			// ConvertRangeToDate turns the session's from/to values and the report type into the
			// two date strings that step 3 puts into the SQL.
			objRangeToDate.setDate(temp, temp2, reportType);
			
			String temp11 = objRangeToDate.getFromDate();
			String temp22 = objRangeToDate.getToDate();
			
			conect = connectdb.connect();
			
			String query = "SELECT * FROM query_details WHERE id=?";
			preStat = conect.prepareStatement(query, ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
			preStat.setInt(1, reportID);
			rs = preStat.executeQuery();
			
			metaData = rs.getMetaData();
			// Each matching row fills methodReport in a fixed order. Index 0 is the connection
			// name, 1 the report name used for file names, 2 to 5 the daily, monthly, quarterly
			// and yearly SQL, 6 the header list, 7 the merged-column groups and 8 column 10.
			while(rs.next()){
				
				methodReport.add(rs.getString(2));
				methodReport.add(rs.getString(3));
				methodReport.add(rs.getString(4));
				methodReport.add(rs.getString(5));
				methodReport.add(rs.getString(6));
				methodReport.add(rs.getString(7));
				
				String[] strColumnNames = (String[])rs.getArray(8).getArray();
				headerOfTable = new ArrayList(Arrays.asList(strColumnNames));
				methodReport.add(headerOfTable);
				
				mergedColumns = rs.getArray(9);
				// Column 9 holds an optional two-dimensional array. Each inner array is a group of
				// first header name, span count and label, as read by the Excel and PDF header
				// code.
				if(mergedColumns != null){
					String[][] mergedColumnsArr=(String[][])(mergedColumns.getArray());
					for(int i = 0;i<mergedColumnsArr.length;i++){
				    	String[] m = mergedColumnsArr[i];
				    	mergedColumnsArray.add(new ArrayList(Arrays.asList(m)));
				    }
				}
				
				methodReport.add(mergedColumnsArray);
				
				
				methodReport.add(rs.getString(10));
			}
			
			// Only these four lower-case values pick a query. Any other value leaves sqlQuery
			// null, so the replace in step 3 throws and the outer catch logs it.
			if(reportType.equals("daily"))
				sqlQuery = (String)methodReport.get(2);
			else if(reportType.equals("monthly"))
				sqlQuery = (String)methodReport.get(3);
			else if(reportType.equals("quarterly"))
				sqlQuery = (String)methodReport.get(4);
			else if(reportType.equals("yearly"))
				sqlQuery = (String)methodReport.get(5);
			
			if(rs != null)
				rs.close();
			if(preStat != null)
				preStat.close();
			if(conect != null)
				conect.close();
		
			
		
		
		// Step 2 : get info from connection_details table
		
		
		conect = connectdb.connectToSqliteDB(session);
		System.out.println(methodReport);
		// The six columns are copied into connectionDetails in this SELECT order, and
		// connectToMultipleDB receives them in that order.
		String queryForInfo = "SELECT db_server, ip_address, port_id, db_name, username, password FROM connection_details WHERE conn_name = ?";
		preStat = conect.prepareStatement(queryForInfo);
		preStat.setString(1, String.valueOf(methodReport.get(0)));
		rs = preStat.executeQuery();
		
		
		metaData = rs.getMetaData();
        while (rs.next())
        {
            for (int i = 1; i <= metaData.getColumnCount(); i++)
            {
                connectionDetails.add(rs.getString(i));
            }
        }   
        
        if(rs != null)
			rs.close();
		if(preStat != null)
			preStat.close();
		if(conect != null)
			conect.close();
        
		
		
        // Step 3 : execute the query
        
        sqlQuery = sqlQuery.replace("replacefromdate", "'"+temp11+"'");
        // Together with the line above, this puts the converted dates into the query text. Every
        // occurrence of a placeholder becomes the date wrapped in single quotes, so a query
        // written as BETWEEN replacefromdate AND replacetodate ends up comparing against two
        // quoted literals.
        sqlQuery = sqlQuery.replace("replacetodate", "'"+temp22+"'");
        
        System.out.println(sqlQuery);
        
        conect = connectdb.connectToMultipleDB(connectionDetails);
        // The result set is scrollable so the Excel branch can rewind it with beforeFirst after
        // reading all rows.
        preStat = conect.prepareStatement(sqlQuery,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
     
        rs = preStat.executeQuery();
        PrintWriter out = null;
      
         metaData = rs.getMetaData();

        
        int count = metaData.getColumnCount();
        
        /**
         * export the resultset as csv, pdf or excel
         */
        
        if(csv != null){
        	
        	    
        	 // The attachment is named from methodReport index 1 plus .csv. The exporter then
        	 // writes the header, data and optional totals line to this writer.
        	 response.setHeader("Content-Disposition", "attachment; filename=\"" + methodReport.get(1) + ".csv\"");

        	    out = response.getWriter();
        	 
        	 exportReport.ExportToCSV(rs,out,metaData,preStat,methodReport,temp11,temp22);
        	 
        }
        else if(pdf != null){
        	
        	// The PDF is first written to a file under the web application's UserPDFfiles folder,
        	// then streamed back from that file.
        	String filePath = session.getServletContext().getRealPath("/UserPDFfiles/" + methodReport.get(1) + ".pdf");

        	exportReport.ExportToPDF(rs,metaData,preStat,methodReport,temp11,temp22,filePath);
        	
        	ServletOutputStream sos = null;
    		BufferedInputStream bis = null;
    		try{
    			sos = response.getOutputStream();
   	      	  
    			File file = new File(filePath);
    			
    			response.setContentType("application/pdf");
    			response.addHeader("Content-Disposition","attachment; filename=\""+methodReport.get(1)+".pdf\"");
    			// The content length comes from the file size written by ExportToPDF, so this must
    			// follow that call.
    			response.setContentLength((int) file.length());
    			
    			FileInputStream fis = new FileInputStream(file);
    			bis = new BufferedInputStream(fis);
    			int b = 0;
    			
    			while( (b=bis.read()) != -1 ){
    				sos.write(b);
    			}
    		}
    		catch (IOException e) {
    			// This ServletException is raised inside the outer try, so the outer catch only
    			// logs it; the finally here still closes both streams.
    			throw new ServletException(e.getMessage());
    		}
    		finally{
    			if (sos != null)
    			{
    				sos.close();
    			}
    			if (bis != null)
    			{
    				bis.close();
    			}
    		}
        	
        }
        else{
            int rowcount = 0;
	        ResultSetMetaData meta = null;
	        HSSFRow row = null;
	        HSSFRow row1 = null;
	        HSSFRow row2 = null;
	        HSSFCell cell = null;
	        
	        HSSFWorkbook wb = new HSSFWorkbook();
	        HSSFSheet sheet = null;
	        int sheetNo = 1;
	        ServletOutputStream sos = response.getOutputStream();
	        response.setContentType("application/vnd.ms-excel");
	        String disHeader = "Exported doc";
	    		
	    	// Excel is the default branch, used whenever neither csv nor pdf is present.
	    	response.setHeader("Content-Disposition", "attachment; filename= "+methodReport.get(1)+".xls");
	
	        int SheetNo = 1;
	        
	        try
	        {
		        meta = rs.getMetaData();
		        sheet = wb.createSheet("" + "Sheet" + sheetNo);
		    	
		    	row = sheet.createRow((short) 0);
		    	
		    	int mergeColumnCount = 0;
	    		// Row 0 holds group labels only when column 9 was non-null. Only the next unused
	    		// group is compared with each header name, so groups must appear in header order.
	    		if(mergedColumns != null){
	    			for (int counter = 0; counter <  headerOfTable.size();counter++) {
	            		
	    				if(mergedColumnsArray.size() != mergeColumnCount){
	    				
	    					ArrayList l1 = new ArrayList((ArrayList)mergedColumnsArray.get(mergeColumnCount));

	    					// For example, with headers A, B, C, D and the group (B, 2, Totals),
	    					// counter 1 matches. Cell 1 gets Totals and columns 1 to 2 are merged,
	    					// because the last column is counter minus 1 plus the span.
	    					if(headerOfTable.get(counter).equals(l1.get(0))){
	    						cell = row.createCell(counter);
			                	cell.setCellValue((String)l1.get(2));


			                	sheet.addMergedRegion(new CellRangeAddress(
			                			0, //first row (0-based)
			                			0, //last row  (0-based)
			                			counter, //first column (0-based)
			                			(counter-1)+Integer.parseInt((String)l1.get(1)) //last column  (0-based)
			                	));
			                	mergeColumnCount++;
			                	
	    					}else{
	                		
	    						cell = row.createCell(counter);
	    						cell.setCellValue("");
	    					}
	    				}
	    			}
	    		}
		        
		    	// Row 1 holds the stored header names, so data rows start at row 2.
		    	row2 = sheet.createRow((short) 1);
	    		for(int counter = 0; counter < headerOfTable.size();counter++){
		        	cell=row2.createCell(counter);
		        	cell.setCellValue((String)headerOfTable.get(counter));
		        }
		        
		        rowcount=2;
		        int cellCount = 0;
		        while(rs.next()){
		        	cellCount = 0;
		        	row1 = sheet.createRow(rowcount);
		        	for(int counter=0; counter < meta.getColumnCount();counter++)
		        	{
		        		cell=row1.createCell(cellCount);
		        		cell.setCellValue(rs.getString(counter+1));
		        		cellCount++;
	
		           	}
		        	rowcount++;
		        }
		        // The result set is rewound after all rows are written to the sheet.
		        rs.beforeFirst();
		        
		        wb.write(sos);
		        sos.flush();
		        sos.close();
		    	
	        }
	        catch (Exception e)
	        {
	        	e.printStackTrace();
	        } 
        }
        
        }catch (Exception e) {
            e.printStackTrace();
        }finally{
        	// The variables here point to whichever connection, statement and result set were
        	// opened last; the earlier steps closed their own.
        	try{
        	if(rs != null)
    			rs.close();
        	if(rs2 != null)
    			rs2.close();
    		if(preStat != null)
    			preStat.close();
    		if(conect != null)
    			conect.close();
        	}catch (Exception ex) {
				ex.printStackTrace();
			}
        }
		
	}
	
	
	
	
}
