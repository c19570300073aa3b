/*
 * Binds a header layout rooted at a ConstraintLayout: a background image, a logo, headline and
 * body text, and a continue button. Both inflate overloads inflate LayoutIds.header and pass the
 * result to bind. bind checks all five children before building the immutable holder, so callers
 * get either a complete binding or an exception.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppCompatButton continueButton;
    public final ImageView backgroundImage;
    public final ImageView logoImage;
    public final AppCompatTextView headlineText;
    public final AppCompatTextView bodyText;

    /**
     * Reached only through bind, which has already rejected any null view.
     */
    private HeaderBinding(@NonNull ConstraintLayout root,
                          @NonNull ImageView backgroundImage,
                          @NonNull ImageView logoImage,
                          @NonNull AppCompatTextView headlineText,
                          @NonNull AppCompatTextView bodyText,
                          @NonNull AppCompatButton continueButton) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.continueButton = continueButton;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return root; }

    public static HeaderBinding bind(@NonNull View view) {
        int id;
        // Lookups run in constructor order. The first missing id throws NullPointerException
        // naming it, and a view found under the id but of another type throws ClassCastException
        // on assignment.
        id = ResourceIds.backgroundImage; ImageView backgroundImage = ViewBindings.findChildViewById(view, id); if (backgroundImage == null) {throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));}
        id = ResourceIds.logoImage; ImageView logoImage = ViewBindings.findChildViewById(view, id); if (logoImage == null) {throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));}
        id = ResourceIds.headlineText; AppCompatTextView headlineText = ViewBindings.findChildViewById(view, id); if (headlineText == null) {throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));}
        id = ResourceIds.bodyText; AppCompatTextView bodyText = ViewBindings.findChildViewById(view, id); if (bodyText == null) {throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));}
        id = ResourceIds.continueButton; AppCompatButton continueButton = ViewBindings.findChildViewById(view, id); if (continueButton == null) {throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));}
        // The root cast happens last, so a root that isn't a ConstraintLayout fails only after
        // every child was found.
        return new HeaderBinding((ConstraintLayout) view, backgroundImage, logoImage, headlineText, bodyText, continueButton);
    }
    /**
     * With no parent, the inflated root gets no layout params from a parent and is not attached.
     */
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater,null,false); }
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attachment happens on the
        // next line, and parent must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutIds.header, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }
}
