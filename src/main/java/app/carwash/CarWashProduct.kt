/*
 * Holds one car wash product and lets it travel inside Android Parcels: writeToParcel writes the
 * six fields in a fixed order, and the CREATOR companion reads them back in that same order to
 * rebuild the object.
 */
package app.carwash

import android.os.Parcel
import android.os.Parcelable

data class CarWashProduct(
  val name: String,
  val productId: String,
  val description: String,
  val price:Double,
  val isDefault: Boolean=false,
  val codePrefix:String
) : Parcelable{

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(productId)
    dest.writeString(description)
    dest.writeDouble(price)
    dest.writeInt(if (isDefault) 1 else 0)
    dest.writeString(codePrefix)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CarWashProduct> {
    override fun createFromParcel(parcel: Parcel): CarWashProduct {
      // Reads must follow the write order exactly, and a null string read from the parcel fails at
      // the !! check.
      return CarWashProduct(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<CarWashProduct?> {
      return arrayOfNulls(size)
    }
  }

}
