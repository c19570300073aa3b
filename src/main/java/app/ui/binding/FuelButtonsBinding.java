package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

import app.review.LayoutIds;
import app.review.ViewIds;

/**
 * Typed view references for one layout whose root is a FrameLayout; b() returns that root.
 */
public final class FuelButtonsBinding implements o2.a_2 {

    private final FrameLayout rootView;

    public final AppCompatImageView imageView;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final DrabeLioTextView titleView;

    public final DrabeLioTextView subtitleView;

    private FuelButtonsBinding(FrameLayout rootView, AppCompatImageView imageView,
                               AppCompatButton primaryButton, AppCompatButton secondaryButton,
                               DrabeLioTextView titleView, DrabeLioTextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public FrameLayout b() {
        return rootView;
    }

    /**
     * The root is inflated with attachToRoot false and added by hand, so bind gets the inflated
     * view, not the parent. parent must be non-null when attachToParent is true.
     */
    public static FuelButtonsBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FuelButtonsBinding bind(View rootView) {
        int id;

        // id is set before every lookup, so the exception names the first missing view in this
        // order.
        missingId: {
            id = ViewIds.a;
            AppCompatImageView imageView = (AppCompatImageView) o2.b_2.a(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewIds.h;
            AppCompatButton primaryButton = (AppCompatButton) o2.b_2.a(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ViewIds.i;
            AppCompatButton secondaryButton = (AppCompatButton) o2.b_2.a(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ViewIds.j;
            DrabeLioTextView titleView = (DrabeLioTextView) o2.b_2.a(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.k;
            DrabeLioTextView subtitleView = (DrabeLioTextView) o2.b_2.a(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout, or a view of another type, throws
            // ClassCastException.
            return new FuelButtonsBinding((FrameLayout) rootView, imageView, primaryButton,
                    secondaryButton, titleView, subtitleView);
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
