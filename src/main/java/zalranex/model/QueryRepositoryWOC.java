/*
 * Builds report SQL as text and hands it back without running it. getQueries takes a report
 * number, a period keyword and two bounds, and returns a list holding a source name, the main
 * statement, a flag string and, for most view-based reports, a totals statement. All three strings
 * first pass through QueryRepository.escapeSql, and the results are pasted between single quotes
 * into the statements. A switch on the report number picks the report, then an exact equals test
 * on the period picks a DAY, MONTH, QUARTER or YEAR branch. DAY and YEAR use each bound whole,
 * while MONTH and QUARTER split each bound on a colon into a period number and a year. The class
 * keeps no fields, so calls share no state and may come in any order.
 */
package zalranex.model;

import java.util.ArrayList;

	/**
	 * Declares no fields and no constructor, so the implicit no-argument constructor is the only
	 * one, and separate instances behave the same. Every report is a case inside the one method
	 * below, and a new report has to append its strings in the slot order the block comment sets
	 * out, or callers reading by index get the wrong element.
	 */
	public class QueryRepositoryWOC {
		
		/* querySet1[0] View/Table name (blank for plain queries)
		 * querySet1[1] Main query
		 * querySet1[2] TRUE/FALSE
		 * querySet1[3] Totals query (not present for every report)
		 */
		
		public ArrayList getQueries(int reportId,String period,String startDate,String endDate){
			
			// Result list, filled only by add calls in slot order. It is a raw ArrayList, so
			// callers read back Object elements and cast them to String. A path that adds nothing
			// leaves it empty, which is what an unknown report number, or an unmatched period in
			// most reports, returns.
			ArrayList querySet1 = new ArrayList();
			// Scratch holder for the statements of reports that read tables directly (4, 7, 8, 9
			// and 24 to 32). Those branches build the text here and then append it as slot 1.
			// View-based reports never assign it, so for them it stays null and is not part of the
			// result.
			String querySet2 = null;
			// The bounds are replaced by their escaped forms before any branch runs, so every
			// statement below only ever sees the escapeSql output and the raw arguments are not
			// used again. Escaping comes before the colon split in the MONTH and QUARTER branches,
			// so those branches rely on the colon still being in the escaped text.
			startDate = QueryRepository.escapeSql(startDate);
			endDate = QueryRepository.escapeSql(endDate);
			// period is escaped too because reports 4, 7, 31 and 32 paste it into the SQL as a
			// date_part or DATE_TRUNC field name. Everywhere else it is only compared with the
			// four keywords. Those comparisons use equals, so they are exact and case-sensitive:
			// "Month" or "month" matches no branch.
			period = QueryRepository.escapeSql(period);
			// Reports 1 to 44 each have a case. There is no default, so any other number skips the
			// switch and the empty list is returned. Most cases end their period chain without a
			// final else, so a period other than the four keywords also leaves the list empty
			// there.
			switch(reportId) {
				// Report 1 reads a view with one row per date holding two counts. All four period
				// branches return the same two count columns plus a two-column totals statement,
				// and differ only in how rows are filtered and grouped.
				case 1: 
					if(period.equals("DAY")) {
						// Slot 0 names the view the statements read. It is added before the main
						// statement so that the main statement lands at index 1 and the flag at
						// index 2.
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check");
						// DAY puts both bounds straight into an inclusive BETWEEN on the view's
						// dates column, so rows dated exactly on either bound are kept. No
						// grouping is applied, so each view row in range is one result row.
						querySet1.add("SELECT dates, sgsn_count, ggsn_count from vw_sgsn_ggsn_lrsn_seq_check " +
								"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						// Every branch of this report writes "FALSE" here. Across the whole
						// switch, only reports 33 to 36 write "TRUE".
						querySet1.add("FALSE");
						// The totals statement repeats the same WHERE clause with no GROUP BY, so
						// it always returns exactly one row summing both counts over the range.
						// When no dates match, SQL SUM yields null in each column rather than
						// zero.
						querySet1.add("SELECT sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count from " +
								"vw_sgsn_ggsn_lrsn_seq_check WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						
					} else if(period.equals("MONTH")){
						// MONTH expects each bound as a month and a year joined by a colon. For a
						// bound "4 : 9", split gives ["4 ", " 9"], and the trim calls below turn
						// these into "4" and "9". A bound with no colon gives a one-element array,
						// and reading index 1 then throws ArrayIndexOutOfBoundsException before
						// anything is added to the list.
						String[] startMY = startDate.split(":");
						// The end bound is split separately, so each bound can have its own month
						// and year; index 0 feeds the month test and index 1 the year test.
						String[] endMY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check");
						// Joins the view to the vw_dim_time dimension on dates. It keeps rows
						// whose dt.month lies between the two month pieces and whose dt.year lies
						// between the two year pieces, and the two ranges are tested
						// independently. Both counts are summed per dt.month and sorted by it, so
						// the first column holds the dimension's month value. Dates missing from
						// the dimension drop out because of the equality join.
						querySet1.add("SELECT dt.month, sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count " +
								"from vw_sgsn_ggsn_lrsn_seq_check vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
								"GROUP BY dt.month ORDER BY dt.month");
						querySet1.add("FALSE");
						// Totals use the same join and both range tests but no GROUP BY, so one
						// row comes back however many months the range covers.
						querySet1.add("SELECT sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count " +
								"from vw_sgsn_ggsn_lrsn_seq_check vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
					} else if(period.equals("QUARTER")){
						// QUARTER reads each bound as a quarter and a year separated by a colon.
						// It splits and trims them the same way as the month form, then compares
						// the first piece with dt.quarter instead of dt.month.
						String[] startQY = startDate.split(":");
						String[] endQY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check");
						// Same shape as the month statement, with dt.quarter as the grouping and
						// sort key, so the result has one row per quarter value that has matching
						// dates inside both ranges.
						querySet1.add("SELECT dt.quarter, sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count " +
								"from vw_sgsn_ggsn_lrsn_seq_check  vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
								"GROUP BY dt.quarter ORDER BY dt.quarter");
						querySet1.add("FALSE");
						// Quarter totals apply the same two range tests with no grouping and
						// collapse everything to a single row of the two count sums.
						querySet1.add("SELECT sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count  " +
								"from vw_sgsn_ggsn_lrsn_seq_check vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
					} else if(period.equals("YEAR")){
						// YEAR uses the bounds whole, with no split, and compares them with
						// dt.year. A bound that still contains a colon is compared as that full
						// text.
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check");
						// Gives one row per dt.year in range. Each row sums the two counts over
						// every date of that year that appears in both the view and the dimension.
						querySet1.add("SELECT dt.year,sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count " +
								"from vw_sgsn_ggsn_lrsn_seq_check vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' GROUP BY dt.year " +
								"ORDER BY dt.year");
						querySet1.add("FALSE");
						// Yearly totals: the same join and year range, with no grouping, so a
						// single row of sums.
						querySet1.add("SELECT sum(sgsn_count) as sgsn_count, sum(ggsn_count) as ggsn_count " +
								"from vw_sgsn_ggsn_lrsn_seq_check vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
					}
					// Each case ends in break. Without it, control would run on into the next case
					// and append a second set of strings after the first, shifting every slot
					// index the caller relies on.
					break;
				// Report 2 lists one time value column from its view and has no totals statement
				// in any branch, so its list holds three slots. Reading index 3 would throw
				// IndexOutOfBoundsException, so callers need to check the size before reading it.
				case 2:
					if(period.equals("DAY")) {
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_sgsn");
						// DAY returns the date and the value column exactly as stored: one result
						// row per view row inside the inclusive range, with no ordering clause.
						querySet1.add("SELECT dates, sgsn_missing_lrs_number_time from vw_sgsn_ggsn_lrsn_seq_check_sgsn " +
								"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						// Slot 2 is the last element this branch adds. Because no totals statement
						// follows, the list ends at index 2.
						querySet1.add("FALSE");
						
					} else if(period.equals("MONTH")){
						// Colon-separated month and year bounds, as in report 1. Index 0 of each
						// array goes to the dt.month test and index 1 to the dt.year test.
						String[] startMY = startDate.split(":");
						String[] endMY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_sgsn");
						// No aggregate is applied here. The value column sits in the GROUP BY next
						// to dt.month, so the grouping only merges repeated month and value pairs,
						// leaving one row for each distinct value in each month, sorted by month.
						querySet1.add("SELECT dt.month, sgsn_missing_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_sgsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
								"GROUP BY dt.month, sgsn_missing_lrs_number_time ORDER BY dt.month");
						querySet1.add("FALSE");
					} else if(period.equals("QUARTER")){
						String[] startQY = startDate.split(":");
						String[] endQY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_sgsn");
						// Quarter form of the statement above. Grouping on dt.quarter and the
						// value column collapses repeated pairs, and rows come out sorted by
						// quarter.
						querySet1.add("SELECT dt.quarter, sgsn_missing_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_sgsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
								"GROUP BY dt.quarter, sgsn_missing_lrs_number_time ORDER BY dt.quarter");
						querySet1.add("FALSE");
					} else if(period.equals("YEAR")){
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_sgsn");
						// The yearly form takes the bounds whole as year values. Repeated year and
						// value pairs collapse to one row because both sit in the GROUP BY.
						querySet1.add("SELECT dt.year, sgsn_missing_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_sgsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
								"GROUP BY dt.year, sgsn_missing_lrs_number_time ORDER BY dt.year");
						querySet1.add("FALSE");
					}
					break;
				// Report 3 mirrors report 2 on its own view and value column. It has the same
				// three-slot result and the same grouping, which only removes repeated period and
				// value pairs.
				case 3:
					if(period.equals("DAY")) {
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_ggsn");
						// DAY lists the stored date and value pairs in range, with no grouping or
						// ordering.
						querySet1.add("SELECT dates,ggsn_prev_lrs_number_time from vw_sgsn_ggsn_lrsn_seq_check_ggsn " +
								"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						querySet1.add("FALSE");
						
					} else if(period.equals("MONTH")){
						String[] startMY = startDate.split(":");
						String[] endMY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_ggsn");
						// Month grouping includes the value column, so a month in which the column
						// takes two distinct values yields two rows, both labelled with that
						// month.
						querySet1.add("SELECT dt.month, ggsn_prev_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_ggsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
								"GROUP BY dt.month, ggsn_prev_lrs_number_time ORDER BY dt.month");
						querySet1.add("FALSE");
					} else if(period.equals("QUARTER")){
						
						String[] startQY = startDate.split(":");
						String[] endQY = endDate.split(":");
						
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_ggsn");
						// Quarter counterpart: bounds split on the colon, with the first pieces
						// compared with dt.quarter and the second with dt.year.
						querySet1.add("SELECT dt.quarter, ggsn_prev_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_ggsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
								"GROUP BY dt.quarter, ggsn_prev_lrs_number_time ORDER BY dt.quarter");
						querySet1.add("FALSE");
					} else if(period.equals("YEAR")){
						querySet1.add("vw_sgsn_ggsn_lrsn_seq_check_ggsn");
						// Yearly counterpart, with whole bounds compared with dt.year and distinct
						// year and value pairs returned in year order.
						querySet1.add("SELECT dt.year, ggsn_prev_lrs_number_time " +
								"from vw_sgsn_ggsn_lrsn_seq_check_ggsn vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
								"GROUP BY dt.year, ggsn_prev_lrs_number_time ORDER BY dt.year");
						querySet1.add("FALSE");
					}
					break;
					// Report 4 reads a summary table joined to a time table on id rather than a
					// view, so it produces no totals statement and slot 0 holds a placeholder. In
					// all four branches, startDate and endDate are compared whole with d.date,
					// including MONTH, QUARTER and YEAR, so the colon form used by the view-based
					// reports does not apply here.
					case 4:
						if(period.equals("DAY")) {
							// var_per_vol is the gap between the two volume columns as a
							// percentage of sgsn_volume, with the sign removed. With volumes 200.0
							// and 150.0 it gives abs((200 - 150) / 200 * 100) = 25, and swapping
							// the two values gives 25 as well. GROUP BY names the output aliases,
							// which PostgreSQL accepts, and because every selected column is
							// listed, the grouping only merges identical rows of one date.
							querySet2 = "select d.date,sp.sgsn_count_cdr as sgsn_count,sp.sgsn_volume as sgns_volume," +
									"sp.prepaid_count_cdr as prepaid_count,  sp.prepaid_volume as prepaid_volume," +
									"sp.var_count_cdr as var_count,sp.var_vol as var_vol," +
									"abs((((sp.sgsn_volume) - (sp.prepaid_volume))/(sp.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_prepaid_subscribers sp join  dim_time_id d on sp.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"' " +
									" group by d.date,sgsn_count,sgns_volume,prepaid_count,prepaid_volume," +
									"var_count,var_vol,var_per_vol order by d.date ";
							
							// A single-space string fills slot 0 because this report has no single
							// view to name. Keeping the slot filled holds the main statement at
							// index 1 and the flag at index 2. The string is one space, so a
							// caller testing for a blank name has to account for that space.
							querySet1.add(" ");
							// The statement built above becomes slot 1. querySet2 is reused by
							// later cases, but each branch assigns it afresh before appending.
							querySet1.add(querySet2);
							// The list ends after this flag, since report 4 never appends a totals
							// statement.
							querySet1.add("FALSE");
							
						} else if((period.equals("MONTH"))){
							// MONTH passes the period word itself to date_part, so the first
							// column is the month number of each group. Grouping by the year part
							// first and then the month part keeps the same month of different
							// years apart, and ordering uses the same pair. Sums and var_per_vol
							// are taken per group: summed volumes of 400.0 against 300.0 give a
							// var_per_vol of 25.
							querySet2 = " select date_part('"+ period +"',d.date),sum(sp.sgsn_count_cdr) as sgsn_count," +
									"sum(sp.sgsn_volume) as sgns_volume, " +
									" sum(sp.prepaid_count_cdr) as prepaid_count,sum(sp.prepaid_volume) as prepaid_volume," +
									"sum(sp.var_count_cdr) as var_count, " +
									" sum(sp.var_vol) as var_vol," +
									"abs(((sum(sp.sgsn_volume) - sum(sp.prepaid_volume))/sum(sp.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_prepaid_subscribers sp join  dim_time_id d on sp.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"' " +
									" group by date_part('year',d.date),date_part('"+ period +"',d.date)" +
									" order by date_part('year',d.date),date_part('"+ period +"',d.date) ";
							
							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						} else if((period.equals("QUARTER"))){
							// Quarter form, identical to the month statement except for the field
							// name taken from period, so the first column is a quarter number from
							// 1 to 4.
							querySet2 = " select date_part('"+ period +"',d.date),sum(sp.sgsn_count_cdr) as sgsn_count," +
									"sum(sp.sgsn_volume) as sgns_volume,sum(sp.prepaid_count_cdr) as prepaid_count, " +
									" sum(sp.prepaid_volume) as prepaid_volume,sum(sp.var_count_cdr) as var_count," +
									"sum(sp.var_vol) as var_vol,abs(((sum(sp.sgsn_volume) - sum(sp.prepaid_volume))/sum(sp.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_prepaid_subscribers sp join  dim_time_id d on sp.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"' " +
									" group by date_part('year',d.date),date_part('"+ period +"',d.date)" +
									" order by date_part('year',d.date),date_part('"+ period +"',d.date) ";

							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						} else if((period.equals("YEAR"))){
							// YEAR groups and orders by the year part alone, so the first column
							// is the year and the result has one row per year present between the
							// two dates.
							querySet2 = " select date_part('"+ period +"',d.date),sum(sp.sgsn_count_cdr) as sgsn_count," +
									"sum(sp.sgsn_volume) as sgns_volume,sum(sp.prepaid_count_cdr) as prepaid_count, " +
									" sum(sp.prepaid_volume) as prepaid_volume,sum(sp.var_count_cdr) as var_count," +
									"sum(sp.var_vol) as var_vol,abs(((sum(sp.sgsn_volume) - sum(sp.prepaid_volume))/sum(sp.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_prepaid_subscribers sp join  dim_time_id d on sp.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"' "+ 
									" group by date_part('"+ period +"',d.date) order by date_part('"+ period +"',d.date) ";

							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						}
						break;
				// Report 5 returns rows from its view pairing a freq_dist value with an imsi
				// count. The DAY and MONTH totals sum only count_imsi, while the QUARTER and YEAR
				// totals also sum freq_dist, so the totals row has one column for the first two
				// periods and two for the others.
				case 5:
					if(period.equals("DAY")) {
						querySet1.add("vw_freq_dist");
						// DAY lists the stored pairs with no date column and no ordering clause,
						// so rows come in whatever order the database returns them.
						querySet1.add("SELECT freq_dist, count_imsi from vw_freq_dist " +
								"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
							querySet1.add("FALSE");
							// DAY totals return a single count_imsi sum over every row in the date
							// range.
							querySet1.add("SELECT sum(count_imsi) as count_imsi from vw_freq_dist " +
									"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						
					} else if(period.equals("MONTH")){
						String[] startMY = startDate.split(":");
						String[] endMY = endDate.split(":");
						
						querySet1.add("vw_freq_dist");
						// Counts are summed per month and freq_dist value. The month is grouped on
						// and sorted by but not selected, so each row carries only the
						// distribution value and its monthly sum, and the same freq_dist can
						// appear once per month.
						querySet1.add("SELECT  freq_dist, sum(count_imsi) as count_imsi from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
								"GROUP BY dt.month, freq_dist ORDER BY dt.month");
						querySet1.add("FALSE");
						// Month totals sum count_imsi across all months and distribution values in
						// both ranges, giving one row with one column.
						querySet1.add("SELECT sum(count_imsi) as count_imsi from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
					} else if(period.equals("QUARTER")){
						String[] startQY = startDate.split(":");
						String[] endQY = endDate.split(":");
						
						querySet1.add("vw_freq_dist");
						// Quarter form: the same per-value sums grouped and ordered by dt.quarter,
						// which again is not returned as a column.
						querySet1.add("SELECT freq_dist, sum(count_imsi) as count_imsi " +
								"from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
								"GROUP BY dt.quarter, freq_dist ORDER BY dt.quarter");
						querySet1.add("FALSE");
						// Quarter totals add up the freq_dist values as well as the counts. Rows
						// with freq_dist 1, 2 and 5 give a freq_dist total of 8 alongside the
						// summed count_imsi.
						querySet1.add("SELECT sum(freq_dist) as freq_dist, sum(count_imsi) as count_imsi " +
								"from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
					} else if(period.equals("YEAR")){
						querySet1.add("vw_freq_dist");
						// Yearly form with whole bounds compared with dt.year; rows are per year
						// and freq_dist, with the year itself not selected.
						querySet1.add("SELECT  freq_dist, sum(count_imsi) as count_imsi " +
								"from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
								"GROUP BY dt.year, freq_dist ORDER BY dt.year");
						querySet1.add("FALSE");
						// Like the quarter totals, the yearly totals carry both a freq_dist sum
						// and a count_imsi sum.
						querySet1.add("SELECT sum(freq_dist) as freq_dist, sum(count_imsi) as count_imsi " +
								"from vw_freq_dist vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
					}
					break;
				// Report 6 pairs a data_usage key with two volume columns from its view. Every
				// totals statement sums just the two volume columns into one row, so data_usage
				// never appears in the totals.
				case 6:
					if(period.equals("DAY")) {
						querySet1.add("vw_freq_dist_imsi_list");
						// DAY returns stored rows with no date column and no ordering.
						querySet1.add("SELECT data_usage, vol_as_per_sgsn, vol_as_per_in from vw_freq_dist_imsi_list " +
								"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						querySet1.add("FALSE");
						// DAY totals: two sums over the whole date range.
						querySet1.add("SELECT  sum(vol_as_per_sgsn) as vol_as_per_sgsn, sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
						
					} else if(period.equals("MONTH")){
						String[] startMY = startDate.split(":");
						String[] endMY = endDate.split(":");
						
						querySet1.add("vw_freq_dist_imsi_list");
						// Both volumes are summed per month and data_usage. As in report 5, the
						// month is grouped and sorted on but not returned, so the same data_usage
						// key repeats once per month in range.
						querySet1.add("SELECT  data_usage, sum(vol_as_per_sgsn) as vol_as_per_sgsn, " +
								"sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
								"GROUP BY dt.month, data_usage ORDER BY dt.month");
						querySet1.add("FALSE");
						querySet1.add("SELECT  sum(vol_as_per_sgsn) as vol_as_per_sgsn, sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
					} else if(period.equals("QUARTER")){
						String[] startQY = startDate.split(":");
						String[] endQY = endDate.split(":");
						
						querySet1.add("vw_freq_dist_imsi_list");
						// Quarter grouping works the same way, with dt.quarter as the hidden
						// grouping and sort key.
						querySet1.add("SELECT  data_usage, sum(vol_as_per_sgsn) as vol_as_per_sgsn, sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
								"GROUP BY dt.quarter, data_usage ORDER BY dt.quarter");
						querySet1.add("FALSE");
						querySet1.add("SELECT  sum(vol_as_per_sgsn) as vol_as_per_sgsn, sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
					} else if(period.equals("YEAR")){
						querySet1.add("vw_freq_dist_imsi_list");
						// Yearly grouping per dt.year and data_usage, with bounds taken whole as
						// years.
						querySet1.add("SELECT  data_usage, sum(vol_as_per_sgsn) as vol_as_per_sgsn, " +
								"sum(vol_as_per_in) as vol_as_per_in from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
								"GROUP BY dt.year, data_usage ORDER BY dt.year");
						querySet1.add("FALSE");
						querySet1.add("SELECT  sum(vol_as_per_sgsn) as vol_as_per_sgsn, sum(vol_as_per_in) as vol_as_per_in " +
								"from vw_freq_dist_imsi_list vw, vw_dim_time dt " +
								"WHERE dt.dates = vw.dates " +
								"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
					}
					break;
					// Report 7 is the postpaid-table counterpart of report 4. It uses the same
					// table-plus-time-id join, whole-date bounds and three-slot result, but
					// returns five count and volume pairs instead of three.
					case 7:
						if(period.equals("DAY")) {
							// var_per_vol compares sgsn_volume with postpaid_volume, just as
							// report 4 compares it with prepaid_volume: volumes of 500.0 and 450.0
							// give abs(50 / 500 * 100) = 10. The GROUP BY repeats the selected
							// alias names exactly, so renaming an alias in the select list needs
							// the same change in the grouping.
							querySet2 = "SELECT d.date,spo.sgsn_count_cdr as sgsn_count,spo.sgsn_volume as sgns_volume,spo.cgw_count_cdr as cgw_count," +
									"spo.cgw_volume as cgw_volume,  spo.mediation_count_cdr as mediation_count," +
									"spo.mediation_volume as mediaion_volume,spo.postpaid_count_cdr as postpaid_count," +
									"spo.postpaid_volume as postpaid_volume,  spo.var_count_cdr as var_count," +
									"spo.var_volume as var_vol,abs((((spo.sgsn_volume) - (spo.postpaid_volume))/(spo.sgsn_volume)*100)) as var_per_vol" +
									" from  smry_recon_postpaid_subscribers spo  join dim_time_id d  on spo.id = d.id " +
									"WHERE d.date BETWEEN '"+startDate+"' AND '"+endDate+"' " +
									"group by d.date, sgsn_count,  sgns_volume,cgw_count,cgw_volume,mediation_count," +
									"mediaion_volume,  postpaid_count," +
									"postpaid_volume,var_count,var_vol,var_per_vol order by d.date ";
							
							// Placeholder slot 0 and slot order as in report 4.
							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
							
						} else if((period.equals("MONTH"))){
							// The period word appears in the select list, in GROUP BY and in ORDER
							// BY. All three uses take the same escaped value, so the selected
							// date_part expression matches the grouped one, which PostgreSQL
							// requires for a non-aggregated select expression.
							querySet2 = " select date_part('"+ period +"',d.date),sum(spo.sgsn_count_cdr) as sgsn_count," +
									"sum(spo.sgsn_volume) as sgns_volume,sum(spo.cgw_count_cdr) as cgw_count," +
									"sum(spo.cgw_volume) as cgw_volume, " +
									" sum(spo.mediation_count_cdr) as mediation_count,sum(spo.mediation_volume) as mediaion_volume," +
									"sum(spo.postpaid_count_cdr) as postpaid_count,sum(spo.postpaid_volume) as postpaid_volume, " +
									" sum(spo.var_count_cdr) as var_count,sum(spo.var_volume) as var_vol," +
									"abs(((sum(spo.sgsn_volume) - sum(spo.postpaid_volume))/sum(spo.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_postpaid_subscribers spo join dim_time_id d on spo.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"'" +
									" group by date_part('year',d.date),date_part('"+ period +"',d.date) " +
									" order by date_part('year',d.date),date_part('"+ period +"',d.date) ";
							
							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						} else if((period.equals("QUARTER"))){
							// Quarter form; apart from the field name it is identical to the month
							// statement.
							querySet2 = " select date_part('"+ period +"',d.date),sum(spo.sgsn_count_cdr) as sgsn_count," +
									"sum(spo.sgsn_volume) as sgns_volume,sum(spo.cgw_count_cdr) as cgw_count, " +
									" sum(spo.cgw_volume) as cgw_volume,sum(spo.mediation_count_cdr) as mediation_count," +
									"sum(spo.mediation_volume) as mediaion_volume, sum(spo.postpaid_count_cdr) as postpaid_count, " +
									" sum(spo.postpaid_volume) as postpaid_volume,sum(spo.var_count_cdr) as var_count," +
									"sum(spo.var_volume) as var_vol,abs(((sum(spo.sgsn_volume) - sum(spo.postpaid_volume))/sum(spo.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_postpaid_subscribers spo join dim_time_id d on spo.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"'" +
									" group by date_part('year',d.date),date_part('"+ period +"',d.date) " +
									" order by date_part('year',d.date),date_part('"+ period +"',d.date) ";

							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						} else if((period.equals("YEAR"))){
							// YEAR drops the separate year grouping used by the month and quarter
							// forms, so rows are keyed by the year part alone.
							querySet2 = " select date_part('"+ period +"',d.date),sum(spo.sgsn_count_cdr) as sgsn_count," +
									"sum(spo.sgsn_volume) as sgns_volume,sum(spo.cgw_count_cdr) as cgw_count, " +
									" sum(spo.cgw_volume) as cgw_volume,sum(spo.mediation_count_cdr) as mediation_count," +
									"sum(spo.mediation_volume) as mediaion_volume,sum(spo.postpaid_count_cdr) as postpaid_count, " +
									" sum(spo.postpaid_volume) as postpaid_volume, sum(spo.var_count_cdr) as var_count," +
									"sum(spo.var_volume) as var_vol,abs(((sum(spo.sgsn_volume) - sum(spo.postpaid_volume))/sum(spo.sgsn_volume)*100)) as var_per_vol " +
									" from  smry_recon_postpaid_subscribers spo join dim_time_id d on spo.id = d.id" +
									" where d.date between '"+startDate+"' and '"+endDate+"'"+ 
									" group by date_part('"+ period +"',d.date) " +
									" order by date_part('"+ period +"',d.date) ";

							querySet1.add(" ");
							querySet1.add(querySet2);
							querySet1.add("FALSE");
							
						}
						break;
						
						// Report 8 never uses startDate or endDate, because none of its statements
						// has a date filter, so its output depends only on period and the table
						// contents. Rows come from the dates of the cgw table. Each of the three
						// scalar subqueries counts a whole table with no link to the outer row, so
						// columns a, b and c repeat the same three counts on every row.
						case 8:
							if(period.equals("DAY")) {
								// DAY groups on the raw date column and gives one row per distinct
								// value in the cgw table. If that table is empty there are no rows
								// at all, even when the other two tables have rows.
								querySet2 = "select ocm.date, (select count(*) from onesource_cgw_missingfiles) as a, (select count(*) from onesource_mediation_missingfiles) as b, (select count(*) from onesource_postpaid_missingfiles) as c " +
										"  from onesource_cgw_missingfiles ocm group by ocm.date ";							
								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
								
							} else if((period.equals("MONTH"))){
								// The date column is cast with ::date before date_part, so its
								// values must be convertible to a date or the statement fails when
								// run. Only the month number is grouped, so dates sharing a month
								// number fall into one row whatever their year.
								querySet2 = " select date_part('month',ocm.date::date), (select count(*) from onesource_cgw_missingfiles) as a, (select count(*) from onesource_mediation_missingfiles) as b, (select count(*) from onesource_postpaid_missingfiles) as c " +
										"  from onesource_cgw_missingfiles ocm group by date_part('month',ocm.date::date) ";							
								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							} else if((period.equals("QUARTER"))){
								// Quarter form of the same statement: rows keyed by quarter
								// number, with the three table-wide counts repeated on each.
								querySet2 = " select date_part('quarter',ocm.date::date), (select count(*) from onesource_cgw_missingfiles) as a, (select count(*) from onesource_mediation_missingfiles) as b, (select count(*) from onesource_postpaid_missingfiles) as c " +
										" from onesource_cgw_missingfiles ocm group by date_part('quarter',ocm.date::date) ";

								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							} else if((period.equals("YEAR"))){
								// Yearly form: one row per year part found in the cgw table.
								querySet2 = " select date_part('year',ocm.date::date), (select count(*) from onesource_cgw_missingfiles) as a, (select count(*) from onesource_mediation_missingfiles) as b, (select count(*) from onesource_postpaid_missingfiles) as c " +
										" from onesource_cgw_missingfiles ocm group by date_part('year',ocm.date::date) ";

								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							}
							break;							
						// Report 9 has no date filter either. Its FROM list names three tables
						// separated by commas with no join condition, so the rows being grouped
						// are every combination of one row from each table. Tables of 2, 3 and 4
						// rows give 24 combinations before GROUP BY keeps one row per distinct
						// combination of period value and the three missing_files columns.
						case 9:
							if(period.equals("DAY")) {
								// The date shown comes from the mediation table alone, and the
								// three missing_files columns are returned side by side.
								querySet2 = "select omm.date,opm.missing_files as prepaid_missingfiles,omm.missing_files as mediation_missingfiles,opom.missing_files as postpaid_missingfiles " +
										" from onesource_prepaid_missingfiles opm,onesource_mediation_missingfiles omm,onesource_postpaid_missingfiles opom " +
										"  group by omm.date,opm.missing_files,omm.missing_files,opom.missing_files ";
								
								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
								
							} else if((period.equals("MONTH"))){
								// The period value is taken from the mediation table's date, cast
								// to date before date_part.
								querySet2 = "select date_part('month', omm.date::date),opm.missing_files as prepaid_missingfiles,omm.missing_files as mediation_missingfiles,opom.missing_files as postpaid_missingfiles " +
										" from onesource_prepaid_missingfiles opm,onesource_mediation_missingfiles omm,onesource_postpaid_missingfiles opom " +
										"  group by date_part('month', omm.date::date),opm.missing_files,omm.missing_files,opom.missing_files ";

								
								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							} else if((period.equals("QUARTER"))){
								// Quarter form, grouped on the quarter number of the mediation
								// date and the three file columns.
								querySet2 = "select date_part('quarter', omm.date::date),opm.missing_files as prepaid_missingfiles,omm.missing_files as mediation_missingfiles,opom.missing_files as postpaid_missingfiles " +
										" from onesource_prepaid_missingfiles opm,onesource_mediation_missingfiles omm,onesource_postpaid_missingfiles opom " +
										"  group by date_part('quarter', omm.date::date),opm.missing_files,omm.missing_files,opom.missing_files ";

								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							} else if((period.equals("YEAR"))){
								// Yearly form, grouped on the year part of the mediation date.
								querySet2 = "select date_part('year', omm.date::date),opm.missing_files as prepaid_missingfiles,omm.missing_files as mediation_missingfiles,opom.missing_files as postpaid_missingfiles " +
										" from onesource_prepaid_missingfiles opm,onesource_mediation_missingfiles omm,onesource_postpaid_missingfiles opom " +
										"  group by date_part('year', omm.date::date),opm.missing_files,omm.missing_files,opom.missing_files ";

								querySet1.add(" ");
								querySet1.add(querySet2);
								querySet1.add("FALSE");
								
							}
							break;	
							
							// Report 10 reads a view holding sgsn counts and volumes, ggsn prepaid
							// and postpaid counts and volumes, and further count and volume
							// columns. Totals always return the eight summed figures, and the
							// grouped periods return the same eight per period key.
							case 10:
								if(period.equals("DAY")) {
									querySet1.add("vw_recon_home_subscribers");
									// DAY returns the stored daily rows with their date, not
									// aggregated.
									querySet1.add("SELECT dates, sgsn_count, sgsn_volume, ggsn_prepaid_count, " +
											"ggsn_prepaid_volume,ggsn_postpaid_count, ggsn_postpaid_volume, count, volume " +
											" FROM vw_recon_home_subscribers " +
											"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									querySet1.add("FALSE");
									// The totals reuse the main statement's column names through
									// AS, so a consumer can match each total to its detail column
									// by name.
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, " +
											"SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume, SUM(count) AS count, SUM(volume) AS volume " +
											"FROM vw_recon_home_subscribers " +
											"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									
								} else if(period.equals("MONTH")){
									// Month and year pieces come from the colon split, as in
									// report 1; a bound without a colon throws at index 1.
									String[] startMY = startDate.split(":");
									String[] endMY = endDate.split(":");
									
									querySet1.add("vw_recon_home_subscribers");
									// Sums per dt.month, with the month selected as the first
									// column and used for ordering.
									querySet1.add("SELECT dt.month, " +
											" SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, " +
											"SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume, SUM(count) AS count, SUM(volume) AS volume " +
											" FROM vw_recon_home_subscribers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
											"GROUP BY dt.month ORDER BY dt.month");
									querySet1.add("FALSE");
									// Month totals: one row of eight sums over both ranges.
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume, " +
											"SUM(count) AS count, SUM(volume) AS volume " +
											" FROM vw_recon_home_subscribers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
								} else if(period.equals("QUARTER")){
									String[] startQY = startDate.split(":");
									String[] endQY = endDate.split(":");
									
									querySet1.add("vw_recon_home_subscribers");
									// Quarter form: the same eight sums per dt.quarter.
									querySet1.add("SELECT dt.quarter, " +
											"SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, " +
											"SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume, SUM(count) AS count, SUM(volume) AS volume " +
											"FROM vw_recon_home_subscribers vw , vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
											"GROUP BY dt.quarter ORDER BY dt.quarter");
									querySet1.add("FALSE");
									querySet1.add("SELECT  SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume," +
											" SUM(count) AS count, SUM(volume) AS volume " +
											" FROM vw_recon_home_subscribers  vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
								} else if(period.equals("YEAR")){
									querySet1.add("vw_recon_home_subscribers");
									// Yearly form: whole bounds compared with dt.year, with one
									// row per year.
									querySet1.add("SELECT dt.year," +
											" SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume," +
											" SUM(count) AS count, SUM(volume) AS volume " +
											"FROM vw_recon_home_subscribers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
											"GROUP BY dt.year ORDER BY dt.year");
									querySet1.add("FALSE");
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(ggsn_prepaid_count) AS ggsn_prepaid_count, SUM(ggsn_prepaid_volume) AS ggsn_prepaid_volume," +
											"SUM(ggsn_postpaid_count) AS ggsn_postpaid_count, SUM(ggsn_postpaid_volume) AS ggsn_postpaid_volume, " +
											"SUM(count) AS count, SUM(volume) AS volume " +
											" FROM vw_recon_home_subscribers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
								}
								break;
							// Report 11 compares sgsn figures with tap_out figures from its view.
							// The DAY main statement returns the stored var_vol column, the MONTH,
							// QUARTER and YEAR main statements compute a var column instead, and
							// no totals statement includes either.
							case 11:
								if(period.equals("DAY")) {
									querySet1.add("vw_recon_in_roamers");
									// DAY returns the eight stored columns in range, with the date
									// first.
									querySet1.add("SELECT dates, sgsn_count, sgsn_volume, tap_out_count," +
											" tap_out_volume, variance_count, variance_volume, var_vol " +
											"from vw_recon_in_roamers WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									querySet1.add("FALSE");
									// DAY totals sum six of the columns. var_vol has no total.
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume " +
											"from vw_recon_in_roamers WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									
								} else if(period.equals("MONTH")){
									String[] startMY = startDate.split(":");
									String[] endMY = endDate.split(":");
									
									querySet1.add("vw_recon_in_roamers");
									// var is the SUM of a percentage worked out on each view row,
									// not the percentage of the summed volumes. Two rows with
									// sgsn_volume 100.0 and tap_out_volume 90.0, and 200.0 and
									// 100.0, give 10 and 50, so var for that month is 60.
									querySet1.add("SELECT dt.month, " +
											" SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume," +
											" SUM(((sgsn_volume - tap_out_volume) / sgsn_volume) * 100) AS var" +
											" FROM vw_recon_in_roamers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
											"GROUP BY dt.month ORDER BY dt.month");
									querySet1.add("FALSE");
									// Month totals carry six sums and no var column.
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume" +
											" FROM vw_recon_in_roamers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
								} else if(period.equals("QUARTER")){
									String[] startQY = startDate.split(":");
									String[] endQY = endDate.split(":");
									
									querySet1.add("vw_recon_in_roamers");
									// Quarter form of the month statement, including the summed
									// per-row var.
									querySet1.add("SELECT dt.quarter, " +
											" SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume, " +
											"SUM(((sgsn_volume - tap_out_volume) / sgsn_volume) * 100) AS var " +
											"FROM vw_recon_in_roamers vw , vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
											"GROUP BY dt.quarter ORDER BY dt.quarter");
									querySet1.add("FALSE");
									querySet1.add("SELECT  SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume " +
											"FROM vw_recon_in_roamers  vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
								} else if(period.equals("YEAR")){
									querySet1.add("vw_recon_in_roamers");
									// Yearly form: the same per-row var summed per dt.year.
									querySet1.add("SELECT dt.year," +
											" SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume," +
											" SUM(((sgsn_volume - tap_out_volume) / sgsn_volume) * 100) AS var" +
											" FROM vw_recon_in_roamers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
											"GROUP BY dt.year ORDER BY dt.year");
									querySet1.add("FALSE");
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tap_out_count) AS tap_out_count, SUM(tap_out_volume) AS tap_out_volume, " +
											"SUM(variance_count) AS variance_count, SUM(variance_volume) AS variance_volume" +
											" FROM vw_recon_in_roamers vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
								}
								
								break;
								
							// Report 12 returns figures per plmn_code. DAY lists stored rows with
							// no date column. The other periods sum per period key and plmn_code
							// without returning the period key.
							case 12:
								if(period.equals("DAY")) {
									querySet1.add("vw_recon_in_roamers_drilldown");
									// DAY returns each stored row for the range; one plmn_code can
									// appear once for every date it has a row.
									querySet1.add("SELECT plmn_code,sgsn_count, sgsn_volume, tapout_count, tapout_volume, " +
											"variance " +
											"FROM vw_recon_in_roamers_drilldown " +
											"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									querySet1.add("FALSE");
									// DAY totals sum the four volume and count columns and the
									// variance column across all codes.
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume, " +
											"SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown " +
											"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
									
								} else if(period.equals("MONTH")){
									String[] startMY = startDate.split(":");
									String[] endMY = endDate.split(":");
									
									querySet1.add("vw_recon_in_roamers_drilldown");
									// Grouping by both dt.month and plmn_code puts a code in one
									// row for each month in range, sorted by month. Rows for the
									// same code in different months are not merged.
									querySet1.add("SELECT plmn_code, " +
											"SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume," +
											" SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
											"GROUP BY dt.month, plmn_code ORDER BY dt.month");
									querySet1.add("FALSE");
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume, " +
											"SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
								} else if(period.equals("QUARTER")){
									String[] startQY = startDate.split(":");
									String[] endQY = endDate.split(":");
									
									querySet1.add("vw_recon_in_roamers_drilldown");
									// Quarter form, with per-quarter rows for each plmn_code.
									querySet1.add("SELECT plmn_code, " +
											"SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume, " +
											"SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown vw , vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
											"GROUP BY dt.quarter, plmn_code ORDER BY dt.quarter");
									querySet1.add("FALSE");
									querySet1.add("SELECT  SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume, " +
											"SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown  vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
													"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
								} else if(period.equals("YEAR")){
									querySet1.add("vw_recon_in_roamers_drilldown");
									// Yearly form: rows per year and plmn_code, with the year
									// hidden from the output.
									querySet1.add("SELECT plmn_code, " +
											"SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume, " +
											"SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
											"GROUP BY dt.year, plmn_code ORDER BY dt.year");
									querySet1.add("FALSE");
									querySet1.add("SELECT SUM(sgsn_count) AS sgsn_count, SUM(sgsn_volume) AS sgsn_volume, " +
											"SUM(tapout_count) AS tapout_count, SUM(tapout_volume) AS tapout_volume," +
											" SUM(variance) AS variance " +
											"FROM vw_recon_in_roamers_drilldown vw, vw_dim_time dt " +
											"WHERE dt.dates = vw.dates " +
											"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
								}
								
								break;
								
								// Reports 13 and 14 share one layout: ggsn count and volume beside
								// tapin count and volume from their views, with four-column totals
								// in every period.
								case 13:
									if(period.equals("DAY")) {
										querySet1.add("vw_recon_prepaid_ggsn_vs_billed");
										// DAY returns the stored daily rows with the date first.
										querySet1.add("select dates, ggsn_count, ggsn_volume, tapin_count, " +
												"tapin_volume from vw_recon_prepaid_ggsn_vs_billed " +
												"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
										querySet1.add("FALSE");
										// DAY totals: four sums over the range, in the same order
										// as the detail columns.
										querySet1.add("select SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume " +
												"from vw_recon_prepaid_ggsn_vs_billed WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
										
									} else if(period.equals("MONTH")){
										String[] startMY = startDate.split(":");
										String[] endMY = endDate.split(":");
										
										querySet1.add("vw_recon_prepaid_ggsn_vs_billed");
										// Month form sums the four figures per dt.month and
										// returns the month as the first column.
										querySet1.add("SELECT dt.month, " +
												" SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
												" FROM vw_recon_prepaid_ggsn_vs_billed vw, vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
														"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
												"GROUP BY dt.month ORDER BY dt.month");
										querySet1.add("FALSE");
										querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume " +
												"FROM vw_recon_prepaid_ggsn_vs_billed vw, vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
														"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
									} else if(period.equals("QUARTER")){
										String[] startQY = startDate.split(":");
										String[] endQY = endDate.split(":");
										
										querySet1.add("vw_recon_prepaid_ggsn_vs_billed");
										// Quarter form sums per dt.quarter, returned first.
										querySet1.add("SELECT dt.quarter, SUM(ggsn_count) AS ggsn_count, " +
												"SUM(ggsn_volume) AS ggsn_volume, SUM(tapin_count) AS tapin_count," +
												" SUM(tapin_volume) AS tapin_volume " +
												"FROM vw_recon_prepaid_ggsn_vs_billed vw , vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
														"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
												"GROUP BY dt.quarter ORDER BY dt.quarter");
										querySet1.add("FALSE");
										querySet1.add("SELECT  SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume " +
												"FROM vw_recon_prepaid_ggsn_vs_billed  vw, vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
														"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
									} else if(period.equals("YEAR")){
										querySet1.add("vw_recon_prepaid_ggsn_vs_billed");
										// Yearly form sums per dt.year using whole bounds.
										querySet1.add("SELECT dt.year, " +
												"SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
												" FROM vw_recon_prepaid_ggsn_vs_billed vw, vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
												"GROUP BY dt.year ORDER BY dt.year");
										querySet1.add("FALSE");
										querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
												"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
												" FROM vw_recon_prepaid_ggsn_vs_billed vw, vw_dim_time dt " +
												"WHERE dt.dates = vw.dates " +
												"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
									}
									break;
									
									// Report 14 repeats report 13 on the postpaid view; only the
									// view name differs between the two cases, so layout changes
									// usually have to be made in both.
									case 14:
										if(period.equals("DAY")) {
											querySet1.add("vw_recon_postpaid_ggsn_vs_billed");
											// Same DAY listing as report 13, read from the
											// postpaid view.
											querySet1.add("select dates, ggsn_count, ggsn_volume, tapin_count, " +
													"tapin_volume from vw_recon_postpaid_ggsn_vs_billed " +
													"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
											querySet1.add("FALSE");
											querySet1.add("select SUM(ggsn_count) AS ggsn_count, " +
													"SUM(ggsn_volume) AS ggsn_volume, SUM(tapin_count) AS tapin_count," +
													" SUM(tapin_volume) AS tapin_volume " +
													"from vw_recon_postpaid_ggsn_vs_billed WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
											
										} else if(period.equals("MONTH")){
											String[] startMY = startDate.split(":");
											String[] endMY = endDate.split(":");
											
											querySet1.add("vw_recon_postpaid_ggsn_vs_billed");
											querySet1.add("SELECT dt.month, " +
													" SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
													"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
													" FROM vw_recon_postpaid_ggsn_vs_billed vw, vw_dim_time dt " +
													"WHERE dt.dates = vw.dates " +
													"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
															"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
													"GROUP BY dt.month ORDER BY dt.month");
											querySet1.add("FALSE");
											querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
													"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume " +
													"FROM vw_recon_postpaid_ggsn_vs_billed vw, vw_dim_time dt " +
													"WHERE dt.dates = vw.dates " +
													"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
															"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
										} else if(period.equals("QUARTER")){
											String[] startQY = startDate.split(":");
											String[] endQY = endDate.split(":");
											
											querySet1.add("vw_recon_postpaid_ggsn_vs_billed");
											querySet1.add("SELECT dt.quarter, SUM(ggsn_count) AS ggsn_count, " +
													"SUM(ggsn_volume) AS ggsn_volume, SUM(tapin_count) AS tapin_count, " +
													"SUM(tapin_volume) AS tapin_volume " +
													"FROM vw_recon_postpaid_ggsn_vs_billed vw , vw_dim_time dt " +
													"WHERE dt.dates = vw.dates " +
													"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
															"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
													"GROUP BY dt.quarter ORDER BY dt.quarter");
											querySet1.add("FALSE");
											querySet1.add("SELECT  SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
													"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume " +
													"FROM vw_recon_postpaid_ggsn_vs_billed  vw, vw_dim_time dt " +
													"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '" +
													""+startQY[0].trim()+"' AND '"+endQY[0].trim()+"'" +
															" AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
										} else if(period.equals("YEAR")){
											querySet1.add("vw_recon_postpaid_ggsn_vs_billed");
											querySet1.add("SELECT dt.year, " +
													"SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
													"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
													" FROM vw_recon_postpaid_ggsn_vs_billed vw, vw_dim_time dt " +
													"WHERE dt.dates = vw.dates " +
													"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
													"GROUP BY dt.year ORDER BY dt.year");
											querySet1.add("FALSE");
											querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
													"SUM(tapin_count) AS tapin_count, SUM(tapin_volume) AS tapin_volume" +
													" FROM vw_recon_postpaid_ggsn_vs_billed vw, vw_dim_time dt " +
													"WHERE dt.dates = vw.dates " +
													"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
										}
										break;
										
										// Report 15 sets ggsn figures beside in_count and
										// in_volume plus further count and volume columns. The DAY
										// main statement returns the stored variance column, the
										// grouped periods recompute variance as the SUM of per-row
										// percentages of ggsn_volume, and no totals statement
										// carries a variance.
										case 15:
											if(period.equals("DAY")) {
												querySet1.add("vw_recon_out_roamers_prepaid");
												// DAY returns eight stored columns, with variance
												// last.
												querySet1.add("select dates, ggsn_count, ggsn_volume, in_count, " +
														"in_volume, count, volume, variance from vw_recon_out_roamers_prepaid " +
														"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
												querySet1.add("FALSE");
												// DAY totals: six sums, with no variance.
												querySet1.add("select SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume " +
														"from vw_recon_out_roamers_prepaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
												
											} else if(period.equals("MONTH")){
												String[] startMY = startDate.split(":");
												String[] endMY = endDate.split(":");
												
												querySet1.add("vw_recon_out_roamers_prepaid");
												// The computed variance adds up per-row percentages.
												// View rows with ggsn_volume 50.0 and in_volume
												// 40.0, and 80.0 and 80.0, give 20 and 0, so that
												// month's variance is 20.
												querySet1.add("SELECT dt.month, " +
														"SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume, SUM(((ggsn_volume - in_volume) / ggsn_volume) * 100) AS variance " +
														"FROM vw_recon_out_roamers_prepaid vw, vw_dim_time dt " +
														"WHERE dt.dates = vw.dates " +
														"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
														"GROUP BY dt.month ORDER BY dt.month");
												querySet1.add("FALSE");
												querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume " +
														"FROM vw_recon_out_roamers_prepaid vw, vw_dim_time dt " +
														"WHERE dt.dates = vw.dates " +
														"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
											} else if(period.equals("QUARTER")){
												String[] startQY = startDate.split(":");
												String[] endQY = endDate.split(":");
												
												querySet1.add("vw_recon_out_roamers_prepaid");
												// Quarter form, with the same summed per-row
												// variance per dt.quarter.
												querySet1.add("SELECT dt.quarter, " +
														"SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume, " +
														"SUM(((ggsn_volume - in_volume) / ggsn_volume) * 100) AS variance " +
														"FROM vw_recon_out_roamers_prepaid vw , vw_dim_time dt " +
														"WHERE dt.dates = vw.dates " +
														"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
														"GROUP BY dt.quarter ORDER BY dt.quarter");
												querySet1.add("FALSE");
												querySet1.add("SELECT  SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume " +
														"FROM vw_recon_out_roamers_prepaid  vw, vw_dim_time dt " +
														"WHERE dt.dates = vw.dates " +
														"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
											} else if(period.equals("YEAR")){
												querySet1.add("vw_recon_out_roamers_prepaid");
												// Yearly form, with the same computed variance per
												// dt.year.
												querySet1.add("SELECT dt.year, " +
														"SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume, SUM(((ggsn_volume - in_volume) / ggsn_volume) * 100) " +
														"AS variance " +
														"FROM vw_recon_out_roamers_prepaid vw, vw_dim_time dt " +
														"WHERE dt.dates = vw.dates " +
														"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
														"GROUP BY dt.year ORDER BY dt.year");
												querySet1.add("FALSE");
												querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
														"SUM(in_count) AS in_count, SUM(in_volume) AS in_volume, SUM(count) AS count, " +
														"SUM(volume) AS volume " +
														"FROM vw_recon_out_roamers_prepaid vw, vw_dim_time dt " +
														"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
											}
											break;
											
											// Report 16 has report 15's layout, with bill_count
											// and bill_volume in place of the in columns, so its
											// computed variance compares ggsn_volume with
											// bill_volume.
											case 16:
												if(period.equals("DAY")) {
													querySet1.add("vw_recon_out_roamers_postpaid");
													// DAY returns the stored columns, including the
													// stored variance.
													querySet1.add("select dates, ggsn_count, ggsn_volume, bill_count, " +
															"bill_volume, count, volume, variance " +
															"from vw_recon_out_roamers_postpaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
													querySet1.add("FALSE");
													querySet1.add("select SUM(ggsn_count) AS ggsn_count, " +
															"SUM(ggsn_volume) AS ggsn_volume, SUM(bill_count) AS bill_count," +
															" SUM(bill_volume) AS bill_volume, SUM(count) AS count, SUM(volume) AS volume " +
															"from vw_recon_out_roamers_postpaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
													
												} else if(period.equals("MONTH")){
													String[] startMY = startDate.split(":");
													String[] endMY = endDate.split(":");
													
													querySet1.add("vw_recon_out_roamers_postpaid");
													// Per-month sums, plus variance worked out row by
													// row from ggsn_volume and bill_volume and then
													// summed.
													querySet1.add("SELECT dt.month, " +
															" SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
															"SUM(bill_count) AS bill_count, SUM(bill_volume) AS bill_volume, " +
															"SUM(count) AS count, SUM(volume) AS volume, SUM(((ggsn_volume - bill_volume) / ggsn_volume) * 100) AS variance " +
															"FROM vw_recon_out_roamers_postpaid vw, vw_dim_time dt " +
															"WHERE dt.dates = vw.dates " +
															"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																	"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
															"GROUP BY dt.month ORDER BY dt.month");
													querySet1.add("FALSE");
													querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) " +
															"AS ggsn_volume, SUM(bill_count) AS bill_count, SUM(bill_volume) " +
															"AS bill_volume, SUM(count) AS count, SUM(volume) AS volume " +
															"FROM vw_recon_out_roamers_postpaid vw, vw_dim_time dt " +
															"WHERE dt.dates = vw.dates " +
															"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																	"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
												} else if(period.equals("QUARTER")){
													String[] startQY = startDate.split(":");
													String[] endQY = endDate.split(":");
													
													querySet1.add("vw_recon_out_roamers_postpaid");
													querySet1.add("SELECT dt.quarter, SUM(ggsn_count) AS ggsn_count, " +
															"SUM(ggsn_volume) AS ggsn_volume, " +
															"SUM(bill_count) AS bill_count, SUM(bill_volume) AS bill_volume, " +
															"SUM(count) AS count, SUM(volume) AS volume, " +
															"SUM(((ggsn_volume - bill_volume) / ggsn_volume) * 100) AS variance " +
															"FROM vw_recon_out_roamers_postpaid vw , vw_dim_time dt " +
															"WHERE dt.dates = vw.dates " +
															"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																	"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
															"GROUP BY dt.quarter ORDER BY dt.quarter");
													querySet1.add("FALSE");
													querySet1.add("SELECT  SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
															"SUM(bill_count) AS bill_count, SUM(bill_volume) AS bill_volume, " +
															"SUM(count) AS count, SUM(volume) AS volume " +
															"FROM vw_recon_out_roamers_postpaid  vw, vw_dim_time dt " +
															"WHERE dt.dates = vw.dates " +
															"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																	"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
												} else if(period.equals("YEAR")){
													querySet1.add("vw_recon_out_roamers_postpaid");
													// Yearly form, grouped by dt.year with whole bounds.
													querySet1.add("SELECT dt.year, SUM(ggsn_count) AS ggsn_count, " +
															"SUM(ggsn_volume) AS ggsn_volume, SUM(bill_count) AS bill_count, " +
															"SUM(bill_volume) AS bill_volume, SUM(count) AS count, SUM(volume) AS volume, " +
															"SUM(((ggsn_volume - bill_volume) / ggsn_volume) * 100) AS variance " +
															"FROM vw_recon_out_roamers_postpaid vw, vw_dim_time dt " +
															"WHERE dt.dates = vw.dates " +
															"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
															"GROUP BY dt.year ORDER BY dt.year");
													querySet1.add("FALSE");
													querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count, SUM(ggsn_volume) AS ggsn_volume, " +
															"SUM(bill_count) AS bill_count, SUM(bill_volume) AS bill_volume, " +
															"SUM(count) AS count, SUM(volume) AS volume " +
															"FROM vw_recon_out_roamers_postpaid vw, vw_dim_time dt " +
															"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
												}
												break;
												
												// Report 17 lists service rows with hlr, bill_sys
												// and variance columns. The DAY main statement keeps
												// service, but the MONTH, QUARTER and YEAR
												// statements drop it and add all services together
												// per period key.
												case 17:
													if(period.equals("DAY")) {
														querySet1.add("vw_postpaid_serv_recon_hlr_vs_bs");
														// DAY returns stored rows with date and service
														// first, so one date can produce one row per
														// service.
														querySet1.add("select dates, service, hlr, bill_sys," +
																"variance from vw_postpaid_serv_recon_hlr_vs_bs " +
																"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
														querySet1.add("FALSE");
														// DAY totals: three sums across every service and
														// date in range.
														querySet1.add("select SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, " +
																"SUM(variance) AS variance " +
																"from vw_postpaid_serv_recon_hlr_vs_bs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
														
													} else if(period.equals("MONTH")){
														String[] startMY = startDate.split(":");
														String[] endMY = endDate.split(":");
														
														querySet1.add("vw_postpaid_serv_recon_hlr_vs_bs");
														// Only dt.month is grouped here, so every service's
														// hlr, bill_sys and variance values for a month are
														// added into one row. variance is a plain sum of the
														// stored column.
														querySet1.add("SELECT dt.month,  SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, " +
																"SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs vw, vw_dim_time dt " +
																"WHERE dt.dates = vw.dates " +
																"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																		"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																"GROUP BY dt.month ORDER BY dt.month");
														querySet1.add("FALSE");
														querySet1.add("SELECT SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs vw, vw_dim_time dt " +
																"WHERE dt.dates = vw.dates " +
																"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																		"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
													} else if(period.equals("QUARTER")){
														String[] startQY = startDate.split(":");
														String[] endQY = endDate.split(":");
														
														querySet1.add("vw_postpaid_serv_recon_hlr_vs_bs");
														// Quarter form, one row per dt.quarter across all
														// services.
														querySet1.add("SELECT dt.quarter, " +
																"SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs vw , vw_dim_time dt " +
																"WHERE dt.dates = vw.dates " +
																"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																		"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																"GROUP BY dt.quarter ORDER BY dt.quarter");
														querySet1.add("FALSE");
														querySet1.add("SELECT  SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs  vw, vw_dim_time dt " +
																"WHERE dt.dates = vw.dates " +
																"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																		"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
													} else if(period.equals("YEAR")){
														querySet1.add("vw_postpaid_serv_recon_hlr_vs_bs");
														// Yearly form, one row per dt.year.
														querySet1.add("SELECT dt.year, SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, " +
																"SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs vw, vw_dim_time dt " +
																"WHERE dt.dates = vw.dates " +
																"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																"GROUP BY dt.year ORDER BY dt.year");
														querySet1.add("FALSE");
														querySet1.add("SELECT SUM(hlr) AS hlr, SUM(bill_sys) AS bill_sys, " +
																"SUM(variance) AS variance " +
																"FROM vw_postpaid_serv_recon_hlr_vs_bs vw, vw_dim_time dt " +
																"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
													}
													break;
													
													// Report 18 returns three counts from its view,
													// in_count, bill_sys_count and cbrt_count. They come
													// daily as stored or summed per period key, with a
													// three-column totals row in every period.
													case 18:
														if(period.equals("DAY")) {
															querySet1.add("vw_cbrt_serv_recon");
															// DAY returns the stored rows with the date first.
															querySet1.add("select dates, in_count, bill_sys_count, cbrt_count from vw_cbrt_serv_recon " +
																	"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
															querySet1.add("FALSE");
															querySet1.add("select SUM(in_count) AS in_count, " +
																	"SUM(bill_sys_count) AS bill_sys_count, SUM(cbrt_count) AS cbrt_count from vw_cbrt_serv_recon WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
															
														} else if(period.equals("MONTH")){
															String[] startMY = startDate.split(":");
															String[] endMY = endDate.split(":");
															
															querySet1.add("vw_cbrt_serv_recon");
															// Month form sums the three counts per dt.month,
															// returned first and ordered.
															querySet1.add("SELECT dt.month, SUM(in_count) AS in_count, " +
																	"SUM(bill_sys_count) AS bill_sys_count, SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon vw, vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates " +
																	"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																			"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																	"GROUP BY dt.month ORDER BY dt.month");
															querySet1.add("FALSE");
															querySet1.add("SELECT  SUM(in_count) AS in_count, " +
																	"SUM(bill_sys_count) AS bill_sys_count, SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon vw, vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates " +
																	"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																			"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
														} else if(period.equals("QUARTER")){
															String[] startQY = startDate.split(":");
															String[] endQY = endDate.split(":");
															
															querySet1.add("vw_cbrt_serv_recon");
															querySet1.add("SELECT dt.quarter, " +
																	" SUM(in_count) AS in_count, " +
																	"SUM(bill_sys_count) AS bill_sys_count, SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon vw , vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates " +
																	"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																			"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																	"GROUP BY dt.quarter ORDER BY dt.quarter");
															querySet1.add("FALSE");
															querySet1.add("SELECT  SUM(in_count) AS in_count, SUM(bill_sys_count) AS bill_sys_count," +
																	" SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon  vw, vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates " +
																	"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																	"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
														} else if(period.equals("YEAR")){
															querySet1.add("vw_cbrt_serv_recon");
															querySet1.add("SELECT dt.year, " +
																	" SUM(in_count) AS in_count, " +
																	"SUM(bill_sys_count) AS bill_sys_count, SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon vw, vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates " +
																	"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																	"GROUP BY dt.year ORDER BY dt.year");
															querySet1.add("FALSE");
															querySet1.add("SELECT  SUM(in_count) AS in_count, SUM(bill_sys_count) AS bill_sys_count, " +
																	"SUM(cbrt_count) AS cbrt_count " +
																	"FROM vw_cbrt_serv_recon vw, vw_dim_time dt " +
																	"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
														}
														break;
														
														// Report 19 keeps service as a grouping key in every
														// grouped period, so rows are per period key and
														// service, while totals add across all services.
														case 19:
															if(period.equals("DAY")) {
																querySet1.add("vw_revenue_rational_cbrt");
																// DAY returns stored rows with date and service, one
																// per row of the view in range.
																querySet1.add("select dates, service, mobiles_count, val_monthly_fee," +
																		" val_songs_down from vw_revenue_rational_cbrt " +
																		"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																querySet1.add("FALSE");
																querySet1.add("select SUM(mobiles_count) AS mobiles_count, " +
																		"SUM(val_monthly_fee) AS val_monthly_fee, SUM(val_songs_down) AS val_songs_down " +
																		"from vw_revenue_rational_cbrt WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																
															} else if(period.equals("MONTH")){
																String[] startMY = startDate.split(":");
																String[] endMY = endDate.split(":");
																
																querySet1.add("vw_revenue_rational_cbrt");
																// service is both selected and grouped next to
																// dt.month, so a month with three services in the
																// view yields three rows for that month. Ordering is
																// by month only, so rows within one month come in
																// database order.
																querySet1.add("SELECT dt.month, service, " +
																		"SUM(mobiles_count) AS mobiles_count, SUM(val_monthly_fee) AS val_monthly_fee," +
																		" SUM(val_songs_down) AS val_songs_down " +
																		"FROM vw_revenue_rational_cbrt vw, vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates " +
																		"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																				"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																		"GROUP BY dt.month, service ORDER BY dt.month");
																querySet1.add("FALSE");
																// Totals sum the three figures over all months and
																// services in both ranges.
																querySet1.add("SELECT SUM(mobiles_count) AS mobiles_count, " +
																		"SUM(val_monthly_fee) AS val_monthly_fee, SUM(val_songs_down) AS val_songs_down" +
																		" FROM vw_revenue_rational_cbrt vw, vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates " +
																		"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																				"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
															} else if(period.equals("QUARTER")){
																String[] startQY = startDate.split(":");
																String[] endQY = endDate.split(":");
																
																querySet1.add("vw_revenue_rational_cbrt");
																querySet1.add("SELECT dt.quarter, " +
																		" service, SUM(mobiles_count) AS mobiles_count," +
																		" SUM(val_monthly_fee) AS val_monthly_fee, SUM(val_songs_down) AS val_songs_down " +
																		"FROM vw_revenue_rational_cbrt vw , vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates " +
																		"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																				"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																		"GROUP BY dt.quarter, service ORDER BY dt.quarter");
																querySet1.add("FALSE");
																querySet1.add("SELECT  SUM(mobiles_count) AS mobiles_count, " +
																		"SUM(val_monthly_fee) AS val_monthly_fee, SUM(val_songs_down) AS val_songs_down " +
																		"FROM vw_revenue_rational_cbrt  vw, vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates " +
																		"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																				"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
															} else if(period.equals("YEAR")){
																querySet1.add("vw_revenue_rational_cbrt");
																querySet1.add("SELECT dt.year, " +
																		" service, SUM(mobiles_count) AS mobiles_count," +
																		" SUM(val_monthly_fee) AS val_monthly_fee, SUM(val_songs_down) AS val_songs_down " +
																		"FROM vw_revenue_rational_cbrt vw, vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates " +
																		"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																		"GROUP BY dt.year, service ORDER BY dt.year");
																querySet1.add("FALSE");
																querySet1.add("SELECT SUM(mobiles_count) AS mobiles_count, SUM(val_monthly_fee) AS val_monthly_fee, " +
																		"SUM(val_songs_down) AS val_songs_down " +
																		"FROM vw_revenue_rational_cbrt vw, vw_dim_time dt " +
																		"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
															}
															break;
															
															// Report 20 lists per-subscriber rows keyed by
															// mobile_number. Grouped periods sum the five
															// figures per period key and number, and totals add
															// the same five across every number.
															case 20:
																if(period.equals("DAY")) {
																	querySet1.add("vw_prepaid_subs_free_data_down");
																	// DAY returns stored rows with date and number
																	// first; a number appears once for each of its rows
																	// in range.
																	querySet1.add("select dates, mobile_number ,gprs_base_tariff ," +
																			"offer_subscribed ,total_vol_entitle ," +
																			"free_vol_config_as_in ,variance_in_in_config " +
																			"from vw_prepaid_subs_free_data_down WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																	querySet1.add("FALSE");
																	// The five sums run over every row in the date range
																	// and come back as one row with no key column.
																	querySet1.add("select SUM(gprs_base_tariff) AS gprs_base_tariff ,SUM(offer_subscribed) AS offer_subscribed ,SUM(total_vol_entitle) AS total_vol_entitle ,SUM(free_vol_config_as_in) AS free_vol_config_as_in  ,SUM(variance_in_in_config) AS variance_in_in_config " +
																			"from vw_prepaid_subs_free_data_down WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																	
																} else if(period.equals("MONTH")){
																	String[] startMY = startDate.split(":");
																	String[] endMY = endDate.split(":");
																	
																	querySet1.add("vw_prepaid_subs_free_data_down");
																	// Grouping by dt.month and mobile_number gives each
																	// number one row per month, with the month in the
																	// first column.
																	querySet1.add("SELECT dt.month, mobile_number,  SUM(gprs_base_tariff) AS gprs_base_tariff ," +
																			"SUM(offer_subscribed) AS offer_subscribed ,SUM(total_vol_entitle) AS total_vol_entitle ," +
																			"SUM(free_vol_config_as_in) AS free_vol_config_as_in  ," +
																			"SUM(variance_in_in_config) AS variance_in_in_config FROM vw_prepaid_subs_free_data_down vw, vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates " +
																			"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																			"GROUP BY dt.month, mobile_number ORDER BY dt.month");
																	querySet1.add("FALSE");
																	querySet1.add("SELECT SUM(gprs_base_tariff) AS gprs_base_tariff ," +
																			"SUM(offer_subscribed) AS offer_subscribed ," +
																			"SUM(total_vol_entitle) AS total_vol_entitle ,SUM(free_vol_config_as_in) AS free_vol_config_as_in  ," +
																			"SUM(variance_in_in_config) AS variance_in_in_config " +
																			"FROM vw_prepaid_subs_free_data_down vw, vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																} else if(period.equals("QUARTER")){
																	String[] startQY = startDate.split(":");
																	String[] endQY = endDate.split(":");
																	
																	querySet1.add("vw_prepaid_subs_free_data_down");
																	querySet1.add("SELECT dt.quarter,mobile_number, SUM(gprs_base_tariff) AS gprs_base_tariff ," +
																			"SUM(offer_subscribed) AS offer_subscribed ," +
																			"SUM(total_vol_entitle) AS total_vol_entitle ,SUM(free_vol_config_as_in) AS free_vol_config_as_in  ," +
																			"SUM(variance_in_in_config) AS variance_in_in_config " +
																			"FROM vw_prepaid_subs_free_data_down vw , vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates " +
																			"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																			"GROUP BY dt.quarter, mobile_number ORDER BY dt.quarter");
																	querySet1.add("FALSE");
																	querySet1.add("SELECT  SUM(gprs_base_tariff) AS gprs_base_tariff ," +
																			"SUM(offer_subscribed) AS offer_subscribed ," +
																			"SUM(total_vol_entitle) AS total_vol_entitle ," +
																			"SUM(free_vol_config_as_in) AS free_vol_config_as_in  ," +
																			"SUM(variance_in_in_config) AS variance_in_in_config " +
																			"FROM vw_prepaid_subs_free_data_down  vw, vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates " +
																			"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																} else if(period.equals("YEAR")){
																	querySet1.add("vw_prepaid_subs_free_data_down");
																	// Yearly form: one row per dt.year and number.
																	querySet1.add("SELECT dt.year, mobile_number,SUM(gprs_base_tariff) AS gprs_base_tariff ,SUM(offer_subscribed) AS offer_subscribed ,SUM(total_vol_entitle) AS total_vol_entitle ,SUM(free_vol_config_as_in) AS free_vol_config_as_in  ,SUM(variance_in_in_config) AS variance_in_in_config " +
																			"FROM vw_prepaid_subs_free_data_down vw, vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates " +
																			"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																			"GROUP BY dt.year, mobile_number ORDER BY dt.year");
																	querySet1.add("FALSE");
																	querySet1.add("SELECT SUM(gprs_base_tariff) AS gprs_base_tariff ," +
																			"SUM(offer_subscribed) AS offer_subscribed ," +
																			"SUM(total_vol_entitle) AS total_vol_entitle ," +
																			"SUM(free_vol_config_as_in) AS free_vol_config_as_in  ," +
																			"SUM(variance_in_in_config) AS variance_in_in_config " +
																			"FROM vw_prepaid_subs_free_data_down vw, vw_dim_time dt " +
																			"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																}
																break;
																
																// Report 21 follows report 20's keying by
																// mobile_number with two volume columns,
																// free_vol_config_as_in and total_vol_as_in.
																case 21:
																	if(period.equals("DAY")) {
																		querySet1.add("vw_variance_listing_free_data_down");
																		// DAY returns stored rows with date and number.
																		querySet1.add("select dates, mobile_number, free_vol_config_as_in," +
																				" total_vol_as_in from vw_variance_listing_free_data_down WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																		querySet1.add("FALSE");
																		querySet1.add("select SUM(free_vol_config_as_in) AS free_vol_config_as_in , " +
																				"SUM(total_vol_as_in) AS total_vol_as_in from vw_variance_listing_free_data_down WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																		
																	} else if(period.equals("MONTH")){
																		String[] startMY = startDate.split(":");
																		String[] endMY = endDate.split(":");
																		
																		querySet1.add("vw_variance_listing_free_data_down");
																		// Month form sums both volumes per dt.month and
																		// number, ordered by month.
																		querySet1.add("SELECT dt.month, mobile_number, " +
																				"SUM(free_vol_config_as_in) AS free_vol_config_as_in , SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down vw, vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates " +
																				"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																						"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																				"GROUP BY dt.month, mobile_number ORDER BY dt.month");
																		querySet1.add("FALSE");
																		querySet1.add("SELECT SUM(free_vol_config_as_in) AS free_vol_config_as_in , " +
																				"SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down vw, vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																						"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																	} else if(period.equals("QUARTER")){
																		String[] startQY = startDate.split(":");
																		String[] endQY = endDate.split(":");
																		
																		querySet1.add("vw_variance_listing_free_data_down");
																		querySet1.add("SELECT dt.quarter, " +
																				"mobile_number, SUM(free_vol_config_as_in) AS free_vol_config_as_in , SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down vw , vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates " +
																				"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																						"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																				"GROUP BY dt.quarter, mobile_number ORDER BY dt.quarter");
																		querySet1.add("FALSE");
																		querySet1.add("SELECT  SUM(free_vol_config_as_in) AS free_vol_config_as_in , " +
																				"SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down  vw, vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates " +
																				"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																						"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																	} else if(period.equals("YEAR")){
																		querySet1.add("vw_variance_listing_free_data_down");
																		querySet1.add("SELECT dt.year, mobile_number, " +
																				"SUM(free_vol_config_as_in) AS free_vol_config_as_in , SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down vw, vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates " +
																				"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' GROUP BY dt.year, mobile_number ORDER BY dt.year");
																		querySet1.add("FALSE");
																		querySet1.add("SELECT SUM(free_vol_config_as_in) AS free_vol_config_as_in , " +
																				"SUM(total_vol_as_in) AS total_vol_as_in " +
																				"FROM vw_variance_listing_free_data_down vw, vw_dim_time dt " +
																				"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																	}
																	break;
																	
																	// Report 22 sums amount per mobile_number and
																	// date_negative_bala. Because that date column is
																	// also a grouping key, one number can give several
																	// rows within a single month.
																	case 22:
																		if(period.equals("DAY")) {
																			querySet1.add("vw_negative_balance");
																			// DAY returns each stored row with its date, number,
																			// date_negative_bala and amount.
																			querySet1.add("select dates, mobile_number, date_negative_bala, amount " +
																					"from vw_negative_balance WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																			querySet1.add("FALSE");
																			// Totals collapse to a single amount column over the
																			// whole range.
																			querySet1.add("select SUM(amount) AS amount " +
																					"from vw_negative_balance WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																			
																		} else if(period.equals("MONTH")){
																			String[] startMY = startDate.split(":");
																			String[] endMY = endDate.split(":");
																			
																			querySet1.add("vw_negative_balance");
																			// Month grouping covers dt.month, number and
																			// date_negative_bala, so amount is summed only where
																			// all three match.
																			querySet1.add("SELECT dt.month,  mobile_number, date_negative_bala,SUM(amount) AS amount " +
																					"FROM vw_negative_balance vw, vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates " +
																					"AND dt.month BETWEEN '"+startMY[0].trim()+"' " +
																					"AND '"+endMY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																					"GROUP BY dt.month, mobile_number, date_negative_bala ORDER BY dt.month");
																			querySet1.add("FALSE");
																			// Month totals: one amount sum across all numbers in
																			// both ranges.
																			querySet1.add("SELECT SUM(amount) AS amount " +
																					"FROM vw_negative_balance vw, vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																		} else if(period.equals("QUARTER")){
																			String[] startQY = startDate.split(":");
																			String[] endQY = endDate.split(":");
																			
																			querySet1.add("vw_negative_balance");
																			querySet1.add("SELECT dt.quarter, " +
																					"mobile_number, date_negative_bala,SUM(amount) AS amount " +
																					"FROM vw_negative_balance vw , vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																					"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																					"GROUP BY dt.quarter, mobile_number, date_negative_bala ORDER BY dt.quarter");
																			querySet1.add("FALSE");
																			querySet1.add("SELECT  SUM(amount) AS amount " +
																					"FROM vw_negative_balance  vw, vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates " +
																					"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																					"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																		} else if(period.equals("YEAR")){
																			querySet1.add("vw_negative_balance");
																			querySet1.add("SELECT dt.year, " +
																					"mobile_number, date_negative_bala,SUM(amount) AS amount " +
																					"FROM vw_negative_balance vw, vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																					"GROUP BY dt.year, mobile_number, date_negative_bala ORDER BY dt.year");
																			querySet1.add("FALSE");
																			querySet1.add("SELECT SUM(amount) AS amount " +
																					"FROM vw_negative_balance vw, vw_dim_time dt " +
																					"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																		}
																		break;
																		
																		// Report 23 carries six count and volume columns per
																		// mobile_number (postpaid, prepaid and post_out_roa
																		// pairs), summed the same way as reports 20 and 21.
																		case 23:
																			if(period.equals("DAY")) {
																				querySet1.add("vw_zero_rated_cdrs");
																				// DAY returns stored rows with date and number
																				// first.
																				querySet1.add("select dates, mobile_number, postpaid_count_cdrs," +
																						"postpaid_volume ,prepaid_count_cdrs ,prepaid_volume," +
																						"post_out_roa_count_cdrs ,post_out_roa_volume " +
																						"from vw_zero_rated_cdrs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																				querySet1.add("FALSE");
																				querySet1.add("select SUM(postpaid_count_cdrs) AS postpaid_count_cdrs," +
																						"SUM(postpaid_volume) AS postpaid_volume ,SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ,SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs  " +
																						",SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"from vw_zero_rated_cdrs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																				
																			} else if(period.equals("MONTH")){
																				String[] startMY = startDate.split(":");
																				String[] endMY = endDate.split(":");
																				
																				querySet1.add("vw_zero_rated_cdrs");
																				// Month form: six sums per dt.month and number, with
																				// the month selected first.
																				querySet1.add("SELECT dt.month, mobile_number, " +
																						"SUM(postpaid_count_cdrs) AS postpaid_count_cdrs," +
																						"SUM(postpaid_volume) AS postpaid_volume ," +
																						"SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ," +
																						"SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs" +
																						"  ,SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs vw, vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates " +
																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																								"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'" +
																						" GROUP BY dt.month, mobile_number ORDER BY dt.month");
																				querySet1.add("FALSE");
																				querySet1.add("SELECT SUM(postpaid_count_cdrs) AS postpaid_count_cdrs," +
																						"SUM(postpaid_volume) AS postpaid_volume ,SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ,SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs " +
																						" ,SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs vw, vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates " +
																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																								"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																			} else if(period.equals("QUARTER")){
																				String[] startQY = startDate.split(":");
																				String[] endQY = endDate.split(":");
																				
																				querySet1.add("vw_zero_rated_cdrs");
																				querySet1.add("SELECT dt.quarter, mobile_number, " +
																						"SUM(postpaid_count_cdrs) AS postpaid_count_cdrs,SUM(postpaid_volume) AS postpaid_volume " +
																						",SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ," +
																						"SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs  ," +
																						"SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs vw , vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates " +
																						"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																								"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																						"GROUP BY dt.quarter, mobile_number ORDER BY dt.quarter");
																				querySet1.add("FALSE");
																				querySet1.add("SELECT SUM(postpaid_count_cdrs) " +
																						"AS postpaid_count_cdrs,SUM(postpaid_volume) " +
																						"AS postpaid_volume ,SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume " +
																						",SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs  ," +
																						"SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs  vw, vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates " +
																						"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																								"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																			} else if(period.equals("YEAR")){
																				querySet1.add("vw_zero_rated_cdrs");
																				querySet1.add("SELECT dt.year, mobile_number, " +
																						"SUM(postpaid_count_cdrs) AS postpaid_count_cdrs," +
																						"SUM(postpaid_volume) AS postpaid_volume ," +
																						"SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ," +
																						"SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs  " +
																						",SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs vw, vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																						"GROUP BY dt.year, mobile_number ORDER BY dt.year");
																				querySet1.add("FALSE");
																				querySet1.add("SELECT SUM(postpaid_count_cdrs) AS postpaid_count_cdrs," +
																						"SUM(postpaid_volume) AS postpaid_volume ," +
																						"SUM(prepaid_count_cdrs) AS prepaid_count_cdrs ," +
																						"SUM(prepaid_volume) AS prepaid_volume ," +
																						"SUM(post_out_roa_count_cdrs) AS post_out_roa_count_cdrs  ," +
																						"SUM(post_out_roa_volume) AS post_out_roa_volume " +
																						"FROM vw_zero_rated_cdrs vw, vw_dim_time dt " +
																						"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																			}
																			break;
																			
																			// Report 24 has no period branches, so period is
																			// ignored and the same statement results for any
																			// value. The bounds are compared whole with the
																			// table's date column, and count_cdrs and sum_volume
																			// are summed per service.
																			case 24:
																				// There is no ORDER BY, so service rows come back in
																				// database order, one per service present in range.
																				querySet2 = "select service,sum(count_cdrs) as count,sum(sum_volume) as volume from smry_health_check_data_recons " +
																						" where date between '"+startDate+"' and '"+endDate+"' group by service ";
																				
																				// Same placeholder slot 0 and three-slot shape as
																				// the other table-based reports.
																				querySet1.add(" ");
																				querySet1.add(querySet2);
																				querySet1.add("FALSE");
																				break;
																				
																				// Reports 25 and 26 each return one aggregate row
																				// from a usage table over the date range, postpaid
																				// here and prepaid in 26, and ignore period. The
																				// trend column is the fixed text literal shown, the
																				// same on every call whatever data is read.
																				case 25:
																					
																					// With no GROUP BY the statement returns exactly one
																					// row even when no dates match, and the three sums
																					// are then null. The count sum has no alias, so
																					// PostgreSQL names that column sum.
																					querySet2 = "select sum(sp.count),sum(sp.volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(sp.charge) as Charge  " +
																							"from smry_usage_trend_postpaid sp  where sp.date between '"+startDate+"' and '"+endDate+"' " ;
																					
																					querySet1.add(" ");
																					querySet1.add(querySet2);
																					querySet1.add("FALSE");
																					break;
																					
																					// Prepaid counterpart of report 25; only the table
																					// differs.
																					case 26:
																						querySet2 = "select sum(sp.count),sum(sp.volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(sp.charge) as Charge  " +
																								"from smry_usage_trend_prepaid sp where sp.date between '"+startDate+"' and '"+endDate+"' " ;
																						
																						querySet1.add(" ");
																						querySet1.add(querySet2);
																						querySet1.add("FALSE");
																						break;
																						
																						// Reports 27 to 30 sum volume and charge per
																						// service_name, returned as APN, over the date
																						// range, and ignore period. Reports 27 and 28 read
																						// the postpaid and prepaid service category tables,
																						// 29 and 30 their 2g_3g_4g versions, and every row
																						// carries the same fixed trend literal.
																						case 27:
																							// One row per service_name found in range, with no
																							// ordering clause.
																							querySet2 = "select sp.service_name as APN,sum(volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(charge) as Charge  " +
																									"from smry_service_category_postpaid sp where sp.date between '"+startDate+"' and '"+endDate+"' group by  sp.service_name ";
																							
																							querySet1.add(" ");
																							querySet1.add(querySet2);
																							querySet1.add("FALSE");
																							break;
																							
																							// Prepaid service category table, with a statement
																							// otherwise identical to report 27.
																							case 28:
																								querySet2 = "select sp.service_name as APN,sum(volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(charge) as Charge  " +
																										"from smry_service_category_prepaid sp where sp.date between '"+startDate+"' and '"+endDate+"' group by  sp.service_name ";
																								
																								querySet1.add(" ");
																								querySet1.add(querySet2);
																								querySet1.add("FALSE");
																								break;
																									
																									// Postpaid 2g_3g_4g table. The four statements share
																									// column names and grouping, so a change to one
																									// shape normally applies to all four.
																									case 29:
																										
																										querySet2 = "select sp.service_name as APN,sum(volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(charge) as Charge  " +
																												"from smry_2g_3g_4g_service_category_postpaid sp where sp.date between '"+startDate+"' and '"+endDate+"' group by  sp.service_name ";
																										
																										querySet1.add(" ");
																										querySet1.add(querySet2);
																										querySet1.add("FALSE");
																										break;
																										
																										// Prepaid 2g_3g_4g table, the last of the four
																										// service category reports.
																										case 30:
																											querySet2 = "select sp.service_name as APN,sum(volume) as Volume,'9,5,2,7,4,8,4' as trend,sum(charge) as Charge  " +
																													"from smry_2g_3g_4g_service_category_prepaid sp where sp.date between '"+startDate+"' and '"+endDate+"' group by  sp.service_name ";
																											
																											querySet1.add(" ");
																											querySet1.add(querySet2);
																											querySet1.add("FALSE");
																											break;
																											
																											// Reports 31 and 32 do not branch on DAY, MONTH,
																											// QUARTER or YEAR. Instead they pass period into
																											// DATE_TRUNC, so period must be a field name
																											// PostgreSQL accepts there, and both bounds must be
																											// castable with ::DATE. Both halves read rows with
																											// ROAM_FLAG 'Y', one for call category National and
																											// one for IDD.
																											case 31:
																												// DATE_TRUNC is applied to the row date and to both
																												// bounds, so whole periods are compared. With period
																												// MONTH and a start bound on day 20 of a month,
																												// truncation moves it to day 1, and rows from days 1
																												// to 19 of that month still qualify. Each UNION half
																												// aggregates without GROUP BY and yields one row,
																												// and the halves differ in their first column text,
																												// so UNION never merges them. The result always has
																												// two rows, in an order the database chooses. The
																												// volume is DATAVOLUME_IN plus DATAVOLUME_OUT per
																												// row, and a row with either value null adds
																												// nothing, since the null sum is skipped by SUM.
																												querySet2 = "SELECT 'national' as national,SUM(RPO.REVENUE), '9,2,5,3,5,7,4' AS TREND, SUM(RPO.DATAVOLUME_IN+RPO.DATAVOLUME_OUT)  FROM REF_POSTPAID RPO" +
																														" WHERE RPO.ROAM_FLAG = 'Y' AND RPO.CALL_CATEGORY = 'National' AND  DATE_TRUNC('"+period+"',RPO.DATE) BETWEEN DATE_TRUNC('"+period+"','"+startDate+"'::DATE) AND DATE_TRUNC('"+period+"','"+endDate+"'::DATE) UNION " +
																														" SELECT  'International' as International, SUM(RPO.REVENUE), '5,9,4,6,2,7,5' AS TREND, SUM(RPO.DATAVOLUME_IN+RPO.DATAVOLUME_OUT) " +
																														" FROM REF_POSTPAID RPO WHERE RPO.ROAM_FLAG = 'Y' AND RPO.CALL_CATEGORY = 'IDD' AND " +
																														" DATE_TRUNC('"+period+"',RPO.DATE) BETWEEN DATE_TRUNC('"+period+"','"+startDate+"'::DATE) AND DATE_TRUNC('"+period+"','"+endDate+"'::DATE)" ; 
																												
																												
																												// Placeholder slot 0 and three slots, as for the
																												// other table-based reports.
																												querySet1.add(" ");
																												querySet1.add(querySet2);
																												querySet1.add("FALSE");
																												break;
																												
																												// Prepaid counterpart of report 31, on REF_PREPAID
																												// with the same truncation and two-row UNION.
																												case 32:
																													querySet2 = "SELECT 'national' as National,SUM(RP.REVENUE), '9,2,5,3,5,7,4' AS TREND, SUM(RP.DATAVOLUME_IN+RP.DATAVOLUME_OUT)  FROM REF_PREPAID RP" +
																															" WHERE RP.ROAM_FLAG = 'Y' AND RP.CALL_CATEGORY = 'National' AND   DATE_TRUNC('"+period+"',RP.DATE) BETWEEN DATE_TRUNC('"+period+"','"+startDate+"'::DATE) AND DATE_TRUNC('"+period+"','"+endDate+"'::DATE) UNION " +
																															" SELECT  'International' as International, SUM(RP.REVENUE), '5,9,4,6,2,7,5' AS TREND, SUM(RP.DATAVOLUME_IN+RP.DATAVOLUME_OUT) " +
																															" FROM REF_PREPAID RP WHERE RP.ROAM_FLAG = 'Y' AND RP.CALL_CATEGORY = 'IDD' AND " +
																															" DATE_TRUNC('"+period+"',RP.DATE) BETWEEN DATE_TRUNC('"+period+"','"+startDate+"'::DATE) AND DATE_TRUNC('"+period+"','"+endDate+"'::DATE)" ; 
																													
																													
																													querySet1.add(" ");
																													querySet1.add(querySet2);
																													querySet1.add("FALSE");
																													break;
																													
																													// Reports 33 to 36 are the only ones that put "TRUE"
																													// in slot 2. Each of their rows includes a column
																													// ending in spark that is carried as a grouping key
																													// rather than summed.
																													case 33:
																														if(period.equals("DAY")) {
																															querySet1.add("vw_out_roaming_trend_postpaid");
																															// DAY returns stored rows with no date column and no
																															// ordering.
																															querySet1.add("select out_roaming, postpaid_value_trend, postpaid_volume_spark, postpaid_volume_trend " +
																																	"from vw_out_roaming_trend_postpaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																															// The flag differs from every report before this
																															// one, so code branching on slot 2 treats these four
																															// reports apart from the others.
																															querySet1.add("TRUE");
																															querySet1.add("select SUM(postpaid_value_trend) AS postpaid_value_trend,SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"from vw_out_roaming_trend_postpaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																															
																														} else if(period.equals("MONTH")){
																															String[] startMY = startDate.split(":");
																															String[] endMY = endDate.split(":");
																															
																															querySet1.add("vw_out_roaming_trend_postpaid");
																															// The spark column is grouped, not aggregated, so
																															// distinct spark values for one out_roaming key in a
																															// month produce separate rows. The value and volume
																															// trends are summed within each.
																															querySet1.add("SELECT out_roaming," +
																																	"SUM(postpaid_value_trend) AS postpaid_value_trend," +
																																	"postpaid_volume_spark,SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid vw, vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates " +
																																	"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																	"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																															"GROUP BY dt.month,out_roaming,postpaid_volume_spark ORDER BY dt.month");
																															querySet1.add("TRUE");
																															// Totals sum only the two trend columns; the spark
																															// column has no total.
																															querySet1.add("SELECT SUM(postpaid_value_trend) AS postpaid_value_trend," +
																																	"SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid vw, vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates " +
																																	"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																															"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																														} else if(period.equals("QUARTER")){
																															
																															String[] startQY = startDate.split(":");
																															String[] endQY = endDate.split(":");
																															
																															querySet1.add("vw_out_roaming_trend_postpaid");
																															// Quarter form, grouping on dt.quarter, out_roaming
																															// and the spark column.
																															querySet1.add("SELECT out_roaming," +
																																	"SUM(postpaid_value_trend) AS postpaid_value_trend," +
																																	"postpaid_volume_spark,SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid vw , " +
																																	"vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates " +
																																	"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																	"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																															"GROUP BY dt.quarter,out_roaming,postpaid_volume_spark ORDER BY dt.quarter");
																															querySet1.add("TRUE");
																															querySet1.add("SELECT SUM(postpaid_value_trend) AS postpaid_value_trend," +
																																	"SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid  vw, vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates " +
																																	"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																															"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																														} else if(period.equals("YEAR")){
																															querySet1.add("vw_out_roaming_trend_postpaid");
																															// Yearly form with whole bounds, grouped on dt.year,
																															// out_roaming and spark.
																															querySet1.add("SELECT out_roaming," +
																																	"SUM(postpaid_value_trend) AS postpaid_value_trend," +
																																	"postpaid_volume_spark,SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid vw, vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates AND dt.year " +
																																	"BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																															"GROUP BY dt.year,out_roaming,postpaid_volume_spark ORDER BY dt.year");
																															querySet1.add("TRUE");
																															querySet1.add("SELECT SUM(postpaid_value_trend) AS postpaid_value_trend,SUM(postpaid_volume_trend) AS postpaid_volume_trend " +
																																	"FROM vw_out_roaming_trend_postpaid vw, vw_dim_time dt " +
																																	"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																														}
																														break;
																														
																														// Report 34 applies report 33's layout to the
																														// prepaid view, with the same "TRUE" flag and spark
																														// grouping.
																														case 34:
																															if(period.equals("DAY")) {
																																querySet1.add("vw_out_roaming_trend_prepaid");
																																querySet1.add("select out_roaming, prepaid_value_trend, prepaid_volume_spark, prepaid_volume_trend " +
																																		"from vw_out_roaming_trend_prepaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																querySet1.add("TRUE");
																																querySet1.add("select SUM(prepaid_value_trend) AS prepaid_value_trend," +
																																		"SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"from vw_out_roaming_trend_prepaid WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																
																															} else if(period.equals("MONTH")){
																																String[] startMY = startDate.split(":");
																																String[] endMY = endDate.split(":");
																																
																																querySet1.add("vw_out_roaming_trend_prepaid");
																																// Month form of the prepaid statement: trends summed
																																// per month, out_roaming and prepaid_volume_spark.
																																querySet1.add("SELECT out_roaming,SUM(prepaid_value_trend) AS prepaid_value_trend," +
																																		"prepaid_volume_spark,SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid vw, vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates " +
																																		"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																		"AND dt.year BETWEEN '"+startMY[1].trim()+"' " +
																																		"AND '"+endMY[1].trim()+"' " +
																																"GROUP BY dt.month,out_roaming,prepaid_volume_spark ORDER BY dt.month");
																																querySet1.add("TRUE");
																																querySet1.add("SELECT SUM(prepaid_value_trend) AS prepaid_value_trend,SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid vw, vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																		"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																															} else if(period.equals("QUARTER")){
																																String[] startQY = startDate.split(":");
																																String[] endQY = endDate.split(":");
																																
																																querySet1.add("vw_out_roaming_trend_prepaid");
																																querySet1.add("SELECT out_roaming,SUM(prepaid_value_trend) AS prepaid_value_trend," +
																																		"prepaid_volume_spark,SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid vw , vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates " +
																																		"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																		"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																"GROUP BY dt.quarter,out_roaming,prepaid_volume_spark ORDER BY dt.quarter");
																																querySet1.add("TRUE");
																																querySet1.add("SELECT SUM(prepaid_value_trend) AS prepaid_value_trend,SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid  vw, vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates " +
																																		"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																		"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																															} else if(period.equals("YEAR")){
																																querySet1.add("vw_out_roaming_trend_prepaid");
																																querySet1.add("SELECT out_roaming,SUM(prepaid_value_trend) AS prepaid_value_trend," +
																																		"prepaid_volume_spark," +
																																		"SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid vw, vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates " +
																																		"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																		"GROUP BY dt.year,out_roaming,prepaid_volume_spark ORDER BY dt.year");
																																querySet1.add("TRUE");
																																querySet1.add("SELECT SUM(prepaid_value_trend) AS prepaid_value_trend,SUM(prepaid_volume_trend) AS prepaid_volume_trend " +
																																		"FROM vw_out_roaming_trend_prepaid vw, vw_dim_time dt " +
																																		"WHERE dt.dates = vw.dates" +
																																" AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																															}
																															break;
																															
																															
																															
																															// Report 35 keys rows by sub_category, sums
																															// subscriber, volume and charge figures, and groups
																															// on postpaid_charge_spark. Its totals sum the three
																															// figures only.
																															case 35:
																																if(period.equals("DAY")) {
																																	querySet1.add("vw_usage_trend_home_subs_post_drill");
																																	// DAY returns stored rows with no date column.
																																	querySet1.add("select sub_category, postpaid_subs, postpaid_volume_trend, " +
																																			"postpaid_charge_trend , postpaid_charge_spark " +
																																			"from vw_usage_trend_home_subs_post_drill WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																	querySet1.add("TRUE");
																																	querySet1.add("select SUM(postpaid_subs) AS postpaid_subs, " +
																																			"SUM(postpaid_volume_trend) AS postpaid_volume_trend," +
																																			"SUM(postpaid_charge_trend) AS postpaid_charge_trend " +
																																			"from vw_usage_trend_home_subs_post_drill WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																	
																																} else if(period.equals("MONTH")){
																																	String[] startMY = startDate.split(":");
																																	String[] endMY = endDate.split(":");
																																	
																																	querySet1.add("vw_usage_trend_home_subs_post_drill");
																																	// Month form: sums per dt.month, sub_category and
																																	// spark value. Like reports 33 and 34, it does not
																																	// select the month.
																																	querySet1.add("SELECT sub_category,SUM(postpaid_subs) AS postpaid_subs, " +
																																			"SUM(postpaid_volume_trend) AS postpaid_volume_trend," +
																																			"SUM(postpaid_charge_trend) AS postpaid_charge_trend," +
																																			" postpaid_charge_spark FROM vw_usage_trend_home_subs_post_drill vw, vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																			"AND dt.month BETWEEN '"+startMY[0].trim()+"' " +
																																			"AND '"+endMY[0].trim()+"' AND dt.year " +
																																			"BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																	"GROUP BY dt.month, postpaid_charge_spark, sub_category ORDER BY dt.month");
																																	querySet1.add("TRUE");
																																	querySet1.add("SELECT SUM(postpaid_subs) AS postpaid_subs," +
																																			" SUM(postpaid_volume_trend) AS postpaid_volume_trend," +
																																			"SUM(postpaid_charge_trend) " +
																																			"AS postpaid_charge_trend FROM vw_usage_trend_home_subs_post_drill vw, vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																	"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																} else if(period.equals("QUARTER")){
																																	String[] startQY = startDate.split(":");
																																	String[] endQY = endDate.split(":");
																																	
																																	querySet1.add("vw_usage_trend_home_subs_post_drill");
																																	querySet1.add("SELECT sub_category,SUM(postpaid_subs) AS postpaid_subs, " +
																																			"SUM(postpaid_volume_trend) AS postpaid_volume_trend," +
																																			"SUM(postpaid_charge_trend) AS postpaid_charge_trend," +
																																			" postpaid_charge_spark FROM vw_usage_trend_home_subs_post_drill vw " +
																																			", vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																			"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																																			"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																	"GROUP BY dt.quarter, postpaid_charge_spark, sub_category ORDER BY dt.quarter");
																																	querySet1.add("TRUE");
																																	querySet1.add("SELECT  SUM(postpaid_subs) AS postpaid_subs, SUM(postpaid_volume_trend) AS postpaid_volume_trend,"
																																			+ "SUM(postpaid_charge_trend) AS postpaid_charge_trend FROM vw_usage_trend_home_subs_post_drill  vw, vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																	"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																} else if(period.equals("YEAR")){
																																	querySet1.add("vw_usage_trend_home_subs_post_drill");
																																	querySet1.add("SELECT sub_category,SUM(postpaid_subs) AS postpaid_subs, " +
																																			"SUM(postpaid_volume_trend) AS postpaid_volume_trend," +
																																			"SUM(postpaid_charge_trend) AS postpaid_charge_trend," +
																																			" postpaid_charge_spark FROM vw_usage_trend_home_subs_post_drill vw, vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																			"AND dt.year BETWEEN '"+startDate+"' " +
																																			"AND '"+endDate+"' GROUP BY dt.year, postpaid_charge_spark, sub_category ORDER BY dt.year");
																																	querySet1.add("TRUE");
																																	querySet1.add("SELECT SUM(postpaid_subs) AS postpaid_subs, SUM(postpaid_volume_trend) AS postpaid_volume_trend,SUM(postpaid_charge_trend) AS postpaid_charge_trend FROM vw_usage_trend_home_subs_post_drill vw, vw_dim_time dt " +
																																			"WHERE dt.dates = vw.dates " +
																																	"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																}
																																break;
																																
																																// Report 36 keys rows by zonewise and groups on
																																// volume_spark, summing value_trend and
																																// volume_trend.
																																case 36:
																																	if(period.equals("DAY")) {
																																		querySet1.add("vw_loc_wise_home_usage_trend_drill");
																																		querySet1.add("select zonewise, value_trend, volume_spark , volume_trend " +
																																				"from vw_loc_wise_home_usage_trend_drill WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																		querySet1.add("TRUE");
																																		querySet1.add("select SUM(value_trend) AS value_trend,SUM(volume_trend) AS volume_trend " +
																																				"from vw_loc_wise_home_usage_trend_drill WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																		
																																	} else if(period.equals("MONTH")){
																																		String[] startMY = startDate.split(":");
																																		String[] endMY = endDate.split(":");
																																		
																																		querySet1.add("vw_loc_wise_home_usage_trend_drill");
																																		// Month form: one row per month, zone and spark
																																		// value, with the two trends summed.
																																		querySet1.add("SELECT zonewise,SUM(value_trend) AS value_trend,volume_spark ," +
																																				"SUM(volume_trend) AS volume_trend " +
																																				"FROM vw_loc_wise_home_usage_trend_drill vw, vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates " +
																																				"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																				"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																		"GROUP BY dt.month,zonewise, volume_spark ORDER BY dt.month");
																																		querySet1.add("TRUE");
																																		querySet1.add("SELECT SUM(value_trend) AS value_trend,SUM(volume_trend) AS volume_trend FROM vw_loc_wise_home_usage_trend_drill vw, vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates " +
																																		"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																	} else if(period.equals("QUARTER")){
																																		String[] startQY = startDate.split(":");
																																		String[] endQY = endDate.split(":");
																																		
																																		querySet1.add("vw_loc_wise_home_usage_trend_drill");
																																		querySet1.add("SELECT zonewise,SUM(value_trend) AS value_trend," +
																																				"volume_spark ,SUM(volume_trend) AS volume_trend " +
																																				"FROM vw_loc_wise_home_usage_trend_drill vw , vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates " +
																																				"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																				"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																		"GROUP BY dt.quarter,zonewise, volume_spark ORDER BY dt.quarter");
																																		querySet1.add("TRUE");
																																		querySet1.add("SELECT SUM(value_trend) AS value_trend,SUM(volume_trend) AS volume_trend " +
																																				"FROM vw_loc_wise_home_usage_trend_drill  vw, vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"'" +
																																						" AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																	} else if(period.equals("YEAR")){
																																		querySet1.add("vw_loc_wise_home_usage_trend_drill");
																																		querySet1.add("SELECT zonewise,SUM(value_trend) AS value_trend,volume_spark ," +
																																				"SUM(volume_trend) AS volume_trend " +
																																				"FROM vw_loc_wise_home_usage_trend_drill vw, vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates " +
																																				"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																		"GROUP BY dt.year,zonewise, volume_spark ORDER BY dt.year");
																																		querySet1.add("TRUE");
																																		querySet1.add("SELECT SUM(value_trend) AS value_trend,SUM(volume_trend) AS volume_trend " +
																																				"FROM vw_loc_wise_home_usage_trend_drill vw, vw_dim_time dt " +
																																				"WHERE dt.dates = vw.dates " +
																																		"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																	}
																																	break;
																																	
																																	// Report 37 gives plmn_code drill-down rows from its
																																	// prepaid view. Grouped periods sum five figures per
																																	// period key and code without returning the period
																																	// key.
																																	case 37:
																																		if(period.equals("DAY")) {
																																			querySet1.add("vw_recon_prepaid_ggsn_vs_billed_drill");
																																			// DAY returns stored rows for the range, so a code
																																			// repeats for every date it has a row.
																																			querySet1.add("select plmn_code, ggsn_count, ggsn_volume, tapin_count, tapin_volume, " +
																																					"variance_count " +
																																					"from vw_recon_prepaid_ggsn_vs_billed_drill " +
																																					"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																			querySet1.add("FALSE");
																																			// variance_count is summed as stored, so the total
																																			// is the plain sum of the per-row values.
																																			querySet1.add("select SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count," +
																																					"SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count  from vw_recon_prepaid_ggsn_vs_billed_drill WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																			
																																		} else if(period.equals("MONTH")){
																																			String[] startMY = startDate.split(":");
																																			String[] endMY = endDate.split(":");
																																			
																																			querySet1.add("vw_recon_prepaid_ggsn_vs_billed_drill");
																																			// Month form: five sums per dt.month and plmn_code,
																																			// ordered by month.
																																			querySet1.add("SELECT plmn_code, SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count" +
																																					",SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates AND " +
																																					"dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																			"GROUP BY dt.month, plmn_code ORDER BY dt.month");
																																			querySet1.add("FALSE");
																																			querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count," +
																																					"SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates " +
																																					"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																			"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																		} else if(period.equals("QUARTER")){
																																			String[] startQY = startDate.split(":");
																																			String[] endQY = endDate.split(":");
																																			
																																			querySet1.add("vw_recon_prepaid_ggsn_vs_billed_drill");
																																			querySet1.add("SELECT plmn_code, SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count" +
																																					",SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill vw , vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates " +
																																					"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																					"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																			"GROUP BY dt.quarter, plmn_code ORDER BY dt.quarter");
																																			querySet1.add("FALSE");
																																			querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count," +
																																					"SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill  vw, vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																					"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																		} else if(period.equals("YEAR")){
																																			querySet1.add("vw_recon_prepaid_ggsn_vs_billed_drill");
																																			querySet1.add("SELECT plmn_code, SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count," +
																																					"SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates AND dt.year " +
																																					"BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																			"GROUP BY dt.year, plmn_code ORDER BY dt.year");
																																			querySet1.add("FALSE");
																																			querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																					"SUM(ggsn_volume) AS ggsn_volume," +
																																					"SUM(tapin_count) AS tapin_count," +
																																					"SUM(tapin_volume) AS tapin_volume," +
																																					"SUM(variance_count) AS variance_count " +
																																					"FROM vw_recon_prepaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																					"WHERE dt.dates = vw.dates " +
																																			"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																		}
																																		break;
																																		
																																		// Report 38 repeats report 37 on the postpaid
																																		// drill-down view.
																																		case 38:
																																			if(period.equals("DAY")) {
																																				querySet1.add("vw_recon_postpaid_ggsn_vs_billed_drill");
																																				querySet1.add("select plmn_code, ggsn_count, ggsn_volume, " +
																																						"tapin_count, tapin_volume, " +
																																						"variance_count " +
																																						"from vw_recon_postpaid_ggsn_vs_billed_drill " +
																																						"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																				querySet1.add("FALSE");
																																				querySet1.add("select SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count,SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count  " +
																																						"from vw_recon_postpaid_ggsn_vs_billed_drill " +
																																						"WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																				
																																			} else if(period.equals("MONTH")){
																																				String[] startMY = startDate.split(":");
																																				String[] endMY = endDate.split(":");
																																				
																																				querySet1.add("vw_recon_postpaid_ggsn_vs_billed_drill");
																																				querySet1.add("SELECT plmn_code," +
																																						" SUM(ggsn_count) AS ggsn_count,SUM(ggsn_volume) AS " +
																																						"ggsn_volume" +
																																						",SUM(tapin_count) AS tapin_count," +
																																						"SUM(tapin_volume) AS tapin_volume , " +
																																						"SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																						"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																				"GROUP BY dt.month, plmn_code ORDER BY dt.month");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count,SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																				"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																			} else if(period.equals("QUARTER")){
																																				String[] startQY = startDate.split(":");
																																				String[] endQY = endDate.split(":");
																																				
																																				querySet1.add("vw_recon_postpaid_ggsn_vs_billed_drill");
																																				querySet1.add("SELECT plmn_code, SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count," +
																																						"SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill vw , vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																						"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																				"GROUP BY dt.quarter, plmn_code ORDER BY dt.quarter");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count," +
																																						"SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill  vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																				"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																			} else {
																																				// YEAR, and any other period value, gets the yearly queries
																																				querySet1.add("vw_recon_postpaid_ggsn_vs_billed_drill");
																																				// This branch is reached by any period not matched
																																				// above, so a lowercase or unknown period still
																																				// yields four slots, with both bounds read whole as
																																				// year values. Every other report that branches on
																																				// period returns an empty list in that case.
																																				querySet1.add("SELECT plmn_code, SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count," +
																																						"SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																				"GROUP BY dt.year, plmn_code ORDER BY dt.year");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT SUM(ggsn_count) AS ggsn_count," +
																																						"SUM(ggsn_volume) AS ggsn_volume," +
																																						"SUM(tapin_count) AS tapin_count," +
																																						"SUM(tapin_volume) AS tapin_volume , SUM(variance_count ) AS variance_count " +
																																						"FROM vw_recon_postpaid_ggsn_vs_billed_drill vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																				"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																			}
																																		break;
																																		
																																		// Report 39 lists imsi rows with call counts and
																																		// volume from its prepaid view. Grouped periods sum
																																		// per period key and imsi, and totals give two sums.
																																		case 39:
																																			if(period.equals("DAY")) {
																																				querySet1.add("vw_prepaid_out_roaming");
																																				// DAY returns stored rows with no date column.
																																				querySet1.add("select imsi, count_calls, volume " +
																																						"from vw_prepaid_out_roaming WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																				querySet1.add("FALSE");
																																				querySet1.add("select SUM(count_calls) AS count_calls," +
																																						"SUM(volume) AS volume from vw_prepaid_out_roaming WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																				
																																			} else if(period.equals("MONTH")){
																																				String[] startMY = startDate.split(":");
																																				String[] endMY = endDate.split(":");
																																				
																																				querySet1.add("vw_prepaid_out_roaming");
																																				// Month form: count_calls and volume summed per
																																				// dt.month and imsi, ordered by month, without the
																																				// month column.
																																				querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls," +
																																						"SUM(volume) AS volume FROM vw_prepaid_out_roaming vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																						"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																				"GROUP BY dt.month , imsi ORDER BY dt.month");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT SUM(count_calls) AS count_calls," +
																																						"SUM(volume) AS volume FROM vw_prepaid_out_roaming vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																				"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																			} else if(period.equals("QUARTER")){
																																				String[] startQY = startDate.split(":");
																																				String[] endQY = endDate.split(":");
																																				
																																				querySet1.add("vw_prepaid_out_roaming");
																																				querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls," +
																																						"SUM(volume) AS volume FROM vw_prepaid_out_roaming vw , vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																																						"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																				"GROUP BY dt.quarter , imsi ORDER BY dt.quarter");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT  SUM(count_calls) AS count_calls," +
																																						"SUM(volume) AS volume " +
																																						"FROM vw_prepaid_out_roaming  vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																																						"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																			} else if(period.equals("YEAR")){
																																				querySet1.add("vw_prepaid_out_roaming");
																																				querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls,SUM(volume) AS volume FROM vw_prepaid_out_roaming vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates " +
																																						"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																				"GROUP BY dt.year , imsi ORDER BY dt.year");
																																				querySet1.add("FALSE");
																																				querySet1.add("SELECT SUM(count_calls) AS count_calls,SUM(volume) AS volume " +
																																						"FROM vw_prepaid_out_roaming vw, vw_dim_time dt " +
																																						"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																			}
																																			break;
																																			
																																			// Report 40 is report 39 on the postpaid view, with
																																			// the same grouping and totals.
																																			case 40:
																																				if(period.equals("DAY")) {
																																					querySet1.add("vw_postpaid_out_roaming");
																																					querySet1.add("select imsi, count_calls, volume " +
																																							"from vw_postpaid_out_roaming WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																					querySet1.add("FALSE");
																																					querySet1.add("select SUM(count_calls) AS count_calls," +
																																							"SUM(volume) AS volume from vw_postpaid_out_roaming WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																					
																																				} else if(period.equals("MONTH")){
																																					String[] startMY = startDate.split(":");
																																					String[] endMY = endDate.split(":");
																																					
																																					querySet1.add("vw_postpaid_out_roaming");
																																					querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls," +
																																							"SUM(volume) AS volume FROM vw_postpaid_out_roaming vw, vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates " +
																																							"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																							"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																					"GROUP BY dt.month, imsi ORDER BY dt.month");
																																					querySet1.add("FALSE");
																																					querySet1.add("SELECT SUM(count_calls) AS count_calls," +
																																							"SUM(volume) AS volume FROM vw_postpaid_out_roaming vw, vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates " +
																																							"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																					"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"'");
																																				} else if(period.equals("QUARTER")){
																																					String[] startQY = startDate.split(":");
																																					String[] endQY = endDate.split(":");
																																					
																																					querySet1.add("vw_postpaid_out_roaming");
																																					querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls," +
																																							"SUM(volume) AS volume FROM vw_postpaid_out_roaming vw , vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																																							"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																					"GROUP BY dt.quarter, imsi ORDER BY dt.quarter");
																																					querySet1.add("FALSE");
																																					querySet1.add("SELECT  SUM(count_calls) AS count_calls,SUM(volume) AS volume " +
																																							"FROM vw_postpaid_out_roaming  vw, vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates " +
																																							"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' " +
																																							"AND '"+endQY[0].trim()+"' AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"'");
																																				} else if(period.equals("YEAR")){
																																					querySet1.add("vw_postpaid_out_roaming");
																																					querySet1.add("SELECT imsi, SUM(count_calls) AS count_calls," +
																																							"SUM(volume) AS volume FROM vw_postpaid_out_roaming vw, vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates " +
																																							"AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																					"GROUP BY dt.year, imsi ORDER BY dt.year");
																																					querySet1.add("FALSE");
																																					querySet1.add("SELECT SUM(count_calls) AS count_calls,SUM(volume) AS volume " +
																																							"FROM vw_postpaid_out_roaming vw, vw_dim_time dt " +
																																							"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																				}
																																				break;
																																				
																																				// Reports 41 to 44 return columns from their views
																																				// with no sums and no totals statement, so their
																																				// lists hold three slots. The grouped branches group
																																				// by the period key plus every selected column,
																																				// which removes repeated value combinations within
																																				// each period without adding anything up.
																																				case 41:
																																					if(period.equals("DAY")) {
																																						querySet1.add("vw_imsi_present_hlr_not_bs");
																																						// DAY returns stored rows as they are, with no
																																						// grouping.
																																						querySet1.add("select service, in_hlr_notin_bs from vw_imsi_present_hlr_not_bs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																						querySet1.add("FALSE");
																																						
																																					} else if(period.equals("MONTH")){
																																						String[] startMY = startDate.split(":");
																																						String[] endMY = endDate.split(":");
																																						
																																						querySet1.add("vw_imsi_present_hlr_not_bs");
																																						// Month form returns distinct service and value
																																						// pairs per dt.month; the month is used for ordering
																																						// but not selected.
																																						querySet1.add("SELECT service, in_hlr_notin_bs " +
																																								"FROM vw_imsi_present_hlr_not_bs vw, vw_dim_time dt " +
																																								"WHERE dt.dates = vw.dates " +
																																								"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																								"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																						"GROUP BY dt.month, service, in_hlr_notin_bs ORDER BY dt.month");
																																						querySet1.add("FALSE");
																																					} else if(period.equals("QUARTER")){
																																						String[] startQY = startDate.split(":");
																																						String[] endQY = endDate.split(":");
																																						
																																						querySet1.add("vw_imsi_present_hlr_not_bs");
																																						querySet1.add("SELECT service, in_hlr_notin_bs FROM vw_imsi_present_hlr_not_bs vw , vw_dim_time dt " +
																																								"WHERE dt.dates = vw.dates " +
																																								"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																								"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																						"GROUP BY dt.quarter , service, in_hlr_notin_bs ORDER BY dt.quarter");
																																						querySet1.add("FALSE");
																																					} else if(period.equals("YEAR")){
																																						querySet1.add("vw_imsi_present_hlr_not_bs");
																																						querySet1.add("SELECT service, in_hlr_notin_bs FROM vw_imsi_present_hlr_not_bs vw, vw_dim_time dt " +
																																								"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																						"GROUP BY dt.year, service, in_hlr_notin_bs ORDER BY dt.year");
																																						querySet1.add("FALSE");
																																					}
																																					break;
																																					
																																					// Report 42 applies report 41's layout to its own
																																					// view and its in_bs_notin_hlr column.
																																					case 42:
																																						if(period.equals("DAY")) {
																																							querySet1.add("vw_imsi_present_bs_not_hlr");
																																							querySet1.add("select service, in_bs_notin_hlr from vw_imsi_present_bs_not_hlr WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																							querySet1.add("FALSE");
																																							
																																						} else if(period.equals("MONTH")){
																																							String[] startMY = startDate.split(":");
																																							String[] endMY = endDate.split(":");
																																							
																																							querySet1.add("vw_imsi_present_bs_not_hlr");
																																							querySet1.add("SELECT service, in_bs_notin_hlr FROM vw_imsi_present_bs_not_hlr vw, vw_dim_time dt " +
																																									"WHERE dt.dates = vw.dates " +
																																									"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																									"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																							"GROUP BY dt.month, service, in_bs_notin_hlr ORDER BY dt.month");
																																							querySet1.add("FALSE");
																																						} else if(period.equals("QUARTER")){
																																							String[] startQY = startDate.split(":");
																																							String[] endQY = endDate.split(":");
																																							
																																							querySet1.add("vw_imsi_present_bs_not_hlr");
																																							querySet1.add("SELECT service, in_bs_notin_hlr FROM vw_imsi_present_bs_not_hlr vw , vw_dim_time dt " +
																																									"WHERE dt.dates = vw.dates " +
																																									"AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																											"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																									"GROUP BY dt.quarter, service, in_bs_notin_hlr ORDER BY dt.quarter");
																																							querySet1.add("FALSE");
																																						} else if(period.equals("YEAR")){
																																							querySet1.add("vw_imsi_present_bs_not_hlr");
																																							querySet1.add("SELECT service, in_bs_notin_hlr FROM vw_imsi_present_bs_not_hlr vw, vw_dim_time dt " +
																																									"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																							"GROUP BY dt.year, service, in_bs_notin_hlr ORDER BY dt.year");
																																							querySet1.add("FALSE");
																																						}
																																						break;
																																						
																																						// Report 43 selects two columns with no service
																																						// column, so grouped rows are distinct pairs of
																																						// those two values per period key.
																																						case 43:
																																							if(period.equals("DAY")) {
																																								querySet1.add("vw_imsi_present_cbrt_notin_in_bs");
																																								// DAY returns the two stored columns for each row in
																																								// range.
																																								querySet1.add("select  in_cbrt_notin_in, in_cbrt_notin_bs FROM vw_imsi_present_cbrt_notin_in_bs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																								querySet1.add("FALSE");
																																								
																																							} else if(period.equals("MONTH")){
																																								String[] startMY = startDate.split(":");
																																								String[] endMY = endDate.split(":");
																																								
																																								querySet1.add("vw_imsi_present_cbrt_notin_in_bs");
																																								// Month form removes repeated pairs within each
																																								// month, ordered by month.
																																								querySet1.add("SELECT in_cbrt_notin_in, in_cbrt_notin_bs FROM vw_imsi_present_cbrt_notin_in_bs vw, vw_dim_time dt " +
																																										"WHERE dt.dates = vw.dates " +
																																										"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																										"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																								"GROUP BY dt.month, in_cbrt_notin_in, in_cbrt_notin_bs ORDER BY dt.month");
																																								querySet1.add("FALSE");
																																							} else if(period.equals("QUARTER")){
																																								String[] startQY = startDate.split(":");
																																								String[] endQY = endDate.split(":");
																																								
																																								querySet1.add("vw_imsi_present_cbrt_notin_in_bs");
																																								querySet1.add("SELECT in_cbrt_notin_in, in_cbrt_notin_bs FROM vw_imsi_present_cbrt_notin_in_bs vw , vw_dim_time dt " +
																																										"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																										"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																								"GROUP BY dt.quarter, in_cbrt_notin_in, in_cbrt_notin_bs ORDER BY dt.quarter");
																																								querySet1.add("FALSE");
																																							} else if(period.equals("YEAR")){
																																								querySet1.add("vw_imsi_present_cbrt_notin_in_bs");
																																								querySet1.add("SELECT in_cbrt_notin_in, in_cbrt_notin_bs FROM vw_imsi_present_cbrt_notin_in_bs vw, vw_dim_time dt " +
																																										"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																								"GROUP BY dt.year, in_cbrt_notin_in, in_cbrt_notin_bs ORDER BY dt.year");
																																								querySet1.add("FALSE");
																																							}
																																							break;
																																							
																																							// Report 44 mirrors report 43 on its own view and
																																							// columns.
																																							case 44:
																																								if(period.equals("DAY")) {
																																									querySet1.add("vw_imsi_notin_cbrt_in_in_bs");
																																									querySet1.add("select  notin_cbrt_in_in, not_cbrt_in_bs FROM vw_imsi_notin_cbrt_in_in_bs WHERE dates BETWEEN '"+startDate+"' AND '"+endDate+"'");
																																									querySet1.add("FALSE");
																																									
																																								} else if(period.equals("MONTH")){
																																									String[] startMY = startDate.split(":");
																																									String[] endMY = endDate.split(":");
																																									
																																									querySet1.add("vw_imsi_notin_cbrt_in_in_bs");
																																									querySet1.add("SELECT notin_cbrt_in_in, not_cbrt_in_bs FROM vw_imsi_notin_cbrt_in_in_bs vw, vw_dim_time dt " +
																																											"WHERE dt.dates = vw.dates " +
																																											"AND dt.month BETWEEN '"+startMY[0].trim()+"' AND '"+endMY[0].trim()+"' " +
																																											"AND dt.year BETWEEN '"+startMY[1].trim()+"' AND '"+endMY[1].trim()+"' " +
																																									"GROUP BY dt.month, notin_cbrt_in_in, not_cbrt_in_bs ORDER BY dt.month");
																																									querySet1.add("FALSE");
																																								} else if(period.equals("QUARTER")){
																																									String[] startQY = startDate.split(":");
																																									String[] endQY = endDate.split(":");
																																									
																																									querySet1.add("vw_imsi_notin_cbrt_in_in_bs");
																																									querySet1.add("SELECT notin_cbrt_in_in, not_cbrt_in_bs FROM vw_imsi_notin_cbrt_in_in_bs vw , vw_dim_time dt " +
																																											"WHERE dt.dates = vw.dates AND dt.quarter BETWEEN '"+startQY[0].trim()+"' AND '"+endQY[0].trim()+"' " +
																																											"AND dt.year BETWEEN '"+startQY[1].trim()+"' AND '"+endQY[1].trim()+"' " +
																																									"GROUP BY dt.quarter, notin_cbrt_in_in, not_cbrt_in_bs ORDER BY dt.quarter");
																																									querySet1.add("FALSE");
																																								} else if(period.equals("YEAR")){
																																									querySet1.add("vw_imsi_notin_cbrt_in_in_bs");
																																									querySet1.add("SELECT notin_cbrt_in_in, not_cbrt_in_bs FROM vw_imsi_notin_cbrt_in_in_bs vw, vw_dim_time dt " +
																																											"WHERE dt.dates = vw.dates AND dt.year BETWEEN '"+startDate+"' AND '"+endDate+"' " +
																																									"GROUP BY dt.year, notin_cbrt_in_in, not_cbrt_in_bs ORDER BY dt.year");
																																									querySet1.add("FALSE");
																																								}
																																								break;

		
			}
			// Returns the list built in this call; a new list is made on every call. Its size
			// shows which shape was produced: 0 when nothing matched, 3 for reports without a
			// totals statement, and 4 otherwise.
			return querySet1;

}
	}
