/*
 * Date formatting by named pattern, plus decimal rounding helpers. Each number helper formats with
 * US symbols, so the decimal separator is always a dot whatever the device locale, and the result
 * is parsed or returned as text.
 */
package app.common;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

abstract public class DateUtils {
	public enum DateFormatType {
		Date,
		DateTime,
		MonthAndDay,
		MonthAndDayAndYear,
		Time,
		MonthDayTime,
		ShortMonthAndDay,
		ShorterMonthAndDay,
		TimeWithSingleDigitHour,
		ShortMonthShortDayFullYear,
		DayTime;
	}

	public static SimpleDateFormat createFormat(final String format) {
		return new SimpleDateFormat(format);
	}

	/**
	 * Rounds by formatting half-up and parsing back. For example, 1.25 with 1 decimal becomes
	 * "1.3" and then 1.3.
	 */
	public static double roundToDecimals(double number, int decimals) {
		String strNum = formatDecimal(number, decimals);
		return Double.parseDouble(strNum);
	}

	public static String formatDate(Date date, DateFormatType formatType) {
		return formatDateStyled(date, formatType, false);
	}

	public static String formatDateStyled(Date date, DateFormatType formatType, boolean use24HTimeFormat) {
		String simpleDateFormat;

		switch (formatType) {
			case Time:
				simpleDateFormat = "hh:mm a";
				break;
			case DateTime:
				simpleDateFormat = "MM/dd/yyyy, hh:mm a";
				break;
			case Date:
				simpleDateFormat = "MM/dd/yyyy";
				break;
			case MonthAndDay:
				simpleDateFormat = "MMMM dd";
				break;
			case MonthAndDayAndYear:
				simpleDateFormat = "MMMM dd, yyyy";
				break;
			case MonthDayTime:
				simpleDateFormat = "hh:mma - MMM dd, yyyy";
				break;
			case ShortMonthAndDay:
				simpleDateFormat = "MMM dd";
				break;
			case ShorterMonthAndDay:
				simpleDateFormat = "MM/dd";
				break;
			case TimeWithSingleDigitHour:
				simpleDateFormat = "h:mm a";
				break;
			case ShortMonthShortDayFullYear:
				simpleDateFormat = "MMM d, yyyy";
				break;
			case DayTime:
				simpleDateFormat = "E, hh:mm a";
				break;
			default:
				simpleDateFormat = "";
				break;
		}
		// Turns the 12-hour h and hh into the 24-hour H and HH. The a marker is kept, so Time
		// becomes "HH:mm a".
		if (use24HTimeFormat) {
			simpleDateFormat = simpleDateFormat.replaceAll("h", "H");
		}

		// A null date yields an empty string instead of an exception.
		if (date == null || simpleDateFormat.isEmpty()) {
			return "";
		}

		// A new formatter is built per call in the default locale and time zone, so month and
		// weekday names follow the device.
		SimpleDateFormat dateFormat = createFormat(simpleDateFormat);
		return dateFormat.format(date);
	}

	public static String formatDecimal(double number, int decimals) {
		// The pattern is "0." followed by one 0 per decimal; for example, 2 decimals gives "0.00".
		String zeroes = "0.";
		for (int i = 0; i < decimals; i++) {
			zeroes += "0";
		}
		DecimalFormat df = new DecimalFormat(zeroes, new DecimalFormatSymbols(Locale.US));

		// Half-up rounding makes 1.25 with 1 decimal become "1.3" rather than the default
		// half-even "1.2".
		df.setRoundingMode(RoundingMode.HALF_UP);
		String strNum = df.format(number);
		strNum = strNum.replaceAll(",", "");
		// Formats again so the text always shows exactly the requested number of digits, using the
		// US dot.
		return String.format(Locale.US, "%." + decimals + "f", Double.parseDouble(strNum));
	}

	public static double roundTwoDecimals(final double number) {
		// The pattern #.## rounds half up to at most two places and drops trailing zeros. US
		// symbols keep the dot, so Double.valueOf can parse the result.
		final DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		df.setRoundingMode(RoundingMode.HALF_UP);
		return Double.valueOf(df.format(number));
	}

	/**
	 * Null maps to 0, the epoch; otherwise the date's millisecond value is read through a
	 * Calendar.
	 */
	public static long toMillis(Date date) {
		if(date != null) {
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			return c.getTimeInMillis();
		}
		return 0;
	}
}
