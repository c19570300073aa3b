package app.attrs

import android.content.Context
import android.view.View

/** Shows the view when visible is true, else removes it from the layout (GONE). */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Sets the string resource as the view's content description; with no view nothing is set. */
fun Context.setContentDescriptionRes(view: View?, resId: Int) {
    view?.contentDescription = getString(resId)
}

/** Shows or hides the view through ViewAnimUtils. */
fun View.animateVisibility(isVisible: Boolean) = ViewAnimUtils.animateVisibility(this, isVisible)
