/*
 * Carries an item's display text and image URL, made Parcelable by hand: writeToParcel writes the
 * five strings in field order, and the nested Creator reads them back in that same order.
 */
package com.seltatix.libs.drabelio.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Content model
 */
data class Content(
    @SerializedName("title")
    val title: String,
    @SerializedName("title2")
    val title2: String,
    @SerializedName("titleMiddle")
    val titleMiddle: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("surgeonGeneralWarning")
    val surgeonGeneralWarning: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(title2)
        parcel.writeString(titleMiddle)
        parcel.writeString(imageUrl)
        parcel.writeString(surgeonGeneralWarning)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Content> {
        /**
         * Each read must match the write order in writeToParcel, and a null string read here
         * throws through the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): Content = Content(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field, which Android's unparceling looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = Creator()
    }
}
