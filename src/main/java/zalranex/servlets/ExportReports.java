/*
 * Renders a query result set as CSV text or as a PDF table, using the report list built by
 * ExportReport. Both methods write column headers first, then one line or row of cells per result
 * row. In both, the last column is formatted as a two-decimal number. When the list's flag at
 * index 2 is the string TRUE, both run a second query from index 3 and append its values as a
 * totals line. The PDF method also adds a grouped header row from the list's header names and
 * merged-column groups at indexes 6 and 7.
 */
package zalranex.servlets;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Table;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ExportReports {

	Statement stat = null;
	
	/**
	 * Writes to the given writer and returns that same writer; exceptions are only logged. A null
	 * string from getString is appended as the text null.
	 */
	public PrintWriter ExportToCSV(ResultSet rs,PrintWriter out, ResultSetMetaData metaData, Statement stat,
			 ArrayList methodReport,String temp11,String temp22){

		int rowcount = 0;
        ResultSetMetaData meta = null;
        PrintWriter pw = null;
        DecimalFormat df = new DecimalFormat("0.00");
        int isEmpty = 0;
        
		try{
			
			pw = out;
			

			ResultSetMetaData rsmd = metaData;
			int columnCount = rsmd.getColumnCount();
			
			 for (int i = 1; i <= columnCount; i++ ) {
			        String name = rsmd.getColumnName(i);
			        pw.append(name);

			        if (i != columnCount)
			        	pw.append(",");
			   }
			   pw.println();
			
			 while (rs.next()) {
				    for (int i=1; i<=columnCount; i++) {
				       if (i != columnCount){
				    	   pw.append(rs.getString(i));
				       }else{
				    	   // The last column is read as a double, so 12.5 prints as 12.50, and a
				    	   // SQL NULL, which getDouble returns as 0, prints as 0.00.
				    	   pw.append(df.format(rs.getDouble(i)));
				       }
				       if (i != columnCount)
				    	   pw.append(",");
				    }
				    pw.println();
				 }
			 // The totals line is written after all data rows. The comparison is case-sensitive,
			 // so only the exact string TRUE triggers it.
			 if(methodReport.get(2).equals("TRUE")){
        		ArrayList al = new ArrayList();
        		ResultSet totalFtRuns = stat.executeQuery((String)methodReport.get(3));
        		ResultSetMetaData metaDataTotal = totalFtRuns.getMetaData();
        		for(int i = 1;i<=metaDataTotal.getColumnCount();i++){
        			al.add(metaDataTotal.getColumnName(i));
        		}
        		int k=1;
        		while(totalFtRuns.next()){
        			for(int counter = 1; counter <= metaData.getColumnCount();counter++){        			
			    	 	 
		    	 		// Totals are matched to main columns by name, and k walks the totals
		    	 		// columns in order. For example, main columns Region and Runs with a
		    	 		// totals column Runs give 0,<total>.
		    	 		if(al.contains(metaData.getColumnName(counter))){
		    	 			pw.append(df.format(totalFtRuns.getDouble(k)));
		    	 			k++;
		    	 		}else{
		    	 			pw.append("0");
		    	 		}
		    	 		if (counter != metaData.getColumnCount())
		    	 			pw.append(",");
        			}
        		}
        	}
		} 
		catch (Exception e) {
		        e.printStackTrace();
		 }
		return pw;
		
	}
	
	
	public void ExportToPDF(ResultSet rs,ResultSetMetaData metaData, Statement stat,ArrayList methodReport,
	String temp11,String temp22,String filePath){
		
		int rowcount = 0;
        PrintWriter pw = null;
        ResultSetMetaData meta=null;
        int isEmpty  = 0;
		DecimalFormat df = new DecimalFormat("0.00");
		String tomcatHome = System.getProperty("catalina.home");
		com.lowagie.text.Document document = new com.lowagie.text.Document();
		
		try{
			
			File aFile = new File(filePath);
			aFile.createNewFile();
			PdfWriter.getInstance(document, new FileOutputStream(filePath));
			document.open();
			
			ResultSetMetaData rsmd = metaData;
			int columnCount = rsmd.getColumnCount();
			
			com.lowagie.text.Table table = new com.lowagie.text.Table(columnCount);
			
			int mergeColumnCount = 0;
			ArrayList headerOfTable = (ArrayList)methodReport.get(6);
			ArrayList mergedColumnsArray = (ArrayList)methodReport.get(7);
			// This group row has as many cells as the stored header list, as the example below
			// shows.
			if(mergedColumnsArray.size() != 0){
				for (int counter = 0; counter <  headerOfTable.size(); counter++) {
            		
    				if(mergedColumnsArray.size() != mergeColumnCount){
    				
    					ArrayList l1 = new ArrayList((ArrayList)mergedColumnsArray.get(mergeColumnCount));

    					// For example, with headers A, B, C, D and the group (B, 2, Totals), the
    					// cells are empty, Totals spanning two columns, then empty. Skipping the
    					// counter past the span keeps column C from getting a second cell.
    					if(headerOfTable.get(counter).equals(l1.get(0))){
	                		com.lowagie.text.Cell aCell = new com.lowagie.text.Cell((String)l1.get(2));
	    					aCell.setColspan(Integer.parseInt((String)l1.get(1)));
			            	
			            	table.addCell(aCell);
			            	mergeColumnCount++;
			            	// the group spans its columns
			            	counter += aCell.getColspan() - 1;
			            	continue;
    					}
    				}
    				table.addCell(new com.lowagie.text.Cell(""));
    			}
			}
			
			// The header names are added as plain cells. The table wraps to a new row every
			// columnCount cells, so this list should match the result set's column count.
			for (int i = 0; i < headerOfTable.size(); i++) {
		        String name = (String)headerOfTable.get(i);
		        table.addCell(name);

		   }
			
			 while (rs.next()) {
				    for (int i=1; i<=columnCount; i++) {
				       if (i != columnCount){
				    	   table.addCell(rs.getString(i));
				       }else{
				    	   table.addCell(df.format(rs.getDouble(i)));
				       }

				    }
				 }
			 // Same totals logic as the CSV export, but each value becomes a table cell, and
			 // unmatched columns get 0.
			 if(methodReport.get(2).equals("TRUE")){
         		ArrayList al = new ArrayList();
         		ResultSet totalFtRuns = stat.executeQuery((String)methodReport.get(3));
         		ResultSetMetaData metaDataTotal = totalFtRuns.getMetaData();
         		for(int i = 1;i<=metaDataTotal.getColumnCount();i++){
         			al.add(metaDataTotal.getColumnName(i));
         		}
         		int k=1;
         		while(totalFtRuns.next()){
         			for(int counter = 1; counter <= metaData.getColumnCount();counter++){        			
	        	 		if(al.contains(metaData.getColumnName(counter))){
	        	 			table.addCell(df.format(totalFtRuns.getDouble(k)));
	        	 			k++;
	        	 		}else{
	        	 			table.addCell("0");
	        	 		}
         			}
         		}
         	}
			
			// The file at filePath is complete only after close. The caller reads its size and
			// contents only after this method returns.
			document.add(table);
			document.close();
							
		} 
		catch (Exception e) {
		        e.printStackTrace();
		 }
	}
}
