/*
 * Declares the typed view fields of a data-bound favorite-store layout and the storeState variable
 * it renders. A subclass fills the fields through this constructor and implements setStoreState to
 * push the value into the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location2.StoreLocation;
import com.seltatix.apps.stock.views.auth.favoritestore.AuthFavoriteStoreView;

public abstract class FavoriteStoreBinding extends ViewDataBinding {
    public final ConstraintLayout summaryLayout;
    public final TextView titleText;
    public final ConstraintLayout detailsLayout;
    public final AppCompatTextView nameText;
    public final TextView priceText;
    public final AppCompatTextView codeText;
    public final LinearLayout actionsLayout;
    public final AuthFavoriteStoreView favoriteStoreView;
    public final ImageView iconImage;
    /**
     * Last value given to setStoreState. Null is a valid state, and the implementing class shows
     * different sections for null and non-null locations.
     */
    protected StoreLocation storeState;

    /**
     * Passes component, root and the visibility flag on to ViewDataBinding and stores each view
     * reference exactly as given; no lookups or null checks happen here.
     */
    protected FavoriteStoreBinding(Object component, View root, int visibilityFlag, ConstraintLayout summaryLayout, TextView titleText, ConstraintLayout detailsLayout, AppCompatTextView nameText, TextView priceText, AppCompatTextView codeText, LinearLayout actionsLayout, AuthFavoriteStoreView favoriteStoreView, ImageView iconImage){
        super(component, root, visibilityFlag);
        this.summaryLayout = summaryLayout;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.codeText = codeText;
        this.actionsLayout = actionsLayout;
        this.favoriteStoreView = favoriteStoreView;
        this.iconImage = iconImage;
    }

    public abstract void setStoreState(StoreLocation storeState);
}
