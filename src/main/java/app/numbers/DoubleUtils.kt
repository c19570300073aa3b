package app.numbers

/**
 * Comparisons of money amounts against zero that ignore leftovers smaller than a tenth of a cent,
 * such as those left after subtracting rounded amounts.
 */
object DoubleUtils {
    private const val EPSILON = 0.001

    fun isGreaterThan(value: Double): Boolean = value > EPSILON

    fun isGreaterOrEqual(value: Double): Boolean = value > -EPSILON
}
