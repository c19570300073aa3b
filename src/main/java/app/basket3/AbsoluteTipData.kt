package app.basket3

/**
 * Absolute tip amount.
 */
data class AbsoluteTipData(
    val amount: Double,
    private val isUserSelected: Boolean = false
) : TipData()
