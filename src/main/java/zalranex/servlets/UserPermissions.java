/*
 * Answers a GET with the permissions the logged-in user holds in the module named by the session's
 * moduleName attribute. A super user gets the literal "SUPERUSER" without any database access.
 * Other users get the names from user_permissions joined to permissions, comma-joined, for example
 * "Create,Edit".
 */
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

public class UserPermissions extends HttpServlet {

	private ServletConfig config;

	public void init(ServletConfig config) {
		this.config = config;
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Connection con = null;
		PreparedStatement preStat = null;
		ResultSet rs = null;
		ConnectToDB connectdb = new ConnectToDB();
		PrintWriter out = response.getWriter();
		// getSession(false) requires an existing session, and the reads below expect UserId to be
		// an Integer and SuperUser to be a String.
		HttpSession session = request.getSession(false);
		String moduleName = (String) session.getAttribute("moduleName");
		Integer userID = (Integer) session.getAttribute("UserId");
		String username = (String) session.getAttribute("UserName");
		String superUser = (String) session.getAttribute("SuperUser");
		try {
			String query = "", permissions = "";
			// The check is case-sensitive: only the exact text "TRUE" counts as super user.
			if (superUser.equals("TRUE")) {
				permissions = "SUPERUSER";
			} else {
				query = "SELECT p.permission FROM user_permissions us JOIN permissions p ON (us.permission = p.perm_id) WHERE us.user_id = ? AND us.module_name = ?";
				int userIdValue = userID.intValue();
				con = connectdb.connectToSqliteDB(session);
				preStat = con.prepareStatement(query);
				preStat.setInt(1, userIdValue);
				preStat.setString(2, moduleName);
				rs = preStat.executeQuery();
				
				while (rs.next()) {
					permissions = permissions + rs.getString(1) + ",";
				}
				
				// Strips the trailing comma left by the loop. Errors are only logged, so the
				// client then gets no permission text.
				permissions = permissions
						.substring(0, permissions.length() - 1);
			}
			out.print(permissions);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
				if (preStat != null) {
					preStat.close();
				}
				if (con != null) {
					con.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
