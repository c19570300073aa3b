/*
 * Binds an edit-text layout made of an input field, a ConstraintLayout barrier, an icon and a hint
 * text. The layout is inflated into a required parent, and that parent becomes the binding's root.
 * bind searches the root for the four children in a fixed order. It returns a binding only when
 * all four are found; otherwise it throws with the resource name of the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class EditTextBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or the view given to bind, not a view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView hintText;

  private EditTextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull Barrier barrier, @NonNull ImageView iconView, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.editText = editText;
    this.barrier = barrier;
    this.iconView = iconView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and then used as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so no separate root view is returned
    // and bind works on parent.
    inflater.inflate(LayoutIds.editText, parent);
    return bind(parent);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.editTextInput;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.editTextBarrier;
      // The Barrier helper view is required just like the visible children, so a layout without it
      // fails to bind.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.editTextIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.editTextHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new EditTextBinding(rootView, editText, barrier, iconView, hintText);
    }
    // id holds the first id whose lookup returned null. For example, if editText and barrier were
    // found but iconView was not, the message names editTextIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
