package app.wash.ui

import android.content.res.Resources
import app.resources2.DimenIds
import app.ui.binding2.GuidelineListBinding

/**
 * For example, a root 500px tall with the text bottom at 420px leaves a gap of 80, which must
 * exceed the two dimensions combined.
 */
fun GuidelineListBinding.hasRoomBelow(resources: Resources): Boolean = resources.run {
    val space2 = getDimension(DimenIds.dimenIdG) + getDimension(DimenIds.dimenIdH)
    val space1 = root.height - (rightText.y + rightText.height)
    space1 > space2
}
