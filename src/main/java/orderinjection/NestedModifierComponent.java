package orderinjection;

import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment;

/**
 * Injector of the nested modifier page; HiltNestedModifierFragment casts its component to this
 * type.
 */
public interface NestedModifierComponent {
  void injectNestedModifierFragment(NestedModifierFragment nestedModifierFragment);
}
