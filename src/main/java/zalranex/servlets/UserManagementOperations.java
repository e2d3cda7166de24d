/*
 * Handles the user-administration requests posted by the admin screens against the SQLite store
 * that ConnectToDB opens for the current session. doPost picks one branch by which request
 * parameter is present, checking in order conn_names, change_password, reset_password, createUser
 * and editUser, and otherwise falls back to the action parameter. Each branch reads or writes
 * user_details, user_permissions and conn_permissions, and replies with plain text or an HTML
 * fragment that the caller splits on commas, colons or a question mark. getPermissionId turns
 * permission names into the numeric ids stored in user_permissions. An exception becomes an error
 * div, and the finally block closes the shared result set, statements and connection.
 */
package zalranex.servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import zalranex.model.ConnectToDB;

public class UserManagementOperations extends HttpServlet {

	/**
	 * The flag parameters are told apart only by this order: a request that carries both
	 * conn_names and createUser is handled as conn_names alone.
	 */
	public void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Connection con = null;
		Statement stat = null;
		// These are declared outside the branches so the finally block can close whatever each
		// variable holds last, whichever branch ran.
		PreparedStatement preStat = null, delPreStat = null, connPreStat = null;
		ResultSet rs = null;
		PrintWriter out = response.getWriter();
		response.setContentType("text/html");
		HttpSession session = request.getSession(true);
		String getDBNames = request.getParameter("conn_names");
		String changePassword = request.getParameter("change_password");
		String resetPassword = request.getParameter("reset_password");
		String createUser = request.getParameter("createUser");
		String editUser = request.getParameter("editUser");
		String strAction = request.getParameter("action");
		try {
			// One connection is opened per request and is closed in the finally block.
			con = new ConnectToDB().connectToSqliteDB(session);

			if (getDBNames != null) {
				// The loop builds text like "db1,db2," and the trailing comma is cut off before
				// printing, giving "db1,db2".
				String strDBNames = "";
				preStat = con
						.prepareStatement("SELECT conn_name FROM connection_details");
				rs = preStat.executeQuery();
				while (rs.next()) {
					strDBNames = strDBNames + rs.getString(1) + ",";
				}
				out.println(strDBNames.substring(0, strDBNames.length() - 1));
			} else if (changePassword != null) {
				String currentPassword = request.getParameter("current_password");
						String newPassword = request.getParameter("new_password");
						String reEnterPassword = request
								.getParameter("reenter_password");
						stat = con.createStatement();
						// Reads the stored password for the user id that the session holds under
						// UserId, and rs.next() expects that row to exist.
						rs = stat.executeQuery("SELECT password FROM user_details WHERE user_id = " + session.getAttribute("UserId"));
						rs.next();
						// Only the current password is compared. On a match the new password is
						// written, and the reply begins with "SUCCESS," so the page can tell
						// success from the error fragment by its prefix.
						if (rs.getString(1).equals(currentPassword)) {
							preStat = con.prepareStatement("UPDATE user_details SET password = ? WHERE user_id = ?");
							preStat.setString(1, newPassword);
							preStat.setObject(2, session.getAttribute("UserId"));
							preStat.executeUpdate();

							out.print("SUCCESS,");
							out.print("<div class=\"notification success png_bg\">");
							out.print("<div> Password changed Successfull. You are logging out. Re-Login to the application.</div>");
							out.print("</div>");
						} else {
							out.println("<div class=\"notification error png_bg\">");
							out.println("<div>Current password you have entered is wrong.</div>");
							out.println("</div>");
						}

			} else if (resetPassword != null) {
				String username = request.getParameter("username");
				String password = request.getParameter("password");
				String reEnterPassword = request
						.getParameter("reenter_password");
				PreparedStatement selectStat = con
						.prepareStatement("SELECT username FROM user_details WHERE username = ?");
				selectStat.setString(1, username);
				rs = selectStat.executeQuery();
				rs.next();
				if (rs.getString(1).equals(username)) {
					PreparedStatement updateStat = con
							.prepareStatement("UPDATE user_details SET password = ? WHERE username = ?");
					updateStat.setString(1, password);
					updateStat.setString(2, username);
					updateStat.executeUpdate();

					out.print("SUCCESS,");
					out.print("<div class=\"notification success png_bg\" style = \"width : 400px;\">");
					out.print("<div> Password has been reset successfull.</div>");
					out.print("</div>");
				} else {
					out.println("<div class=\"notification error png_bg\" style = \"width : 400px;\">");
					out.println("<div> Username you have entered is not available.</div>");
					out.println("</div>");
				}

			} else if (createUser != null) {
				String username = request.getParameter("username");
				String password = request.getParameter("password");
				String reEnterPassword = request
						.getParameter("reenter_password");
				String superUser = request.getParameter("superuser");
				String edit = request.getParameter("edit");
				String userId = null;
				
				// All four connection-name lists are parsed before the super-user check. So
				// connNamesDA, connNamesRecon, connNamesAgg and connNamesReport must be present on
				// every createUser request, or split throws and the catch block reports it.
				ArrayList<String> connNamesDA = new ArrayList<String>(
						Arrays.asList(request.getParameter("connNamesDA").split(
								",")));
				ArrayList<String> connNamesRecon = new ArrayList<String>(
						Arrays.asList(request.getParameter("connNamesRecon").split(
								",")));
				ArrayList<String> connNamesAgg = new ArrayList<String>(
						Arrays.asList(request.getParameter("connNamesAgg").split(
								",")));
				ArrayList<String> connNamesReport = new ArrayList<String>(
						Arrays.asList(request.getParameter("connNamesReport").split(
								",")));
				// The creation date is stored as text in year/month/day order with slashes.
				DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				Date date = new Date();

				// Without edit, a new user_details row is inserted. With edit, the user given by
				// strUserId has both permission tables cleared and its super_user flag rewritten.
				// In both cases the grants below are then built from nothing.
				if (edit == null) {
					// Inserting Details into User Table
					preStat = con
							.prepareStatement("INSERT INTO user_details VALUES(NULL,?,?,'TRUE',?,?)");
					preStat.setString(1, username);
					preStat.setString(2, password);
					preStat.setString(3, dateFormat.format(date));
					preStat.setString(4, superUser.toUpperCase());
					preStat.executeUpdate();

					if (preStat != null) {
						preStat.close();
					}
					// Getting user_id
					preStat = con
							.prepareStatement("SELECT user_id FROM user_details WHERE username= ?");
					preStat.setString(1, username);
					rs = preStat.executeQuery();
					while (rs.next()) {
						userId = rs.getString(1);
					}
				} else {
					// In edit mode the id comes from the request as text and is bound with
					// setString.
					userId = request.getParameter("strUserId");
					// Deleting user details from user_permissions and conn_permissions
					preStat = con
							.prepareStatement("DELETE FROM user_permissions WHERE user_id = ?");
					preStat.setString(1, userId);
					preStat.executeUpdate();
					if (preStat != null) {
						preStat.close();
					}

					preStat = con
							.prepareStatement("DELETE FROM conn_permissions WHERE user_id = ?");
					preStat.setString(1, userId);
					preStat.executeUpdate();
					if (preStat != null) {
						preStat.close();
					}

					// Updating user type
					preStat = con
							.prepareStatement("UPDATE user_details SET super_user = ? WHERE user_id = ?");
					preStat.setString(1, superUser.toUpperCase());
					preStat.setString(2, userId);
					preStat.executeUpdate();
					if (preStat != null) {
						preStat.close();
					}

				}
				// The comparison is case-sensitive against lowercase "true", while the stored flag
				// is upper-cased. Any other value, including "TRUE", goes on to grant module
				// permissions.
				if (!superUser.equals("true")) {
					// Getting all permissions
					ArrayList<String> dataaccess = new ArrayList<String>(
							Arrays.asList(request.getParameter("dataaccess")
									.split(",")));
					ArrayList<String> reconciliation = new ArrayList<String>(
							Arrays.asList(request.getParameter(
									"reconciliation").split(",")));
					ArrayList<String> aggregation = new ArrayList<String>(
							Arrays.asList(request.getParameter("aggregation")
									.split(",")));
					ArrayList<String> report = new ArrayList<String>(
							Arrays.asList(request.getParameter("report").split(
									",")));

					// Preparing permission and connection statements
					preStat = con
							.prepareStatement("INSERT INTO user_permissions VALUES(NULL,?,?,?)");
					delPreStat = con
							.prepareStatement("DELETE FROM conn_permissions WHERE user_id = ? AND module_name = ?");
					connPreStat = con
							.prepareStatement("INSERT INTO conn_permissions VALUES(NULL,?,?,?)");
					// A first element of "NoSelection" skips the module, so neither permissions
					// nor connections are written for it. For example, dataaccess "Create,Execute"
					// inserts two rows, with ids 1 and 4.
					if (!dataaccess.get(0).equals("NoSelection")) {
						for (int i = 0; i < dataaccess.size(); i++) {
							preStat.setString(1, userId);
							preStat.setString(2, "dataaccess");
							preStat.setInt(3,
									getPermissionId(dataaccess.get(i)));
							preStat.executeUpdate();
						}

						// Inserting connection details
						if (dataaccess.size() != 0
								&& !connNamesDA.get(0).equals("NoSelection")) {
							delPreStat.setString(1, userId);
							delPreStat.setString(2, "dataaccess");
							delPreStat.executeUpdate();
							for (int i = 0; i < connNamesDA.size(); i++) {
								connPreStat.setString(1, userId);
								connPreStat.setString(2, "dataaccess");
								connPreStat.setString(3, connNamesDA.get(i));
								connPreStat.executeUpdate();
							}
						}

					}
					// reconciliation, aggregation and report repeat the dataaccess steps, each
					// with its own permission and connection lists and its own module_name value.
					if (!reconciliation.get(0).equals("NoSelection")) {

						for (int i = 0; i < reconciliation.size(); i++) {
							preStat.setString(1, userId);
							preStat.setString(2, "reconciliation");
							preStat.setInt(3,
									getPermissionId(reconciliation.get(i)));
							preStat.executeUpdate();
						}

						// Inserting connection details
						if (reconciliation.size() != 0
								&& !connNamesRecon.get(0).equals("NoSelection")) {
							delPreStat.setString(1, userId);
							delPreStat.setString(2, "reconciliation");
							delPreStat.executeUpdate();
							for (int i = 0; i < connNamesRecon.size(); i++) {

								connPreStat.setString(1, userId);
								connPreStat.setString(2, "reconciliation");
								connPreStat.setString(3, connNamesRecon.get(i));

								connPreStat.executeUpdate();
							}
						}
					}
					if (!aggregation.get(0).equals("NoSelection")) {
						for (int i = 0; i < aggregation.size(); i++) {
							preStat.setString(1, userId);
							preStat.setString(2, "aggregation");
							preStat.setInt(3,
									getPermissionId(aggregation.get(i)));
							preStat.executeUpdate();
						}

						if (aggregation.size() != 0
								&& !connNamesAgg.get(0).equals("NoSelection")) {
							delPreStat.setString(1, userId);
							delPreStat.setString(2, "aggregation");
							delPreStat.executeUpdate();
							for (int i = 0; i < connNamesAgg.size(); i++) {

								connPreStat.setString(1, userId);
								connPreStat.setString(2, "aggregation");
								connPreStat.setString(3, connNamesAgg.get(i));

								connPreStat.executeUpdate();
							}
						}
					}
					if (!report.get(0).equals("NoSelection")) {
						for (int i = 0; i < report.size(); i++) {
							preStat.setString(1, userId);
							preStat.setString(2, "report");
							preStat.setInt(3, getPermissionId(report.get(i)));
							preStat.executeUpdate();
						}

						if (report.size() != 0
								&& !connNamesReport.get(0).equals("NoSelection")) {
							delPreStat.setString(1, userId);
							delPreStat.setString(2, "report");
							delPreStat.executeUpdate();
							for (int i = 0; i < connNamesReport.size(); i++) {

								connPreStat.setString(1, userId);
								connPreStat.setString(2, "report");
								connPreStat
										.setString(3, connNamesReport.get(i));
								connPreStat.executeUpdate();
							}
						}
					}

				}
				// Sending response
				out.print("SUCCESS");

			} else if (editUser != null) {
				// userID is parsed as an int, so a non-numeric value throws and the catch block
				// reports it.
				int userId = Integer.parseInt(request.getParameter("userID"));
				System.out
						.println("SELECT user_permissions.module_name, permissions.permission FROM user_permissions, permissions WHERE user_permissions.permission = permissions.perm_id AND user_permissions.user_id = "
								+ userId);
				// The reply has three parts: module,permission pairs each followed by a comma,
				// then the super_user value, then "?" and module,connection pairs. An example is
				// "dataaccess,Create,dataaccess,Edit,FALSE?dataaccess,db1,".
				preStat = con.prepareStatement("SELECT user_permissions.module_name, permissions.permission FROM user_permissions, permissions WHERE user_permissions.permission = permissions.perm_id AND user_permissions.user_id = ?");
				preStat.setInt(1, userId);
				rs = preStat.executeQuery();

				while (rs.next()) {

					out.append(rs.getString(1));
					out.append(",");
					out.append(rs.getString(2));
					out.append(",");

				}

				// The result set and statement are closed here before rs and preStat are reused,
				// since the finally block only sees the last ones.
				if (rs != null) {
					rs.close();
				}

				if (preStat != null) {
					preStat.close();
				}

				preStat = con
						.prepareStatement("SELECT super_user FROM user_details WHERE user_id = ?");
				preStat.setInt(1, userId);
				rs = preStat.executeQuery();
				// This expects the user_details row for userId to exist.
				rs.next();
				out.append(rs.getString(1));

				if (rs != null) {
					rs.close();
				}

				if (preStat != null) {
					preStat.close();
				}

				preStat = con.prepareStatement("SELECT module_name, conn_name FROM conn_permissions WHERE user_id = ?");
				preStat.setInt(1, userId);
				rs = preStat.executeQuery();
				out.append("?");
				while (rs.next()) {
					out.append(rs.getString(1));
					out.append(",");
					out.append(rs.getString(2));
					out.append(",");
				}

				if (rs != null) {
					rs.close();
				}

			} else {
				
				
				// This is reached only when none of the flag parameters is present, so action must
				// then be non-null or equals throws.
				if (strAction.equals("EditOrReset")) {
					// Ids and names come from the same rows, so their positions line up, as in
					// "1,2:admin,guest".
					String strUserId = "";
					String strUsername = "";
					String strPassword = null;
					preStat = con.prepareStatement("SELECT user_id, username FROM user_details");
						rs = preStat.executeQuery();
						while (rs.next()) {
							strUserId = strUserId + rs.getString(1) + ",";
							strUsername = strUsername + rs.getString(2) + ",";
						}
						if (!strUserId.equals("")) {
							strUserId = strUserId.substring(
									0, strUserId.length() - 1);
						}
						if (!strUsername.equals("")) {
							strUsername = strUsername.substring(
									0, strUsername.length() - 1);
						}
						out.print(strUserId + ":" + strUsername);
					
				} else if (strAction.equals("getUsernamesDelete")
						|| strAction.equals("getUsernamesEnable")
						|| strAction.equals("getUsernamesDisable")) {
						String strUsername = "";
						String strTime = "";
						// The three actions differ only in their filter: all users, only rows with
						// active = 'FALSE', or only rows with active = 'TRUE'.
						if (strAction.equals("getUsernamesDelete")) {
							// Getting all usernames
							preStat = con
									.prepareStatement("SELECT username, creation_time FROM user_details");
							rs = preStat.executeQuery();
							while (rs.next()) {
								strUsername = strUsername + rs.getString(1) + ",";
								strTime = strTime + rs.getString(2) + ",";
							}
						} else if (strAction.equals("getUsernamesEnable")) {
							// Getting disabled usernames
							preStat = con
									.prepareStatement("SELECT username, creation_time FROM user_details WHERE active = 'FALSE'");
							rs = preStat.executeQuery();
							while (rs.next()) {
								strUsername = strUsername + rs.getString(1) + ",";
								strTime = strTime + rs.getString(2) + ",";
							}
						} else if (strAction.equals("getUsernamesDisable")) {
							// Getting enabled usernames
							preStat = con
									.prepareStatement("SELECT username, creation_time FROM user_details WHERE active = 'TRUE'");

							rs = preStat.executeQuery();
							while (rs.next()) {
								strUsername = strUsername + rs.getString(1) + ",";
								strTime = strTime + rs.getString(2) + ",";
							}
						}

						// Names and times grow together, one entry per row, so testing strUsername
						// also guards the trim of strTime. The reply is the name list, a colon,
						// then the time list.
						if (!strUsername.equals("")) {
							strUsername = strUsername.substring(
									0, strUsername.length() - 1);
						}

						if (!strUsername.equals("")) {
							strTime = strTime
									.substring(0, strTime.length() - 1);
						}

						out.print(strUsername + ":" + strTime);
				} else {
					// Any other action value produces no reply body.
					if (strAction.equals("delete") || strAction.equals("disable")
							|| strAction.equals("enable")) {
						// strUserNames is a comma-separated list, and the branch below handles
						// each name on its own.
						ArrayList<String> strUserNames = new ArrayList<String>(
								Arrays.asList(request.getParameter("strUserNames")
										.split(",")));
						
						int userId = 0;
	
						if (strAction.equals("delete")) {
							PreparedStatement selectStat = con
									.prepareStatement("SELECT user_id FROM user_details WHERE username = ?");
							PreparedStatement delUserPermStat = con
									.prepareStatement("DELETE FROM user_permissions WHERE user_id = ?");
							PreparedStatement delConnPermStat = con
									.prepareStatement("DELETE FROM conn_permissions WHERE user_id = ?");
							PreparedStatement delUserStat = con
									.prepareStatement("DELETE FROM user_details WHERE username = ?");
							// Deleting username
							for (int i = 0; i < strUserNames.size(); i++) {
								// The id must be read before the user_details row is deleted,
								// because the two permission deletes are keyed by id and not by
								// name.
								selectStat.setString(1, strUserNames.get(i));
								rs = selectStat.executeQuery();
								while (rs.next()) {
									userId = rs.getInt(1);
								}	
								delUserPermStat.setInt(1, userId);
								delUserPermStat.executeUpdate();
								delConnPermStat.setInt(1, userId);
								delConnPermStat.executeUpdate();
								delUserStat.setString(1, strUserNames.get(i));
								delUserStat.executeUpdate();
							}
						} else if (strAction.equals("disable")) {
							PreparedStatement updateStat = con
									.prepareStatement("UPDATE user_details SET active = 'FALSE' WHERE username = ?");
							// Disabling username
							for (int i = 0; i < strUserNames.size(); i++) {
								// A listed name that matches no row simply updates nothing.
								updateStat.setString(1, strUserNames.get(i));
								updateStat.executeUpdate();
							}
						} else {
							PreparedStatement updateStat = con
									.prepareStatement("UPDATE user_details SET active = 'TRUE' WHERE username = ?");
							// Enabling username
							for (int i = 0; i < strUserNames.size(); i++) {
								updateStat.setString(1, strUserNames.get(i));
								updateStat.executeUpdate();
							}
						}

					}
				}
			}
		} catch (Exception e) {
			// A failure in any branch is reported to the client as an error div carrying the
			// exception message, after any output already written.
			e.printStackTrace();
			out.println("<div class=\"notification error png_bg\" style = \"width : 400px;\">");
			out.println("<div>" + e.getMessage() + "</div>");
			out.println("</div>");
		} finally {
			// The connection is closed last, after its result set and statements. A failure while
			// closing is only logged.
			try {
				if (rs != null) {
					rs.close();
				}
				if (preStat != null) {
					preStat.close();
				}
				if (delPreStat != null) {
					delPreStat.close();
				}
				if (connPreStat != null) {
					connPreStat.close();
				}
				if (con != null) {
					con.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Maps Create, Edit, Delete, Execute and Schedule to 1 through 5 in that order. Any other
	 * name, including a different case such as "create", gives 0, which the caller still inserts.
	 * For example, "Schedule" returns 5.
	 */
	public int getPermissionId(String permission) {
		int permId = 0;
		if (permission.equals("Create")) {
			permId = 1;
		} else if (permission.equals("Edit")) {
			permId = 2;
		} else if (permission.equals("Delete")) {
			permId = 3;
		} else if (permission.equals("Execute")) {
			permId = 4;
		} else if (permission.equals("Schedule")) {
			permId = 5;
		}
		return permId;
	}
}
