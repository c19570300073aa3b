/*
 * Binds a field layout holding an input, its wrapping input layout and a helper text view under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which finds the three
 * children by id in that order and only then casts the root; the first missing child aborts with a
 * NullPointerException that names its resource id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class InputFieldBinding implements ViewBinding {
   private final ConstraintLayout rootLayout;

   /**
    * inputField and inputLayout are looked up independently by their own ids; the binding does not
    * check how they are nested.
    */
   public final ToolkitInputEditText inputField;

   public final ToolkitTextInputLayout inputLayout;

   public final TextView helperText;

   private InputFieldBinding(final ConstraintLayout rootView, final ToolkitInputEditText inputField,
         final ToolkitTextInputLayout inputLayout, final TextView helperText) {
      this.rootLayout = rootView;
      this.inputField = inputField;
      this.inputLayout = inputLayout;
      this.helperText = helperText;
   }

   public static InputFieldBinding bind(final View rootView) {
      int id = ResourceIds.inputFieldId;
      final ToolkitInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField != null) {
         id = ResourceIds.inputLayoutId;
         final ToolkitTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
         if (inputLayout != null) {
            id = ResourceIds.helperTextId;
            final TextView helperText = ViewBindings.findChildViewById(rootView, id);
            if (helperText != null) {
               // The root cast comes last, so missing children are reported before a wrong root
               // type.
               return new InputFieldBinding((ConstraintLayout) rootView, inputField, inputLayout, helperText);
            }
         }
      }
      // id still holds the id of the lookup that returned null.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   public static InputFieldBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // attachToRoot is false so the field root is returned; addView attaches it only when
      // requested, and needs a non-null parent then.
      final View root = inflater.inflate(LayoutIds.inputFieldLayoutId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
