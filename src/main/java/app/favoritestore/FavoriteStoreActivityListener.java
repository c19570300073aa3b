/*
 * Callback interface with one method that receives the SelectFavoriteStoreActivity instance.
 */
package app.favoritestore;

import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity;

public interface FavoriteStoreActivityListener {
    void onFavoriteStoreSelected(SelectFavoriteStoreActivity activity);
}
