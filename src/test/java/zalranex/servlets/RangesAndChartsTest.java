/*
 * Covers the period selectors built by RangeUI from dim_date and the chart feeds of CreateXML, on
 * rows seeded in the datamart. Sessions here are not logged in.
 */
package zalranex.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import zalranex.WebApp;

/** Jobs 10 and 16: range selectors from dim_date and the chart feeds */
public class RangesAndChartsTest {

	@Test
	public void rangeSelectorsDailyAndMonthly() throws Exception {
		WebApp.datamart("DELETE FROM dim_date WHERE year = 2031",
				"INSERT INTO dim_date VALUES (310101, '2031-01-01', 1, 1, 2031), (310201, '2031-02-01', 2, 1, 2031)");
		WebApp app = new WebApp();
		String daily = app.post("/RangeUI", "select_ranges", "daily");
		assertTrue(daily.contains("id = datefrom_id") && daily.contains("validateRange('daily')"));
		String monthly = app.post("/RangeUI", "select_ranges", "monthly");
		// Each month option has the value "month : year" and the label "Month : year".
		assertTrue(monthly, monthly.contains("<option value = \"1 : 2031\">January : 2031</option>"));
		assertTrue(monthly, monthly.contains("<option value = \"2 : 2031\">February : 2031</option>"));
		// The month list is written once for From and once for To, so January appears twice.
		assertEquals("listed in both From and To", 2, monthly.split("January : 2031</option>").length - 1);
	}

	@Test
	public void chartFeeds() throws Exception {
		WebApp.datamart("DELETE FROM vw_data_usage_trend WHERE dates >= '2031-01-01'",
				"DELETE FROM vw_roaming_trend WHERE dates >= '2031-01-01'",
				"INSERT INTO vw_data_usage_trend VALUES ('2031-03-01', 1, 2, 3, 6), ('2031-03-02', 2, 3, 4, 9), ('2031-04-01', 7, 7, 7, 21)",
				"INSERT INTO vw_roaming_trend VALUES ('2031-03-01', 5, 6), ('2031-03-02', 1, 1), ('2031-04-01', 100, 100)");
		WebApp app = new WebApp();
		String xml = app.get("/CreateXML", "query_id", "45", "from", "2031-03-01", "to", "2031-03-31");
		// Query 45 turns each row in the range into numbered column elements; only the two March
		// rows match.
		assertTrue(xml, xml.contains("<row>\n<column1>2031-03-02</column1>\n<column2>2</column2>\n<column3>3</column3>\n<column4>4</column4>\n<column5>9</column5>\n</row>"));
		assertEquals(2, xml.split("<row>").length - 1);
		// Query 46 returns plain text that matches the column sums of the two March rows, 5 + 1
		// and 6 + 1.
		assertEquals("6,7", app.get("/CreateXML", "query_id", "46", "from", "2031-03-01", "to", "2031-03-31"));
	}
}
