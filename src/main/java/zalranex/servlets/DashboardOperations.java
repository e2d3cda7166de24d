/*
 * Handles POST requests for dashboard records. A request parameter selects one of two actions:
 * list every dashboard's type and name as a single text reply, or delete a comma-separated set of
 * dashboards. Each action runs on one connection from ConnectToDB, and the finally block closes
 * that connection.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import zalranex.model.ConnectToDB;

public class DashboardOperations extends HttpServlet{

	public void doPost(HttpServletRequest request, HttpServletResponse response)throws IOException{
		
		ConnectToDB connectdb = new ConnectToDB();
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		PrintWriter out = response.getWriter();
        response.setContentType("text/html");
		request.getSession(true);
        String role = "admin";
        // The parameter name is requestfro. If it is absent, the equals calls below throw inside
        // the try, and the catch only logs the exception.
        String requestfrom = request.getParameter("requestfro");
        
		try{
			con = connectdb.connect();
			
			if(requestfrom.equals("dashboardNames")){
				
				String dashNames = "";
				String dashTypes = "";
				
				String selectDashNames = "SELECT dashboard_type,dashboard_name FROM dashboard_details";
			
				preStat = con.prepareStatement(selectDashNames);
				rs = preStat.executeQuery();
				
				while(rs.next()){
					
					dashTypes += rs.getString(1) + ",";
					dashNames += rs.getString(2) + ",";
				}
				
				dashTypes = dashTypes.substring(0, dashTypes.length() - 1);
				dashNames = dashNames.substring(0, dashNames.length() - 1);
				// The reply is the types, a question mark, then the names, in the same row order.
				// For example, rows (line, Sales) and (bar, Ops) give line,bar?Sales,Ops. Trimming
				// the last comma needs at least one row; with none, substring throws and the body
				// stays empty.
				out.print(dashTypes + "?" + dashNames);
				
			}
			else if(requestfrom.equals("deleteDashboards")){
				
				String dash_names  =request.getParameter("DashboardNames");
				String dashboardNames[] = dash_names.split(",");
				
				int id = 0;
				
				String getDashboardID = "select id from dashboard_details where dashboard_name = ?";
				String deleteDashbordQuery = "delete from dash_query_details where id = ?";
				String deleteDashboard = "delete from dashboard_details where dashboard_name = ?";
				
				PreparedStatement dashQueryPst = con.prepareStatement(getDashboardID);
				
				PreparedStatement deleteDashbordQueryPst = con.prepareStatement(deleteDashbordQuery);
				PreparedStatement deleteDashboardPst = con.prepareStatement(deleteDashboard);
				
				for(int k=0 ; k < dashboardNames.length ; k++){
					
					dashQueryPst.setString(1, dashboardNames[k]);
					rs = dashQueryPst.executeQuery();
					
					while(rs.next()){
						id = rs.getInt(1);
					}
					System.out.println(id + " : ID");
					
					// The dashboard's rows in dash_query_details are deleted before its
					// dashboard_details row, because the id is looked up by name in
					// dashboard_details.
					deleteDashbordQueryPst.setInt(1, id);
					deleteDashbordQueryPst.executeUpdate();
					
					deleteDashboardPst.setString(1, dashboardNames[k]);
					deleteDashboardPst.executeUpdate();
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try {
				if(con != null) con.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
}
