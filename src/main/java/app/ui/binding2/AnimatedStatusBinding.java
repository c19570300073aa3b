/*
 * Gives typed references to the two animation views and two text views of a layout rooted in a
 * ConstraintLayout. inflate builds the tree detached, attaches it when z is true and passes it to
 * bind, which checks the four children in a fixed order and throws naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimatedStatusBinding implements ViewBinding {
    public final TextView captionText;
    public final LottieAnimationView animationOne;
    public final LottieAnimationView animationTwo;
    public final TextView statusText;
    private final ConstraintLayout rootView;

    /**
     * Arguments arrive in bind's lookup order, so the first TextView becomes statusText and the
     * second becomes captionText.
     */
    private AnimatedStatusBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.animationOne = lottieAnimationView;
        this.animationTwo = lottieAnimationView2;
        this.statusText = textView;
        this.captionText = textView2;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then
     * attaches by hand when z is true; z true with a null viewGroup fails in addView.
     */
    public static AnimatedStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(LayoutIds.animatedStatus, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Each failed lookup copies its ID into i before falling through, so the thrown message names
     * that view; for example, if statusText is absent, i becomes i3 and the two animation views
     * already found are discarded.
     */
    public static AnimatedStatusBinding bind(View view) {
        int i = ResourceIds.statusAnimationOne;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (lottieAnimationView != null) {
            int i2 = ResourceIds.statusAnimationTwo;
            LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, i2);
            if (lottieAnimationView2 != null) {
                int i3 = ResourceIds.statusText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i3);
                if (textView != null) {
                    int i4 = ResourceIds.statusCaption;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i4);
                    if (textView2 != null) {
                        // The root cast runs only after all four children are found, so a root of
                        // another type throws ClassCastException instead of the missing-view
                        // error.
                        return new AnimatedStatusBinding((ConstraintLayout) view, lottieAnimationView, lottieAnimationView2, textView, textView2);
                    }
                    i = i4;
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
