/*
 * Declares the data-binding base for a form inside a ConstraintLayout: four text inputs, each
 * paired with its wrapping input layout, plus a CheckoutListener view model. Subclasses receive
 * the views through the constructor and must implement setViewModel.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.basket3.CheckoutListener;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {
    public final ToolkitTextInputLayout fourthLayout;
    public final ToolkitInputEditText fourthInput;
    public final ToolkitTextInputLayout thirdLayout;
    public final ToolkitInputEditText thirdInput;
    public final ToolkitTextInputLayout secondLayout;
    public final ToolkitInputEditText secondInput;
    public final ConstraintLayout rootLayout;
    public final ToolkitTextInputLayout firstLayout;
    public final ToolkitInputEditText firstInput;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected CheckoutListener viewModel;

    /**
     * Arguments after bindingLocalFieldCount follow this order, not the field order. fourthInput
     * comes before fourthLayout, unlike the first three pairs. dataBindingComponent, rootView and
     * bindingLocalFieldCount go straight to ViewDataBinding.
     */
    protected FormBinding(final Object dataBindingComponent, final View rootView, final int bindingLocalFieldCount,
            final ToolkitTextInputLayout firstLayout, final ToolkitInputEditText firstInput,
            final ToolkitTextInputLayout secondLayout, final ToolkitInputEditText secondInput,
            final ToolkitTextInputLayout thirdLayout, final ToolkitInputEditText thirdInput,
            final ToolkitInputEditText fourthInput, final ToolkitTextInputLayout fourthLayout,
            final ConstraintLayout rootLayout) {
        super(dataBindingComponent, rootView, bindingLocalFieldCount);
        this.firstLayout = firstLayout;
        this.firstInput = firstInput;
        this.secondLayout = secondLayout;
        this.secondInput = secondInput;
        this.thirdLayout = thirdLayout;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(CheckoutListener viewModel);
}
