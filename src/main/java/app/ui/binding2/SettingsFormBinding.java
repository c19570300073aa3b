/*
 * Wraps the settings-form layout, whose ConstraintLayout root holds three ToggleButtons, nine
 * TextViews and one included row. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument inflate builds the tree from LayoutIds.settingsForm and passes the
 * root to bind. bind finds the twelve direct children in a fixed order, then wraps the included
 * row with ToolbarLayoutBinding. It returns a binding with all thirteen fields set, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView hintLabel;

  /**
   * A nested binding for the included layout rather than a single view; its children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding includedRow;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final ToggleButton primaryToggle;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final ToggleButton secondaryToggle;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView tertiaryLabel;

  @NonNull
  public final ToggleButton tertiaryToggle;

  @NonNull
  public final TextView valueLabel;

  /**
   * The parameter order here differs from the lookup order in bind, so arguments are matched by
   * name at the call site.
   */
  private SettingsFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionLabel,
      @NonNull TextView footerLabel, @NonNull TextView hintLabel,
      @NonNull ToolbarLayoutBinding includedRow,
      @NonNull TextView notesLabel, @NonNull TextView primaryLabel,
      @NonNull ToggleButton primaryToggle, @NonNull TextView secondaryLabel,
      @NonNull ToggleButton secondaryToggle, @NonNull TextView statusLabel,
      @NonNull TextView tertiaryLabel, @NonNull ToggleButton tertiaryToggle,
      @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.captionLabel = captionLabel;
    this.footerLabel = footerLabel;
    this.hintLabel = hintLabel;
    this.includedRow = includedRow;
    this.notesLabel = notesLabel;
    this.primaryLabel = primaryLabel;
    this.primaryToggle = primaryToggle;
    this.secondaryLabel = secondaryLabel;
    this.secondaryToggle = secondaryToggle;
    this.statusLabel = statusLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.tertiaryToggle = tertiaryToggle;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes produce no LayoutParams; whoever adds the view
    // later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, supplies LayoutParams only. attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.settingsForm, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Any break below leaves the block with id set to the child that was not found; the return is
    // reached only if all thirteen lookups succeed.
    missingId: {
      id = ResourceIds.primaryToggle;
      // primaryToggle is checked first, so when several children are missing it is the one named.
      ToggleButton primaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (primaryToggle == null) {
        break missingId;
      }

      id = ResourceIds.primaryLabel;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondaryLabel;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryLabel;
      TextView tertiaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = ResourceIds.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondaryToggle;
      // The three toggles are not looked up together; secondaryToggle comes after four labels,
      // which decides which ID a partial layout reports.
      ToggleButton secondaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToggle == null) {
        break missingId;
      }

      id = ResourceIds.notesLabel;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = ResourceIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ResourceIds.captionLabel;
      TextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      id = ResourceIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryToggle;
      // tertiaryToggle is the last direct child checked before the included row.
      ToggleButton tertiaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryToggle == null) {
        break missingId;
      }

      id = ResourceIds.includedRow;
      // Found as a plain View because its type comes from the included layout's root.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // Runs only after the other twelve lookups pass. Any exception from
      // ToolbarLayoutBinding.bind comes from within the included layout and does not pass through
      // the error lines of this method.
      ToolbarLayoutBinding binding_includedRow = ToolbarLayoutBinding.bind(includedRow);

      // The constructor takes arguments in field order, not in the lookup order above.
      return new SettingsFormBinding((ConstraintLayout) rootView, captionLabel, footerLabel,
          hintLabel, binding_includedRow, notesLabel, primaryLabel, primaryToggle, secondaryLabel,
          secondaryToggle, statusLabel, tertiaryLabel, tertiaryToggle, valueLabel);
    }
    // For example, if only hintLabel is missing, ten lookups succeed first and the message names
    // ResourceIds.hintLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
