/*
 * Tests the login, permission lookup and user management endpoints by sending requests through
 * WebApp sessions and comparing the exact response bodies. Users are created through an admin
 * session, then logged into from fresh sessions, so each check sees only what the server stored.
 * Each created name is a one-letter prefix plus the instance tag, which keeps users from different
 * tests and runs apart. Some checks also read the user tables directly with WebApp.value.
 */
package zalranex.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zalranex.WebApp;

/** Jobs 1-3: log in, my permissions, user management on the users file */
public class UsersTest {

	/**
	 * Both a wrong password and an unknown username must produce this same body.
	 */
	private static final String WRONG_LOGIN = "<div>The username or password you entered is incorrect.</div>";
	private static final String DISABLED = "<div> Your account has been disabled.</div>";

	/**
	 * JUnit builds a new instance for each test method, so each test gets its own base-36 suffix
	 * taken from the nanosecond clock.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	/** Creates a plain user with report permissions Create and Execute on the Datamart connection */
	private String createUser(WebApp admin, String name) throws Exception {
		// "NoSelection" marks a module with no connection or permission, and several permissions
		// are joined with commas. The name is returned so callers can create and keep it in one
		// statement.
		assertEquals("SUCCESS", admin.post("/UserManagementOperations", "createUser", "1", "username", name, "password", "pw",
				"superuser", "false", "connNamesDA", "NoSelection", "connNamesRecon", "NoSelection", "connNamesAgg", "NoSelection",
				"connNamesReport", "Datamart", "dataaccess", "NoSelection", "reconciliation", "NoSelection", "aggregation", "NoSelection",
				"report", "Create,Execute"));
		return name;
	}

	private String logIn(String name, String password) throws Exception {
		// A new WebApp is used on every call, so no earlier session affects the result. The body
		// is trimmed before callers compare it.
		return new WebApp().post("/LoginValidation", "username", name, "password", password).trim();
	}

	@Test
	public void logInWithTheSeededUserOrAWrongPassword() throws Exception {
		WebApp app = new WebApp();
		assertEquals("SUCCESS", app.post("/LoginValidation", "username", "admin", "password", "admin"));
		// The seeded superuser's permissions come back as the single word SUPERUSER instead of a
		// permission list.
		assertEquals("SUPERUSER", app.get("/UserPermissions"));
		assertEquals(WRONG_LOGIN, logIn("admin", "wrong"));
		assertEquals(WRONG_LOGIN, logIn("nobody" + tag, "admin"));
	}

	@Test
	public void disabledUsersAreRefusedUntilEnabled() throws Exception {
		WebApp admin = WebApp.admin();
		String a = createUser(admin, "a" + tag), b = createUser(admin, "b" + tag);
		// Disable takes a comma-separated list of usernames, so both users are handled in one
		// request.
		admin.post("/UserManagementOperations", "action", "disable", "strUserNames", a + "," + b);
		assertEquals(DISABLED, logIn(a, "pw"));
		assertEquals(DISABLED, logIn(b, "pw"));
		String disabled = admin.post("/UserManagementOperations", "action", "getUsernamesEnable");
		// The first colon-separated section of this response lists the disabled users, which are
		// the ones that can be enabled.
		assertTrue(disabled, disabled.split(":")[0].contains(a) && disabled.split(":")[0].contains(b));
		// A user who is already disabled must not be offered for disabling.
		assertTrue(!admin.post("/UserManagementOperations", "action", "getUsernamesDisable").contains(a));
		admin.post("/UserManagementOperations", "action", "enable", "strUserNames", a + "," + b);
		assertEquals("SUCCESS", logIn(a, "pw"));
		assertEquals("SUCCESS", logIn(b, "pw"));
	}

	@Test
	public void myPermissionsInTheReportModule() throws Exception {
		String name = createUser(WebApp.admin(), "p" + tag);
		WebApp user = new WebApp();
		user.post("/LoginValidation", "username", name, "password", "pw");
		// The permission check comes after a request to the report table endpoint, and it must
		// return the report permissions granted in createUser.
		user.get("/CreateSimpleTable", "query_id", "0", "rows", "10", "page", "1", "reportType", "daily", "from", "2031-01-01", "to", "2031-01-02", "typeOfReport", "masterReport");
		assertEquals("Create,Execute", user.get("/UserPermissions"));
	}

	@Test
	public void createEditListAndDeleteUsers() throws Exception {
		WebApp admin = WebApp.admin();
		// The expected list of connection names holds only Datamart.
		assertEquals("Datamart", admin.post("/UserManagementOperations", "conn_names", "1").trim());
		String name = createUser(admin, "e" + tag), boss = "s" + tag;
		assertEquals("SUCCESS", admin.post("/UserManagementOperations", "createUser", "1", "username", boss, "password", "pw",
				"superuser", "true", "connNamesDA", "NoSelection", "connNamesRecon", "NoSelection", "connNamesAgg", "NoSelection",
				"connNamesReport", "NoSelection"));
		String id = WebApp.value(true, "SELECT user_id FROM user_details WHERE username = '" + name + "'");
		// The format is module,permission pairs, then the superuser flag, then '?', then
		// module,connection pairs, each followed by a comma. Report Create and Execute on Datamart
		// gives "report,Create,report,Execute,FALSE?report,Datamart,".
		assertEquals("report,Create,report,Execute,FALSE?report,Datamart,", admin.post("/UserManagementOperations", "editUser", "1", "userID", id));
		// Setting edit with strUserId updates the existing user, and no password is sent.
		assertEquals("SUCCESS", admin.post("/UserManagementOperations", "createUser", "1", "edit", "1", "strUserId", id, "username", name,
				"superuser", "false", "connNamesDA", "Datamart", "connNamesRecon", "NoSelection", "connNamesAgg", "NoSelection",
				"connNamesReport", "NoSelection", "dataaccess", "Edit,Delete", "reconciliation", "NoSelection", "aggregation", "Schedule",
				"report", "NoSelection"));
		// The report entries are gone, so an edit replaces the permissions instead of merging
		// them. Aggregation has a permission but no connection because connNamesAgg is
		// NoSelection.
		assertEquals("dataaccess,Edit,dataaccess,Delete,aggregation,Schedule,FALSE?dataaccess,Datamart,",
				admin.post("/UserManagementOperations", "editUser", "1", "userID", id));
		String bossId = WebApp.value(true, "SELECT user_id FROM user_details WHERE username = '" + boss + "'");
		assertEquals("SUCCESS", admin.post("/UserManagementOperations", "createUser", "1", "edit", "1", "strUserId", bossId, "username", boss,
				"superuser", "false", "connNamesDA", "NoSelection", "connNamesRecon", "NoSelection", "connNamesAgg", "NoSelection",
				"connNamesReport", "NoSelection", "dataaccess", "NoSelection", "reconciliation", "NoSelection", "aggregation", "NoSelection",
				"report", "Execute"));
		// With no connections chosen, nothing follows the '?'.
		assertEquals("report,Execute,FALSE?", admin.post("/UserManagementOperations", "editUser", "1", "userID", bossId));
		// The count is taken before the listing and deletion so that any connection they leave
		// open is detected.
		int before = WebApp.openConnections();
		// The ids come before the colon and the usernames after it.
		String[] all = admin.post("/UserManagementOperations", "action", "EditOrReset").split(":");
		assertTrue(all[0].contains(id) && all[1].contains(name) && all[1].contains(boss));
		assertTrue(admin.post("/UserManagementOperations", "action", "getUsernamesDelete").contains(boss));
		admin.post("/UserManagementOperations", "action", "delete", "strUserNames", name + "," + boss);
		WebApp.assertNoConnectionLeft(before);
		assertEquals(WRONG_LOGIN, logIn(name, "pw"));
		assertEquals(WRONG_LOGIN, logIn(boss, "pw"));
		// Deleting a user must also remove its permission rows.
		assertEquals("0", WebApp.value(true, "SELECT count(*) FROM user_permissions WHERE user_id = " + id));
	}

	@Test
	public void changeOwnPasswordOrGiveAWrongCurrentOne() throws Exception {
		String name = createUser(WebApp.admin(), "c" + tag);
		WebApp user = new WebApp();
		user.post("/LoginValidation", "username", name, "password", "pw");
		assertTrue(user.post("/UserManagementOperations", "change_password", "1", "current_password", "bad", "new_password", "x")
				.contains("<div>Current password you have entered is wrong.</div>"));
		// The new password contains an apostrophe and must still work for login afterwards.
		assertTrue(user.post("/UserManagementOperations", "change_password", "1", "current_password", "pw", "new_password", "it's new")
				.startsWith("SUCCESS,<div class=\"notification success png_bg\"><div> Password changed Successfull."));
		assertEquals("SUCCESS", logIn(name, "it's new"));
		assertEquals(WRONG_LOGIN, logIn(name, "pw"));
	}

	@Test
	public void resetAPassword() throws Exception {
		WebApp admin = WebApp.admin();
		String name = createUser(admin, "r" + tag);
		// A reset needs no current password, only the admin session.
		assertTrue(admin.post("/UserManagementOperations", "reset_password", "1", "username", name, "password", "reset")
				.contains("Password has been reset successfull."));
		assertEquals("SUCCESS", logIn(name, "reset"));
	}
}
