package navargs

import android.os.Parcelable
import org.parceler.Parcels

/** Wraps a Parceler model (a product, a product category) as a navigation argument. */
fun Any.toDTOArgs(): Parcelable = Parcels.wrap(this)
