/*
 * Holds one readytime string, empty by default, marked for Parceler serialization.
 */
package com.seltatix.DrabeLioCoreSDK.Models

import org.parceler.Parcel

@Parcel
class BasketValidationResult(
    val readytime: String = ""
)
