/*
 * Builds a PlacePickerHost from an Android Context.
 */
package app.map;

import android.content.Context;

public interface BasketServiceFactory {

    PlacePickerHost create(Context context);

}
