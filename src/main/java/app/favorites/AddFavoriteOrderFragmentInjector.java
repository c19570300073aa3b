/*
 * Declares a single inject operation taking an AddFavoriteOrderFragment, for a
 * dependency-injection component to implement.
 */
package app.favorites;

import com.seltatix.apps.stock.views.order.favorites.AddFavoriteOrderFragment;

public interface AddFavoriteOrderFragmentInjector
{
  void inject(AddFavoriteOrderFragment fragment);
}
