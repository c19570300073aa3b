/*
 * Reports whether the pixel gap between the bottom of rightText and the bottom of root is larger
 * than two dimension resources added together. Example: root height 500, rightText at y 300 with
 * height 100 gives a gap of 100, and 100 > 40 + 24 is true. It needs a finished layout, because
 * heights read as zero before measuring.
 */
package app.wash.ui

import android.content.res.Resources
import app.resources2.DimenIds
import app.ui.binding2.GuidelineListBinding

fun GuidelineListBinding.hasRoomBelow(resources: Resources): Boolean = resources.run {
    val neededGap = getDimension(DimenIds.dimenIdG) + getDimension(DimenIds.dimenIdH)
    val gap = root.height - (rightText.y + rightText.height)
    gap > neededGap
}
