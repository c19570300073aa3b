/*
 * Binds the wash-codes layout's header block and its pull-to-refresh list into one immutable
 * object. inflate inflates the layout and passes the root to bind. bind finds six children by id
 * in a fixed order, stops at the first one missing, then casts each by its array index into the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;

/**
 * View binding of the wash codes screen (fragment_wash_codes): the empty-state header with its two
 * buttons and the pull-to-refresh list of codes.
 */
public final class FragmentWashCodesBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The header's own LinearLayout, a child of the root and distinct from rootView.
     */
    public final LinearLayout headerLayout;
    public final TextView headerText;
    public final Button firstButton;
    public final Button secondButton;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView itemList;

    private FragmentWashCodesBinding(LinearLayout rootView, LinearLayout headerLayout, TextView headerText,
            Button firstButton, Button secondButton, SwipeRefreshLayout refreshLayout, RecyclerView itemList) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWashCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching is the addView below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wash_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWashCodesBinding bind(@NonNull View rootView) {
        // The array's order fixes the casts below: index 4 must be the SwipeRefreshLayout and
        // index 5 the RecyclerView. Adding an id means renumbering every later index.
        int[] ids = {R.id.wash_codes_header_layout, R.id.wash_codes_header_text, R.id.wash_codes_first_button,
                R.id.wash_codes_second_button, R.id.wash_codes_refresh_layout, R.id.wash_codes_item_list};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws at the first absent id in array order, so with the header text missing,
            // nothing after index 1 is looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new FragmentWashCodesBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
                (Button) views[2], (Button) views[3], (SwipeRefreshLayout) views[4], (RecyclerView) views[5]);
    }
}
