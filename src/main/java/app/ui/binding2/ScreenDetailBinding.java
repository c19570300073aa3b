/*
 * Holds typed references to thirty-nine child views of a detail-screen layout plus its
 * ConstraintLayout root. These include buttons, text and image views, a recycler view, two nested
 * constraint layouts and ConstraintLayout helpers such as guidelines, a barrier, two groups and a
 * space. inflate builds the tree from LayoutIds.screenDetail and hands it to bind. bind looks up
 * each id under the root in declaration order, throws a NullPointerException naming the first id
 * not found, then passes all forty references to the private constructor. Every field is final, so
 * nothing changes after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenDetailBinding implements ViewBinding {

    /**
     * The view bind received, cast to ConstraintLayout and returned by getRoot; it has no public
     * field.
     */
    private final ConstraintLayout rootLayout;
    public final AppCompatButton button;
    /**
     * A ConstraintLayout Barrier takes its position from the edge of the views it references, so
     * repositioning those views can move whatever is constrained to it.
     */
    public final Barrier barrier;
    public final RecyclerView recyclerView;
    public final AppCompatButton secondButton;
    public final ImageView imageView;
    public final AppCompatButton thirdButton;
    public final AppCompatImageView iconImage;
    public final ImageView logoImage;
    public final AppCompatTextView dateText;
    public final AppCompatButton fourthButton;
    /**
     * Changing a ConstraintLayout Group's visibility applies to every view it references, which
     * can override visibility set directly on those views.
     */
    public final Group group;
    public final TextView statusText;
    public final AppCompatTextView titleText;
    /**
     * Four guidelines are found by id like any other view; they draw nothing and serve only as
     * constraint anchors.
     */
    public final Guideline startGuideline;
    public final Guideline topGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final TextView labelText;
    public final ImageView photoImage;
    public final AppCompatImageView badgeImage;
    /**
     * A nested ConstraintLayout found by id below the root. Views inside it are still looked up
     * from rootView, because the lookup searches each child's whole subtree.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView avatarImage;
    public final ImageView arrowImage;
    public final AppCompatButton footerButton;
    public final ConstraintLayout headerLayout;
    public final TextView captionText;
    public final TextView hintText;
    public final ImageView checkImage;
    public final ImageView closeImage;
    public final AppCompatTextView priceText;
    public final AppCompatButton submitButton;
    public final ImageView thumbnailImage;
    /**
     * This field is looked up under ResourceIds.detailInfoText. It is the only lookup in bind
     * whose id name does not follow the field name.
     */
    public final AppCompatTextView detailText;
    public final Space spacer;
    public final AppCompatButton cartButton;
    /**
     * A second Group, separate from group; both are found and stored independently, so a view may
     * be referenced by either.
     */
    public final Group extraGroup;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView bodyText;
    public final TextView noteText;

    /**
     * Parameter order matches field order and the argument order in bind. Many parameters share a
     * type (eight ImageView, seven AppCompatButton, six AppCompatTextView), so a swapped argument
     * still compiles and binds a view to the wrong field.
     */
    private ScreenDetailBinding(
            ConstraintLayout rootLayout__,
            AppCompatButton button__,
            Barrier barrier__,
            RecyclerView recyclerView__,
            AppCompatButton secondButton__,
            ImageView imageView__,
            AppCompatButton thirdButton__,
            AppCompatImageView iconImage__,
            ImageView logoImage__,
            AppCompatTextView dateText__,
            AppCompatButton fourthButton__,
            Group group__,
            TextView statusText__,
            AppCompatTextView titleText__,
            Guideline startGuideline__,
            Guideline topGuideline__,
            Guideline endGuideline__,
            Guideline bottomGuideline__,
            TextView labelText__,
            ImageView photoImage__,
            AppCompatImageView badgeImage__,
            ConstraintLayout contentLayout__,
            ImageView avatarImage__,
            ImageView arrowImage__,
            AppCompatButton footerButton__,
            ConstraintLayout headerLayout__,
            TextView captionText__,
            TextView hintText__,
            ImageView checkImage__,
            ImageView closeImage__,
            AppCompatTextView priceText__,
            AppCompatButton submitButton__,
            ImageView thumbnailImage__,
            AppCompatTextView detailText__,
            Space spacer__,
            AppCompatButton cartButton__,
            Group extraGroup__,
            AppCompatTextView subtitleText__,
            AppCompatTextView bodyText__,
            TextView noteText__
    ) {
        this.rootLayout = rootLayout__;
        this.button = button__;
        this.barrier = barrier__;
        this.recyclerView = recyclerView__;
        this.secondButton = secondButton__;
        this.imageView = imageView__;
        this.thirdButton = thirdButton__;
        this.iconImage = iconImage__;
        this.logoImage = logoImage__;
        this.dateText = dateText__;
        this.fourthButton = fourthButton__;
        this.group = group__;
        this.statusText = statusText__;
        this.titleText = titleText__;
        this.startGuideline = startGuideline__;
        this.topGuideline = topGuideline__;
        this.endGuideline = endGuideline__;
        this.bottomGuideline = bottomGuideline__;
        this.labelText = labelText__;
        this.photoImage = photoImage__;
        this.badgeImage = badgeImage__;
        this.contentLayout = contentLayout__;
        this.avatarImage = avatarImage__;
        this.arrowImage = arrowImage__;
        this.footerButton = footerButton__;
        this.headerLayout = headerLayout__;
        this.captionText = captionText__;
        this.hintText = hintText__;
        this.checkImage = checkImage__;
        this.closeImage = closeImage__;
        this.priceText = priceText__;
        this.submitButton = submitButton__;
        this.thumbnailImage = thumbnailImage__;
        this.detailText = detailText__;
        this.spacer = spacer__;
        this.cartButton = cartButton__;
        this.extraGroup = extraGroup__;
        this.subtitleText = subtitleText__;
        this.bodyText = bodyText__;
        this.noteText = noteText__;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView's subtree must contain all thirty-nine ids. If both detailGroup and detailSpacer
     * are absent, the message names detailGroup, because it is the eleventh lookup and
     * detailSpacer the thirty-fourth. The message reads "Missing required view with ID: " followed
     * by the package:type/entry name that getResourceName returns.
     */
    public static ScreenDetailBinding bind(View rootView) {
        // The single id variable is overwritten before each lookup so that the throw just after it
        // names that same resource.
        int id;
        id = ResourceIds.detailButton;
        AppCompatButton button__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (button__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailBarrier;
        // The Barrier is a View subclass, so the same child lookup finds it; it fails only if the
        // id is absent or of another class.
        Barrier barrier__ = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailRecyclerView;
        // Only the RecyclerView reference is stored; it gets no adapter or layout manager here.
        RecyclerView recyclerView__ = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailSecondButton;
        AppCompatButton secondButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailImageView;
        ImageView imageView__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailThirdButton;
        AppCompatButton thirdButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (thirdButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailIconImage;
        // Declared as AppCompatImageView, so a plain ImageView under this id would fail the cast
        // with a ClassCastException, even though other image fields accept ImageView.
        AppCompatImageView iconImage__ = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailLogoImage;
        ImageView logoImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailDateText;
        AppCompatTextView dateText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailFourthButton;
        AppCompatButton fourthButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (fourthButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailGroup;
        // The lookup checks only that the Group view exists, not which views it references.
        Group group__ = (Group) ViewBindings.findChildViewById(rootView, id);
        if (group__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailStatusText;
        TextView statusText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailTitleText;
        AppCompatTextView titleText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailStartGuideline;
        // The four guideline lookups run from start to top to end to bottom, and that order
        // decides which one is reported first when several are missing.
        Guideline startGuideline__ = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (startGuideline__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailTopGuideline;
        Guideline topGuideline__ = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (topGuideline__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailEndGuideline;
        Guideline endGuideline__ = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (endGuideline__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailBottomGuideline;
        Guideline bottomGuideline__ = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideline__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailLabelText;
        TextView labelText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailPhotoImage;
        ImageView photoImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (photoImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailBadgeImage;
        AppCompatImageView badgeImage__ = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (badgeImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailContentLayout;
        // Found anywhere below rootView, but never rootView itself, because the lookup iterates
        // the root's children and searches within each.
        ConstraintLayout contentLayout__ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailAvatarImage;
        ImageView avatarImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailArrowImage;
        ImageView arrowImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (arrowImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailFooterButton;
        AppCompatButton footerButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (footerButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailHeaderLayout;
        // A second nested ConstraintLayout, looked up after contentLayout; it needs its own
        // distinct id.
        ConstraintLayout headerLayout__ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCaptionText;
        TextView captionText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (captionText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailHintText;
        TextView hintText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCheckImage;
        ImageView checkImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (checkImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCloseImage;
        ImageView closeImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailPriceText;
        AppCompatTextView priceText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailSubmitButton;
        AppCompatButton submitButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (submitButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailThumbnailImage;
        ImageView thumbnailImage__ = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailInfoText;
        // The id here is detailInfoText while the local variable and field are named detailText;
        // renaming one does not rename the other.
        AppCompatTextView detailText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailSpacer;
        // The Space is looked up and required like any other view, so removing it from the layout
        // makes bind throw.
        Space spacer__ = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailCartButton;
        AppCompatButton cartButton__ = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (cartButton__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailExtraGroup;
        // It is checked after cartButton and before subtitleText, which matters only for which
        // missing id gets reported first.
        Group extraGroup__ = (Group) ViewBindings.findChildViewById(rootView, id);
        if (extraGroup__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailSubtitleText;
        AppCompatTextView subtitleText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailBodyText;
        AppCompatTextView bodyText__ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = ResourceIds.detailNoteText;
        TextView noteText__ = (TextView) ViewBindings.findChildViewById(rootView, id);
        // This is the last required lookup; once past it, every local is non-null.
        if (noteText__ == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast comes after every child lookup. A root that is not a ConstraintLayout
        // therefore fails with a ClassCastException only when all children were found.
        return new ScreenDetailBinding(
                (ConstraintLayout) rootView,
                button__,
                barrier__,
                recyclerView__,
                secondButton__,
                imageView__,
                thirdButton__,
                iconImage__,
                logoImage__,
                dateText__,
                fourthButton__,
                group__,
                statusText__,
                titleText__,
                startGuideline__,
                topGuideline__,
                endGuideline__,
                bottomGuideline__,
                labelText__,
                photoImage__,
                badgeImage__,
                contentLayout__,
                avatarImage__,
                arrowImage__,
                footerButton__,
                headerLayout__,
                captionText__,
                hintText__,
                checkImage__,
                closeImage__,
                priceText__,
                submitButton__,
                thumbnailImage__,
                detailText__,
                spacer__,
                cartButton__,
                extraGroup__,
                subtitleText__,
                bodyText__,
                noteText__
        );
    }

    /**
     * This is the only inflate overload here; with no one-argument form, callers without a parent
     * pass null and false.
     */
    public static ScreenDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root for bind. A
        // non-null parent still supplies layout params.
        View view = inflater.inflate(LayoutIds.screenDetail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

}
