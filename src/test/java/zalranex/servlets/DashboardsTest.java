/*
 * Drives the dashboard servlets through an embedded webapp and an admin session. The save helper
 * lists the tables of a source, lists the chosen table's columns, checks each wanted column is
 * offered and saves the dashboard, then reads its id from dashboard_details by its unique name.
 * The tests then check the stored queries in dash_query_details, the listing and deletion of
 * dashboards, and the JSON data for daily and monthly ranges, whose first object gives each
 * column's type.
 */
package zalranex.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zalranex.WebApp;

/** Jobs 11-13: dashboards on tables of the datamart, through the seeded Postgres connection */
public class DashboardsTest {

	/**
	 * Makes dashboard names unique per test instance and run, so lookups by dashboard_name find
	 * only this test's row.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	/**
	 * dash_calls has a June row outside every range below; dash_regions has no date column and two
	 * North rows that sum to 7.
	 */
	@BeforeClass
	public static void tables() throws Exception {
		WebApp.datamart("DROP TABLE IF EXISTS dash_calls", "DROP TABLE IF EXISTS dash_regions",
				"CREATE TABLE dash_calls (date date, region varchar, calls integer)",
				"INSERT INTO dash_calls VALUES ('2031-03-01', 'North', 10), ('2031-03-01', 'South', 5), ('2031-03-02', 'North', 7), ('2031-04-01', 'North', 100), ('2031-06-01', 'North', 1)",
				"CREATE TABLE dash_regions (region varchar, calls integer)",
				"INSERT INTO dash_regions VALUES ('North', 3), ('North', 4)");
	}

	/** Picks a table of a connection and saves a dashboard of its columns; returns its id */
	private String save(WebApp app, String source, String table, String columns, String name) throws Exception {
		// Picks the source first, so the column listing that follows reads the table from that
		// connection in this session.
		app.post("/CreateReportOperations", "requestfro", "tablenames", "connectionName", source);
		String listed = app.post("/CreateDashboardOperations", "requestfro", "columnnames", "operation", "create", "tablename", table);
		for (String column : columns.split(",")) {
			assertTrue(listed, listed.contains("<td>" + column + "</td>"));
		}
		assertEquals("SUCCESS", app.post("/CreateDashboardOperations", "requestfro", "savedashboards", "selColumnNames", columns, "dashboardName", name));
		return WebApp.value(false, "SELECT id FROM dashboard_details WHERE dashboard_name = '" + name + "'");
	}

	@Test
	public void pickColumnsAndSave() throws Exception {
		String id = save(WebApp.admin(), "Datamart", "dash_calls", "date,region,calls", "Calls" + tag);
		// The numeric column is quoted and summed, and the date range is left as placeholders for
		// the request's from and to.
		assertEquals("SELECT date,region,SUM(\"calls\") AS \"calls\" FROM dash_calls WHERE date BETWEEN replacefromdate AND replacetodate GROUP BY date,region ORDER BY date",
				WebApp.value(false, "SELECT query_day FROM dash_query_details WHERE id = " + id));
	}

	@Test
	public void listAndDeleteDashboards() throws Exception {
		WebApp app = WebApp.admin();
		save(app, "Datamart", "dash_calls", "date,calls", "A" + tag);
		save(app, "Datamart", "dash_regions", "region,calls", "B" + tag);
		// Counts open connections before listing and deleting, and expects the same count once
		// both are done.
		int before = WebApp.openConnections();
		String[] listed = app.post("/DashboardOperations", "requestfro", "dashboardNames").split("\\?");
		// The listing is a heading, a question mark, then the names.
		assertTrue(listed[0].startsWith("Dashboards") && listed[1].contains("A" + tag) && listed[1].contains("B" + tag));
		app.post("/DashboardOperations", "requestfro", "deleteDashboards", "DashboardNames", "A" + tag + ",B" + tag);
		WebApp.assertNoConnectionLeft(before);
		assertEquals("0", WebApp.value(false, "SELECT count(*) FROM dashboard_details WHERE dashboard_name IN ('A" + tag + "', 'B" + tag + "')"));
		// Deleting dashboards must also remove their rows in dash_query_details, so no stored
		// query is left without a dashboard.
		assertEquals("0", WebApp.value(false, "SELECT count(*) FROM dash_query_details d WHERE NOT EXISTS (SELECT 1 FROM dashboard_details WHERE id = d.id)"));
	}

	@Test
	public void dashboardDataDailyAndMonthly() throws Exception {
		WebApp app = WebApp.admin();
		String id = save(app, "Datamart", "dash_calls", "date,region,calls", "Data" + tag);
		// The first object gives each column's type, the sum showing as int8; the daily rows then
		// cover March only, so April and June are left out.
		assertEquals("[{\"date\":\"date\",\"region\":\"varchar\",\"calls\":\"int8\"},{\"date\":\"2031-03-01\",\"region\":\"North\",\"calls\":\"10\"},"
				+ "{\"date\":\"2031-03-01\",\"region\":\"South\",\"calls\":\"5\"},{\"date\":\"2031-03-02\",\"region\":\"North\",\"calls\":\"7\"}]",
				app.post("/CreateJsonData", "dashboard_id", id, "resolution", "daily", "from", "2031-03-01", "to", "2031-03-31").trim());
		// Monthly sums March North as 10 + 7 = 17, keeps South at 5 and April North at 100.
		assertEquals("[{\"month\":\"text\",\"region\":\"varchar\",\"calls\":\"int8\"},{\"month\":\"March    - 2031\",\"region\":\"North\",\"calls\":\"17\"},"
				+ "{\"month\":\"March    - 2031\",\"region\":\"South\",\"calls\":\"5\"},{\"month\":\"April    - 2031\",\"region\":\"North\",\"calls\":\"100\"}]",
				app.post("/CreateJsonData", "dashboard_id", id, "resolution", "monthly", "from", "3 : 2031", "to", "4 : 2031").trim());
	}

	@Test
	public void dashboardWithoutADateColumn() throws Exception {
		WebApp app = WebApp.admin();
		String id = save(app, "Datamart", "dash_regions", "region,calls", "Regions" + tag);
		// With no date column the stored query has no WHERE clause and groups by region alone.
		assertEquals("SELECT region,SUM(\"calls\") AS \"calls\"  FROM dash_regions  GROUP BY region", WebApp.value(false, "SELECT query_month FROM dash_query_details WHERE id = " + id));
		// The range is still sent, but the result sums the whole table, 3 + 4 = 7 for North.
		assertEquals("[{\"region\":\"varchar\",\"calls\":\"int8\"},{\"region\":\"North\",\"calls\":\"7\"}]",
				app.post("/CreateJsonData", "dashboard_id", id, "resolution", "monthly", "from", "3 : 2031", "to", "4 : 2031").trim());
	}

	@Test
	public void dashboardOnATableOfAnotherSource() throws Exception {
		// Registers the extra source with an apostrophe in its name and creates its table in the
		// postgres database; the finally block drops the registration again.
		WebApp.otherSource("DROP TABLE IF EXISTS other_regions", "CREATE TABLE other_regions (region varchar, calls integer)",
				"INSERT INTO other_regions VALUES ('East', 2)");
		try {
			WebApp app = WebApp.admin();
			String id = save(app, "Other's", "other_regions", "region,calls", "Other" + tag);
			assertEquals("[{\"region\":\"varchar\",\"calls\":\"int8\"},{\"region\":\"East\",\"calls\":\"2\"}]",
					app.post("/CreateJsonData", "dashboard_id", id, "resolution", "daily", "from", "2031-03-01", "to", "2031-03-31").trim());
		} finally {
			WebApp.dropOtherSource();
		}
	}
}
