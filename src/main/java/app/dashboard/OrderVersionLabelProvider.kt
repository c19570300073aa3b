/*
 * Resolves a localized label for the current time of day, reading the clock from Joda-Time
 * DateTime in the default time zone on every call, so results change as the hour changes.
 */
package app.dashboard

import android.content.Context
import app.resources2.ResourceIds2
import org.joda.time.DateTime

class OrderVersionLabelProvider(private val context: Context) {

    // Picks a label depending on the current hour of the day.
    fun getVersionLabel(): String {
        val hour = DateTime.now().hourOfDay().get()
        return when {
            // Branches are tested in order, so hours 0–11 give morning, 12–17 afternoon and 18–23
            // evening; for example, hour 17 still yields afternoon.
            hour <= 11 -> context.getString(ResourceIds2.morningLabel)
            hour <= 17 -> context.getString(ResourceIds2.afternoonLabel)
            else -> context.getString(ResourceIds2.eveningLabel)
        }
    }
    companion object {
    }
}
