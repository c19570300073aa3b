/*
 * Binds an already-inflated promo layout whose root is a ConstraintLayout, exposing its card,
 * image, badge, title, action row, action button and PromoTileView as typed fields. bind looks
 * each child up by ID in a fixed order and builds the binding only when all seven are present. If
 * one is absent, the labeled block is exited and a NullPointerException naming that ID is thrown.
 * The root is exposed twice, as getRoot and as the container field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

import com.seltatix.apps.stock.views.dashboard.PromoTileView;

public final class DashboardPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final CardView card;

  /**
   * The same object as rootView; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PromoTileView promoTile;

  @NonNull
  public final TextView title;

  private DashboardPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout actionRow,
      @NonNull ImageView badge, @NonNull CardView card, @NonNull ConstraintLayout container,
      @NonNull ImageView image, @NonNull PromoTileView promoTile, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionRow = actionRow;
    this.badge = badge;
    this.card = card;
    this.container = container;
    this.image = image;
    this.promoTile = promoTile;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPromoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with a
      // ClassCastException before missing children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.title;
      // findChildViewById is generic, so a view with this ID but of another class fails at this
      // assignment with a ClassCastException rather than returning null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.promoTile;
      // The same ID lookup rule applies to this view type as to the framework views: it must carry
      // ResourceIds.promoTile and be a PromoTileView or a subclass of it.
      PromoTileView promoTile = ViewBindings.findChildViewById(rootView, id);
      if (promoTile == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as container, so both fields refer to one
      // object.
      return new DashboardPromoBinding((ConstraintLayout) rootView, actionButton, actionRow, badge,
          card, container, image, promoTile, title);
    }
    // Reached only through a break; id is the last value assigned, which is the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
