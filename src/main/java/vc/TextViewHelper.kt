package vc

import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Makes a text's clickable spans work when tapped. */
object TextViewHelper {
    fun applyLinkStyle(textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
