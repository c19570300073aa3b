/*
 * Holds a guest's name, email and phone number; the annotations map each field to a lowercase JSON
 * key for Gson, and @Parcel marks the class for Parceler.
 */
package com.seltatix.apps.stock.views.order.checkout

import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class CheckoutGuestUser(
	@SerializedName("firstname")
	val firstName: String,
	@SerializedName("lastname")
	val lastName: String,
	@SerializedName("emailaddress")
	val emailAddress: String,
	@SerializedName("contactnumber")
	val contactNumber: String)
