/*
 * Gives typed access to the header, value and unit texts and to the divider guideline inside a
 * ConstraintLayout root. bind finds the four children by id in that order, throws at the first one
 * that is absent, and only then casts the root. inflate builds LayoutIds.guidelineText detached,
 * adds it to viewGroup when asked and passes it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class GuidelineTextBinding2 implements ViewBinding {

    @NonNull
    public final Guideline dividerGuide;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three AppCompatTextView arguments are told apart only by position: header, then value,
     * then unit, matching the lookup order in bind.
     */
    private GuidelineTextBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull Guideline guideline, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.headerText = appCompatTextView;
        this.dividerGuide = guideline;
        this.valueText = appCompatTextView2;
        this.unitText = appCompatTextView3;
    }

    @NonNull
    public static GuidelineTextBinding2 bind(@NonNull View view) {
        // id tracks the lookup in progress; for example, if headerText and dividerGuide are found
        // but valueText is not, the throw reports ResourceIds.guidelineTextValueText.
        int id = ResourceIds.guidelineTextHeaderText;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            id = ResourceIds.guidelineTextDividerGuide;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = ResourceIds.guidelineTextValueText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = ResourceIds.guidelineTextUnitText;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        // Reached only after all four lookups return non-null; view must itself be
                        // a ConstraintLayout or this cast throws ClassCastException.
                        return new GuidelineTextBinding2((ConstraintLayout) view, appCompatTextView, guideline, appCompatTextView2, appCompatTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static GuidelineTextBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than viewGroup,
        // which is what bind needs to cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(LayoutIds.guidelineText, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
