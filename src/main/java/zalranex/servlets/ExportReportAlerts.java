/*
 * Exports an alert report as a CSV, PDF or Excel download, chosen by which request parameter is
 * present. Unlike ExportReport, it gets its report name and SQL from QueryRepository, using the
 * session's report id, period type and date range. It runs that SQL on the main ConnectToDB
 * connection. CSV and PDF output is passed to a shared ExportReportsAlerts instance created in
 * init. The Excel sheet is built here from the result set's own column names.
 */
package zalranex.servlets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;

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

import zalranex.model.ConnectToDB;
import zalranex.model.ConvertRangeToDate;
import zalranex.model.QueryRepository;

public class ExportReportAlerts extends HttpServlet{
	
	private ExportReportsAlerts exportReport = null;

	public void init(ServletConfig conf){
		
		exportReport = new ExportReportsAlerts();
		
	}


	public void doPost(HttpServletRequest request, HttpServletResponse response)throws IOException{
		
		ConvertRangeToDate objRangeToDate = new ConvertRangeToDate();
		ConnectToDB connectdb = new ConnectToDB();
		Connection conect = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		ResultSet rs2 = null;
		ResultSetMetaData metaData = null;
		
		ArrayList alerts = new ArrayList();
		ArrayList containsSubtotal = new ArrayList();
		ArrayList connDetails = new ArrayList();
		ArrayList alertField = new ArrayList();
		
		String sqlQuery = null;
		String containsTotalValue = null;

		String excel = request.getParameter("excel");
		String pdf = request.getParameter("pdf");
		String csv = request.getParameter("csv");
		
		
		HttpSession session = request.getSession(true);
		// The session must hold reportID as an Integer, since unboxing a missing value throws
		// before the try.
		int reportID = (Integer)session.getAttribute("reportID");
		String reportType = (String)session.getAttribute("reportType");
		String temp = (String)session.getAttribute("from");
		String temp2 = (String)session.getAttribute("to");
		
		try{
		
			// Step 1 : get the queries for the report
			
			if(excel != null || pdf != null || csv != null){
				if(excel == null && pdf == null && csv != null ){
					response.setHeader("ContentType", "text/plain");
				}
			}
			
		
			// The report type is lower-cased here for the date conversion, but the period mapping
			// below uses the stored value as it is.
			objRangeToDate.setDate(temp, temp2, reportType.toLowerCase());
			
			String temp11 = objRangeToDate.getFromDate();
			String temp22 = objRangeToDate.getToDate();
			// The period name drops the last two characters, so MONTHLY becomes MONTH, QUARTERLY
			// becomes QUARTER and YEARLY becomes YEAR; DAILY maps to DAY. The match is
			// case-sensitive. The returned list holds the report name at index 0 and the SQL at
			// index 1.
			ArrayList queries = new QueryRepository().getQueries(reportID,reportType.equals("DAILY") ? "DAY" : reportType.substring(0, reportType.length() - 2),temp11,temp22);
			
			System.out.println(sqlQuery);
			
			conect = connectdb.connect();

			// A scrollable result set lets the Excel branch call beforeFirst after the loop.
			preStat = conect.prepareStatement(((String)queries.get(1)),ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
		     
	        rs = preStat.executeQuery();
			
			
	        PrintWriter out = null;
	      
	        metaData = rs.getMetaData();
	        int count = metaData.getColumnCount();
	        
	        /**
	         * export the resultset as csv, pdf or excel
	         */
        
	        if(csv != null){
        	    
        	    
	        			 // The CSV file name comes from the report name at index 0 of the queries
	        			 // list.
	        			 response.setHeader("Content-Disposition", "attachment; filename=\"" + queries.get(0) + ".csv\"");
	
        	    			 out = response.getWriter();
        	 
        	 exportReport.ExportToCSV(rs,out,metaData,preStat,queries,temp11,temp22);
        	 
	        }
	        else if(pdf != null){
        	
        	String filePath = session.getServletContext().getRealPath("/UserPDFfiles/" + queries.get(0) + ".pdf");

        	// ExportToPDF writes the file at filePath first; the block below then sets the content
        	// length from its size and streams it byte by byte.
        	exportReport.ExportToPDF(rs,metaData,preStat,queries,temp11,temp22,filePath);
        	
        	ServletOutputStream sos = null;
    		BufferedInputStream bis = null;
    		try{
    			sos = response.getOutputStream();
   	      	  
    			File file = new File(filePath);
    			
    			response.setContentType("application/pdf");
    			response.addHeader("Content-Disposition","attachment; filename=" + queries.get(0) + ".pdf");
    			
    			response.setContentLength((int) file.length());
    			
    			FileInputStream fis = new FileInputStream(file);
    			bis = new BufferedInputStream(fis);
    			int b = 0;
    			
    			while( (b=bis.read()) != -1 ){
    				sos.write(b);
    			}
    		}
    		catch (IOException e) {
    			// The wrapped exception is caught by the outer catch and only logged; the finally
    			// still closes both streams.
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
		        // Excel downloads always get the fixed file name Exported doc.xls, not the report
		        // name.
		        response.setHeader("Content-Disposition", "attachment; " + "filename=\"" + disHeader + ".xls\"");
	
		        int SheetNo = 1;
		        
		        try
		        {
		        	 meta = rs.getMetaData();
		  		     sheet = wb.createSheet("" + "Sheet" + sheetNo);
		  		     row = sheet.createRow((short) 0);
			        
		  		  // Row 0 holds the result set's column names, unlike ExportReport, which uses a
		  		  // stored header list.
		  		  for(int counter = 0; counter < meta.getColumnCount();counter++){
			        	cell=row.createCell(counter);
			        	cell.setCellValue(meta.getColumnName(counter+1));
			        }
		  		  
			        
			        // Data starts at row 1, right below the single header row.
			        rowcount=1;
			        while(rs.next()){
			        	int cellCount = 0;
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
