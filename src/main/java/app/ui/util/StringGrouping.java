/*
 * Inserts the separator before every groupSize-th character except the first. For example,
 * "123456789" with "-" and 4 gives "1234-5678-9", and groupSize must be positive.
 */
package app.ui.util;

public abstract class StringGrouping
{
	public static String groupWithSeparator(String input, String separator, int groupSize)
	{
		char[] chars = input.toCharArray();

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < chars.length; i++)
		{
			if (i % groupSize == 0 && i > 0) sb.append(separator);

			sb.append(chars[i]);
		}

		return sb.toString();
	}
}
