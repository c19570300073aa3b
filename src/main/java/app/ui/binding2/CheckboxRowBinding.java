/*
 * Binds a checkbox-row layout whose ConstraintLayout root holds an included sub-layout, a checkbox
 * and two text views. The included view is wrapped in its own DualRowBinding, so its children are
 * reached through includedRow rather than directly. inflate uses LayoutIds.checkboxRow and then
 * calls bind, which throws naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final DualRowBinding includedRow;

  public final AppCompatCheckBox checkBox;

  public final TextView firstText;

  /**
   * This is the same object that getRoot returns; bind passes the cast root twice instead of
   * looking the container up by id.
   */
  public final ConstraintLayout container;

  public final TextView secondText;

  private CheckboxRowBinding(ConstraintLayout root, DualRowBinding includedRow,
      AppCompatCheckBox checkBox, TextView firstText, ConstraintLayout container,
      TextView secondText) {
    this.root = root;
    this.includedRow = includedRow;
    this.checkBox = checkBox;
    this.firstText = firstText;
    this.container = container;
    this.secondText = secondText;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static CheckboxRowBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.checkboxRowIncludedRow;
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // The nested bind runs before the checkbox lookup, so if it throws, the remaining views of
      // this row are never looked up.
      DualRowBinding binding_includedRow = DualRowBinding.bind(includedRow);

      id = ResourceIds.checkboxRowCheckBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.checkboxRowFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the included row, the checkbox and the first text have been
      // found.
      ConstraintLayout container_ = (ConstraintLayout) rootView;

      id = ResourceIds.checkboxRowSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new CheckboxRowBinding(container_, binding_includedRow, checkBox, firstText, container_,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.checkboxRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
