/*
 * Wraps the product-card layout, whose root is a CardView, and exposes two icons, a title, a
 * description and a menu button as typed fields. inflate builds the tree from
 * LayoutIds.productCard, optionally attaches it to a parent, and passes it to bind. bind finds all
 * five children in a fixed order. It returns a populated binding, or throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView titleText;

  private ProductCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull ImageView leftIcon,
      @NonNull ImageButton menuButton, @NonNull ImageView rightIcon,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.leftIcon = leftIcon;
    this.menuButton = menuButton;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below. With a null parent, the root gets
    // no parent-derived LayoutParams, and attachToParent must then be false.
    View root = inflater.inflate(LayoutIds.productCard, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.leftIcon;
      // The lookup searches the children of rootView, and findChildViewById infers the target type
      // from this declaration.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      // titleText and descriptionText must be AppCompatTextView, not plain TextView, or the
      // assignment throws a ClassCastException.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a missing child is reported
      // before a wrong root type.
      return new ProductCardBinding((CardView) rootView, descriptionText, leftIcon, menuButton,
          rightIcon, titleText);
    }
    // For example, if only menuButton is absent, the four earlier lookups succeed and the message
    // names ResourceIds.menuButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
