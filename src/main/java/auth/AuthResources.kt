package auth

import com.seltatix.apps.stock.R

/** The e-mail sign-in screen's strings. */
object StringRes {
    val close = R.string.login7_close
    val closeElementAda = R.string.login7_close_element_ada
    val hidePasswordAda = R.string.login7_hide_password_ada
    val showPasswordAda = R.string.login7_show_password_ada
    val emailError = R.string.login7_email_error
    val passwordError = R.string.login7_password_error
}

/** The e-mail sign-in screen's password-visibility icons (the material library's). */
object DrawableRes {
    val visibilityIcon = com.google.android.material.R.drawable.design_ic_visibility
    val visibilityOffIcon = com.google.android.material.R.drawable.design_ic_visibility_off
}
