package map.markers

import android.content.Context
import android.widget.FrameLayout

/**
 * Transparent layer laid over the map view; touches pass through to the map below.
 */
class TouchInterceptView(context: Context?) : FrameLayout(context!!)
