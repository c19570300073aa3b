/*
 * Binds a RecyclerView, a header, a card, a title and a footer card inside a ConstraintLayout
 * root, where the header is itself bound as an ImageCardBinding. bind checks the children in that
 * order and throws NullPointerException naming the first missing id. inflate creates
 * LayoutIds.recyclerCard unattached, adds it to viewGroup if asked and binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class RecyclerCardBinding implements ViewBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView footerCard;

    /**
     * A nested binding built from the view under ResourceIds.recyclerCardHeader, rather than the
     * raw view.
     */
    @NonNull
    public final ImageCardBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    private RecyclerCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView, @NonNull ImageCardBinding imageCardBinding, @NonNull CardView cardView, @NonNull TextView textView, @NonNull CardView cardView2) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.headerBinding = imageCardBinding;
        this.cardView = cardView;
        this.titleText = textView;
        this.footerCard = cardView2;
    }

    @NonNull
    public static RecyclerCardBinding bind(@NonNull View view) {
        int id = ResourceIds.recyclerCardRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        View headerView;
        // The && short-circuits, so when recyclerView is null the header id is never assigned and
        // the throw reports ResourceIds.recyclerCardRecyclerView; otherwise id moves to the header
        // id before that lookup.
        if (recyclerView != null && (headerView = ViewBindings.findChildViewById(view, (id = ResourceIds.recyclerCardHeader))) != null) {
            // Any exception from ImageCardBinding.bind propagates out of this method unchanged,
            // before cardView is looked up.
            ImageCardBinding bind = ImageCardBinding.bind(headerView);
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, (id = ResourceIds.recyclerCardCardView));
            if (cardView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, (id = ResourceIds.recyclerCardTitleText));
                if (textView != null) {
                    // Each assignment inside the call sets id before the search, so a missing
                    // footer card leaves ResourceIds.recyclerCardFooterCard in id for the message.
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, (id = ResourceIds.recyclerCardFooterCard));
                    if (cardView2 != null) {
                        return new RecyclerCardBinding((ConstraintLayout) view, recyclerView, bind, cardView, textView, cardView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.recyclerCard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
