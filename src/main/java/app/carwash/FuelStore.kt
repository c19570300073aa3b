/*
 * Describes a fuel store: its identity, services, products, pumps, car-wash offers, location, and
 * payment and geofence flags. Parcelable support writes each field in declaration order, with each
 * nested list written as a count followed by its items, each written by its own writeToParcel. The
 * constructor reads them back in that same order.
 */
package app.carwash

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class FuelStore(
    val storeId: String,
    val storeName: String,
    val storeNumber: String,
    val services: List<String>,
    val fuelProducts: List<FuelProduct>,
    val fuelingPoints: List<FuelPoint>,
    val carWashProducts: List<CarWashProduct>,
    val fuelEnabled: Boolean,
    val geoLocation: Location,
    val hardGeofenceEnforced: Boolean,
    val geofenceDistanceMeters: Double,
    val allowOutsidePayment: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        mutableListOf<FuelProduct>().apply {
            // Each list is read as a count, then that many items, so a count of 3 reads exactly
            // three products before the fueling-point count.
            for (idx in 1..parcel.readInt()) {
                add(FuelProduct.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<FuelPoint>().apply {
            for (idx in 1..parcel.readInt()) {
                add(FuelPoint.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<CarWashProduct>().apply {
            for (idx in 1..parcel.readInt()) {
                add(CarWashProduct.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readParcelable(FuelStore::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readDouble(),
        allowOutsidePayment = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(storeNumber)
        // writeStringList pairs with createStringArrayList in the constructor.
        parcel.writeStringList(services)
        parcel.writeInt(fuelProducts.size)
        fuelProducts.forEach { item -> item.writeToParcel(parcel, flags) }
        parcel.writeInt(fuelingPoints.size)
        fuelingPoints.forEach { item -> item.writeToParcel(parcel, flags) }
        parcel.writeInt(carWashProducts.size)
        carWashProducts.forEach { item -> item.writeToParcel(parcel, flags) }
        // Booleans are written as 1 or 0 ints; the constructor reads any non-zero value as true.
        parcel.writeInt(if (fuelEnabled) 1 else 0)
        // writeParcelable records the Location's class name before its data, which the
        // constructor's readParcelable resolves using FuelStore's class loader.
        parcel.writeParcelable(geoLocation, flags)
        parcel.writeInt(if (hardGeofenceEnforced) 1 else 0)
        parcel.writeDouble(geofenceDistanceMeters)
        parcel.writeInt(if (allowOutsidePayment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FuelStore> {
        override fun createFromParcel(parcel: Parcel): FuelStore {
            return FuelStore(parcel)
        }

        override fun newArray(size: Int): Array<FuelStore?> {
            return arrayOfNulls(size)
        }
    }
}
