/*
 * Binds a form layout rooted in a LinearLayout: name, email and password inputs with their layouts
 * and labels, terms and marketing check boxes, two buttons, a store picker, a scroll view, and two
 * included layouts wrapped in their own bindings. The no-parent inflate overload delegates to the
 * three-argument one, which inflates detached, attaches when asked and calls bind. bind runs
 * twenty-one direct lookups in a fixed order, then binds the header and footer includes, and
 * throws naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import sections.SectionBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreSelectionFormBinding implements ViewBinding {
    /**
     * All public fields are final and set once by the private constructor, which only bind calls,
     * so an instance exists only after every lookup succeeded.
     */
    public final ToolkitInputEditText emailInput;
    public final ToolkitTextInputLayout emailLayout;
    public final TextView emailLabel;
    /**
     * phoneLabel is bound between emailLabel and passwordLabel, although this class binds no phone
     * input.
     */
    public final TextView phoneLabel;
    public final TextView passwordLabel;
    public final ToolkitInputEditText passwordInput;
    public final ToolkitTextInputLayout passwordLayout;
    /**
     * A ScrollView looked up as a child; it is distinct from the LinearLayout root returned by
     * getRoot.
     */
    public final ScrollView scrollView;
    private final LinearLayout rootView;

    /**
     * Nested binding for the include found under ResourceIds.formHeader; its own bind has already
     * run by the time this instance exists.
     */
    public final TobaccoOptInBinding headerBinding;

    /**
     * Nested binding for the include found under ResourceIds.formFooter, built inside the
     * constructor call in bind.
     */
    public final ToolbarLayoutBinding footerBinding;

    public final ToolkitInputEditText nameInput;
    public final TextView nameLabel;
    public final TextView nameError;
    public final ToolkitTextInputLayout nameLayout;
    /**
     * Each check box pairs with a label field that is a separate TextView rather than the check
     * box's own text.
     */
    public final AppCompatCheckBox termsCheckBox;
    public final TextView termsLabel;
    public final AppCompatCheckBox marketingCheckBox;
    public final TextView marketingLabel;
    public final TextView privacyLabel;
    /**
     * The buttons are declared with fully qualified names but are the same AppCompatButton type
     * the constructor uses.
     */
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final FavoriteStoreSelectionView storePicker;
    public final TextView storeLabel;

    /**
     * Parameters run in bind's lookup order: root first, then the twenty-one views, then the
     * header and footer bindings. The field block above is ordered differently, so match by
     * position against the call in bind, not against the declarations.
     */
    private StoreSelectionFormBinding(LinearLayout linearLayout, ToolkitInputEditText toolkitInputEditText, TextView textView, TextView textView2, ToolkitTextInputLayout toolkitTextInputLayout, AppCompatCheckBox appCompatCheckBox, TextView textView3, AppCompatCheckBox appCompatCheckBox2, TextView textView4, TextView textView5, AppCompatButton button, AppCompatButton button2, FavoriteStoreSelectionView favoriteStoreSelectionView, TextView textView6, ToolkitInputEditText toolkitInputEditText2, ToolkitTextInputLayout toolkitTextInputLayout2, TextView textView7, TextView textView8, TextView textView9, ToolkitInputEditText toolkitInputEditText3, ToolkitTextInputLayout toolkitTextInputLayout3, ScrollView scrollView2, TobaccoOptInBinding headerBinding,

                                     ToolbarLayoutBinding footerBinding) {
        // Each assignment copies one parameter; textView through textView9 and the three input and
        // layout pairs must stay aligned with bind's argument list, because swapping two arguments
        // of the same type would still compile.
        this.rootView = linearLayout;
        this.nameInput = toolkitInputEditText;
        this.nameLabel = textView;
        this.nameError = textView2;
        this.nameLayout = toolkitTextInputLayout;
        this.termsCheckBox = appCompatCheckBox;
        this.termsLabel = textView3;
        this.marketingCheckBox = appCompatCheckBox2;
        this.marketingLabel = textView4;
        this.privacyLabel = textView5;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.storePicker = favoriteStoreSelectionView;
        this.storeLabel = textView6;
        this.emailInput = toolkitInputEditText2;
        this.emailLayout = toolkitTextInputLayout2;
        this.emailLabel = textView7;
        this.phoneLabel = textView8;
        this.passwordLabel = textView9;
        this.passwordInput = toolkitInputEditText3;
        this.passwordLayout = toolkitTextInputLayout3;
        this.scrollView = scrollView2;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    /**
     * Returns the LinearLayout root cast in bind, not the inner scroll view.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload with no parent and no attach, so no parent is available to generate the
     * root's layout parameters.
     */
    public static StoreSelectionFormBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Passing true for z needs a non-null viewGroup, since addView is called on it after
     * inflation.
     */
    public static StoreSelectionFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.storeSelectionForm, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException when any required child or include root is missing, and lets
     * exceptions from the nested binds pass through.
     */
    public static StoreSelectionFormBinding bind(View view) {
        // i holds the ID of the most recent lookup, so when a check fails and control falls out of
        // the nesting to the throw, the message names that ID. Example: nameInput, nameLabel and
        // nameError are found and nameLayout is missing, so i equals ResourceIds.nameLayout at the
        // throw.
        int i = ResourceIds.nameInput;

        ToolkitInputEditText toolkitInputEditText = (ToolkitInputEditText) ViewBindings.findChildViewById(view, i);
        if (toolkitInputEditText != null) {
            i = ResourceIds.nameLabel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.nameError;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.nameLayout;
                    ToolkitTextInputLayout toolkitTextInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (toolkitTextInputLayout != null) {
                        // The terms and marketing check boxes are checked with their labels
                        // interleaved: box, label, box, label, then the privacy label.
                        i = ResourceIds.termsCheckBox;
                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
                        if (appCompatCheckBox != null) {
                            i = ResourceIds.termsLabel;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ResourceIds.marketingCheckBox;
                                AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, i);
                                if (appCompatCheckBox2 != null) {
                                    i = ResourceIds.marketingLabel;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView4 != null) {
                                        i = ResourceIds.privacyLabel;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            // Two buttons follow; if both are missing, only the
                                            // primary one is reported.
                                            i = ResourceIds.primaryButton;
                                            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                            if (button != null) {
                                                i = ResourceIds.secondaryButton;
                                                AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                                if (button2 != null) {
                                                    // The store picker is cast to its own view class, so
                                                    // a view of another type under this ID throws
                                                    // ClassCastException rather than the missing-view
                                                    // error.
                                                    i = ResourceIds.storePicker;
                                                    FavoriteStoreSelectionView favoriteStoreSelectionView = (FavoriteStoreSelectionView) ViewBindings.findChildViewById(view, i);
                                                    if (favoriteStoreSelectionView != null) {
                                                        i = ResourceIds.storeLabel;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView6 != null) {
                                                            // The email group binds the input before its layout,
                                                            // while the password group further down binds label,
                                                            // input, then layout.
                                                            i = ResourceIds.emailInput;
                                                            ToolkitInputEditText toolkitInputEditText2 = (ToolkitInputEditText) ViewBindings.findChildViewById(view, i);
                                                            if (toolkitInputEditText2 != null) {
                                                                i = ResourceIds.emailLayout;
                                                                ToolkitTextInputLayout toolkitTextInputLayout2 = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                if (toolkitTextInputLayout2 != null) {
                                                                    i = ResourceIds.emailLabel;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView7 != null) {
                                                                        i = ResourceIds.phoneLabel;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView8 != null) {
                                                                            i = ResourceIds.passwordLabel;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView9 != null) {
                                                                                i = ResourceIds.passwordInput;
                                                                                ToolkitInputEditText toolkitInputEditText3 = (ToolkitInputEditText) ViewBindings.findChildViewById(view, i);
                                                                                if (toolkitInputEditText3 != null) {
                                                                                    i = ResourceIds.passwordLayout;
                                                                                    ToolkitTextInputLayout toolkitTextInputLayout3 = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (toolkitTextInputLayout3 != null) {
                                                                                        // The scroll view is the last plain child checked;
                                                                                        // after it come only the included layouts.
                                                                                        i = ResourceIds.formScrollView;
                                                                                        ScrollView scrollView2 = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                                                        if (scrollView2 != null) {
                                                                                            // The header is an included layout, so only its root
                                                                                            // is looked up here. TobaccoOptInBinding.bind then
                                                                                            // handles its children. That inner bind runs before
                                                                                            // the footer lookup, so any exception it throws
                                                                                            // surfaces ahead of a missing footer.
                                                                                            i = ResourceIds.formHeader;
                                                                                            View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                                                            if (findChildViewById != null) {
                                                                                                // The header root is passed on as is;
                                                                                                // TobaccoOptInBinding.bind decides what that include
                                                                                                // must contain.
                                                                                                TobaccoOptInBinding bind = TobaccoOptInBinding.bind(findChildViewById);
                                                                                                // i moves to the footer ID only after the header
                                                                                                // bind returns, so a missing footer is reported
                                                                                                // under its own ID.
                                                                                                i = ResourceIds.formFooter;
                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                                                                                if (findChildViewById2 != null) {
                                                                                                    // Arguments are evaluated left to right, so the
                                                                                                    // LinearLayout cast of the root runs first and
                                                                                                    // ToolbarLayoutBinding.bind runs last, after the
                                                                                                    // header bind; a root of the wrong type throws
                                                                                                    // before the footer is bound.
                                                                                                    return new StoreSelectionFormBinding((LinearLayout) view, toolkitInputEditText, textView, textView2, toolkitTextInputLayout, appCompatCheckBox, textView3, appCompatCheckBox2, textView4, textView5, button, button2, favoriteStoreSelectionView, textView6, toolkitInputEditText2, toolkitTextInputLayout2, textView7, textView8, textView9, toolkitInputEditText3, toolkitTextInputLayout3, scrollView2, bind, ToolbarLayoutBinding.bind(findChildViewById2));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup in the chain returned null; getResourceName turns the ID
        // held in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }
}
