/*
 * Request body carrying a list of Long basket item ids under discount_basket_item_ids.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class RemoveDiscountsRequest(
    @SerializedName("discount_basket_item_ids")
    val discountBasketItemIDs: List<Long>
)
