/*
 * Implements BasketServiceFactory by returning a new PlaceSearchFragment as the PlacePickerHost on
 * each call, without using the Context.
 */
package app.di2

import android.content.Context
import app.map.BasketServiceFactory
import app.map.PlacePickerHost
import map.markers.PlaceSearchFragment

class ServiceFactory :BasketServiceFactory {
    override fun create(context: Context): PlacePickerHost {
        return PlaceSearchFragment()
    }

}
