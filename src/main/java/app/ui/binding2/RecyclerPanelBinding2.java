/*
 * Binds a panel layout rooted in a FrameLayout to an image, two ConstraintLayouts, a RecyclerView
 * and a title. inflate builds it from LayoutIds.recyclerPanel and passes it to bind, which finds
 * each child by id and returns an instance only when all five exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding2 implements ViewBinding {
    /**
     * A FrameLayout here, unlike the ConstraintLayout roots of the card bindings; getRoot returns
     * it with that type.
     */
    private final FrameLayout rootFrame;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    private RecyclerPanelBinding2(FrameLayout rootFrame, ImageView imageView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, RecyclerView recyclerView, TextView titleText){
        this.rootFrame = rootFrame;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public FrameLayout getRoot(){
        return rootFrame;
    }

    /**
     * Lookup order is image, content, footer, recycler, title. A null at any step skips the rest
     * and falls through to the exception with id still set to that step's id. A missing footer,
     * for example, reports the footer id, and recycler and title are never searched.
     */
    public static RecyclerPanelBinding2 bind(View view){
        ImageView imageView;
        ConstraintLayout contentLayout;
        ConstraintLayout footerLayout;
        RecyclerView recyclerView;
        TextView titleText;

        int id = ResourceIds.panelImage;
        imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if(imageView != null){
            id = ResourceIds.panelContentLayout;
            contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if(contentLayout != null){
                id = ResourceIds.panelFooterLayout;
                footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if(footerLayout != null){
                    id = ResourceIds.panelRecyclerView;
                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if(recyclerView != null){
                        id = ResourceIds.panelTitleText;
                        titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if(titleText != null){
                            // The root cast throws ClassCastException if the view passed in is not
                            // a FrameLayout.
                            return new RecyclerPanelBinding2((FrameLayout) view, imageView, contentLayout, footerLayout, recyclerView, titleText);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflation never attaches directly. attachToParent true calls addView on parent, which
     * therefore must be non-null.
     */
    public static RecyclerPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.recyclerPanel, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
