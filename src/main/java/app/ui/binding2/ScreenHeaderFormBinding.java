/*
 * Binds a ConstraintLayout form made of a screen header, a submit button, and three input fields
 * each paired with an input layout. There is only bind, with no inflate, so callers pass a tree
 * that is already inflated. bind searches the eight children in a fixed order and builds the
 * object only when each one is present. Otherwise it throws a NullPointerException naming the
 * first missing view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.ToolkitCommonScreenHeader;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public final class ScreenHeaderFormBinding
    implements ViewBinding
{
    private final ConstraintLayout root;

    public final ToolkitCommonScreenHeader header;

    public final AppCompatButton submitButton;

    /**
     * Each inputN and inputLayoutN pair is looked up independently by its own id; bind does not
     * relate them to each other.
     */
    public final ToolkitInputEditText input1;

    public final ToolkitTextInputLayout inputLayout1;

    public final ToolkitInputEditText input2;

    public final ToolkitTextInputLayout inputLayout2;

    public final ToolkitInputEditText input3;

    public final ToolkitTextInputLayout inputLayout3;

    private ScreenHeaderFormBinding(final ConstraintLayout root, final ToolkitCommonScreenHeader header, final AppCompatButton submitButton, final ToolkitInputEditText input1, final ToolkitTextInputLayout inputLayout1, final ToolkitInputEditText input2, final ToolkitTextInputLayout inputLayout2, final ToolkitInputEditText input3, final ToolkitTextInputLayout inputLayout3)
    {
        this.root = root;
        this.header = header;
        this.submitButton = submitButton;
        this.input1 = input1;
        this.inputLayout1 = inputLayout1;
        this.input2 = input2;
        this.inputLayout2 = inputLayout2;
        this.input3 = input3;
        this.inputLayout3 = inputLayout3;
    }

    /**
     * Returns the view passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScreenHeaderFormBinding bind(final View view)
    {
        // id always holds the view id looked up last, so a missing view can be named
        int id = ResourceIds.header;
        final ToolkitCommonScreenHeader header = (ToolkitCommonScreenHeader) ViewBindings.findChildViewById(view, id);
        final AppCompatButton submitButton;
        final ToolkitInputEditText input1;
        final ToolkitTextInputLayout inputLayout1;
        final ToolkitInputEditText input2;
        final ToolkitTextInputLayout inputLayout2;
        final ToolkitInputEditText input3;
        final ToolkitTextInputLayout inputLayout3;
        // The order is header, submitButton, then input and layout alternately for 1, 2 and 3. If
        // inputLayout2 is missing, five lookups have succeeded, id is ResourceIds.inputLayout2,
        // and input3 and inputLayout3 are never searched. A root that is not a ConstraintLayout
        // throws ClassCastException.
        if (header != null && (submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, id = ResourceIds.submitButton)) != null && (input1 = (ToolkitInputEditText) ViewBindings.findChildViewById(view, id = ResourceIds.input1)) != null && (inputLayout1 = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, id = ResourceIds.inputLayout1)) != null && (input2 = (ToolkitInputEditText) ViewBindings.findChildViewById(view, id = ResourceIds.input2)) != null && (inputLayout2 = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, id = ResourceIds.inputLayout2)) != null && (input3 = (ToolkitInputEditText) ViewBindings.findChildViewById(view, id = ResourceIds.input3)) != null && (inputLayout3 = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, id = ResourceIds.inputLayout3)) != null) return new ScreenHeaderFormBinding((ConstraintLayout) view, header, submitButton, input1, inputLayout1, input2, inputLayout2, input3, inputLayout3);
        // getResourceName resolves the last assigned id through the view's resources for the
        // message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
