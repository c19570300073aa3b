/*
 * Binds a layout whose root is itself the LocationCardView, so bind needs no child lookup and both
 * fields refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seltatix.drabelio.feature.location.search.pages.LocationCardView;

import app.location.stores.LayoutIds;

public final class LocationCardBinding implements ViewBinding {

    private final LocationCardView rootView;

    public final LocationCardView card;

    private LocationCardBinding(@NonNull final LocationCardView rootView, @NonNull final LocationCardView card) {
        this.rootView = rootView;
        this.card = card;
    }

    @NonNull public static LocationCardBinding bind(@NonNull final View rootView) {
        // The null check runs before the cast because casting null succeeds in Java and would
        // otherwise produce a binding holding null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the root is any other view type.
        final LocationCardView card = (LocationCardView) rootView;
        return new LocationCardBinding(card, card);
    }

    @NonNull public static LocationCardBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // The card is inflated unattached so that the card itself is returned, then added to
        // parent only on request.
        final View root = inflater.inflate(LayoutIds.locationCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override @NonNull public LocationCardView getRoot() {
        return rootView;
    }
}
