package app.navargs

import android.os.Parcelable
import org.parceler.Parcels

/** A model handed to a navigation argument in its parcelable (Parceler) form. */
fun Any.toParcelable(): Parcelable = Parcels.wrap(this)
