/*
 * Holds typed references to the twenty child views of a detail panel that sits under a
 * ConstraintLayout root. bind looks each child up by id in a fixed order, stops at the first id
 * that has no matching descendant and throws, so any instance it returns has every field set.
 * inflate builds the layout from LayoutIds.detailPanel and hands the new root to bind. All fields
 * are final and are set only in the private constructor, so the two static factories are the only
 * way to get an instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;

public final class DetailPanelBinding implements ViewBinding {

    /**
     * Found under ResourceIds.detailPanelActionButton; the cast in bind requires that view to be
     * an AppCompatButton or a subclass, otherwise bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * cardA and cardB are both CardView and reach the constructor as its 14th and 15th arguments,
     * after contentLayout and labelA.
     */
    @NonNull
    public final CardView cardA;

    @NonNull
    public final CardView cardB;

    /**
     * Inner ConstraintLayout found by ResourceIds.detailPanelContentLayout; it is a different
     * object from rootView, and getRoot returns the root, not this layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView detailCard;

    @NonNull
    public final ImageView iconA;

    @NonNull
    public final ImageView iconB;

    @NonNull
    public final ImageView iconC;

    @NonNull
    public final ImageView iconD;

    @NonNull
    public final TextView labelA;

    @NonNull
    public final TextView labelB;

    @NonNull
    public final TextView labelC;

    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * The four Guideline fields share a type, so the constructor keeps them apart only by argument
     * position: startGuide is the 4th parameter, endGuide the 5th, topGuide the 7th and
     * bottomGuide the 21st and last.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final Guideline topGuide;

    @NonNull
    public final Guideline bottomGuide;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView valueA;

    @NonNull
    public final AppCompatTextView valueB;

    /**
     * The view passed to bind, cast to ConstraintLayout; it is private and is exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments follow the lookup order in bind, not the field order above, and many share a type,
     * so reordering parameters here or at the call in bind still compiles but swaps views
     * silently; for example, exchanging the two CardView arguments for cardA and cardB would put
     * each card in the other's field.
     */
    private DetailPanelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull AppCompatImageButton appCompatImageButton, @NonNull Guideline guideline3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull Guideline guideline4) {
        this.rootView = constraintLayout;
        this.actionButton = appCompatButton;
        this.detailCard = cardView;
        this.startGuide = guideline;
        this.endGuide = guideline2;
        this.closeButton = appCompatImageButton;
        this.topGuide = guideline3;
        this.iconA = imageView;
        this.iconB = imageView2;
        this.iconC = imageView3;
        this.iconD = imageView4;
        this.contentLayout = constraintLayout2;
        this.labelA = textView;
        this.cardA = cardView2;
        this.cardB = cardView3;
        this.labelB = textView2;
        this.labelC = textView3;
        this.titleText = textView4;
        this.valueA = appCompatTextView;
        this.valueB = appCompatTextView2;
        this.bottomGuide = guideline4;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, and the root is cast only after all
     * twenty children have been found.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on a miss, it still holds the id that was
        // being searched for when control reaches the throw at the end.
        int id = ResourceIds.detailPanelActionButton;
        // findChildViewById returns null when no descendant of view carries the id; a view that
        // has the id but is of another class fails the cast with ClassCastException instead of
        // taking the null path.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            id = ResourceIds.detailPanelDetailCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = ResourceIds.detailPanelStartGuide;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    id = ResourceIds.detailPanelEndGuide;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline2 != null) {
                        id = ResourceIds.detailPanelCloseButton;
                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageButton != null) {
                            id = ResourceIds.detailPanelTopGuide;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline3 != null) {
                                id = ResourceIds.detailPanelIconA;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView != null) {
                                    id = ResourceIds.detailPanelIconB;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = ResourceIds.detailPanelIconC;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView3 != null) {
                                            id = ResourceIds.detailPanelIconD;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView4 != null) {
                                                id = ResourceIds.detailPanelContentLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    id = ResourceIds.detailPanelLabelA;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView != null) {
                                                        id = ResourceIds.detailPanelCardA;
                                                        CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, id);
                                                        if (cardView2 != null) {
                                                            id = ResourceIds.detailPanelCardB;
                                                            CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, id);
                                                            if (cardView3 != null) {
                                                                id = ResourceIds.detailPanelLabelB;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = ResourceIds.detailPanelLabelC;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = ResourceIds.detailPanelTitleText;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = ResourceIds.detailPanelValueA;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatTextView != null) {
                                                                                id = ResourceIds.detailPanelValueB;
                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (appCompatTextView2 != null) {
                                                                                    id = ResourceIds.detailPanelBottomGuide;
                                                                                    Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                    if (guideline4 != null) {
                                                                                        // Reached only when every lookup succeeded; if view
                                                                                        // is not itself a ConstraintLayout, this cast throws
                                                                                        // ClassCastException even though all the children
                                                                                        // were found.
                                                                                        return new DetailPanelBinding((ConstraintLayout) view, appCompatButton, cardView, guideline, guideline2, appCompatImageButton, guideline3, imageView, imageView2, imageView3, imageView4, constraintLayout, textView, cardView2, cardView3, textView2, textView3, textView4, appCompatTextView, appCompatTextView2, guideline4);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every child up to iconB exists but iconC does not, id holds
        // ResourceIds.detailPanelIconC here, and the message ends with that resource's full name
        // in the package:type/entry form that getResourceName returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so that LayoutInflater returns the new panel root itself
     * rather than viewGroup; passing viewGroup still lets the inflater build layout params for it.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.detailPanel, viewGroup, false);
        if (attachToParent) {
            // addView appends the panel as the last child of viewGroup.
            viewGroup.addView(inflate);
        }
        // bind runs on the fresh view whether or not it was attached, so a layout missing a
        // required id throws after it has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the same ConstraintLayout instance that was passed to bind, which is the view built
     * by inflate when that factory was used.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
