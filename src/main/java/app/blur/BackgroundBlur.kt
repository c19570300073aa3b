package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.ImageView

/**
 * Draws a blurred, tinted copy of a view into an image view: the view is drawn into a bitmap,
 * scaled down and back up with filtering (which blurs it) and covered with the overlay colour.
 */
class BackgroundBlur private constructor(private val context: Context) {
    private var radius = 1
    private var overlayColor = Color.TRANSPARENT
    private var source: View? = null

    /** The default strength: the copy is drawn at an eighth of its size before scaling back up. */
    fun defaults(): BackgroundBlur = apply { radius = 8 }

    fun color(color: Int): BackgroundBlur = apply { overlayColor = color }

    fun onto(view: View?): BackgroundBlur = apply { source = view }

    /** Nothing is drawn when there is no view, or it has not been laid out yet. */
    fun into(target: ImageView) {
        val view = source ?: return
        if (view.width <= 0 || view.height <= 0) return
        val full = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(full))
        val small = Bitmap.createScaledBitmap(full, maxOf(1, view.width / radius), maxOf(1, view.height / radius), true)
        val blurred = Bitmap.createScaledBitmap(small, view.width, view.height, true).copy(Bitmap.Config.ARGB_8888, true)
        Canvas(blurred).drawColor(overlayColor)
        target.setImageBitmap(blurred)
    }

    companion object {
        fun with(context: Context): BackgroundBlur = BackgroundBlur(context)
    }
}
