/*
 * Turns a period chosen as daily, monthly, quarterly or yearly into start and end date strings in
 * month/day/year form. setDate stores them in two fields, and the getters read them back
 * afterwards. Monthly and quarterly inputs are "number:year" pairs, while daily inputs pass
 * through unchanged.
 */
package zalranex.model;

import java.util.Calendar;

/**  This class will convert Month in String format to date format */
public class ConvertRangeToDate {

	/** Global Local Variables */
	private String 	strFromDate		=	null;
	private String 	strToDate		=	null;

	public void setDate(String frommonth,String tomonth,String dateType){
		try {

			Calendar calendar = Calendar.getInstance();
			if(dateType.equals("daily")){
				strFromDate	=	frommonth;
				strToDate	=	tomonth;
			}else if(dateType.equals("monthly")){
				String[] fromvals	=	frommonth.split(":");
				String[] tovals		=	tomonth.split(":");

				// Only the end month drives the calendar. Calendar months count from 0, hence the
				// -1, and getActualMaximum then gives that month's last day. For example, "2:YYYY"
				// ends on 2/28/YYYY, or 2/29/YYYY in a leap year.
				int year	=	Integer.parseInt(tovals[1].trim());
				int month	=	Integer.parseInt(tovals[0].trim())-1;
				int day		=	1;
				System.out.println(year+" : "+month+" : "+day);
				calendar.set(year, month, day);
				int maximumday	=	calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				// The start day is always 1, and the month number is not zero-padded, so "3:YYYY"
				// becomes 3/1/YYYY.
				strFromDate	=	fromvals[0].trim()+"/"+1+"/"+fromvals[1].trim();
				strToDate	=	tovals[0].trim()+"/"+maximumday+"/"+tovals[1].trim();
			}else if(dateType.equals("quarterly")){
				// The raw input is kept as the end date when tquarter is outside 1 to 4. A start
				// quarter outside that range leaves strFromDate as it was.
				strToDate	=	tomonth;
				String[] fromvals	=	frommonth.split(":");
				String[] tovals		=	tomonth.split(":");
				int fquarter		=	Integer.parseInt(fromvals[0].trim());
				int tquarter		=	Integer.parseInt(tovals[0].trim());
				if(fquarter	==	1){
					strFromDate	=	"01/01/"+fromvals[1].trim();
				}else if(fquarter	==	2){
					strFromDate	=	"04/01/"+fromvals[1].trim();
				}else if(fquarter	==	3){
					strFromDate	=	"07/01/"+fromvals[1].trim();
				}else if(fquarter	==	4){
					strFromDate	=	"10/01/"+fromvals[1].trim();
				}
				if(tquarter	==	1){
					strToDate	=	"03/31/"+tovals[1].trim();
				}else if(tquarter	==	2){
					strToDate	=	"06/30/"+tovals[1].trim();
				}else if(tquarter	==	3){
					strToDate	=	"09/30/"+tovals[1].trim();
				}else if(tquarter	==	4){
					strToDate	=	"12/31/"+tovals[1].trim();
				}
			}else if(dateType.equals("yearly")){
				strFromDate	=	"01/01/"+frommonth.trim();
				strToDate	=	"12/31/"+tomonth.trim();
			}
			System.out.println(strFromDate+" : "+strToDate);
 			
		} catch (Exception e) {
			// A parse error, such as input with no ":" part, is printed and swallowed, and the
			// fields keep their previous values, which may be null.
			e.printStackTrace();
		}
	}

	/** Return Start Date */
	public String getFromDate(){
		return strFromDate;
	}

	/** Return End Date */
	public String getToDate(){
		return strToDate;
	}

}
