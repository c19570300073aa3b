package app.basket3

/**
 * Percentage tip.
 */
data class PercentTipData(
    val percent: Int,
    private val isUserSelected: Boolean = false
) : TipData()
