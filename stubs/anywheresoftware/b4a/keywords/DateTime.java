// Stand-in for the B4A runtime's DateTime keyword (not the real library).
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	private static String dateFormat = "MM/dd/yyyy";
	/**
	 * Fixed in this stub, whereas B4A's DateTime lets TimeFormat be set.
	 */
	private static final String timeFormat = "HH:mm:ss";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return new SimpleDateFormat(timeFormat, Locale.US).format(new Date(ticks));
	}
}
