/*
 * Parses an HTML string in legacy mode and shows the styled result in a TextView.
 */
package app.ui.util;

import android.text.Html;
import android.widget.TextView;

public abstract class HtmlTextUtils
{
	public static void setHtmlText(TextView textView, String text)
	{
		textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
	}
}
