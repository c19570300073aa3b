package menuinjection;

import com.seltatix.apps.stock.views.order.menu.MenuFragment;

/**
 * Injector of the menu screen; MenuFragmentBase casts its component to this type.
 */
public interface MenuFragment_GeneratedInjector {
  void injectFragment(MenuFragment menuFragment);
}
