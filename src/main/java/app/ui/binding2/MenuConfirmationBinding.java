/*
 * Gives typed access to the menu store-confirmation layout. inflate builds the view tree, and the
 * private constructor looks up ten views by id from its root. It does this once and keeps them in
 * public final fields, and getRoot returns the tree's root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.apps.stock.R;

/**
 * Binding for the store confirmation shown over the menu when an order starts
 * (R.layout.menu_confirmation): the store's name and address, its distance, its map, the
 * favourite toggle and the change-store / switch-to-delivery / close controls.
 */
public final class MenuConfirmationBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View milesDivider;
  @NonNull
  public final TextView milesText;
  @NonNull
  public final ImageButton favoriteButton;
  @NonNull
  public final FrameLayout mapContainer;
  @NonNull
  public final Button changeStoreButton;
  @NonNull
  public final Button switchToDeliveryButton;

  /**
   * Each lookup is findViewById on the root, which searches the root and all its descendants. No
   * check follows, so each field holds what its lookup returned.
   */
  private MenuConfirmationBinding(@NonNull View rootView) {
    this.rootView = rootView;
    icon = rootView.findViewById(R.id.icon);
    closeButton = rootView.findViewById(R.id.closeButton);
    subtitleText = rootView.findViewById(R.id.subtitleText);
    titleText = rootView.findViewById(R.id.titleText);
    milesDivider = rootView.findViewById(R.id.milesDivider);
    milesText = rootView.findViewById(R.id.milesText);
    favoriteButton = rootView.findViewById(R.id.favoriteButton);
    mapContainer = rootView.findViewById(R.id.mapContainer);
    changeStoreButton = rootView.findViewById(R.id.changeStoreButton);
    switchToDeliveryButton = rootView.findViewById(R.id.switchToDeliveryButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached. This way root is the
    // layout's own root, and the constructor's lookups start from it.
    View root = inflater.inflate(R.layout.menu_confirmation, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return new MenuConfirmationBinding(root);
  }
}
