/*
 * Binds the product header layout: six required views under a LinearLayout root. These are the
 * product and label images, cost, a divider, calories and description. inflate makes the tree
 * detached, optionally adds it to the parent, and passes it to bind. bind checks every view in a
 * fixed order and either builds the binding or throws for the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltatix.apps.stock.R;

/**
 * Binding for the product page's header row (layout/product_header.xml): image, label, cost and calories, description.
 */
public final class ProductHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView productCost;

  @NonNull
  public final View costCaloriesDivider;

  @NonNull
  public final TextView productCalories;

  @NonNull
  public final TextView productDescription;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private ProductHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView productImage, @NonNull ImageView labelImage, @NonNull TextView productCost, @NonNull View costCaloriesDivider, @NonNull TextView productCalories, @NonNull TextView productDescription) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.labelImage = labelImage;
    this.productCost = productCost;
    this.costCaloriesDivider = costCaloriesDivider;
    this.productCalories = productCalories;
    this.productDescription = productDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching takes layout params from the parent while
    // returning the header's own root for bind.
    View root = inflater.inflate(R.layout.product_header, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductHeaderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error after the block names exactly the view that broke
    // out. With productImage found and labelImage missing, the message names labelImage's resource
    // name.
    int id;
    missingId: {
      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.productCost;
      TextView productCost = ViewBindings.findChildViewById(rootView, id);
      if (productCost == null) {
        break missingId;
      }

      id = R.id.costCaloriesDivider;
      View costCaloriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (costCaloriesDivider == null) {
        break missingId;
      }

      id = R.id.productCalories;
      TextView productCalories = ViewBindings.findChildViewById(rootView, id);
      if (productCalories == null) {
        break missingId;
      }

      id = R.id.productDescription;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast fails with a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ProductHeaderBinding((LinearLayout) rootView, productImage, labelImage, productCost, costCaloriesDivider, productCalories, productDescription);
    }
    // The numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
