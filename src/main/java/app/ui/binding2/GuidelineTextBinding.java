/*
 * Gives typed access to a ConstraintLayout containing a Guideline and four AppCompatTextViews.
 * inflate builds the tree without attaching it, attaches it by hand when asked and passes it to
 * bind. bind finds the guideline first and then the four texts in order, and either returns a
 * binding or throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The guideline is a layout helper but still required: bind fails if it is missing.
     */
    public final Guideline guideline;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;

    /**
     * Text views map by position: the first through fourth AppCompatTextView arguments become
     * firstText through fourthText.
     */
    private GuidelineTextBinding(ConstraintLayout constraintLayout, Guideline guideline2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = constraintLayout;
        this.guideline = guideline2;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
        this.fourthText = appCompatTextView4;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating against viewGroup with attachToRoot false lets the parent supply layout parameters
     * without adding the view; addView then attaches it only when z is true.
     */
    public static GuidelineTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.guidelineText, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each branch that finds a null copies the ID it just tried into i before the single throw
     * below. Traced case: guideline and firstText found, secondText missing, so i takes i3 and the
     * message names secondText.
     */
    public static GuidelineTextBinding bind(View view) {
        int i = ResourceIds.guideline;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
        if (guideline2 != null) {
            int i2 = ResourceIds.firstText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
            if (appCompatTextView != null) {
                int i3 = ResourceIds.secondText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
                if (appCompatTextView2 != null) {
                    int i4 = ResourceIds.thirdText;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
                    if (appCompatTextView3 != null) {
                        int i5 = ResourceIds.fourthText;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i5);
                        if (appCompatTextView4 != null) {
                            // The root is cast only here, after all five lookups, so a root of
                            // another type throws ClassCastException rather than the missing-view
                            // error.
                            return new GuidelineTextBinding((ConstraintLayout) view, guideline2, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                        }
                        i = i5;
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
