/*
 * Wraps the info-card layout, whose root is a ConstraintLayout, and exposes a title, a subtitle,
 * two image views and the root again as container. inflate builds the tree from LayoutIds.infoCard
 * and passes it to bind. bind finds the four children in order and builds the binding, or throws
 * an exception naming the first ID that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class InfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The same object as rootView; bind fills it from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView thumbnail;

  private InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.icon = icon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies LayoutParams here. It must also be non-null
    // whenever attachToParent is true, because of the addView call below.
    View root = inflater.inflate(LayoutIds.infoCard, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a non-ConstraintLayout root fails with a ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.infoTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.infoSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.infoIcon;
      // Both icon and thumbnail must be AppCompatImageView instances; a plain ImageView with the
      // same ID fails this assignment with a ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new InfoCardBinding((ConstraintLayout) rootView, title, container, subtitle, icon,
          thumbnail);
    }
    // Only reachable after a break, so id names the missing view, for example ResourceIds.infoIcon
    // when title and subtitle were found but icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
