/*
 * Wraps a summary-row layout whose ConstraintLayout root holds a label, a value, a subtitle and a
 * divider. inflate builds the tree from LayoutIds.summaryRow and passes it to bind. bind looks
 * each child up in order and returns a populated binding, or throws a NullPointerException naming
 * the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class SummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  private SummaryRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView label, @NonNull TextView subtitle, @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.summaryRow, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static SummaryRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.label;
      // The label is checked first; if label and value are both missing, only ResourceIds.label is
      // reported.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = ResourceIds.summarySubtitle;
      // The subtitle field is bound from ResourceIds.summarySubtitle.
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a non-ConstraintLayout root
      // then throws a ClassCastException.
      return new SummaryRowBinding((ConstraintLayout) rootView, divider, label, subtitle, value);
    }
    // id holds the failed ID, for example ResourceIds.divider when the three text views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
