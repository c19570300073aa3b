package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * The list is sent as given, keeping its order and any duplicate ids.
 */
data class RemoveDiscountsRequest(
    @c_2("discount_basket_item_ids")
    val discountBasketItemIDs: List<Long>
)
