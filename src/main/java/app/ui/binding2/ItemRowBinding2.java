/*
 * Binds a row layout rooted at a FrameLayout that holds three texts, a thumbnail, a select button
 * and an indicator image. inflate inflates LayoutIds.itemRow2 and delegates to bind, which
 * resolves every child by id before the constructor stores them in final fields. A caller can keep
 * one instance per row view and update its fields without repeated lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding2 implements ViewBinding {
    private final FrameLayout root;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final ImageView thumbnailImage;
    public final AppCompatButton selectButton;
    public final AppCompatImageView indicatorImage;

    /**
     * valueText is declared third among the fields but passed last, and bind follows this
     * constructor order. Three parameters are TextViews, so swapping two arguments would compile
     * yet bind the wrong views.
     */
    private ItemRowBinding2(@NonNull FrameLayout root,
                            @NonNull TextView nameText,
                            @NonNull TextView subtitleText,
                            @NonNull ImageView thumbnailImage,
                            @NonNull AppCompatButton selectButton,
                            @NonNull AppCompatImageView indicatorImage,
                            @NonNull TextView valueText) {
        this.root = root;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.thumbnailImage = thumbnailImage;
        this.selectButton = selectButton;
        this.indicatorImage = indicatorImage;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() { return root; }

    public static ItemRowBinding2 bind(@NonNull View view) {
        int id;
        // Each step sets id first so the exception message reports the exact id that failed, using
        // the package:type/entry name that getResourceName returns.
        id = ResourceIds.nameText; TextView nameText = ViewBindings.findChildViewById(view, id); if (nameText == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        id = ResourceIds.subtitleText; TextView subtitleText = ViewBindings.findChildViewById(view, id); if (subtitleText == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        id = ResourceIds.thumbnailImage; ImageView thumbnailImage = ViewBindings.findChildViewById(view, id); if (thumbnailImage == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        id = ResourceIds.selectButton; AppCompatButton selectButton = ViewBindings.findChildViewById(view, id); if (selectButton == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        // AppCompatImageView is required here, while thumbnailImage accepts any ImageView, so a
        // plain ImageView under this id fails with ClassCastException.
        id = ResourceIds.indicatorImage; AppCompatImageView indicatorImage = ViewBindings.findChildViewById(view, id); if (indicatorImage == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        id = ResourceIds.valueText; TextView valueText = ViewBindings.findChildViewById(view, id); if (valueText == null){ throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id))); }
        // Casting the root after the lookups means a non-FrameLayout root throws
        // ClassCastException only once all six children exist.
        return new ItemRowBinding2((FrameLayout) view, nameText, subtitleText, thumbnailImage, selectButton, indicatorImage, valueText);
    }
    public static ItemRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so parent only contributes layout params; a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.itemRow2, parent, false);
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }
}
