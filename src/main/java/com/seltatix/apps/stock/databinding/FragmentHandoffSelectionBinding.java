/*
 * Binds the hand-off selection layout's three toggles and submit button to typed fields, inflating
 * the layout first when inflate is used. bind checks each lookup in turn inside a labelled block.
 * A missing view leaves the block with id still set to that view's id, and the code after the
 * block throws a NullPointerException with its resource name.
 */
package com.seltatix.apps.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltatix.apps.stock.R;
import com.seltatix.toolkit.views.ToolkitToggleLayout;

/**
 * Binding for the hand-off mode screen (layout/fragment_handoff_selection.xml): pickup, curbside and drive-thru toggles and the submit button.
 */
public final class FragmentHandoffSelectionBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ToolkitToggleLayout secondToggle;

  @NonNull
  public final ToolkitToggleLayout handoffSelectionCurbsidePickUp;

  @NonNull
  public final ToolkitToggleLayout handoffSelectionMobilePickupWindow;

  @NonNull
  public final Button submitButton;

  private FragmentHandoffSelectionBinding(@NonNull ScrollView rootView, @NonNull ToolkitToggleLayout secondToggle, @NonNull ToolkitToggleLayout handoffSelectionCurbsidePickUp, @NonNull ToolkitToggleLayout handoffSelectionMobilePickupWindow, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.secondToggle = secondToggle;
    this.handoffSelectionCurbsidePickUp = handoffSelectionCurbsidePickUp;
    this.handoffSelectionMobilePickupWindow = handoffSelectionMobilePickupWindow;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandoffSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only for its layout params. The view joins the parent below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handoff_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandoffSelectionBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps straight past this block's closing brace to the throw. The return
    // inside the block is the only way out when all four views exist.
    missingId: {
      // Setting id before each lookup is what lets the throw after the block name the missing
      // view. For example, it names R.id.handoffSelectionMobilePickupWindow when that third lookup
      // returns null.
      id = R.id.secondToggle;
      ToolkitToggleLayout secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.handoffSelectionCurbsidePickUp;
      ToolkitToggleLayout handoffSelectionCurbsidePickUp = ViewBindings.findChildViewById(rootView, id);
      if (handoffSelectionCurbsidePickUp == null) {
        break missingId;
      }

      id = R.id.handoffSelectionMobilePickupWindow;
      ToolkitToggleLayout handoffSelectionMobilePickupWindow = ViewBindings.findChildViewById(rootView, id);
      if (handoffSelectionMobilePickupWindow == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentHandoffSelectionBinding((ScrollView) rootView, secondToggle, handoffSelectionCurbsidePickUp, handoffSelectionMobilePickupWindow, submitButton);
    }
    // Runs only after a break, since a complete set of lookups returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
