package app.device

import java.util.Locale

/**
 * Screen density as the user agent carries it, with one decimal: 2.0f gives "2.0".
 */
fun DensityFormatter(density: Float): String = String.format(Locale.US, "%.1f", density)
