/*
 * Binds an already inflated layout, rooted at a LinearLayout, to nine typed child references:
 * three FrameLayouts, each followed in field order by two plain views. There is no inflate method,
 * so callers inflate the layout themselves and pass the root to bind. bind looks the children up
 * in field order and either returns a holder with all nine set or throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaceholderGridBinding implements ViewBinding {

    /**
     * Returned by getRoot as a LinearLayout; bind casts the given view to this class only after
     * every child is found.
     */
    private final LinearLayout root;

    /**
     * Field order groups one FrameLayout with the two View fields after it, three times, and bind
     * and the constructor use the same order.
     */
    public final FrameLayout frameOne;
    /**
     * The six View fields are bound without a cast and accept any view class, while the three
     * FrameLayout fields throw ClassCastException on a view of another class.
     */
    public final View viewOne;
    public final View viewTwo;
    public final FrameLayout frameTwo;
    public final View viewThree;
    public final View viewFour;
    public final FrameLayout frameThree;
    public final View viewFive;
    public final View viewSix;

    /**
     * Adjacent View parameters such as viewOne and viewTwo share a type, so swapping them in the
     * call from bind still compiles and binds each field to the other view.
     */
    private PlaceholderGridBinding(LinearLayout root,
                                   FrameLayout frameOne,
                                   View viewOne,
                                   View viewTwo,
                                   FrameLayout frameTwo,
                                   View viewThree,
                                   View viewFour,
                                   FrameLayout frameThree,
                                   View viewFive,
                                   View viewSix) {
        this.root = root;
        this.frameOne = frameOne;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.frameTwo = frameTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.frameThree = frameThree;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The only factory here; callers pass a root they inflated and attached themselves.
     */
    public static PlaceholderGridBinding bind(View view) {
        // id always holds the last id looked up, so the error names the first missing view. If the
        // first three lookups succeed and the fourth returns null, the message carries the
        // resource name for ResourceIds.placeholderFrameTwo.
        int id = ResourceIds.placeholderFrameOne;
        // A null return means no view below the root has this id; it skips all later lookups and
        // goes straight to the throw.
        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameOne != null) {
            id = ResourceIds.placeholderViewOne;
            View viewOne = ViewBindings.findChildViewById(view, id);
            if (viewOne != null) {
                id = ResourceIds.placeholderViewTwo;
                View viewTwo = ViewBindings.findChildViewById(view, id);
                if (viewTwo != null) {
                    id = ResourceIds.placeholderFrameTwo;
                    FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameTwo != null) {
                        id = ResourceIds.placeholderViewThree;
                        View viewThree = ViewBindings.findChildViewById(view, id);
                        if (viewThree != null) {
                            id = ResourceIds.placeholderViewFour;
                            View viewFour = ViewBindings.findChildViewById(view, id);
                            if (viewFour != null) {
                                id = ResourceIds.placeholderFrameThree;
                                FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameThree != null) {
                                    id = ResourceIds.placeholderViewFive;
                                    View viewFive = ViewBindings.findChildViewById(view, id);
                                    if (viewFive != null) {
                                        id = ResourceIds.placeholderViewSix;
                                        View viewSix = ViewBindings.findChildViewById(view, id);
                                        if (viewSix != null) {
                                            // The root cast is the last step, so a root that is
                                            // not a LinearLayout throws ClassCastException even
                                            // when all nine children were found.
                                            return new PlaceholderGridBinding((LinearLayout) view,
                                                    frameOne,
                                                    viewOne,
                                                    viewTwo,
                                                    frameTwo,
                                                    viewThree,
                                                    viewFour,
                                                    frameThree,
                                                    viewFive,
                                                    viewSix);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Views found before the missing one are discarded; no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
