/*
 * Drives the custom report servlets end to end, through an embedded webapp and a logged-in admin
 * session from WebApp. Each test saves a report on rep_calls, or on a table of another registered
 * source, with the save helper, which replays the page's requests: list tables of a connection,
 * list the table's columns, then post the whole form. The saved id is read back from
 * report_details by its unique name, and later requests (grid definition, paged XML data,
 * drill-down, export) use that id in the same session. Exports take no report id, so they rely on
 * the data of the last page viewed in that session.
 */
package zalranex.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zalranex.WebApp;

/** Jobs 4-9: custom reports on a table of the datamart, through the seeded Postgres connection */
public class CustomReportsTest {

	/**
	 * The daily query the save must store for the default form; replacefromdate and replacetodate
	 * are left as placeholders for the range given when viewing.
	 */
	private static final String DAY = "SELECT date,region,SUM(billed) AS billed,SUM(rated) AS rated FROM rep_calls "
			+ "WHERE date BETWEEN replacefromdate AND replacetodate GROUP BY date,region ORDER BY date";

	/**
	 * A base-36 suffix from the clock keeps report names distinct across test instances and
	 * reruns, so lookups by report_name find only this test's report.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	/**
	 * Rebuilds rep_calls once per class with five rows; March sums to North 17 billed and 14 rated
	 * (10+7, 8+6) and South 5 and 5, April to North 100 and 90, and the May row lies outside every
	 * March and April range below.
	 */
	@BeforeClass
	public static void table() throws Exception {
		WebApp.datamart("DROP TABLE IF EXISTS rep_calls",
				"CREATE TABLE rep_calls (date date, region varchar, billed integer, rated numeric)",
				"INSERT INTO rep_calls VALUES ('2031-03-01', 'North', 10, 8), ('2031-03-01', 'South', 5, 5), "
						+ "('2031-03-02', 'North', 7, 6), ('2031-04-01', 'North', 100, 90), ('2031-05-01', 'South', 1, 1)");
	}

	/** Picks a table of a connection, rep_calls of Datamart unless params name others, and saves a report on it; returns its id */
	private String save(WebApp app, String name, String... params) throws Exception {
		// A LinkedHashMap keeps the defaults' order, and putting a key again from params replaces
		// its value in place, so overrides keep the form's order while new keys go to the end.
		Map<String, String> form = new LinkedHashMap<String, String>();
		String[] defaults = { "connectionName", "Datamart", "tablename", "rep_calls", "requestfro", "savereport", "editreport", "FALSE", "reportname", name, "reportType", "Daily",
				"selColumnNames", "date,region,billed,rated", "selAliaseNames", "date,Region,billed,rated",
				"groupHeaders", "FALSE", "varCondition", "FALSE", "drillreport", "FALSE" };
		// Walks defaults and then params as one sequence of pairs; with 22 default entries, i = 22
		// reads params[0] and params[1].
		for (int i = 0; i < defaults.length + params.length; i += 2) {
			String[] from = i < defaults.length ? defaults : params;
			int at = i < defaults.length ? i : i - defaults.length;
			form.put(from[at], from[at + 1]);
		}
		// These two posts repeat the page's steps of picking a connection and then a table in this
		// session before the save posts the form.
		app.post("/CreateReportOperations", "requestfro", "tablenames", "connectionName", form.get("connectionName"));
		app.post("/CreateReportOperations", "requestfro", "columnnames", "operation", "create", "tablename", form.get("tablename"));
		List<String> flat = new ArrayList<String>();
		// Flattens the map back into the alternating name, value array that WebApp.post expects.
		form.forEach((key, value) -> { flat.add(key); flat.add(value); });
		assertEquals("SUCCESS", app.post("/CreateReportOperations", flat.toArray(new String[0])));
		// The name is unique to this test, so the query returns this report's id.
		return WebApp.value(false, "SELECT id FROM report_details WHERE report_name = '" + name + "'");
	}

	/**
	 * With no drill arguments the request asks for the master report with empty drill fields;
	 * otherwise drill[0] is the column and drill[1] the cell value to filter on.
	 */
	private String page(WebApp app, String id, int rows, int page, String type, String from, String to, String... drill) throws Exception {
		return app.get("/CreateSimpleTable", "query_id", id, "rows", "" + rows, "page", "" + page, "reportType", type, "from", from, "to", to,
				"typeOfReport", drill.length == 0 ? "masterReport" : "drillReport",
				"drillReportColumnName", drill.length == 0 ? "" : drill[0], "drillReportCellValue", drill.length == 0 ? "" : drill[1]);
	}

	/**
	 * Builds the expected XML of one row's cells, each value in CDATA and followed by a newline,
	 * as the paged data shows them.
	 */
	private static String row(String... cells) {
		StringBuilder row = new StringBuilder();
		for (String cell : cells) {
			row.append("<cell><![CDATA[").append(cell).append("]]></cell>\n");
		}
		return row.toString();
	}

	@Test
	public void pickSourceTableAndColumns() throws Exception {
		WebApp app = WebApp.admin();
		// The table list is comma separated, so wrapping it in commas lets rep_calls match only as
		// a whole name.
		String tables = app.post("/CreateReportOperations", "requestfro", "tablenames", "connectionName", "Datamart").trim();
		assertTrue(tables, ("," + tables + ",").contains(",rep_calls,") && tables.contains("report_details"));
		String columns = app.post("/CreateReportOperations", "requestfro", "columnnames", "operation", "create", "tablename", "rep_calls");
		assertTrue(columns, columns.contains("<td>region</td><td><input type = text name = aliasname class = text-input value = region id =region ></td>"));
		// Each listed column opens one row with a checkbox, so splitting on that text and
		// subtracting one counts four columns for rep_calls.
		assertEquals(4, columns.split("<tr><td><input type = checkbox>").length - 1);
		// Counts datamart sessions and handles on the users file before the save, so the save must
		// leave none open behind it.
		int before = WebApp.openConnections();
		String id = save(app, "Pick" + tag, "selColumnNames", "date,region,rated", "selAliaseNames", "date,region,rated");
		WebApp.assertNoConnectionLeft(before);
		// In edit mode the chosen columns come back checked and the left-out billed column
		// unchecked.
		String edit = app.post("/CreateReportOperations", "requestfro", "columnnames", "operation", "edit", "reportId", id);
		assertTrue(edit, edit.contains("<input type = checkbox checked = \"checked\"></td><td>rated</td>"));
		assertTrue(edit, edit.contains("<input type = checkbox ></td><td>billed</td>"));
	}

	@Test
	public void saveListAndDefineTheGrid() throws Exception {
		WebApp app = WebApp.admin();
		String name = "Calls" + tag, id = save(app, name);
		// The stored year query below turns the date into a year with to_char and groups by the
		// year part, and the stored aliases start with Period in place of date.
		assertEquals(DAY, WebApp.value(false, "SELECT query_day FROM query_details WHERE id = " + id));
		assertEquals("SELECT to_char(date, 'YYYY') as year,region,SUM(billed) AS billed,SUM(rated) AS rated  FROM rep_calls "
				+ "WHERE date BETWEEN replacefromdate AND replacetodate GROUP BY date_part('year', date::date), year,region "
				+ "ORDER BY date_part('year', date::date), year", WebApp.value(false, "SELECT query_year FROM query_details WHERE id = " + id));
		assertEquals("{Period,Region,billed,rated}", WebApp.value(false, "SELECT alias_names FROM query_details WHERE id = " + id));
		// The catalogue comes as ids, a question mark, then names; the ids are matched as whole
		// comma separated entries.
		String[] catalogue = app.get("/ReportOperations", "action", "getReportNamewithids").trim().split("\\?");
		assertTrue(("," + catalogue[0] + ",").contains("," + id + ",") && catalogue[1].contains(name));
		assertTrue(app.get("/ReportOperations", "action", "getReportName").contains("Daily"));
		assertTrue(app.get("/ReportOperations", "action", "assign").contains(id + "," + name));
		assertEquals("date,region,billed,rated", app.get("/ReportOperations", "action", "columnnames", "reportId", id));
		// The grid definition is JavaScript naming the report, its aliases and one column model
		// per selected column, in order, with indexes from 1.
		String grid = app.get("/GenerateReport", "query_id", id, "from", "2031-03-01", "to", "2031-03-31");
		assertTrue(grid, grid.startsWith("function createGrid(){\ngetGrid('#report'+count,'#pager'+count," + id + ",'" + name
				+ "',[ 'Period','Region','billed','rated'], [ \n{name:'date',index:1,"));
		assertTrue(grid, grid.contains("{name:'rated',index:4,width:150,align:\"center\",sortable:false, formatter: currencyFmatterWOPre}\n], {useColSpanStyle: true\n}, []);"));
	}

	@Test
	public void viewPagesAndExport() throws Exception {
		WebApp app = WebApp.admin();
		String id = save(app, "View" + tag);
		// With two rows a page, March's three daily rows make two pages; the first holds both
		// 2031-03-01 rows and the second only 2031-03-02.
		String first = page(app, id, 2, 1, "daily", "2031-03-01", "2031-03-31");
		assertTrue(first, first.contains("<total> 2 </total>") && first.contains(row("2031-03-01", "North", "10", "8") + "</row>\n<row id='1'>\n" + row("2031-03-01", "South", "5", "5")));
		String second = page(app, id, 2, 2, "daily", "2031-03-01", "2031-03-31");
		assertTrue(second, second.contains(row("2031-03-02", "North", "7", "6") + "</row>\n</rows>"));
		// Monthly ranges are written "month : year"; Postgres pads the month name to nine
		// characters, hence "March    - 2031", and the May row stays out.
		String monthly = page(app, id, 10, 1, "monthly", "3 : 2031", "4 : 2031");
		assertTrue(monthly, monthly.contains(row("March    - 2031", "North", "17", "14")) && monthly.contains(row("April    - 2031", "North", "100", "90")));
		assertTrue(monthly, !monthly.contains("May"));

		// The CSV holds the monthly view just shown, the last one in this session, with rated
		// written to two decimals.
		assertEquals("month,region,billed,rated\nMarch    - 2031,North,17,14.00\nMarch    - 2031,South,5,5.00\nApril    - 2031,North,100,90.00\n",
				app.post("/ExportReport", "csv", "1").replace("\r", ""));
		// Spaces and tabs of the extracted PDF text are collapsed before matching, since the
		// cells' spacing is not fixed.
		String pdf = new PdfTextExtractor(new PdfReader(app.send("/ExportReport", true, "pdf", "1"))).getTextFromPage(1);
		assertTrue(pdf, pdf.replaceAll("[ \\t]+", " ").contains("Period Region billed rated\nMarch - 2031 North 17 14.00"));
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(app.send("/ExportReport", true, "excel", "1"))).getSheetAt(0);
		// Row 1 of the sheet holds the headers and rows 2 to 4 the three monthly rows, so the last
		// row index is 4.
		assertEquals("Region", sheet.getRow(1).getCell(1).getStringCellValue());
		assertEquals("April    - 2031", sheet.getRow(4).getCell(0).getStringCellValue());
		assertEquals("90", sheet.getRow(4).getCell(3).getStringCellValue());
		assertEquals(4, sheet.getLastRowNum());
	}

	@Test
	public void groupHeadersAndVarianceColumn() throws Exception {
		WebApp app = WebApp.admin();
		// Adds a group header over billed and rated, and a Variance column named Diff computed
		// from billed and rated.
		String id = save(app, "Var" + tag, "groupHeaders", "TRUE", "grpColNames", "billed,rated", "groupNames", "Amounts",
				"varCondition", "TRUE", "firstField", "billed", "secField", "rated", "conditions", "Variance", "aliaseNames", "Diff");
		// The Variance condition becomes SUM(billed) - SUM(rated) AS Diff in the stored month
		// query.
		assertEquals("SELECT to_char(date, 'Month- YYYY') as month ,region,SUM(billed) AS billed,SUM(rated) AS rated,(SUM(billed) - SUM(rated)) AS Diff "
				+ "FROM rep_calls WHERE date BETWEEN replacefromdate AND replacetodate GROUP BY date_part('year', date::date),date_part('month', date::date), month,region "
				+ "ORDER BY date_part('year', date::date),date_part('month', date::date), month", WebApp.value(false, "SELECT query_month FROM query_details WHERE id = " + id));
		// Each group is stored as start column, column count and title: billed spanning 2 under
		// Amounts, Diff spanning 1 under Variance.
		assertEquals("{{billed,2,Amounts},{Diff,1,Variance}}", WebApp.value(false, "SELECT group_details FROM query_details WHERE id = " + id));
		String grid = app.get("/GenerateReport", "query_id", id, "from", "2031-03-01", "to", "2031-03-31");
		assertTrue(grid, grid.contains("{startColumnName : 'billed', numberOfColumns : 2, titleText : 'Amounts'}\n,{startColumnName : 'Diff', numberOfColumns : 1, titleText : 'Variance'}"));
		// For March North the Diff cell is 17 - 14 = 3.
		assertTrue(page(app, id, 10, 1, "monthly", "3 : 2031", "3 : 2031").contains(row("March    - 2031", "North", "17", "14", "3")));
		assertTrue(app.post("/ExportReport", "csv", "1").startsWith("month,region,billed,rated,diff"));
		String pdf = new PdfTextExtractor(new PdfReader(app.send("/ExportReport", true, "pdf", "1"))).getTextFromPage(1);
		assertTrue(pdf, pdf.replaceAll("[ \\t]+", " ").startsWith("Amounts Variance\nPeriod Region billed rated Diff\nMarch - 2031 North 17 14 3.00"));
		// Row 0 of the sheet carries the group titles above their start columns, at index 2 for
		// billed and 4 for Diff.
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(app.send("/ExportReport", true, "excel", "1"))).getSheetAt(0);
		assertEquals("Amounts", sheet.getRow(0).getCell(2).getStringCellValue());
		assertEquals("Variance", sheet.getRow(0).getCell(4).getStringCellValue());
		assertEquals("Diff", sheet.getRow(1).getCell(4).getStringCellValue());
		assertEquals("3", sheet.getRow(2).getCell(4).getStringCellValue());
	}

	@Test
	public void reportOnATableOfAnotherSource() throws Exception {
		// Registers a second source whose name holds an apostrophe and creates its table in the
		// postgres database of the same server.
		WebApp.otherSource("DROP TABLE IF EXISTS other_calls", "CREATE TABLE other_calls (date date, region varchar, billed integer)",
				"INSERT INTO other_calls VALUES ('2031-03-01', 'East', 3)");
		// The finally block removes the registration whatever the assertions do, so other tests do
		// not see the extra source.
		try {
			WebApp app = WebApp.admin();
			String id = save(app, "Other" + tag, "connectionName", "Other's", "tablename", "other_calls", "selColumnNames", "date,region,billed", "selAliaseNames", "date,region,billed");
			assertTrue(page(app, id, 10, 1, "daily", "2031-03-01", "2031-03-31").contains(row("2031-03-01", "East", "3")));
			assertTrue(app.get("/GenerateReport", "query_id", id, "from", "2031-03-01", "to", "2031-03-31").contains("{name:'billed',index:3,"));
			assertEquals("date,region,billed", app.get("/ReportOperations", "action", "columnnames", "reportId", id));
			assertEquals("date,region,billed", app.post("/CreateReportOperations", "requestfro", "masterreportcolumns", "masterReportID", id));
		} finally {
			WebApp.dropOtherSource();
		}
	}

	@Test
	public void drillDownOnACellValue() throws Exception {
		WebApp app = WebApp.admin();
		// The master report is saved first so that it appears in the master list and its columns
		// can be picked for the drill.
		String master = save(app, "Master" + tag);
		assertTrue(app.post("/CreateReportOperations", "requestfro", "masterreports").contains(master + ",Master" + tag));
		assertEquals("date,region,billed,rated", app.post("/CreateReportOperations", "requestfro", "masterreportcolumns", "masterReportID", master));
		// The drill report hangs on the master's region column and shows only date, region and
		// rated.
		String drill = save(app, "Drill" + tag, "selColumnNames", "date,region,rated", "selAliaseNames", "date,region,rated", "drillreport", "TRUE", "drillColumnName", "region");
		assertEquals(drill + ",Drill" + tag, app.get("/ReportOperations", "action", "drilldownnames", "reportId", master, "columnName", "region"));
		// Reading the drill report's columns must leave no connection open.
		int before = WebApp.openConnections();
		assertEquals("date,region,rated", app.get("/ReportOperations", "action", "drillcolumnnames", "reportID", drill));
		WebApp.assertNoConnectionLeft(before);
		// On the master grid the region column now uses the image formatter that marks a drillable
		// cell.
		assertTrue(app.get("/GenerateReport", "query_id", master, "from", "2031-03-01", "to", "2031-03-31")
				.contains("{name:'region',index:2,width:150,align:\"center\",sortable:false, formatter: ImageFmatter},"));
		// Filtering on North over March to May yields 2031-03-01, 2031-03-02 and 2031-04-01, with
		// rated 8, 6 and 90, and no South row.
		String north = page(app, drill, 10, 1, "daily", "2031-03-01", "2031-05-31", "region", "North");
		assertTrue(north, north.contains(row("2031-03-02", "North", "6")) && north.contains(row("2031-04-01", "North", "90")) && !north.contains("South"));
		// Removing the link and then deleting both reports by name must leave no drill link and no
		// stored queries for either id.
		assertEquals("SUCCESS", app.get("/ReportOperations", "action", "removedrilldowns", "reportId", master, "columnname", "region", "drilldownids", drill));
		assertEquals("0", WebApp.value(false, "SELECT count(*) FROM drillable_report_details WHERE master_report_id = " + master));
		app.get("/ReportOperations", "action", "deleteReports", "reportNames", "Master" + tag + ",Drill" + tag);
		assertEquals("0", WebApp.value(false, "SELECT count(*) FROM query_details WHERE id IN (" + master + "," + drill + ")"));
	}
}
