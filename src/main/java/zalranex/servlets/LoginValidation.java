package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;

/**
 * Servlet implementation class LoginValidation
 */
public class LoginValidation extends HttpServlet
{
	
	private   ServletConfig config = null;
	
	public void init(ServletConfig config)
	{
		this.config = config;
	}
	
	//Process the form submit
	public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws IOException
    {
        // declare connection variable
        Connection conn = null;
		ResultSet rsUser = null;
		PreparedStatement pstmtLogin = null;
		
		// declare variables that considered as null
		String strErrorMessage = null, strStatus = null,strSuperUser = null; 
		
		// declare variables that considered as false
		boolean blnDataExists = false;
		
		// declare variables that considered as zero
		int intUID = 0;
		
			
		// this used for getting response details
		PrintWriter out = response.getWriter();
		response.setContentType("text/html");
		 
		// this used for getting the user name
		String strCheckName = request.getParameter("username").trim();
        // this used for getting password
		String strCheckPasswd = request.getParameter("password").trim();
        try
		{
        	//validate the user name and password in the database 		 
		    String strUserCheck = "SELECT username, password, active, user_id, super_user FROM user_details WHERE username = ? AND password = ?";
		       
		  
		    // get the connection from db
		    conn = new ConnectToDB().connectToSqliteDBLogin(this.config.getServletContext());		    
		    pstmtLogin = conn.prepareStatement(strUserCheck);
		    pstmtLogin.setString(1, strCheckName);
		    pstmtLogin.setString(2, strCheckPasswd);
		    rsUser = pstmtLogin.executeQuery();
		    
		    // check whether the username and password is present or not
		    while(rsUser.next())
        	{
		    	
		    	strStatus = rsUser.getString(3);
		    	intUID = rsUser.getInt(4); 
		    	strSuperUser = rsUser.getString(5);
		    	
		    	//data presents
		    	blnDataExists = true;
        	}
		    
		    if(blnDataExists == true)
		    {
			   if(strStatus.equals("TRUE"))
			   {		   
				    // declare new session variable		    	
				    HttpSession session = request.getSession(true);					
				    session.setAttribute("UserId",intUID);
				    session.setAttribute("UserName",strCheckName);
				    session.setAttribute("SuperUser",strSuperUser);
				   			    
				   out.print("SUCCESS");
			    }
			   else
			   {			   
				   strErrorMessage = "<div> Your account has been disabled.</div>";
				   out.println(strErrorMessage);
			   }    
		   }   
		   else
		   {
			  
			   strErrorMessage = "<div>The username or password you entered is incorrect.</div>";
			   out.println(strErrorMessage);
		   }
		}
		
		catch(Exception e)
		{			
			e.printStackTrace();
			strErrorMessage = "<div>Invalid user name or  password. Try Again. </div>";
			out.println(strErrorMessage);
		}
		finally
		{
			try
			{
				if(rsUser != null)
				{
					rsUser.close(); 
				}
				if(pstmtLogin != null)
				{
					pstmtLogin.close(); 
				}
				
				if(conn != null)
				{
					conn.close(); 
				}
			}
			
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
    }

}
