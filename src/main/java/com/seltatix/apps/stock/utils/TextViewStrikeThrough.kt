package com.seltatix.apps.stock.utils

import android.graphics.Paint
import android.widget.TextView

fun TextView.strikeThrough() {
    // OR keeps the flags already set and adds only the strike-through.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
