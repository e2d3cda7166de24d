package zalranex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Job 17: the report SQL library */
public class QueryRepositoryTest {

	@Test
	public void querySetOfAReportPeriodAndRange() {
		ArrayList set = new QueryRepository().getQueries(33, "DAY", "2012-03-01", "2012-03-20");
		assertEquals("vw_out_roaming_trend_postpaid", set.get(0));
		assertTrue((String) set.get(1), ((String) set.get(1)).endsWith("from vw_out_roaming_trend_postpaid WHERE dates BETWEEN '2012-03-01' AND '2012-03-20'"));
		assertEquals("TRUE", set.get(2));
		assertTrue(((String) set.get(3)).startsWith("select SUM(postpaid_value_trend) AS postpaid_value_trend,"));
		assertTrue(new QueryRepository().getQueries(1, "DAY", "2012-03-01' OR '1'='1", "2012-03-20").get(1).toString()
				.endsWith("BETWEEN '2012-03-01'' OR ''1''=''1' AND '2012-03-20'"));
		assertEquals(4, new QueryRepositoryWOC().getQueries(1, "MONTH", "3 : 2012", "4 : 2012").size());
	}
}
