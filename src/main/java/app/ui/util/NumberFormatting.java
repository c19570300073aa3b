/*
 * Rounds a double half-up to a fixed number of decimals in US format. For example, 1.125 with 2
 * digits becomes "1.13", and String.format then pads the result to exactly that many decimals.
 */
package app.ui.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class NumberFormatting
{
	public static String formatDecimal(double number, int digits)
	{
		String format_string = "0.";
		for (int i=0;i<digits;++i) format_string += "0";

		DecimalFormat df = new DecimalFormat(format_string, new DecimalFormatSymbols(Locale.US));
		df.setRoundingMode(RoundingMode.HALF_UP);

		String str = df.format(number).replaceAll(",", "");
		return String.format(Locale.US, "%." + digits + "f", Double.parseDouble(str));
	}
}
