/*
 * Shows a remote image in an ImageView through Picasso, or sets the placeholder directly when the
 * URL is null or blank; the public helpers differ only in default placeholder and size bound.
 */
package com.seltatix.apps.stock.utils

import android.widget.ImageView
import com.squareup.picasso.Picasso
import app.resources2.DrawableIds

/**
 * centerInside with onlyScaleDown keeps the aspect ratio and only shrinks: at 1200 a 2400x1200
 * image becomes 1200x600, while 600x400 stays unchanged.
 */
private fun loadImage(view: ImageView, imageUrl: String?, placeholder: Int, size: Int) = if (imageUrl.isNullOrBlank()) {
    view.setImageResource(placeholder)
} else {
    Picasso
        .get()
        .load(imageUrl.trim())
        .resize(size, size)
        .centerInside()
        .onlyScaleDown()
        .placeholder(placeholder)
        .error(placeholder)
        .into(view)
}

fun loadLargeImage(view: ImageView, imageUrl: String?, placeholder: Int = DrawableIds.drawableIdBigJ) = loadImage(view, imageUrl, placeholder, 1200)

fun loadThumbnail(view: ImageView, imageUrl: String?, placeholder: Int = DrawableIds.drawableIdBigK) = loadImage(view, imageUrl, placeholder, 720)
