/*
 * Adapts PPlusOffersResponse into the shared AppLoyaltyOffer model and marks the result
 * isPPlusOffer. That flag makes isFor21Plus return true.
 */
package app.loyalty

import com.seltatix.libs.drabelio.api.models.PARCardCampaign
import com.seltatix.libs.drabelio.api.models.PPlusOffersResponse
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer

fun PPlusOffersResponse.toLoyaltyOffer(): AppLoyaltyOffer {
    return AppLoyaltyOffer(
        id = trackingId,
        title = content.title,
        description = if (content.titleMiddle.isNotEmpty()) content.titleMiddle + "\n\n" + content.surgeonGeneralWarning else content.surgeonGeneralWarning,
        previewImageUrl = content.imageUrl,
        campaign = PARCardCampaign(uuid = externalCampaignId),
        isPPlusOffer = true
    )
}

fun AppLoyaltyOffer.isFor21Plus(): Boolean = isPPlusOffer || displayCategories.any {
    it.name.equals("Offers For 21+", ignoreCase = true)
}
