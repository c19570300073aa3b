/*
 * TextView helpers: make link spans clickable, animate visibility by whether text is non-empty,
 * and add underline while keeping other paint flags.
 */
package com.seltatix.apps.stock.utils

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.attrs.ViewAnimUtils

fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.updateVisibility() = ViewAnimUtils.animateVisibility(this, text.isNotEmpty())

fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
