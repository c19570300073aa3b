package app.attrs

import android.view.View

/** Shows or hides the view through ViewAnimUtils. */
fun View.animateVisibility(isVisible: Boolean) = ViewAnimUtils.animateVisibility(this, isVisible)
