/*
 * Wraps the product-list layout, whose root is a CardView, and exposes a divider, an image, a
 * RecyclerView, a title and a subtitle. inflate builds the tree from LayoutIds.productList and
 * passes it to bind. bind finds each child in order and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ProductListBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for LayoutParams here. It must be non-null when attachToParent is true,
    // because of the addView call below.
    View root = inflater.inflate(LayoutIds.productList, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.productDivider;
      // Order of lookups decides which ID is reported when several are missing: the divider is
      // checked first.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.productImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.productRecyclerView;
      // Only the RecyclerView widget is bound here; adapter and layout manager remain the caller's
      // job.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.productTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.productSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The CardView cast happens last, after every child lookup has succeeded.
      return new ProductListBinding((CardView) rootView, divider, image, recyclerView, subtitle,
          title);
    }
    // id still holds the failed ID, for example ResourceIds.productTitle when the divider, image
    // and list were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
