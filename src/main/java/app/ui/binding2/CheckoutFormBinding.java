/*
 * Gives typed access to every required view of the checkout form layout: text inputs and their
 * input layouts, containers, labels, a submit button, a scroll view and two nested bindings for
 * included layouts. inflate creates the view tree from LayoutIds.checkoutForm2 and hands it to
 * bind; bind can also be used on a tree inflated elsewhere. bind searches the tree once per id,
 * builds the nested bindings from the included roots, and passes everything to the private
 * constructor, which only stores it. Because the constructor is private, every instance comes out
 * of bind with all views present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.databinding2.ToolbarLayoutBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Immutable after construction: every field is final and set once, so a new binding is needed if
 * the view tree is inflated again.
 */
public final class CheckoutFormBinding implements ViewBinding {

    /**
     * The inflated root; bind casts the passed view to ConstraintLayout, so a layout with another
     * root type fails there rather than here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, a helper that positions itself from the views it references; it
     * draws nothing, but bind still requires it.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * Layouts and inputs are looked up separately in bind, so each of these fields needs its own
     * id in the layout file; finding a pair's layout doesn't imply its input is found.
     */
    @NonNull
    public final ToolkitTextInputLayout cityLayout;

    @NonNull
    public final ToolkitTextInputLayout countryLayout;

    @NonNull
    public final ToolkitTextInputLayout discountLayout;

    @NonNull
    public final ToolkitTextInputLayout emailLayout;

    @NonNull
    public final ToolkitTextInputLayout nameLayout;

    @NonNull
    public final ToolkitTextInputLayout phoneLayout;

    @NonNull
    public final ToolkitTextInputLayout promoLayout;

    @NonNull
    public final ToolkitTextInputLayout stateLayout;

    @NonNull
    public final ToolkitTextInputLayout zipLayout;

    /**
     * Typed as the toolkit input edit text; if the layout declares a different widget class under
     * this id, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ToolkitInputEditText cityInput;

    @NonNull
    public final ToolkitInputEditText discountInput;

    @NonNull
    public final ToolkitInputEditText emailInput;

    @NonNull
    public final ToolkitInputEditText nameInput;

    @NonNull
    public final ToolkitInputEditText phoneInput;

    @NonNull
    public final ToolkitInputEditText promoInput;

    @NonNull
    public final ToolkitInputEditText stateInput;

    @NonNull
    public final ToolkitInputEditText zipInput;

    /**
     * Container views are held alongside their children; each is found by its own id, not derived
     * from a child's parent.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ConstraintLayout mainContainer;

    @NonNull
    public final ConstraintLayout rowLayout1;

    @NonNull
    public final ConstraintLayout rowLayout2;

    /**
     * The only input typed as a plain EditText rather than the toolkit class, so the layout may
     * use any EditText subclass for it.
     */
    @NonNull
    public final EditText noteInput;

    /**
     * A nested binding built by IncludeSummaryBinding.bind from the included layout's root, not a
     * view; reach the included views through it.
     */
    @NonNull
    public final IncludeSummaryBinding includeSummary;

    /**
     * Also a nested binding, but of ToolbarLayoutBinding from another package, built from the view
     * found under ResourceIds.includeTotals.
     */
    @NonNull
    public final ToolbarLayoutBinding includeTotals;

    @NonNull
    public final ImageView imageIcon;

    /**
     * labelFirst and labelSecond are plain TextViews bound by id; the class keeps no text or state
     * of its own, so whatever they show is set through these references.
     */
    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView subtitleText;

    /**
     * Held directly on this binding although includeSummary also wraps part of the tree; which
     * subtree holds it doesn't matter, since bind searches from rootView.
     */
    @NonNull
    public final TextView summaryTitle;

    @NonNull
    public final TextView summaryValue;

    @NonNull
    public final TextView titleText;

    /**
     * Held as a plain View, so any view class satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * Found by id inside the root, not used as the root: the root must be a ConstraintLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Separate from phoneInput and looked up under a different id; both pairs are required, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final ToolkitInputEditText phoneNumberInput;

    @NonNull
    public final ToolkitTextInputLayout phoneNumberLayout;

    @NonNull
    public final ToolkitInputEditText firstNameInput;

    @NonNull
    public final ToolkitTextInputLayout firstNameLayout;

    @NonNull
    public final ToolkitInputEditText lastNameInput;

    @NonNull
    public final ToolkitTextInputLayout lastNameLayout;

    @NonNull
    public final ToolkitInputEditText address1Input;

    @NonNull
    public final ToolkitTextInputLayout address1Layout;

    /**
     * Only the input is bound here; no layout field is held for it, unlike address1.
     */
    @NonNull
    public final ToolkitInputEditText address2Input;

    /**
     * Distinct from zipInput; both are required and found under different ids.
     */
    @NonNull
    public final ToolkitInputEditText zipCodeInput;

    @NonNull
    public final ToolkitTextInputLayout zipCodeLayout;

    /**
     * Bound without a matching input field; dateOfBirthAgeError is a separate text view looked up
     * by its own id.
     */
    @NonNull
    public final ToolkitTextInputLayout dateOfBirthLayout;

    @NonNull
    public final TextView dateOfBirthAgeError;

    /**
     * A FrameLayout, unlike the ConstraintLayout containers; the lookup assigns it to this type,
     * so changing the widget in the layout requires changing this field.
     */
    @NonNull
    public final FrameLayout stageContainer;

    @NonNull
    public final ConstraintLayout stage1Container;

    /**
     * Last view bind checks; if it is the only one missing, every earlier lookup and both nested
     * binds have already run.
     */
    @NonNull
    public final ConstraintLayout apiErrorContainer;

    /**
     * Stores each argument in the field of the same name and does nothing else; it is only reached
     * from bind after every lookup has succeeded.
     */
    private CheckoutFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                @NonNull ToolkitTextInputLayout cityLayout,
                                @NonNull ToolkitTextInputLayout countryLayout,
                                @NonNull ToolkitTextInputLayout discountLayout,
                                @NonNull ToolkitTextInputLayout emailLayout,
                                @NonNull ToolkitTextInputLayout nameLayout,
                                @NonNull ToolkitTextInputLayout phoneLayout,
                                @NonNull ToolkitTextInputLayout promoLayout,
                                @NonNull ToolkitTextInputLayout stateLayout,
                                @NonNull ToolkitTextInputLayout zipLayout,
                                @NonNull ToolkitInputEditText cityInput,
                                @NonNull ToolkitInputEditText discountInput,
                                @NonNull ToolkitInputEditText emailInput,
                                @NonNull ToolkitInputEditText nameInput,
                                @NonNull ToolkitInputEditText phoneInput,
                                @NonNull ToolkitInputEditText promoInput,
                                @NonNull ToolkitInputEditText stateInput,
                                @NonNull ToolkitInputEditText zipInput,
                                @NonNull ConstraintLayout cardContainer,
                                @NonNull ConstraintLayout contentContainer,
                                @NonNull ConstraintLayout mainContainer,
                                @NonNull ConstraintLayout rowLayout1,
                                @NonNull ConstraintLayout rowLayout2, @NonNull EditText noteInput,
                                @NonNull IncludeSummaryBinding includeSummary,
                                @NonNull ToolbarLayoutBinding includeTotals,
                                @NonNull ImageView imageIcon, @NonNull TextView labelFirst,
                                @NonNull TextView labelSecond, @NonNull TextView subtitleText,
                                @NonNull TextView summaryTitle, @NonNull TextView summaryValue,
                                @NonNull TextView titleText, @NonNull View dividerView,
                                @NonNull AppCompatButton submitButton,
                                @NonNull ScrollView scrollView,
                                @NonNull ToolkitInputEditText phoneNumberInput,
                                @NonNull ToolkitTextInputLayout phoneNumberLayout,
                                @NonNull ToolkitInputEditText firstNameInput,
                                @NonNull ToolkitTextInputLayout firstNameLayout,
                                @NonNull ToolkitInputEditText lastNameInput,
                                @NonNull ToolkitTextInputLayout lastNameLayout,
                                @NonNull ToolkitInputEditText address1Input,
                                @NonNull ToolkitTextInputLayout address1Layout,
                                @NonNull ToolkitInputEditText address2Input,
                                @NonNull ToolkitInputEditText zipCodeInput,
                                @NonNull ToolkitTextInputLayout zipCodeLayout,
                                @NonNull ToolkitTextInputLayout dateOfBirthLayout,
                                @NonNull TextView dateOfBirthAgeError,
                                @NonNull FrameLayout stageContainer,
                                @NonNull ConstraintLayout stage1Container,
                                @NonNull ConstraintLayout apiErrorContainer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cityLayout = cityLayout;
        this.countryLayout = countryLayout;
        this.discountLayout = discountLayout;
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.promoLayout = promoLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.cityInput = cityInput;
        this.discountInput = discountInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.promoInput = promoInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.cardContainer = cardContainer;
        this.contentContainer = contentContainer;
        this.mainContainer = mainContainer;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.noteInput = noteInput;
        this.includeSummary = includeSummary;
        this.includeTotals = includeTotals;
        this.imageIcon = imageIcon;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.subtitleText = subtitleText;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.phoneNumberInput = phoneNumberInput;
        this.phoneNumberLayout = phoneNumberLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.address1Input = address1Input;
        this.address1Layout = address1Layout;
        this.address2Input = address2Input;
        this.zipCodeInput = zipCodeInput;
        this.zipCodeLayout = zipCodeLayout;
        this.dateOfBirthLayout = dateOfBirthLayout;
        this.dateOfBirthAgeError = dateOfBirthAgeError;
        this.stageContainer = stageContainer;
        this.stage1Container = stage1Container;
        this.apiErrorContainer = apiErrorContainer;
    }

    /**
     * Returns the root as a ConstraintLayout, the type bind cast it to; this is the view a caller
     * attaches or shows.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and nothing is
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutFormBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true: passing parent still
        // lets the root take layout params from it, and the root is added explicitly below so the
        // inflater returns the root itself rather than the parent.
        View root = inflater.inflate(LayoutIds.checkoutForm2, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Looks up each required view among rootView's descendants in a fixed order and stops at the
     * first that isn't found. Example: if both summaryTitle and stageContainer are absent, the
     * exception names only summaryTitle, since it is checked first.
     */
    @NonNull
    public static CheckoutFormBinding bind(@NonNull View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId:
        {
            // id is set before each lookup so the code after the block can report which one
            // failed.
            id = ResourceIds.nameInput;
            ToolkitInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = ResourceIds.nameLayout;
            ToolkitTextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // Containers are checked like leaf views; a container being present says nothing about
            // its children, which are each checked by their own lookups.
            id = ResourceIds.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ResourceIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.emailInput;
            ToolkitInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.emailLayout;
            ToolkitTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.phoneInput;
            ToolkitInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = ResourceIds.phoneLayout;
            ToolkitTextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            // Barrier extends View, so the generic lookup finds it like any other widget.
            id = ResourceIds.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = ResourceIds.mainContainer;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // The variable's declared type sets the cast target, so a different widget class under
            // this id throws ClassCastException here rather than returning null.
            id = ResourceIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Declared as EditText, so any EditText subclass under this id passes; anything else
            // throws ClassCastException here.
            id = ResourceIds.noteInput;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = ResourceIds.labelFirst;
            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
            if (labelFirst == null) {
                break missingId;
            }

            id = ResourceIds.labelSecond;
            TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
            if (labelSecond == null) {
                break missingId;
            }

            // zipLayout and zipInput are looked up here; the separate zipCode pair is checked much
            // later, and a missing one of those is reported only after all views before it are
            // found.
            id = ResourceIds.zipLayout;
            ToolkitTextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipLayout == null) {
                break missingId;
            }

            id = ResourceIds.zipInput;
            ToolkitInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) {
                break missingId;
            }

            id = ResourceIds.cityLayout;
            ToolkitTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardContainer;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = ResourceIds.cityInput;
            ToolkitInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }

            id = ResourceIds.stateLayout;
            ToolkitTextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = ResourceIds.stateInput;
            ToolkitInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }

            id = ResourceIds.countryLayout;
            ToolkitTextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryLayout == null) {
                break missingId;
            }

            // Found as a plain View because it is the root of an included layout; its contents are
            // bound by IncludeSummaryBinding.bind in the next step.
            id = ResourceIds.includeSummary;
            View includeSummary = ViewBindings.findChildViewById(rootView, id);
            if (includeSummary == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it throws
            // surfaces first and the checks below are never reached.
            IncludeSummaryBinding binding_includeSummary = IncludeSummaryBinding.bind(includeSummary);

            // summaryTitle and summaryValue are searched across the whole tree under rootView, not
            // only inside includeSummary.
            id = ResourceIds.summaryTitle;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = ResourceIds.summaryValue;
            TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if (summaryValue == null) {
                break missingId;
            }

            id = ResourceIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ResourceIds.rowLayout1;
            ConstraintLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.rowLayout2;
            ConstraintLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.promoInput;
            ToolkitInputEditText promoInput = ViewBindings.findChildViewById(rootView, id);
            if (promoInput == null) {
                break missingId;
            }

            id = ResourceIds.promoLayout;
            ToolkitTextInputLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoLayout == null) {
                break missingId;
            }

            // Same pattern as includeSummary: the included root is found first, then wrapped by
            // ToolbarLayoutBinding.bind.
            id = ResourceIds.includeTotals;
            View includeTotals = ViewBindings.findChildViewById(rootView, id);
            if (includeTotals == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_includeTotals = ToolbarLayoutBinding.bind(includeTotals);

            id = ResourceIds.discountInput;
            ToolkitInputEditText discountInput = ViewBindings.findChildViewById(rootView, id);
            if (discountInput == null) {
                break missingId;
            }

            id = ResourceIds.discountLayout;
            ToolkitTextInputLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            // Order here only decides which id a failure reports: for these pairs the input is
            // checked before its layout, so if both are missing the input's id is named.
            id = ResourceIds.phoneNumberInput;
            ToolkitInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = ResourceIds.phoneNumberLayout;
            ToolkitTextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = ResourceIds.firstNameInput;
            ToolkitInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = ResourceIds.firstNameLayout;
            ToolkitTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = ResourceIds.lastNameInput;
            ToolkitInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = ResourceIds.lastNameLayout;
            ToolkitTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = ResourceIds.address1Input;
            ToolkitInputEditText address1Input = ViewBindings.findChildViewById(rootView, id);
            if (address1Input == null) {
                break missingId;
            }

            id = ResourceIds.address1Layout;
            ToolkitTextInputLayout address1Layout = ViewBindings.findChildViewById(rootView, id);
            if (address1Layout == null) {
                break missingId;
            }

            id = ResourceIds.address2Input;
            ToolkitInputEditText address2Input = ViewBindings.findChildViewById(rootView, id);
            if (address2Input == null) {
                break missingId;
            }

            id = ResourceIds.zipCodeInput;
            ToolkitInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeInput == null) {
                break missingId;
            }

            id = ResourceIds.zipCodeLayout;
            ToolkitTextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeLayout == null) {
                break missingId;
            }

            id = ResourceIds.dateOfBirthLayout;
            ToolkitTextInputLayout dateOfBirthLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthLayout == null) {
                break missingId;
            }

            // A view's visibility doesn't affect the lookup; only its absence from the tree does.
            id = ResourceIds.dateOfBirthAgeError;
            TextView dateOfBirthAgeError = ViewBindings.findChildViewById(rootView, id);
            if (dateOfBirthAgeError == null) {
                break missingId;
            }

            id = ResourceIds.stageContainer;
            FrameLayout stageContainer = ViewBindings.findChildViewById(rootView, id);
            if (stageContainer == null) {
                break missingId;
            }

            id = ResourceIds.stage1Container;
            ConstraintLayout stage1Container = ViewBindings.findChildViewById(rootView, id);
            if (stage1Container == null) {
                break missingId;
            }

            id = ResourceIds.apiErrorContainer;
            ConstraintLayout apiErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (apiErrorContainer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, not the lookup order; many share
            // a type, so swapping two of the same type still compiles but wires each field to the
            // other's view.
            return new CheckoutFormBinding((ConstraintLayout) rootView, barrier, cityLayout,
                    countryLayout, discountLayout, emailLayout, nameLayout, phoneLayout,
                    promoLayout, stateLayout, zipLayout, cityInput, discountInput, emailInput,
                    nameInput, phoneInput, promoInput, stateInput, zipInput, cardContainer,
                    contentContainer, mainContainer, rowLayout1, rowLayout2, noteInput,
                    binding_includeSummary, binding_includeTotals, imageIcon, labelFirst,
                    labelSecond, subtitleText, summaryTitle, summaryValue, titleText, dividerView,
                    submitButton, scrollView, phoneNumberInput, phoneNumberLayout, firstNameInput, firstNameLayout, lastNameInput, lastNameLayout, address1Input, address1Layout, address2Input, zipCodeInput, zipCodeLayout, dateOfBirthLayout, dateOfBirthAgeError, stageContainer, stage1Container, apiErrorContainer);
        }
        // getResourceName gives the full resource name for the failed id; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
