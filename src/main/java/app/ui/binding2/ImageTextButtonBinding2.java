/*
 * Binds an icon, a title, a subtitle and an action button inside a ConstraintLayout root. bind
 * looks up the four children in that order and throws NullPointerException naming the first one it
 * cannot find; otherwise it casts the root and builds the instance. inflate creates
 * LayoutIds.imageTextButton unattached, adds it to viewGroup if asked, then binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class ImageTextButtonBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText and subtitleText share a type, so only their fixed positions, second and third
     * after the root, keep them apart.
     */
    private ImageTextButtonBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatButton appCompatButton) {
        this.rootView = constraintLayout;
        this.iconImage = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.actionButton = appCompatButton;
    }

    @NonNull
    public static ImageTextButtonBinding2 bind(@NonNull View view) {
        // id is rewritten before each lookup so the throw below names the lookup that failed; for
        // example, with only actionButton absent it reports
        // ResourceIds.imageTextButtonActionButton.
        int id = ResourceIds.imageTextButtonIconImage;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.imageTextButtonTitleText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = ResourceIds.imageTextButtonSubtitleText;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = ResourceIds.imageTextButtonActionButton;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (appCompatButton != null) {
                        return new ImageTextButtonBinding2((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageTextButtonBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own root,
        // which bind then casts to ConstraintLayout; any attaching that was requested is done by
        // addView.
        View inflate = layoutInflater.inflate(LayoutIds.imageTextButton, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // The same object that bind received as view.
        return this.rootView;
    }
}
