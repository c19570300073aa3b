package mapping

import android.os.Parcelable
import org.parceler.Parcels

/**
 * Reads back a model that a navigation argument carries as a Parceler wrapper; a null argument
 * gives null.
 */
fun <T> Parcelable?.mapTo(): T? = this?.let { Parcels.unwrap<T>(it) }
