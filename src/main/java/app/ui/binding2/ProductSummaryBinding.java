/*
 * Wraps the inflated product_summary layout so callers reach its texts, button row and quantity
 * buttons as typed final fields. inflate builds the view tree from R.layout.product_summary and
 * passes it to bind. bind looks up each of the seven children by its R.id value and builds the
 * binding only when all are present; otherwise it throws, naming the first view it could not find.
 * The views are found once, when bind runs.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltatix.apps.stock.R;

/**
 * Binding for the product page's summary row (layout/product_summary.xml): name, cost, chosen modifiers, quantity stepper and subtotal.
 */
public final class ProductSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView productCost;

  /**
   * The row is exposed as its own field, next to the buttons and the quantity text that are looked
   * up separately.
   */
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final Button productDecreaseQuantity;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final Button productIncreaseQuantity;

  @NonNull
  public final TextView textFour;

  private ProductSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView textTwo, @NonNull TextView productCost, @NonNull LinearLayout buttonRow, @NonNull Button productDecreaseQuantity, @NonNull TextView productQuantity, @NonNull Button productIncreaseQuantity, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.textTwo = textTwo;
    this.productCost = productCost;
    this.buttonRow = buttonRow;
    this.productDecreaseQuantity = productDecreaseQuantity;
    this.productQuantity = productQuantity;
    this.productIncreaseQuantity = productIncreaseQuantity;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts to LinearLayout.
    // Attaching is done afterwards by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.product_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the missing one.
    int id;
    missingId: {
      // Lookups run in field order: textTwo, productCost, buttonRow, the decrease button, the
      // quantity text, the increase button, then textFour. For example, if productCost is absent,
      // id stays R.id.productCost and no later lookup is tried.
      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.productCost;
      TextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.productDecreaseQuantity;
      Button productDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.productIncreaseQuantity;
      Button productIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductSummaryBinding((LinearLayout) rootView, textTwo, productCost, buttonRow, productDecreaseQuantity, productQuantity, productIncreaseQuantity, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as an
    // exception type of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
