/*
 * Binds the item-card layout, whose root is a ConstraintLayout, to fifteen typed fields: fourteen
 * direct views and one nested ToolbarLayoutBinding for an included block. Both inflate overloads
 * go through the three-argument form, which inflates LayoutIds.itemCard and passes the result to
 * bind. bind looks up each view in a fixed order, stops at the first missing one and throws with
 * its resource name. The included block is looked up last and handed to ToolbarLayoutBinding.bind
 * before the card is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.databinding2.ToolbarLayoutBinding;

/**
 * Every field is final and set only by the private constructor, so a binding keeps the same views
 * for as long as it exists.
 */
public final class ItemCardBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout root;

    public final ImageView avatarImage; // ResourceIds.avatarImage

    public final ConstraintLayout headerLayout; // ResourceIds.headerLayout

    public final ConstraintLayout leftPanel; // ResourceIds.leftPanel

    public final TextView priceText; // ResourceIds.priceText

    public final ImageView iconImage; // ResourceIds.iconImage

    public final TextView footerText; // ResourceIds.footerText

    /**
     * Wrapped in ToolbarLayoutBinding, so its inner views are checked by ToolbarLayoutBinding.bind when this
     * card is bound.
     */
    public final ToolbarLayoutBinding includedBlock; // ResourceIds.includedBlock

    public final TextView subtitleText; // ResourceIds.cardSubtitleText

    public final AppCompatTextView titleText; // ResourceIds.cardTitleText

    public final TextView detailText; // ResourceIds.detailText

    public final ConstraintLayout rightPanel; // ResourceIds.rightPanel

    public final ImageView thumbImage; // ResourceIds.thumbImage

    public final ImageView badgeImage; // ResourceIds.badgeImage

    public final ImageView arrowImage; // ResourceIds.arrowImage

    public final AppCompatTextView captionText; // ResourceIds.captionText

    /**
     * Parameters follow bind's lookup order, with the nested binding last. Several share a type
     * (five are ImageViews), so swapping two of them in the call from bind would compile but store
     * views in the wrong fields.
     */
    private ItemCardBinding(ConstraintLayout root,
                            ImageView avatarImage,
                            ConstraintLayout headerLayout,
                            ImageView iconImage,
                            AppCompatTextView titleText,
                            TextView subtitleText,
                            TextView priceText,
                            ImageView badgeImage,
                            ImageView arrowImage,
                            ConstraintLayout leftPanel,
                            ConstraintLayout rightPanel,
                            ImageView thumbImage,
                            AppCompatTextView captionText,
                            TextView detailText,
                            TextView footerText,
                            ToolbarLayoutBinding includedBlock) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.thumbImage = thumbImage;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.includedBlock = includedBlock;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent, so the layout root's layout_ attributes produce no layout params. Because
     * attachToRoot is false, parent.addView is never reached with the null parent.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToRoot) {
        // Inflates detached and attaches by hand below, so bind receives the card's own root view
        // rather than the parent the inflater returns when it attaches.
        View view = inflater.inflate(LayoutIds.itemCard, parent, false);
        // A true attachToRoot needs a non-null parent, since the parent is dereferenced on the
        // next line.
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks fifteen IDs, each only after the previous one was found. The local names match the
     * fields, but the title and subtitle are found under cardTitleText and cardSubtitleText. The
     * method returns a full binding or throws, and never returns null.
     */
    public static ItemCardBinding bind(View rootView) {
        // Tracks the ID being looked up, so that when the nested checks fall through it names the
        // first view that was missing.
        int localId;
        localId = ResourceIds.avatarImage;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, localId);
        if (avatarImage != null) {
            localId = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, localId);
            if (headerLayout != null) {
                localId = ResourceIds.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, localId);
                if (iconImage != null) {
                    localId = ResourceIds.cardTitleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, localId);
                    if (titleText != null) {
                        localId = ResourceIds.cardSubtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, localId);
                        if (subtitleText != null) {
                            localId = ResourceIds.priceText;
                            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, localId);
                            if (priceText != null) {
                                localId = ResourceIds.badgeImage;
                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, localId);
                                if (badgeImage != null) {
                                    localId = ResourceIds.arrowImage;
                                    ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, localId);
                                    if (arrowImage != null) {
                                        localId = ResourceIds.leftPanel;
                                        ConstraintLayout leftPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, localId);
                                        if (leftPanel != null) {
                                            localId = ResourceIds.rightPanel;
                                            ConstraintLayout rightPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, localId);
                                            if (rightPanel != null) {
                                                localId = ResourceIds.thumbImage;
                                                ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, localId);
                                                if (thumbImage != null) {
                                                    localId = ResourceIds.captionText;
                                                    AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, localId);
                                                    if (captionText != null) {
                                                        localId = ResourceIds.detailText;
                                                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, localId);
                                                        if (detailText != null) {
                                                            localId = ResourceIds.footerText;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, localId);
                                                            if (footerText != null) {
                                                                localId = ResourceIds.includedBlock;
                                                                // The include's root is fetched as a plain View. Its
                                                                // typed wrapper comes from
                                                                // ToolbarLayoutBinding.bind, not from a cast.
                                                                View block = ViewBindings.findChildViewById(rootView, localId);
                                                                // If the include's root is missing, localId is still
                                                                // ResourceIds.includedBlock, so the error names the
                                                                // include itself rather than any view inside it.
                                                                if (block != null) {
                                                                    // If ToolbarLayoutBinding.bind throws, its exception
                                                                    // escapes this method unchanged and no card binding
                                                                    // is built.
                                                                    ToolbarLayoutBinding includedBlock = ToolbarLayoutBinding.bind(block);
                                                                    // The cast of rootView runs last, so a root of
                                                                    // another class is only detected after all fifteen
                                                                    // lookups and the nested bind have succeeded.
                                                                    return new ItemCardBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            avatarImage,
                                                                            headerLayout,
                                                                            iconImage,
                                                                            titleText,
                                                                            subtitleText,
                                                                            priceText,
                                                                            badgeImage,
                                                                            arrowImage,
                                                                            leftPanel,
                                                                            rightPanel,
                                                                            thumbImage,
                                                                            captionText,
                                                                            detailText,
                                                                            footerText,
                                                                            includedBlock);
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
        // For example, if avatarImage through priceText are found but badgeImage is absent,
        // localId still equals ResourceIds.badgeImage and the message names that resource. Views
        // later in the order are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(localId)));
    }
}
