package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * productId, unitPrice, priceBook and product have no defaults; pricebookId and productCode
 * default to empty, separately from the nested priceBook and product.
 */
data class WashRecord(@field:c_2("attributes") val attributes: WashAttributes,
                      @field:c_2("Product2Id") val productId: String,
                      @field:c_2("Name") val name: String = "",
                      @field:c_2("UnitPrice") val unitPrice: Double,
                      @field:c_2("ProductCode") val productCode: String = "",
                      @field:c_2("Pricebook2Id") val pricebookId: String = "",
                      @field:c_2("Pricebook2") val priceBook: WashPriceBook,
                      @field:c_2("Product2") val product: WashProduct)
