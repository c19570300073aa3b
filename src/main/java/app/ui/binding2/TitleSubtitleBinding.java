/*
 * Binds a ConstraintLayout holding a title and a subtitle text view. inflate builds it from the
 * title-subtitle layout and passes it to bind. bind finds the title and then the subtitle by ID,
 * and throws NullPointerException naming whichever is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class TitleSubtitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textSubtitle;

    private TitleSubtitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textSubtitle) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, and attaching happens through addView
        // below. attachToParent true therefore requires a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.titleSubtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If both views are missing, only the title's ID is
        // reported, since it is searched first.
        missingId: {
            id = ResourceIds.titleSubtitleTextTitle;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ResourceIds.titleSubtitleTextSubtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both text views were found.
            return new TitleSubtitleBinding((ConstraintLayout) rootView, textTitle, textSubtitle);
        }
        // getResourceName converts the stored numeric ID into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
