/*
 * Binds a MaterialCardView root holding title, subtitle, price and detail texts, an icon, a
 * selection check image and a best-value label. inflate feeds the inflated tree to bind. bind
 * checks the first five children one by one and the last two together, and throws an exception
 * naming the first missing id when any of them is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView titleText;
    public final AppCompatImageView iconView;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView detailText;
    public final AppCompatImageView selectedCheck;
    public final TextView bestValueLabel;

    private MaterialCardBinding(MaterialCardView rootView,
            TextView titleText,
            AppCompatImageView iconView,
            TextView subtitleText,
            TextView priceText,
            TextView detailText,
            AppCompatImageView selectedCheck,
            TextView bestValueLabel) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.selectedCheck = selectedCheck;
        this.bestValueLabel = bestValueLabel;
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, and attachment is done by addView below, so bind always receives the
        // card root and never the parent.
        View rootView = inflater.inflate(LayoutIds.materialCard, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static MaterialCardBinding bind(View rootView) {
        int id = ResourceIds.cardTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.cardIcon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ResourceIds.cardSubtitle;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = ResourceIds.cardPrice;
                    TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (priceText != null) {
                        id = ResourceIds.cardDetail;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            // id moves to selectedCheck only when detailText was found, so a
                            // missing detail view leaves id at cardDetail for the exception.
                            id = com.seltatix.apps.stock.R.id.selectedCheck;
                        }
                        // selectedCheck and bestValueLabel are read with the root's own
                        // findViewById and with ids from a different R class. They are fetched
                        // even when detailText is null; the combined checks below decide whether
                        // the binding is built.
                        AppCompatImageView selectedCheck = rootView.findViewById(com.seltatix.apps.stock.R.id.selectedCheck);
                        if (detailText != null && selectedCheck != null) {
                            // Advances id only after both earlier views exist. If detailText is
                            // found but selectedCheck is null, id stays at selectedCheck and the
                            // message names it.
                            id = com.seltatix.apps.stock.R.id.bestValueLabel;
                        }
                        TextView bestValueLabel = rootView.findViewById(com.seltatix.apps.stock.R.id.bestValueLabel);
                        // All three conditions are checked again here because the two preceding
                        // lookups are not nested.
                        if (detailText != null && selectedCheck != null && bestValueLabel != null) {
                            return new MaterialCardBinding(
                                    (MaterialCardView) rootView,
                                    titleText,
                                    iconView,
                                    subtitleText,
                                    priceText,
                                    detailText,
                                    selectedCheck,
                                    bestValueLabel);
                        }
                    }
                }
            }
        }
        // The message names whichever id was current at the failure; getResourceName throws its
        // own exception for an unknown id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
