/*
 * Binds a LinearLayoutCompat row holding an action button, an input field and a divider view.
 * inflate creates the tree unattached, adds it to the parent when z is true and calls bind, which
 * checks the three children in order and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import com.seltatix.drabelio.android.met.MaterialEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditTextActionBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final View divider;
    public final MaterialEditText inputField;
    private final LinearLayoutCompat rootView;

    /**
     * Parameter order is root, button, input field, divider, the same order bind finds them in.
     */
    private EditTextActionBinding(LinearLayoutCompat linearLayoutCompat, AppCompatButton appCompatButton, MaterialEditText materialEditText, View view) {
        this.rootView = linearLayoutCompat;
        this.actionButton = appCompatButton;
        this.inputField = materialEditText;
        this.divider = view;
    }

    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * When z is true viewGroup must be non-null, since addView is called on it directly.
     */
    public static EditTextActionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.editTextAction, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * For example, if the input field is missing, i is overwritten with i2 and the message names
     * editTextInput, while a missing button leaves i at its first value. The divider is kept as a
     * plain View, so any view type passes.
     */
    public static EditTextActionBinding bind(View view) {
        int i = ResourceIds.editTextActionButton;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            int i2 = ResourceIds.editTextInput;
            MaterialEditText materialEditText = (MaterialEditText) ViewBindings.findChildViewById(view, i2);
            if (materialEditText != null) {
                int i3 = ResourceIds.editTextDivider;
                View dividerView = ViewBindings.findChildViewById(view, i3);
                if (dividerView != null) {
                    return new EditTextActionBinding((LinearLayoutCompat) view, appCompatButton, materialEditText, dividerView);
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
