/*
 * Maps a DashboardPromoItem into PromoViewData for the menu or splash slot. Missing text fields
 * become empty strings, and missing or empty overlay text becomes the caller's fallback body copy.
 */
package app.dashboard

import com.seltatix.libs.drabelio.api.models.DashboardPromoItem

fun DashboardPromoItem.toMenuPromo(
    header: String,
    fallbackImage: Int,
    fallbackBodyCopy: String,
    listener: ClickListener?
): PromoViewData {
    return PromoViewData(
        header = header,
        imageURL = menuPromoURI ?: "",
        fallbackImage = fallbackImage,
        bodyCopy = menuPromoOverlayText?.ifEmpty { fallbackBodyCopy } ?: fallbackBodyCopy,
        cta_text = menuPromoCtaText ?: "",
        imageAltText = menuPromoAltText ?: "",
        listener = listener
    )
}

fun DashboardPromoItem.toSplashPromo(
    header: String,
    fallbackImage: Int,
    fallbackBodyCopy: String,
    listener: ClickListener?
): PromoViewData {
    return PromoViewData(
        header = header,
        imageURL = splashPromoVisualUri ?: "",
        fallbackImage = fallbackImage,
        bodyCopy = splashPromoOverlayText?.ifEmpty { fallbackBodyCopy } ?: fallbackBodyCopy,
        cta_text = "",
        imageAltText = splashPromoAltText ?: "",
        listener = listener
    )
}
