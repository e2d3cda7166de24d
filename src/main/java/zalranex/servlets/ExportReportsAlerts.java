/*
 * Turns a report result set into CSV text on a given writer, or into a table in a PDF file, with
 * the last result column always formatted as a two-decimal number. ExportToCSV writes a header of
 * column names and then the data rows. When the alert details ask for it, it also writes alert
 * rows from a second query on the same connection, matched to the report columns by name. Both
 * methods print and swallow any exception, so the caller gets partial output rather than an error.
 */
package zalranex.servlets;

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

public class ExportReportsAlerts {
	
	Statement stat = null;
	
	
	/**
	 * lstAlertDetails is read by position: index 2 must be exactly "TRUE" to turn on alert rows,
	 * and index 3 holds the alert SQL.
	 */
	public PrintWriter ExportToCSV(ResultSet rs, PrintWriter  pt, ResultSetMetaData rsmd,Statement stat, ArrayList lstAlertDetails, String strQueryWithWhereClause, String strVariance)
	{
		int intrecCount = 0;
		DecimalFormat df = new DecimalFormat("0.00");
		try{
			
			int intColumnCount = rsmd.getColumnCount();
			//write the header row
			for(int loopColumn=1; loopColumn <= intColumnCount; loopColumn++){
				pt.append(rsmd.getColumnName(loopColumn));
				if(loopColumn != intColumnCount)
				{
					pt.append(",");
				}
				
			}
			pt.println();
			
			//write data records
			while(rs.next())
			{
				
				for(int loopColumn=1; loopColumn <= intColumnCount; loopColumn++)
				{
					if( loopColumn != intColumnCount)
					{
						pt.append(rs.getString(loopColumn));
					}
					else
					{
						// Only the last column is read as a double, so it must be numeric; 12.5
						// prints as "12.50".
						pt.append(df.format(rs.getDouble(loopColumn)));
					}
					
					//need a comma except for the last item
					if(loopColumn != intColumnCount)
					{
						pt.append(",");
					}
				}
				
				pt.println();
			}
			
			//Append the alert columns; columns missing from the alert query are written as 0
			if (lstAlertDetails.get(2).equals("TRUE"))
			{
				ArrayList arAlertColumns = new ArrayList();
				int intCol = 1;
				ResultSet rsAlertCol = stat.getConnection().createStatement().executeQuery((String )lstAlertDetails.get(3));
				ResultSetMetaData rsmdAlertCol = rsAlertCol.getMetaData();
				for(int col=1; col <=rsmdAlertCol.getColumnCount(); col++)
				{
					arAlertColumns.add(rsmdAlertCol.getColumnName(col));
				}
				
				
				
				while(rsAlertCol.next()){
					
					
					// Alert values are read by position through intCol, which starts at 1 and
					// moves on only for report columns whose name appears in the alert query. For
					// example, report columns A,B,C with alert columns A,C write alert column 1,
					// then "0", then alert column 2.
					for(int loopColumn=1; loopColumn <= rsmd.getColumnCount(); loopColumn++){
							
							if(arAlertColumns.contains(rsmd.getColumnName(loopColumn)))
							{
								pt.append(df.format(rsAlertCol.getDouble(intCol)));
							
								intCol++;
								
								
							}
							else
							{
								pt.append("0");
							}
							//need a comma except for the last item
							if(loopColumn != rsmd.getColumnCount()){
								pt.append(",");
							}
					}
					
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return pt;
	}
	public void ExportToPDF(ResultSet rs,ResultSetMetaData rsmd,Statement stat, ArrayList lstAlertDetails, String strQueryWithWhereClause, String strVariance, String strFileName)
	{
		int intColumnCount = 0;
		int intRecCount = 0;
		DecimalFormat df = new DecimalFormat("0.00");
		
		String xmlfile = null;
		xmlfile=System.getProperty("catalina.home");
		
		//write the records to a file
		Document doc = new Document();
		
		try{
			// Creates the file if it is absent; PdfWriter then binds the document to the stream,
			// so anything added after open() goes into that file.
			new File(strFileName).createNewFile();
			PdfWriter.getInstance(doc, new FileOutputStream(strFileName));
			doc.open();
			intColumnCount = rsmd.getColumnCount();
			
			// The table fills cells left to right and wraps after intColumnCount cells, so adding
			// one cell per column keeps each record on its own row.
			Table table=new Table(intColumnCount);
			
			
			//write the header row
			for(int loopColumn=1; loopColumn <= intColumnCount; loopColumn++){
				table.addCell(rsmd.getColumnName(loopColumn));
			}
			//write data records
			while(rs.next()){
				
				for(int loopColumn=1; loopColumn <= intColumnCount; loopColumn++){
					
					if( loopColumn != intColumnCount)
					{
						table.addCell(rs.getString(loopColumn));
					}
					else
					{
						table.addCell(df.format(rs.getDouble(loopColumn)));
					}
						
				}
				
				
			}
			
			doc.add(table);
			doc.close();
			
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
