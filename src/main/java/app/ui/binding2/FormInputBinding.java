/*
 * Declares the data-binding holder for the LayoutIds.formInput layout: four input fields, each
 * paired with an input layout field, two buttons and a LinearLayout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which returns the concrete subclass that receives these views
 * in its constructor. setModel is abstract, so how the CheckoutListener reaches the layout is
 * decided by that subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.basket3.CheckoutListener;
import app.resources2.LayoutIds;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class FormInputBinding extends ViewDataBinding {

    /**
     * Inputs and their layouts alternate in field and parameter order, emailInput then emailLayout
     * and likewise for password, phone and name, with submitButton between the phone and name
     * pairs.
     */
    public final ToolkitInputEditText emailInput;
    public final ToolkitTextInputLayout emailLayout;
    public final ToolkitInputEditText passwordInput;
    public final ToolkitTextInputLayout passwordLayout;
    public final ToolkitInputEditText phoneInput;
    public final ToolkitTextInputLayout phoneLayout;
    public final AppCompatButton submitButton;
    public final ToolkitInputEditText nameInput;
    public final ToolkitTextInputLayout nameLayout;
    public final AppCompatButton cancelButton;
    public final LinearLayout buttonRow;

    /**
     * Readable by subclasses and by classes in this package and has no getter here; setModel is
     * the public entry for supplying it.
     */
    protected CheckoutListener model;

    /**
     * Stores each view exactly as passed; localFieldCount goes only to ViewDataBinding.
     */
    protected FormInputBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               ToolkitInputEditText emailInput,
                               ToolkitTextInputLayout emailLayout,
                               ToolkitInputEditText passwordInput,
                               ToolkitTextInputLayout passwordLayout,
                               ToolkitInputEditText phoneInput,
                               ToolkitTextInputLayout phoneLayout,
                               AppCompatButton submitButton,
                               ToolkitInputEditText nameInput,
                               ToolkitTextInputLayout nameLayout,
                               AppCompatButton cancelButton,
                               LinearLayout buttonRow) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.cancelButton = cancelButton;
        this.buttonRow = buttonRow;
    }

    /**
     * Abstract here, so whether model is assigned and what happens to the layout afterwards belong
     * to the concrete subclass.
     */
    public abstract void setModel(CheckoutListener model);

    public static FormInputBinding inflate(LayoutInflater inflater,
                                           ViewGroup root,
                                           boolean attachToParent) {
        // The default component is fetched and dropped, and the four-argument overload runs with a
        // null bindingComponent.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    public static FormInputBinding inflate(LayoutInflater inflater,
                                           ViewGroup root,
                                           boolean attachToParent,
                                           Object bindingComponent) {
        // The cast to FormInputBinding is implicit in the generic return type of inflateInternal.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.formInput, root, attachToParent, bindingComponent);
    }

}
