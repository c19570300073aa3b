/*
 * Binds the extended product card layout, rooted in a ConstraintLayout, to eleven typed child
 * views. inflate builds the tree from LayoutIds.productCardExtended and passes it to bind. bind
 * resolves every child by id in a fixed order and throws on the first one missing, so each field
 * of a returned instance is non-null. The views match those of ProductCardBinding3, but the
 * button, logo, content and title lookups use the extended ids. The logo is also looked up before
 * the content layout rather than after it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCardExtendedBinding implements ViewBinding {
    /**
     * Reached only through getRoot; it is the same view handed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton backButton;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ImageView logoImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView quantityText;

    private ProductCardExtendedBinding(ConstraintLayout rootLayout, AppCompatButton primaryButton, AppCompatImageButton closeButton, AppCompatImageButton backButton, Guideline guideline, ImageView iconImage, ImageView logoImage, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, AppCompatTextView priceText, AppCompatTextView quantityText){
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
    }

    public ConstraintLayout getRoot(){
        return rootLayout;
    }

    /**
     * Lookup order is button, close, back, guideline, icon, logo, content, title, subtitle, price,
     * quantity. The first null ends the chain, and later views are never searched.
     */
    public static ProductCardExtendedBinding bind(View view){
        AppCompatButton primaryButton;
        AppCompatImageButton closeButton;
        AppCompatImageButton backButton;
        Guideline guideline;
        ImageView iconImage;
        ImageView logoImage;
        ConstraintLayout contentLayout;
        TextView titleText;
        TextView subtitleText;
        AppCompatTextView priceText;
        AppCompatTextView quantityText;

        // id tracks the lookup in progress so the exception at the end can name it. With the
        // content layout missing, for example, id holds ResourceIds.extendedContentLayout when the
        // chain falls through.
        int id = ResourceIds.extendedCardButton;
        primaryButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if(primaryButton != null){
            id = ResourceIds.closeButton;
            closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if(closeButton != null){
                id = ResourceIds.backButton;
                backButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                if(backButton != null){
                    id = ResourceIds.guideline;
                    guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if(guideline != null){
                        id = ResourceIds.iconImage;
                        iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if(iconImage != null){
                            // This lookup and the next two use extended ids. The close, back,
                            // guideline, icon, subtitle, price and quantity ids are the same
                            // constants ProductCardBinding3 uses.
                            id = ResourceIds.extendedLogoImage;
                            logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if(logoImage != null){
                                id = ResourceIds.extendedContentLayout;
                                contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if(contentLayout != null){
                                    id = ResourceIds.extendedTitleText;
                                    titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if(titleText != null){
                                        id = ResourceIds.subtitleText;
                                        subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if(subtitleText != null){
                                            id = ResourceIds.priceText;
                                            priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if(priceText != null){
                                                id = ResourceIds.quantityText;
                                                quantityText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if(quantityText != null){
                                                    // Argument order follows the constructor, with
                                                    // logoImage before contentLayout. Keep it in step
                                                    // with the parameter list; same-typed neighbours
                                                    // such as titleText and subtitleText would swap
                                                    // silently.
                                                    return new ProductCardExtendedBinding((ConstraintLayout) view, primaryButton, closeButton, backButton, guideline, iconImage, logoImage, contentLayout, titleText, subtitleText, priceText, quantityText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id. An id unknown
        // to these resources throws Resources.NotFoundException instead.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The tree is inflated unattached so bind sees its root. attachToParent true then adds it to
     * parent, which must not be null.
     */
    public static ProductCardExtendedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.productCardExtended, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
