/*
 * Binds a card-style row whose ConstraintLayout root contains a CardView, four text views, two
 * image views and a RecyclerView. inflate creates the tree from LayoutIds.recyclerCard, optionally
 * attaches it, then calls bind; bind can also be used directly on a root inflated elsewhere. bind
 * resolves the eight children in field order and returns a binding only when every one was found;
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerCardBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView iconView;

  /**
   * cardView is looked up by id like any other child, so the card is a descendant of the root and
   * not the root itself.
   */
  public final CardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView statusText;

  public final AppCompatImageView chevronIcon;

  public final RecyclerView itemList;

  private RecyclerCardBinding2(ConstraintLayout root, AppCompatImageView iconView,
      CardView cardView, TextView titleText, TextView subtitleText, TextView priceText,
      TextView statusText, AppCompatImageView chevronIcon, RecyclerView itemList) {
    this.root = root;
    this.iconView = iconView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.chevronIcon = chevronIcon;
    this.itemList = itemList;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The search covers every level below rootView, so a child at any depth is found; a match of the
   * wrong class throws ClassCastException at the assignment.
   */
  public static RecyclerCardBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.recyclerCardIconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardCardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerCardChevronIcon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // itemList is the last check, so a layout missing only the list still performs the seven
      // earlier lookups before failing with recyclerCardItemList in the message.
      id = ResourceIds.recyclerCardItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new RecyclerCardBinding2((ConstraintLayout) rootView, iconView, cardView, titleText,
          subtitleText, priceText, statusText, chevronIcon, itemList);
    }
    // id keeps the value of the lookup that broke out; getResourceName turns it into a readable
    // name and itself throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation. addView attaches the root
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
