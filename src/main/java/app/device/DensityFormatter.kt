package app.device

/**
 * The screen density as the user agent shows it, e.g. 2.0f gives "2.0".
 */
fun DensityFormatter(density: Float): String = density.toString()
