/*
 * Single method through which a generated component injects an OrderRecentsFragment.
 */
package app.order2;

public interface FragmentInjector {
  void injectFragment(OrderRecentsFragment orderRecentsFragment);
}
