/*
 * Binds a product card layout with a ConstraintLayout root to eleven typed child views: buttons, a
 * guideline, images, an inner content layout and four text fields. inflate builds the tree from
 * LayoutIds.productCard3 and delegates to bind. bind looks each child up by id in a fixed order
 * and returns an instance only when all are present, so no field of a returned instance is null.
 * The close, back, guideline, icon, subtitle, price and quantity ids are shared with
 * ProductCardExtendedBinding; the button, logo, content and title ids differ.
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

public final class ProductCardBinding3 implements ViewBinding {
    /**
     * The root is not a public field. Callers reach it through getRoot, which returns the same
     * ConstraintLayout that was passed to bind.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageButton backButton;
    /**
     * A Guideline only positions other views, but it is still required here, so a layout without
     * it fails bind.
     */
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView quantityText;

    private ProductCardBinding3(ConstraintLayout rootLayout, AppCompatButton primaryButton, AppCompatImageButton closeButton, AppCompatImageButton backButton, Guideline guideline, ImageView iconImage, ConstraintLayout contentLayout, ImageView logoImage, TextView titleText, TextView subtitleText, AppCompatTextView priceText, AppCompatTextView quantityText){
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
    }

    public ConstraintLayout getRoot(){
        return rootLayout;
    }

    /**
     * Locals are declared up front and assigned inside the nested checks. The lookup order is
     * button, close, back, guideline, icon, content, logo, title, subtitle, price, quantity.
     */
    public static ProductCardBinding3 bind(View view){
        AppCompatButton primaryButton;
        AppCompatImageButton closeButton;
        AppCompatImageButton backButton;
        Guideline guideline;
        ImageView iconImage;
        ConstraintLayout contentLayout;
        ImageView logoImage;
        TextView titleText;
        TextView subtitleText;
        AppCompatTextView priceText;
        AppCompatTextView quantityText;

        // id always holds the id of the lookup just attempted, and that id is what the failure
        // message reports.
        int id = ResourceIds.productCardButton;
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
                            id = ResourceIds.contentLayout;
                            contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if(contentLayout != null){
                                id = ResourceIds.logoImage;
                                logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                if(logoImage != null){
                                    id = ResourceIds.titleText;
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
                                                    // Reached only when all eleven lookups succeeded.
                                                    // The root cast throws ClassCastException if the
                                                    // view is not a ConstraintLayout.
                                                    return new ProductCardBinding3((ConstraintLayout) view, primaryButton, closeButton, backButton, guideline, iconImage, contentLayout, logoImage, titleText, subtitleText, priceText, quantityText);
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
        // getResourceName turns the failing id into its package:type/entry name and throws
        // Resources.NotFoundException for an id unknown to these resources. If the logo is missing
        // but every view before it exists, the message names the entry of ResourceIds.logoImage.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attach false and adding afterwards keeps bind working on the inflated root.
     * Requesting attachment with a null parent throws NullPointerException.
     */
    public static ProductCardBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.productCard3, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
