/*
 * Binds the checkout form layout, whose root is a RelativeLayout, to a holder of typed view
 * references. Both inflate overloads inflate the layout detached, optionally add it to a parent,
 * and pass it to bind, which searches the tree for 31 ids one at a time in a fixed order. The
 * first id not found ends the search with a NullPointerException naming that id, and only a tree
 * with every id present yields an instance. The root is reused as middleLayout instead of being
 * looked up, so one object sits under two fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;

/**
 * Exposes 32 public view fields but bind performs 31 lookups, because middleLayout takes no lookup
 * and receives the root, so middleLayout == getRoot() holds for every instance bind returns.
 */
public final class CheckoutFormBinding2 implements ViewBinding {

    /**
     * Holds the same object as middleLayout: it comes from the first constructor parameter and
     * middleLayout from the thirteenth, and bind passes the root to both.
     */
    private final RelativeLayout root;

    /**
     * Fields are declared in lookup order, which the constructor parameters and the nesting in
     * bind follow; checkBox is first, so a layout missing it fails before any other id is
     * searched.
     */
    public final AppCompatCheckBox checkBox;
    /**
     * actionButton, secondButton, thirdButton and footerButton are bound by lookups 2, 10, 17 and
     * 20, each cast to AppCompatButton, so a view of another class under one of their ids throws
     * ClassCastException.
     */
    public final AppCompatButton actionButton;
    /**
     * Nine RelativeLayout fields are looked up: containerLayout, sectionLayout, leftLayout,
     * rightLayout, topLayout, bottomLayout, headerLayout, footerLayout and bannerLayout;
     * middleLayout shares their type but not their lookup.
     */
    public final RelativeLayout containerLayout;
    /**
     * Nine fields share this text view type, titleText through detailText, nameText and
     * amountText, and captionText and hintText, and each is cast on lookup.
     */
    public final DrabeLioTextView titleText;
    public final DrabeLioTextView subtitleText;
    public final DrabeLioTextView descriptionText;
    public final DrabeLioTextView priceText;
    public final DrabeLioTextView detailText;
    public final RelativeLayout sectionLayout;
    public final AppCompatButton secondButton;
    public final RelativeLayout leftLayout;
    /**
     * Unlike the layout fields around it there is no id behind it; it is the root view, so
     * changing its layout params or children changes the root's.
     */
    public final RelativeLayout middleLayout;
    public final RelativeLayout rightLayout;
    public final DrabeLioTextView nameText;
    public final DrabeLioTextView amountText;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final AppCompatButton thirdButton;
    public final ScrollView scrollView;
    public final RelativeLayout headerLayout;
    public final AppCompatButton footerButton;
    public final RelativeLayout footerLayout;
    public final RelativeLayout bannerLayout;
    public final DrabeLioTextView captionText;
    public final DrabeLioTextView hintText;
    /**
     * viewA through viewG are plain View fields bound without a cast, so any view class under
     * their ids is accepted and these seven never throw ClassCastException.
     */
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final View viewD;
    public final View viewE;
    public final View viewF;
    public final View viewG;

    /**
     * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
     * share a type (RelativeLayout, DrabeLioTextView, AppCompatButton, View), so swapped arguments
     * still compile and bind the wrong view to a field.
     */
    private CheckoutFormBinding2(RelativeLayout root,
                                 AppCompatCheckBox checkBox,
                                 AppCompatButton actionButton,
                                 RelativeLayout containerLayout,
                                 DrabeLioTextView titleText,
                                 DrabeLioTextView subtitleText,
                                 DrabeLioTextView descriptionText,
                                 DrabeLioTextView priceText,
                                 DrabeLioTextView detailText,
                                 RelativeLayout sectionLayout,
                                 AppCompatButton secondButton,
                                 RelativeLayout leftLayout,
                                 RelativeLayout middleLayout,
                                 RelativeLayout rightLayout,
                                 DrabeLioTextView nameText,
                                 DrabeLioTextView amountText,
                                 RelativeLayout topLayout,
                                 RelativeLayout bottomLayout,
                                 AppCompatButton thirdButton,
                                 ScrollView scrollView,
                                 RelativeLayout headerLayout,
                                 AppCompatButton footerButton,
                                 RelativeLayout footerLayout,
                                 RelativeLayout bannerLayout,
                                 DrabeLioTextView captionText,
                                 DrabeLioTextView hintText,
                                 View viewA,
                                 View viewB,
                                 View viewC,
                                 View viewD,
                                 View viewE,
                                 View viewF,
                                 View viewG) {
        // Plain assignments in parameter order with no checks, so each field is right only if bind
        // passes the matching view in the matching slot.
        this.root = root;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.sectionLayout = sectionLayout;
        this.secondButton = secondButton;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.nameText = nameText;
        this.amountText = amountText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.thirdButton = thirdButton;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.footerButton = footerButton;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.captionText = captionText;
        this.hintText = hintText;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.viewE = viewE;
        this.viewF = viewF;
        this.viewG = viewG;
    }

    /**
     * Returns the cast root view, the same instance held in middleLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated tree stays unattached,
     * LayoutInflater has no parent to build root layout params from, and the caller adds getRoot()
     * to a container itself.
     */
    public static CheckoutFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true a null parent throws NullPointerException at addView, before bind
     * runs.
     */
    public static CheckoutFormBinding2 inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // false keeps the return value as the form's own root; with true, LayoutInflater.inflate
        // returns the parent, and bind would then cast and search the parent instead.
        View view = inflater.inflate(LayoutIds.checkoutForm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Exceptions from bind propagate from here; when attachToParent was true the view has
        // already been added to parent by then.
        return bind(view);
    }

    public static CheckoutFormBinding2 bind(View view) {
        // id is updated before each lookup and left unchanged at the root step, so at the throw it
        // holds the id whose lookup returned null. With checkBox, actionButton and containerLayout
        // present and titleText absent, the message carries the resource name for
        // ResourceIds.checkoutTitleText.
        int id = ResourceIds.checkoutCheckBox;
        // Each lookup returns null when no view below the root has the id; a view of a different
        // class under the id throws ClassCastException at the cast instead of reaching the
        // NullPointerException at the end.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = ResourceIds.checkoutActionButton;
            // Reached only when checkBox was found; every later step sits one level deeper, so
            // each lookup runs only if all earlier ones succeeded.
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = ResourceIds.checkoutContainerLayout;
                RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (containerLayout != null) {
                    id = ResourceIds.checkoutTitleText;
                    // titleText opens five consecutive lookups of the same text view type, numbers
                    // 4 to 8; swapping two of these id constants compiles and runs without error
                    // but binds each field to the other view.
                    DrabeLioTextView titleText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.checkoutSubtitleText;
                        DrabeLioTextView subtitleText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ResourceIds.checkoutDescriptionText;
                            DrabeLioTextView descriptionText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                            if (descriptionText != null) {
                                id = ResourceIds.checkoutPriceText;
                                DrabeLioTextView priceText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                if (priceText != null) {
                                    id = ResourceIds.checkoutDetailText;
                                    // detailText is lookup 8, closing the run of text view lookups
                                    // that began with titleText.
                                    DrabeLioTextView detailText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                    if (detailText != null) {
                                        id = ResourceIds.checkoutSectionLayout;
                                        RelativeLayout sectionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (sectionLayout != null) {
                                            id = ResourceIds.checkoutSecondButton;
                                            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                            if (secondButton != null) {
                                                id = ResourceIds.checkoutLeftLayout;
                                                // leftLayout is the eleventh lookup; the root cast
                                                // below runs only once all eleven have succeeded.
                                                RelativeLayout leftLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (leftLayout != null) {
                                                    // The root view also serves as middleLayout.
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    id = ResourceIds.checkoutRightLayout;
                                                    // From here lookup numbers trail field positions by
                                                    // one: rightLayout is the thirteenth public field
                                                    // but the twelfth lookup, because middleLayout took
                                                    // no lookup.
                                                    RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rightLayout != null) {
                                                        id = ResourceIds.checkoutNameText;
                                                        DrabeLioTextView nameText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                                        // nameText and amountText are lookups 13 and 14;
                                                        // with rightLayout found and nameText absent, the
                                                        // message carries the resource name for
                                                        // ResourceIds.checkoutNameText.
                                                        if (nameText != null) {
                                                            id = ResourceIds.checkoutAmountText;
                                                            DrabeLioTextView amountText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                                            if (amountText != null) {
                                                                id = ResourceIds.checkoutTopLayout;
                                                                // topLayout and bottomLayout are lookups 15 and 16,
                                                                // both cast to RelativeLayout like the root.
                                                                RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (topLayout != null) {
                                                                    id = ResourceIds.checkoutBottomLayout;
                                                                    RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (bottomLayout != null) {
                                                                        id = ResourceIds.checkoutThirdButton;
                                                                        AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                                        if (thirdButton != null) {
                                                                            id = ResourceIds.checkoutScrollView;
                                                                            // scrollView is lookup 18 and the only one cast to
                                                                            // ScrollView; a view of another class under this id
                                                                            // throws ClassCastException here.
                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                                            if (scrollView != null) {
                                                                                id = ResourceIds.checkoutHeaderLayout;
                                                                                // headerLayout, footerButton, footerLayout and
                                                                                // bannerLayout follow as lookups 19 to 22; a failure
                                                                                // at any of them means the first 18 lookups and the
                                                                                // root cast already succeeded.
                                                                                RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (headerLayout != null) {
                                                                                    id = ResourceIds.checkoutFooterButton;
                                                                                    AppCompatButton footerButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                                                    if (footerButton != null) {
                                                                                        id = ResourceIds.checkoutFooterLayout;
                                                                                        RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                        if (footerLayout != null) {
                                                                                            id = ResourceIds.checkoutBannerLayout;
                                                                                            RelativeLayout bannerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (bannerLayout != null) {
                                                                                                id = ResourceIds.checkoutCaptionText;
                                                                                                // captionText and hintText are lookups 23 and 24 and
                                                                                                // the last text view lookups; a missing hintText
                                                                                                // after captionText was found names
                                                                                                // ResourceIds.checkoutHintText in the message.
                                                                                                DrabeLioTextView captionText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (captionText != null) {
                                                                                                    id = ResourceIds.checkoutHintText;
                                                                                                    DrabeLioTextView hintText = (DrabeLioTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (hintText != null) {
                                                                                                        id = ResourceIds.checkoutViewA;
                                                                                                        // viewA starts the seven uncast lookups, numbers 25
                                                                                                        // to 31, which only test that a view with the id
                                                                                                        // exists.
                                                                                                        View viewA = ViewBindings.findChildViewById(view, id);
                                                                                                        if (viewA != null) {
                                                                                                            id = ResourceIds.checkoutViewB;
                                                                                                            View viewB = ViewBindings.findChildViewById(view, id);
                                                                                                            if (viewB != null) {
                                                                                                                id = ResourceIds.checkoutViewC;
                                                                                                                View viewC = ViewBindings.findChildViewById(view, id);
                                                                                                                if (viewC != null) {
                                                                                                                    id = ResourceIds.checkoutViewD;
                                                                                                                    View viewD = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (viewD != null) {
                                                                                                                        id = ResourceIds.checkoutViewE;
                                                                                                                        View viewE = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (viewE != null) {
                                                                                                                            id = ResourceIds.checkoutViewF;
                                                                                                                            View viewF = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (viewF != null) {
                                                                                                                                id = ResourceIds.checkoutViewG;
                                                                                                                                // viewG is the thirty-first and last lookup; only
                                                                                                                                // when it is found does control reach the
                                                                                                                                // constructor, so a partly built binding is never
                                                                                                                                // returned.
                                                                                                                                View viewG = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (viewG != null) {
                                                                                                                                    // The arguments mirror the constructor parameters
                                                                                                                                    // one for one; root appears twice, first as the root
                                                                                                                                    // and again in the thirteenth position, where
                                                                                                                                    // middleLayout is expected.
                                                                                                                                    return new CheckoutFormBinding2(root,
                                                                                                                                            checkBox,
                                                                                                                                            actionButton,
                                                                                                                                            containerLayout,
                                                                                                                                            titleText,
                                                                                                                                            subtitleText,
                                                                                                                                            descriptionText,
                                                                                                                                            priceText,
                                                                                                                                            detailText,
                                                                                                                                            sectionLayout,
                                                                                                                                            secondButton,
                                                                                                                                            leftLayout,
                                                                                                                                            root,
                                                                                                                                            rightLayout,
                                                                                                                                            nameText,
                                                                                                                                            amountText,
                                                                                                                                            topLayout,
                                                                                                                                            bottomLayout,
                                                                                                                                            thirdButton,
                                                                                                                                            scrollView,
                                                                                                                                            headerLayout,
                                                                                                                                            footerButton,
                                                                                                                                            footerLayout,
                                                                                                                                            bannerLayout,
                                                                                                                                            captionText,
                                                                                                                                            hintText,
                                                                                                                                            viewA,
                                                                                                                                            viewB,
                                                                                                                                            viewC,
                                                                                                                                            viewD,
                                                                                                                                            viewE,
                                                                                                                                            viewF,
                                                                                                                                            viewG);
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
        // Reached from any of the 31 null checks, with id still holding the missing view's id;
        // views found before it are discarded, and getResourceName converts the id to its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
