/*
 * Binds a header, two buttons, a section banner and a RecyclerView under one ConstraintLayout
 * root. inflate builds the tree from LayoutIds.modifierCategory and passes it to bind, which finds
 * every view by id and throws naming the first id it can't find. The private constructor only
 * stores what bind found, so each instance holds all five views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategorySectionBanner;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModifierCategoryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton addButton;

    @NonNull
    public final AppCompatButton clearButton;

    @NonNull
    public final RecyclerView optionsList;

    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * A custom view type; the layout must declare that class under ResourceIds.sectionBanner or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ModifierCategorySectionBanner sectionBanner;

    /**
     * Parameter order is root, addButton, headerLayout, clearButton, sectionBanner, optionsList,
     * which differs from field order; addButton and clearButton share a type, so swapping them at
     * the call compiles but crosses the buttons.
     */
    private ModifierCategoryBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatButton addButton,
                                    @NonNull ConstraintLayout headerLayout,
                                    @NonNull AppCompatButton clearButton,
                                    @NonNull ModifierCategorySectionBanner sectionBanner,
                                    @NonNull RecyclerView optionsList) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.clearButton = clearButton;
        this.optionsList = optionsList;
        this.headerLayout = headerLayout;
        this.sectionBanner = sectionBanner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifierCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated with attach false so the returned view is the root itself; when attachToParent
        // is true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(LayoutIds.modifierCategory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a missing view throws while the root stays in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ModifierCategoryBinding bind(@NonNull View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId:
        {
            // Lookup order is addButton, headerLayout, clearButton, sectionBanner, optionsList;
            // that order, not the field order, decides which id is reported when several are
            // missing.
            id = ResourceIds.addButton;
            AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.clearButton;
            AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = ResourceIds.sectionBanner;
            ModifierCategorySectionBanner sectionBanner = ViewBindings.findChildViewById(rootView, id);
            if (sectionBanner == null) {
                break missingId;
            }

            id = ResourceIds.optionsList;
            RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
            if (optionsList == null) {
                break missingId;
            }

            return new ModifierCategoryBinding((ConstraintLayout) rootView, addButton, headerLayout,
                    clearButton, sectionBanner, optionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
