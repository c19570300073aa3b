/*
 * Models one price entry that Gson reads inside a WashProductsResponse, joining a unit price with
 * its nested WashPriceBook and WashProduct.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * The ids productId and pricebookId sit beside the nested product and priceBook objects, and
 * unitPrice is held as a Double.
 */
data class WashRecord(@field:SerializedName("attributes") val attributes: WashAttributes,
                      @field:SerializedName("Product2Id") val productId: String,
                      @field:SerializedName("Name") val name: String = "",
                      @field:SerializedName("UnitPrice") val unitPrice: Double,
                      @field:SerializedName("ProductCode") val productCode: String = "",
                      @field:SerializedName("Pricebook2Id") val pricebookId: String = "",
                      @field:SerializedName("Pricebook2") val priceBook: WashPriceBook,
                      @field:SerializedName("Product2") val product: WashProduct)
