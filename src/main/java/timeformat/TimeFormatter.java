package timeformat;

import java.util.Locale;

/**
 * Player times as m:ss, or h:mm:ss from one hour on.
 */
public final class TimeFormatter {

	/**
	 * A negative time (time left) gets a "-" in front, e.g. 65000 ms gives "1:05" or "-1:05".
	 */
	public static String format(long millis, boolean negative) {
		// Integer division drops the leftover milliseconds: 65999 ms formats as "1:05", and
		// 3661000 ms as "1:01:01".
		long seconds = millis / 1000;
		String time = seconds >= 3600
				? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
				: String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
		return negative ? "-" + time : time;
	}
}
