/*
 * Writes an HTML fragment with range inputs for the choice in the select_ranges parameter and
 * stores the matching reportType in the session. Daily writes two disabled date fields with fixed
 * values and needs no database. Monthly, quarterly and yearly read the distinct periods from
 * dim_date through a scrollable result set and list them twice, as a "from" list and a "to" list.
 * A submit button calling validateRange with the choice follows. Any other value opens and closes
 * a connection but writes nothing.
 */
package zalranex.servlets;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormatSymbols;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;

public class RangeUI extends HttpServlet {

	
	public void doPost(HttpServletRequest request, HttpServletResponse response) 
	{
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet prersGetDate = null;
		
		
		
		String[] strMonths = null;
		
		
		String getMonthYr = "SELECT month, year FROM dim_date GROUP BY month, year ORDER BY month, year";
		String getQuarterYr = "SELECT quarter, year FROM dim_date GROUP BY quarter, year ORDER BY quarter, year";
		String getYr = "SELECT year FROM dim_date GROUP BY year ORDER BY year";
		
		try
		{
			PrintWriter out = response.getWriter();
			response.setContentType("text/html");		
			String strRanges = request.getParameter("select_ranges");	
			
			HttpSession session = request.getSession(true);
			
			// A missing select_ranges makes equals throw here; the catch prints the error and the
			// response body stays empty.
			if(strRanges.equals("daily"))
			{
				session.setAttribute("reportType", "DAILY");	
				out.println("<label> From Date </label><input type = \"text\" value = 2011-01-01 disabled = true name = datefrom id = datefrom_id >");
				out.println("<label> To Date </label><input type = \"text\" value = 2011-01-31 disabled = true name = dateto id = dateto_id  >");
				out.println("<input type = button name = submit class = button value = Submit onClick = \"validateRange('daily');\">");
			}
			else
			{
				// Every value other than daily opens the connection here, before the branch that
				// uses it.
				con = new ConnectToDB().connect();
			}
			
			if(strRanges.equals("monthly"))
			{
				session.setAttribute("reportType", "MONTHLY");
				
				//Get monthly dates
				strMonths = new DateFormatSymbols().getMonths();
				
				// The scroll-sensitive type is what permits the first() and previous() calls
				// below; a forward-only result set would throw there.
				preStat=con.prepareStatement(getMonthYr, ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
			    prersGetDate=preStat.executeQuery();
			    
				
				out.println("<label>Month From</label><Select id = month_from>");
			    while(prersGetDate.next())
			    {	    	
			    	out.println("<option value = \"" +  prersGetDate.getInt(1) + " : " + prersGetDate.getInt(2)  + "\">" + strMonths[prersGetDate.getInt(1) - 1] + " : " + prersGetDate.getInt(2) + "</option>");
			    }
			    
			    
			    
			    out.println("</select>");
			    
			    // rewind to before the first row to list the values again
			    prersGetDate.first();
				// first() alone would leave the cursor on row 1, and the loop's next() would then
				// skip that row; previous() steps back before row 1 so the "to" list repeats every
				// option.
				prersGetDate.previous();
				
				out.println("<label>Month To</label><Select id = month_to>");
			    while(prersGetDate.next())
			    {
			    	
			    	out.println("<option value = \"" +   prersGetDate.getInt(1) + " : "  + prersGetDate.getInt(2) + "\">" + strMonths[prersGetDate.getInt(1) - 1] + " : " + prersGetDate.getInt(2) + "</option>");
			    }
			    out.println("</select>");
			    
			    out.println("<input type = button name = submit value = Submit class = button onClick = \"validateRange('monthly');\">");
			}
			else if(strRanges.equals("quarterly"))
			{
				session.setAttribute("reportType", "QUARTERLY");
				
				
				preStat=con.prepareStatement(getQuarterYr, ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
			    prersGetDate=preStat.executeQuery();
			    
				
				out.println("<label>Quarter From</label><Select id = quarter_from>");
			    while(prersGetDate.next())
			    {	    	
			    	// The label reads "Quarter-" plus the quarter number, and the value is
			    	// "quarter : year".
			    	out.println("<option value = \"" +   prersGetDate.getInt(1) + " : "  + prersGetDate.getInt(2) + "\">Quarter-" + + prersGetDate.getInt(1) + " : " + prersGetDate.getInt(2) + "</option>");
			    }
			    out.println("</select>");    
			    
			    // This is the same rewind as in the monthly branch, so both quarter lists hold the
			    // same options.
			    prersGetDate.first();
				prersGetDate.previous();
				
				out.println("<label>Quarter To</label><Select id = quarter_to>");
			    while(prersGetDate.next())
			    {
			    	
			    	out.println("<option value = \"" +  prersGetDate.getInt(1) + " : "  + prersGetDate.getInt(2) + "\">Quarter-" + prersGetDate.getInt(1) + " : " + prersGetDate.getInt(2) + "</option>");
			    }
			    out.println("</select>");
			    
			    out.println("<input type = button name = submit value = Submit class = button onClick = \"validateRange('quarterly');\">");
			}
			else if(strRanges.equals("yearly"))
			{
				session.setAttribute("reportType", "YEARLY");
				
				preStat=con.prepareStatement(getYr,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);
			    prersGetDate=preStat.executeQuery();
			    
				
			    out.println("<label>Year From</label><Select id = year_from>");
			    while(prersGetDate.next())
			    {
			    	
			    	// The year serves as both the option value and its label.
			    	out.println("<option value = \"" +  prersGetDate.getInt(1) + "\">" +  prersGetDate.getInt(1) + "</option>");
			    }
			    out.println("</select>");
			    
			    prersGetDate.first();
				prersGetDate.previous();
				
				out.println("<label>Year to</label><Select id = year_to>");
			    while(prersGetDate.next())
			    {	    	
			    	out.println("<option value = \"" +  prersGetDate.getInt(1) + "\">" +  prersGetDate.getInt(1) + "</option>");
			    }			    
			    out.println("</select>");
			    
			    out.println("<input type = button name = submit value = Submit class = button onClick = \"validateRange('yearly');\">");
			   
			}
			
				
		} 
		catch (Exception e) 
		{		
			e.printStackTrace();
		}
		finally
		{
			try
			{
				
				// Closes the result set, then the statement, then the connection; on the daily
				// path all three stay null and nothing is closed.
				if(prersGetDate != null)
				{
					prersGetDate.close();
				}
				
				if(preStat != null)
				{
					preStat.close();
				}
				
				if(con != null)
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
