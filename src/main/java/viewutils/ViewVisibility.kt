package viewutils

import android.view.View
import app.attrs.ViewAnimUtils

/** Shows or hides the view as ViewAnimUtils does. */
fun View.animateVisibility(visible: Boolean) = ViewAnimUtils.animateVisibility(this, visible)
