package menuinjection;

import com.seltatix.apps.stock.views.order.menu.MenuConfirmationDialog;

/**
 * Injector of the menu's store confirmation dialog; MenuDialogFragmentBase casts its component to
 * this type.
 */
public interface MenuDialogFragment_GeneratedInjector {
  void injectDialogFragment(MenuConfirmationDialog dialog);
}
