package zalranex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import zalranex.WebApp;

/** Job 17: the report SQL library */
public class QueryRepositoryTest {

	@Test
	public void querySetOfAReportPeriodAndRange() {
		// For report 33 the list holds the view name, the range query, the flag TRUE and a totals
		// query, in that order.
		ArrayList set = new QueryRepository().getQueries(33, "DAY", "2012-03-01", "2012-03-20");
		assertEquals("vw_out_roaming_trend_postpaid", set.get(0));
		assertTrue((String) set.get(1), ((String) set.get(1)).endsWith("from vw_out_roaming_trend_postpaid WHERE dates BETWEEN '2012-03-01' AND '2012-03-20'"));
		assertEquals("TRUE", set.get(2));
		assertTrue(((String) set.get(3)).startsWith("select SUM(postpaid_value_trend) AS postpaid_value_trend,"));
		// A quote in the from bound comes back doubled, so the whole bound, OR clause included,
		// stays inside one string literal.
		assertTrue(new QueryRepository().getQueries(1, "DAY", "2012-03-01' OR '1'='1", "2012-03-20").get(1).toString()
				.endsWith("BETWEEN '2012-03-01'' OR ''1''=''1' AND '2012-03-20'"));
		// A monthly range written as "month : year" still yields four entries from the WOC
		// variant.
		assertEquals(4, new QueryRepositoryWOC().getQueries(1, "MONTH", "3 : 2012", "4 : 2012").size());
		// Quotes are doubled in the period as well as in the date, inside the function call the
		// WOC query builds.
		assertTrue(new QueryRepositoryWOC().getQueries(31, "DAY'", "2012-03-01'", "2012-03-20").get(1).toString().contains("('DAY''','2012-03-01'''::DATE)"));
	}

	@Test
	public void querySetsRunOnTheDatamart() throws Exception {
		// Deleting the 2033 rows first makes reruns start from the same data; the ref_prepaid row
		// of June lies outside the May range used below.
		WebApp.datamart("DELETE FROM vw_dim_time WHERE year = 2033", "DELETE FROM vw_revenue_rational_cbrt WHERE dates >= '2033-01-01'",
				"DELETE FROM vw_out_roaming_trend_postpaid WHERE dates >= '2033-01-01'", "DELETE FROM ref_prepaid WHERE date >= '2033-01-01'",
				"INSERT INTO vw_dim_time VALUES ('2033-05-02', 5, 2, 2033)",
				"INSERT INTO vw_revenue_rational_cbrt VALUES ('2033-05-02', 'MMS', 2, 3, 4)",
				"INSERT INTO vw_out_roaming_trend_postpaid (dates, out_roaming, postpaid_value_trend, postpaid_volume_spark, postpaid_volume_trend) VALUES ('2033-05-02', 'Asia', 10, '1,2', 4)",
				"INSERT INTO ref_prepaid VALUES ('2033-05-05', 7, 1, 1, 'APN1', 'Y', 'National'), ('2033-06-05', 100, 1, 1, 'APN1', 'Y', 'National')");
		// Pairs of report id and the first cell its May 2033 query must return from the rows
		// seeded above.
		String[][] firstCells = { { "19", "5" }, { "33", "Asia" } };
		for (String[] first : firstCells) {
			int id = Integer.parseInt(first[0]);
			assertEquals(first[1], WebApp.value(false, (String) new QueryRepository().getQueries(id, "MONTH", "5 : 2033", "5 : 2033").get(1)));
			assertEquals(first[1], WebApp.value(false, (String) new QueryRepositoryWOC().getQueries(id, "MONTH", "5 : 2033", "5 : 2033").get(1)));
		}
		for (ArrayList set : new ArrayList[] { new QueryRepository().getQueries(32, "DAY", "2033-05-01", "2033-05-20"),
				new QueryRepositoryWOC().getQueries(32, "DAY", "2033-05-01", "2033-05-20") }) {
			// The daily query of report 32 is wrapped as a subquery with four named columns; only
			// the 2033-05-05 row with revenue 7 falls in 2033-05-01 to 2033-05-20, so the national
			// row must read 7 for both variants.
			assertEquals("7", WebApp.value(false, "SELECT revenue FROM (" + set.get(1) + ") q (national, revenue, trend, volume) WHERE national = 'national'"));
		}
	}
}
