/*
 * Binds a menu sheet layout rooted at a CoordinatorLayout. It holds two RecyclerViews, a
 * MenuBottomSheetView, a MenuProductAddedBanner, a title, an image and a VideoView. inflate
 * inflates LayoutIds.menuSheet detached, optionally adds it to the parent, and hands it to bind.
 * bind resolves all seven children, throwing on the first absent one, and then stores them with
 * the cast root in final fields. The binding adds no behaviour of its own: the views keep their
 * state, and callers drive them through the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.menu.MenuBottomSheetView;
import com.seltatix.apps.stock.views.order.menu.MenuProductAddedBanner;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuSheetBinding implements ViewBinding {
    private final CoordinatorLayout root;
    /**
     * Custom view types make the lookup strict: a view with this id that is not a
     * MenuBottomSheetView throws ClassCastException in bind.
     */
    public final MenuBottomSheetView menuBottomSheet;
    public final MenuProductAddedBanner productAddedBanner;
    public final RecyclerView categoriesList;
    public final RecyclerView productsList;
    public final TextView menuTitleText;
    public final ImageView menuImage;
    /**
     * Held as a plain reference; bind does not start, stop or configure playback.
     */
    public final VideoView menuVideo;

    /**
     * RecyclerView parameters sit first and last, so swapping categoriesList and productsList
     * would compile but point each field at the other list.
     */
    private MenuSheetBinding(@NonNull CoordinatorLayout root,
                             @NonNull RecyclerView categoriesList,
                             @NonNull MenuBottomSheetView menuBottomSheet,
                             @NonNull TextView menuTitleText,
                             @NonNull ImageView menuImage,
                             @NonNull MenuProductAddedBanner productAddedBanner,
                             @NonNull VideoView menuVideo,
                             @NonNull RecyclerView productsList) {
        this.root = root;
        this.categoriesList = categoriesList;
        this.menuBottomSheet = menuBottomSheet;
        this.menuTitleText = menuTitleText;
        this.menuImage = menuImage;
        this.productAddedBanner = productAddedBanner;
        this.menuVideo = menuVideo;
        this.productsList = productsList;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() { return root; }

    public static MenuSheetBinding bind(@NonNull View view) { 
        int id;
        // The first missing id in this order throws NullPointerException naming it. For example, a
        // layout lacking menuImage fails at that lookup, before menuVideo or productsList are
        // checked.
        id = ResourceIds.categoriesList; RecyclerView categoriesList = ViewBindings.findChildViewById(view, id); if (categoriesList == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.menuBottomSheet; MenuBottomSheetView menuBottomSheet = ViewBindings.findChildViewById(view, id); if (menuBottomSheet == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.menuTitleText; TextView menuTitleText = ViewBindings.findChildViewById(view, id); if (menuTitleText == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.menuImage; ImageView menuImage = ViewBindings.findChildViewById(view, id); if (menuImage == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.productAddedBanner; MenuProductAddedBanner productAddedBanner = ViewBindings.findChildViewById(view, id); if (productAddedBanner == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.menuVideo; VideoView menuVideo = ViewBindings.findChildViewById(view, id); if (menuVideo == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        id = ResourceIds.productsList; RecyclerView productsList = ViewBindings.findChildViewById(view, id); if (productsList == null) throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The root cast comes last, so a root that isn't a CoordinatorLayout fails only after all
        // seven children were found.
        return new MenuSheetBinding((CoordinatorLayout) view, categoriesList, menuBottomSheet, menuTitleText, menuImage, productAddedBanner, menuVideo, productsList);
    }
    public static MenuSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without adding the view; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(LayoutIds.menuSheet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
