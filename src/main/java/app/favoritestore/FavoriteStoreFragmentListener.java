/*
 * Callback interface with one method that receives the SelectFavoriteStoreFragment instance.
 */
package app.favoritestore;

import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragment;

public interface FavoriteStoreFragmentListener {
    void onFavoriteStoreSelected(SelectFavoriteStoreFragment fragment);
}
