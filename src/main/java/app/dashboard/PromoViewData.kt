/*
 * Holds a promo's text, image URL with fallback resource, alt text and optional click listener.
 */
package app.dashboard

data class PromoViewData(
    val header: String,
    val imageURL: String,
    val fallbackImage: Int,
    val bodyCopy: String,
    val cta_text: String,
    val imageAltText: String,
    val listener: ClickListener?
)
