/*
 * Declares one inject operation taking a ChangeTimeFragment, for an injector to implement.
 */
package app.stock.change;

import com.seltatix.apps.stock.views.change.ChangeTimeFragment;

public interface ChangeTimeFragmentInjector
{
  void inject(ChangeTimeFragment fragment);
}
