/*
 * Binds a product card layout rooted at a FrameLayout with seventeen required descendants: header,
 * title, description, detail, message and footer texts, four buttons, two images, an image
 * container, content and footer layouts, a divider and a guideline. inflate inflates
 * LayoutIds.productCard detached, adds it to the parent on request, and passes it to bind. bind
 * resolves each child by id in a fixed order, throws on the first missing one, and only then calls
 * the private constructor. The result is an immutable set of references that callers read instead
 * of searching the view tree again.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardBinding2 implements ViewBinding {
    private final FrameLayout root;
    /**
     * headerText and footerText demand AppCompatTextView, which is stricter than the plain
     * TextView fields; a plain TextView under those ids throws ClassCastException in bind.
     */
    public final AppCompatTextView headerText;
    public final FrameLayout imageContainer;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionText;
    public final AppCompatButton primaryButton;
    public final TextView titleText;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton actionButton;
    public final ImageView iconImage;
    public final ImageView productImage;
    /**
     * Typed as plain View, so any view type carrying this id satisfies bind.
     */
    public final View divider;
    public final TextView detailText;
    public final AppCompatButton confirmButton;
    public final TextView messageText;
    /**
     * A Guideline is a View that only positions other children inside a ConstraintLayout; it is
     * still looked up and null-checked like the rest.
     */
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final AppCompatTextView footerText;
    public final ConstraintLayout footerLayout;

    /**
     * Parameter order differs from field order and matches the argument list in bind. Several
     * parameters share a type, such as the four AppCompatButton ones, so a swapped pair compiles
     * but binds the wrong views. Keep the field, parameter and argument lists in step when adding
     * a view.
     */
    private ProductCardBinding2(
        FrameLayout root,
        AppCompatTextView headerText,
        ImageView iconImage,
        AppCompatButton primaryButton,
        TextView descriptionText,
        TextView titleText,
        AppCompatButton secondaryButton,
        AppCompatButton actionButton,
        ImageView productImage,
        ConstraintLayout contentLayout,
        FrameLayout imageContainer,
        View divider,
        TextView detailText,
        AppCompatButton confirmButton,
        TextView messageText,
        ConstraintLayout footerLayout,
        AppCompatTextView footerText,
        androidx.constraintlayout.widget.Guideline guideline
    ) {
        this.root = root;
        this.headerText = headerText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButton;
        this.productImage = productImage;
        this.contentLayout = contentLayout;
        this.imageContainer = imageContainer;
        this.divider = divider;
        this.detailText = detailText;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.guideline = guideline;
    }

    /**
     * Returns the FrameLayout that bind received, not a child.
     */
    public FrameLayout getRoot() { return root; }

    public static ProductCardBinding2 bind(View view) {
        int id;
        // Each line first stores the id so the NullPointerException message can name it through
        // getResourceName. Seventeen lookups run, and the first absent id stops the rest.
        id = ResourceIds.headerText; AppCompatTextView headerText = ViewBindings.findChildViewById(view, id); if (headerText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.iconImage; ImageView iconImage = ViewBindings.findChildViewById(view, id); if (iconImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.primaryButton; AppCompatButton primaryButton = ViewBindings.findChildViewById(view, id); if (primaryButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.descriptionText; TextView descriptionText = ViewBindings.findChildViewById(view, id); if (descriptionText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // titleText and descriptionText are typed as plain TextView, so AppCompatTextView views
        // under these ids also pass, since they are subclasses.
        id = ResourceIds.titleText; TextView titleText = ViewBindings.findChildViewById(view, id); if (titleText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.secondaryButton; AppCompatButton secondaryButton = ViewBindings.findChildViewById(view, id); if (secondaryButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.actionButton; AppCompatButton actionButton = ViewBindings.findChildViewById(view, id); if (actionButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.productImage; ImageView productImage = ViewBindings.findChildViewById(view, id); if (productImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.contentLayout; ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id); if (contentLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // imageContainer and contentLayout are containers bound like leaf views: only their
        // presence and type are checked, not their children.
        id = ResourceIds.imageContainer; FrameLayout imageContainer = ViewBindings.findChildViewById(view, id); if (imageContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.divider; View divider = ViewBindings.findChildViewById(view, id); if (divider == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.detailText; TextView detailText = ViewBindings.findChildViewById(view, id); if (detailText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.confirmButton; AppCompatButton confirmButton = ViewBindings.findChildViewById(view, id); if (confirmButton == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.messageText; TextView messageText = ViewBindings.findChildViewById(view, id); if (messageText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // footerLayout is requested before footerText, so a layout missing both reports
        // footerLayout.
        id = ResourceIds.footerLayout; ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id); if (footerLayout == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.footerText; AppCompatTextView footerText = ViewBindings.findChildViewById(view, id); if (footerText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.guideline; androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(view, id); if (guideline == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The root cast comes after all lookups, so a root of another type throws
        // ClassCastException only once every child was found.
        return new ProductCardBinding2((FrameLayout) view, headerText, iconImage, primaryButton, descriptionText, titleText, secondaryButton, actionButton, productImage, contentLayout, imageContainer, divider, detailText, confirmButton, messageText, footerLayout, footerText, guideline);
    }

    public static ProductCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes parent supply layout params only; parent.addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.productCard, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
