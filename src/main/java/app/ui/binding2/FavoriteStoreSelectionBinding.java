/*
 * Wraps a layout whose root is itself a FavoriteStoreSelectionView, so no child lookups happen.
 * bind casts the given view and stores it in both rootView and storeSelectionView, while inflate
 * builds LayoutIds.favoriteStoreSelection, adds it to viewGroup if asked, then calls bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;

import androidx.viewbinding.ViewBinding;
import app.resources2.LayoutIds;

public final class FavoriteStoreSelectionBinding implements ViewBinding {

    @NonNull
    private final FavoriteStoreSelectionView rootView;

    @NonNull
    public final FavoriteStoreSelectionView storeSelectionView;

    private FavoriteStoreSelectionBinding(@NonNull FavoriteStoreSelectionView favoriteStoreSelectionView, @NonNull FavoriteStoreSelectionView favoriteStoreSelectionView2) {
        this.rootView = favoriteStoreSelectionView;
        this.storeSelectionView = favoriteStoreSelectionView2;
    }

    @NonNull
    public static FavoriteStoreSelectionBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view of
        // another class fails the cast with ClassCastException.
        if (view != null) {
            FavoriteStoreSelectionView favoriteStoreSelectionView = (FavoriteStoreSelectionView) view;
            // Both constructor arguments are the same object, so storeSelectionView == getRoot()
            // holds for every instance.
            return new FavoriteStoreSelectionBinding(favoriteStoreSelectionView, favoriteStoreSelectionView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FavoriteStoreSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.favoriteStoreSelection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FavoriteStoreSelectionView getRoot() {
        return this.rootView;
    }
}
