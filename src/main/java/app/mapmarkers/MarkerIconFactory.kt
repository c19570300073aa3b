/*
 * Renders a drawable resource into a bitmap-backed Google Maps marker icon.
 */
package app.mapmarkers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.max

/**
 * Utility class to create different markers dynamically.
 */
object MarkerIconFactory {
    /**
     * Draws the drawable stretched over a bitmap no smaller than its intrinsic size. With the
     * default zero width and height the bitmap takes the intrinsic size, while a width of 48
     * against an intrinsic 32 gives a 48-pixel width. Returns null when the resource yields no
     * drawable.
     */
    @JvmStatic
    fun createMarkerIcon(
        context: Context, resId: Int, width: Int = 0, height: Int = 0
    ): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId)
        if (drawable != null) {
            val c = Canvas()
            val icon = Bitmap.createBitmap(
                max(width, drawable.intrinsicWidth),
                max(height, drawable.intrinsicHeight),
                Bitmap.Config.ARGB_8888
            )
            c.setBitmap(icon)
            drawable.setBounds(0, 0, icon.width, icon.height)
            drawable.draw(c)
            return BitmapDescriptorFactory.fromBitmap(icon)
        }

        return null
    }
}
