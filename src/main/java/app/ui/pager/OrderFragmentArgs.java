/*
 * Rebuilds the order screen's typed navigation argument from a Bundle and exposes it through
 * getPage. The constructor is private, so fromBundle is the only way to get an instance. It always
 * stores a "page" entry, using OrderPage.Unspecified when the Bundle lacks the key, so getPage
 * never returns null. equals, hashCode and toString all derive from that single entry.
 */
package app.ui.pager;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.order.OrderPage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OrderFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private OrderFragmentArgs() {
    }

    public static OrderFragmentArgs fromBundle(Bundle bundle) {
        OrderFragmentArgs __result = new OrderFragmentArgs();
        // The class loader is set before reading so the Bundle can unmarshal OrderPage values with
        // the app's classes.
        bundle.setClassLoader(OrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("page")) {
            if (Parcelable.class.isAssignableFrom(OrderPage.class) || Serializable.class.isAssignableFrom(OrderPage.class)) {
                OrderPage page = (OrderPage)bundle.get("page");
                if (page == null) {
                    // A key that is present but holds null is rejected, not replaced by the
                    // default.
                    throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("page", page);
            } else {
                throw new UnsupportedOperationException(OrderPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("page", OrderPage.Unspecified);
        }
        return __result;
    }

    public OrderPage getPage() {
        return (OrderPage)this.arguments.get("page");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            OrderFragmentArgs that = (OrderFragmentArgs)object;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            } else {
                return this.getPage() != null ? this.getPage().equals(that.getPage()) : that.getPage() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // For a page whose hash is h the result is 31 + h, with int overflow wrapping.
        result = 31 * result + (this.getPage() != null ? this.getPage().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "OrderFragmentArgs{page=" + this.getPage() + "}";
    }
}
