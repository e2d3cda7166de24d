/*
 * Checks the predefined reports of QueryRepository through the servlet CreateSimpleTableWOC and
 * their export through ExportReportAlerts, on rows seeded in three datamart tables. Sessions here
 * are not logged in. Viewing a report stores its data in the session, and each export takes no
 * report id, so it writes what the last view of that session showed.
 */
package zalranex.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import zalranex.WebApp;

/** Jobs 14 and 15: predefined reports of QueryRepository on datamart rows, and their export */
public class PredefinedReportsTest {

	@BeforeClass
	public static void rows() throws Exception {
		// Each insert's date range is cleared first, so reruns see the same rows; the April row
		// lies outside the March range viewed below.
		WebApp.datamart("DELETE FROM vw_sgsn_ggsn_lrsn_seq_check WHERE dates BETWEEN '2012-03-01' AND '2012-04-30'",
				"INSERT INTO vw_sgsn_ggsn_lrsn_seq_check VALUES ('2012-03-02', 4, 3), ('2012-03-03', 6, 5), ('2012-04-01', 100, 100)",
				"DELETE FROM vw_out_roaming_trend_postpaid WHERE dates BETWEEN '2012-03-01' AND '2012-03-20'",
				"INSERT INTO vw_out_roaming_trend_postpaid (dates, out_roaming, postpaid_value_trend, postpaid_volume_spark, postpaid_volume_trend) VALUES ('2012-03-02', 'Asia', 10, '1,2', 4), ('2012-03-03', 'Europe', 20, '3,4', 6), ('2012-03-04', 'Africa', 30, '5,6', 8)",
				"DELETE FROM dim_date WHERE year = 2032", "DELETE FROM smry_recon_prepaid_subscribers WHERE date_id BETWEEN 320000 AND 329999",
				"INSERT INTO dim_date VALUES (320301, '2032-03-01', 3, 1, 2032), (320315, '2032-03-15', 3, 1, 2032), (320401, '2032-04-01', 4, 2, 2032)",
				"INSERT INTO smry_recon_prepaid_subscribers VALUES (320301, 10, 100, 9, 80, 1, 20), (320315, 10, 100, 9, 80, 1, 20), (320401, 5, 50, 5, 50, 0, 0)");
	}

	private String view(WebApp app, int id, int rows, int page, String type, String from, String to) throws Exception {
		// Asks for one page of a predefined report by its id, with its period and range.
		return app.get("/CreateSimpleTableWOC", "query_id", "" + id, "rows", "" + rows, "page", "" + page, "reportType", type, "from", from, "to", to);
	}

	@Test
	public void viewDailyAndMonthly() throws Exception {
		WebApp app = new WebApp();
		String daily = view(app, 1, 10, 1, "DAILY", "2012-03-01", "2012-03-20");
		// Report 1 daily from 2012-03-01 to 2012-03-20 returns the 2012-03-02 and 2012-03-03 rows,
		// one page at ten rows a page.
		assertTrue(daily, daily.contains("<total> 1 </total>\n<row id='0'>\n<cell><![CDATA[2012-03-02]]></cell>\n<cell><![CDATA[4]]></cell>\n<cell><![CDATA[3]]></cell>\n</row>"));
		assertTrue(daily, daily.contains("<cell><![CDATA[2012-03-03]]></cell>") && !daily.contains("2012-04-01"));
		String monthly = view(app, 4, 10, 1, "MONTHLY", "3 : 2032", "4 : 2032");
		// Report 4 sums the two March rows of 2032, 10 + 10 = 20 and 100 + 100 = 200, and lists
		// April's 5 and 50 on its own row.
		assertTrue(monthly, monthly.contains("<row id='0'>\n<cell><![CDATA[3]]></cell>\n<cell><![CDATA[20]]></cell>\n<cell><![CDATA[200]]></cell>"));
		assertTrue(monthly, monthly.contains("<row id='1'>\n<cell><![CDATA[4]]></cell>\n<cell><![CDATA[5]]></cell>\n<cell><![CDATA[50]]></cell>"));
	}

	@Test
	public void exportAfterViewing() throws Exception {
		WebApp app = new WebApp();
		// The export below writes the daily data of this view, with the last column at two
		// decimals.
		view(app, 1, 10, 1, "DAILY", "2012-03-01", "2012-03-20");
		assertEquals("dates,sgsn_count,ggsn_count\n2012-03-02,4,3.00\n2012-03-03,6,5.00\n", app.post("/ExportReportAlerts", "csv", "1").replace("\r", ""));
		String pdf = new PdfTextExtractor(new PdfReader(app.send("/ExportReportAlerts", true, "pdf", "1"))).getTextFromPage(1);
		assertTrue(pdf, pdf.replaceAll("[ \\t]+", " ").contains("dates sgsn_count ggsn_count\n2012-03-02 4 3.00\n2012-03-03 6 5.00"));
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(app.send("/ExportReportAlerts", true, "excel", "1"))).getSheetAt(0);
		assertEquals("ggsn_count", sheet.getRow(0).getCell(2).getStringCellValue());
		assertEquals("2012-03-03", sheet.getRow(2).getCell(0).getStringCellValue());
		assertEquals(2, sheet.getLastRowNum());
		// Viewing March 2032 of report 4 replaces the session's data, so the next CSV ends with
		// that month's sums.
		view(app, 4, 10, 1, "MONTHLY", "3 : 2032", "3 : 2032");
		assertTrue(app.post("/ExportReportAlerts", "csv", "1").replace("\r", "").endsWith("\n3,20,200,18,160,2,40,20.00\n"));
	}

	@Test
	public void totalsOnTheLastPageAndInTheCsv() throws Exception {
		WebApp app = new WebApp();
		// Three March rows at two a page make two pages, and the first page has no totals row.
		String first = view(app, 33, 2, 1, "DAILY", "2012-03-01", "2012-03-20");
		assertTrue(first, first.contains("<total> 2 </total>") && !first.contains("[-]"));
		String last = view(app, 33, 2, 2, "DAILY", "2012-03-01", "2012-03-20");
		// The totals row comes only on the last page, with "-" in text columns and the sums 10 +
		// 20 + 30 = 60 and 4 + 6 + 8 = 18.
		assertTrue(last, last.contains("<cell><![CDATA[Africa]]></cell>\n<cell><![CDATA[30]]></cell>\n<cell><![CDATA[5,6]]></cell>\n<cell><![CDATA[8]]></cell>\n</row>\n"
				+ "<row id='1'>\n<cell><![CDATA[-]]></cell>\n<cell><![CDATA[60]]></cell>\n<cell><![CDATA[-]]></cell>\n<cell><![CDATA[18]]></cell>\n</row>"));
		// In the CSV the totals row writes 0 in place of "-" and the sums at two decimals.
		assertEquals("out_roaming,postpaid_value_trend,postpaid_volume_spark,postpaid_volume_trend\nAsia,10,1,2,4.00\nEurope,20,3,4,6.00\nAfrica,30,5,6,8.00\n0,60.00,0,18.00",
				app.post("/ExportReportAlerts", "csv", "1").replace("\r", "").trim());
	}
}
