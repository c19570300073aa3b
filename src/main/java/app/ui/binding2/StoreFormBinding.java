/*
 * Binds a form screen: a ConstraintLayout root holding five pairs of ToolkitInputEditText and
 * ToolkitTextInputLayout, a FavoriteStoreSelectionView, a FragmentContainerView, a RecyclerView, a
 * LinearLayout, a submit button, and an included header bound as its own ToolbarLayoutBinding.
 * inflate and inflateInto create the tree and pass it to bind. bind fetches fifteen cast children
 * in a fixed order, then the header, and builds the binding only when every one is present. The
 * first missing child ends the search and is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

/**
 * Binding for a form layout with sixteen typed children. It also holds one included toolbar
 * layout, which is bound through ToolbarLayoutBinding rather than kept as a plain view.
 */
public final class StoreFormBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the same view object that was passed to bind.
     */
    private final ConstraintLayout root;

    /**
     * Each input and its layout are looked up under separate IDs, so both members of every pair
     * must exist in the layout.
     */
    public final ToolkitInputEditText firstInput;
    public final ToolkitTextInputLayout firstInputLayout;
    public final ToolkitInputEditText secondInput;
    public final ToolkitTextInputLayout secondInputLayout;
    /**
     * Looked up between the second and third input pairs, and that position in bind decides which
     * ID is reported when several children are missing.
     */
    public final FavoriteStoreSelectionView storeSelection;
    public final ToolkitInputEditText thirdInput;
    public final ToolkitTextInputLayout thirdInputLayout;
    /**
     * bind only requires this view to exist and keeps a reference to it; nothing here adds a
     * fragment to it.
     */
    public final FragmentContainerView container;
    public final ToolkitInputEditText fourthInput;
    public final ToolkitTextInputLayout fourthInputLayout;
    public final ToolkitInputEditText fifthInput;
    public final ToolkitTextInputLayout fifthInputLayout;
    public final RecyclerView list;
    public final LinearLayout listContainer;
    public final AppCompatButton submitButton;
    /**
     * Holds the nested binding built from the included header view, so the header's children are
     * reached through this object rather than through fields of this class.
     */
    public final ToolbarLayoutBinding header;

    /**
     * Private, so bind is the only caller. Parameters come in the same order as the field
     * declarations and the lookups.
     */
    private StoreFormBinding(
            ConstraintLayout root,
            ToolkitInputEditText firstInput,
            ToolkitTextInputLayout firstInputLayout,
            ToolkitInputEditText secondInput,
            ToolkitTextInputLayout secondInputLayout,
            FavoriteStoreSelectionView storeSelection,
            ToolkitInputEditText thirdInput,
            ToolkitTextInputLayout thirdInputLayout,
            FragmentContainerView container,
            ToolkitInputEditText fourthInput,
            ToolkitTextInputLayout fourthInputLayout,
            ToolkitInputEditText fifthInput,
            ToolkitTextInputLayout fifthInputLayout,
            RecyclerView list,
            LinearLayout listContainer,
            AppCompatButton submitButton,
            ToolbarLayoutBinding header) {
        this.root = root;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.storeSelection = storeSelection;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.container = container;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.list = list;
        this.listContainer = listContainer;
        this.submitButton = submitButton;
        this.header = header;
    }

    /**
     * Inflates with no parent and attachToParent false, so the new view is never added anywhere
     * and the caller must place it. With no parent, the layout's root also gets no layout params
     * from one.
     */
    public static StoreFormBinding inflateInto(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Sixteen nested checks run here: fifteen with a cast, then the header. Control reaches the
     * constructor only through the innermost branch, and every null result drops straight to the
     * throw at the end with requiredId still set to the failed ID.
     */
    public static StoreFormBinding bind(View view) {
        int requiredId = ResourceIds.viewIdL1;
        int childId = requiredId;
        // A view of another class under this ID throws ClassCastException here, which leaves bind
        // without the missing-ID message. The same holds for every cast lookup below.
        ToolkitInputEditText firstInput = (ToolkitInputEditText) ViewBindings.findChildViewById(view, childId);
        if (firstInput != null) {
            requiredId = ResourceIds.viewIdM1;
            childId = requiredId;
            ToolkitTextInputLayout firstInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, childId);
            if (firstInputLayout != null) {
                requiredId = ResourceIds.viewIdB5;
                childId = requiredId;
                ToolkitInputEditText secondInput = (ToolkitInputEditText) ViewBindings.findChildViewById(view, childId);
                if (secondInput != null) {
                    requiredId = ResourceIds.viewIdC5;
                    childId = requiredId;
                    ToolkitTextInputLayout secondInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, childId);
                    if (secondInputLayout != null) {
                        requiredId = ResourceIds.viewIdW5;
                        childId = requiredId;
                        FavoriteStoreSelectionView storeSelection = (FavoriteStoreSelectionView) ViewBindings.findChildViewById(view, childId);
                        if (storeSelection != null) {
                            requiredId = ResourceIds.viewIdS5;
                            childId = requiredId;
                            ToolkitInputEditText thirdInput = (ToolkitInputEditText) ViewBindings.findChildViewById(view, childId);
                            if (thirdInput != null) {
                                requiredId = ResourceIds.viewIdT5;
                                childId = requiredId;
                                ToolkitTextInputLayout thirdInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, childId);
                                if (thirdInputLayout != null) {
                                    // For example, if the first seven children are found but the
                                    // container is not, requiredId is viewIdX5 when control leaves
                                    // the nesting and the message names that resource, even if
                                    // later children such as the list are missing too.
                                    requiredId = ResourceIds.viewIdX5;
                                    childId = requiredId;
                                    FragmentContainerView container = (FragmentContainerView) ViewBindings.findChildViewById(view, childId);
                                    if (container != null) {
                                        requiredId = ResourceIds.viewIdX8;
                                        childId = requiredId;
                                        ToolkitInputEditText fourthInput = (ToolkitInputEditText) ViewBindings.findChildViewById(view, childId);
                                        if (fourthInput != null) {
                                            requiredId = ResourceIds.viewIdY8;
                                            childId = requiredId;
                                            ToolkitTextInputLayout fourthInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, childId);
                                            if (fourthInputLayout != null) {
                                                requiredId = ResourceIds.viewIdM9;
                                                childId = requiredId;
                                                ToolkitInputEditText fifthInput = (ToolkitInputEditText) ViewBindings.findChildViewById(view, childId);
                                                if (fifthInput != null) {
                                                    requiredId = ResourceIds.viewIdN9;
                                                    childId = requiredId;
                                                    ToolkitTextInputLayout fifthInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(view, childId);
                                                    if (fifthInputLayout != null) {
                                                        // The RecyclerView and the LinearLayout are looked
                                                        // up separately, one after the other. bind sets no
                                                        // adapter or layout manager on the list.
                                                        requiredId = ResourceIds.viewIdQc;
                                                        childId = requiredId;
                                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, childId);
                                                        if (list != null) {
                                                            requiredId = ResourceIds.viewIdZc;
                                                            childId = requiredId;
                                                            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, childId);
                                                            if (listContainer != null) {
                                                                requiredId = ResourceIds.viewIdZe;
                                                                childId = requiredId;
                                                                AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, childId);
                                                                if (submitButton != null) {
                                                                    // The header is the last lookup, so a form that has
                                                                    // every other child but no header fails with
                                                                    // viewIdIh named.
                                                                    requiredId = ResourceIds.viewIdIh;
                                                                    childId = requiredId;
                                                                    // The header is found as a plain View with no cast,
                                                                    // and its own children are then bound. Any exception
                                                                    // from ToolbarLayoutBinding.bind propagates from this
                                                                    // call, not through the missing-ID message below.
                                                                    View headerView = ViewBindings.findChildViewById(view, childId);
                                                                    if (headerView != null) {
                                                                        // Runs only after the header view is found. The
                                                                        // header's own children are checked by
                                                                        // ToolbarLayoutBinding.bind, and this class makes no
                                                                        // check of its own on them.
                                                                        ToolbarLayoutBinding header = ToolbarLayoutBinding.bind(headerView);
                                                                        // The root cast to ConstraintLayout comes last,
                                                                        // after every child has been found and the header
                                                                        // bound. A root of another type throws
                                                                        // ClassCastException here.
                                                                        return new StoreFormBinding(
                                                                                (ConstraintLayout) view,
                                                                                firstInput,
                                                                                firstInputLayout,
                                                                                secondInput,
                                                                                secondInputLayout,
                                                                                storeSelection,
                                                                                thirdInput,
                                                                                thirdInputLayout,
                                                                                container,
                                                                                fourthInput,
                                                                                fourthInputLayout,
                                                                                fifthInput,
                                                                                fifthInputLayout,
                                                                                list,
                                                                                listContainer,
                                                                                submitButton,
                                                                                header);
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
        // getResourceName needs requiredId to be known to the view's resources; otherwise it
        // throws Resources.NotFoundException instead of the NullPointerException below.
        String missingId = view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StoreFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root that bind expects. When
        // attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(LayoutIds.layoutIdW, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the view that was given to bind, typed as ConstraintLayout rather than as a plain
     * View.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
