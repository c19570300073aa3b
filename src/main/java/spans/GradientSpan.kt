package spans

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.LineBackgroundSpan
import androidx.core.graphics.ColorUtils

/**
 * Draws a horizontal gradient behind the characters from start to end of each line they cover:
 * the given colour, faded, on the left, to transparent on the right, widened by padding pixels on
 * both sides.
 */
class GradientSpan(
    private val color: Int,
    private val start: Int,
    private val end: Int,
    private val padding: Int,
) : LineBackgroundSpan {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun drawBackground(
        canvas: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, lineStart: Int, lineEnd: Int, lineNumber: Int,
    ) {
        val from = maxOf(start, lineStart)
        val to = minOf(end, lineEnd)
        if (from >= to) return
        val x0 = left + p.measureText(text, lineStart, from) - padding
        val x1 = left + p.measureText(text, lineStart, to) + padding
        paint.shader = LinearGradient(
            x0, 0f, x1, 0f,
            ColorUtils.setAlphaComponent(color, 0x40), ColorUtils.setAlphaComponent(color, 0),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(x0, top.toFloat(), x1, bottom.toFloat(), paint)
    }
}
