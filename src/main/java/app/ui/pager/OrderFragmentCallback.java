/*
 * Callback through which an implementer is handed an OrderFragment instance.
 */
package app.ui.pager;

import com.seltatix.apps.stock.views.order.OrderFragment;

public interface OrderFragmentCallback {
    void bindOrderFragment(OrderFragment orderFragment);
}
