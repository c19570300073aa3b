/*
 * Binds a layout whose root is a SwipeRefreshLayout that holds a header LinearLayout with a
 * TextView, two buttons, and a RecyclerView list. The class offers bind only. bind looks up five
 * children in order and uses the root itself as refreshLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView itemList;

    private SwipeListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull TextView headerText,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView itemList) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.refreshLayout = refreshLayout;
        this.itemList = itemList;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.resources2.ResourceIds.headerLayout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The header text is read from the listHeaderText id.
            id = app.resources2.ResourceIds.listHeaderText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.firstButton;
            AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = app.resources2.ResourceIds.secondButton;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // No lookup happens here: refreshLayout is the root itself, so refreshLayout and
            // getRoot() return the same object. A root of another type throws ClassCastException
            // here, after the four header checks have passed.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            // id is reassigned only now, so a missing item list is reported under itemList's id,
            // not the last header id.
            id = app.resources2.ResourceIds.itemList;
            RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            return new SwipeListBinding((SwipeRefreshLayout) rootView, headerLayout, headerText,
                    firstButton, secondButton, refreshLayout, itemList);
        }
        // Example: if headerLayout exists but listHeaderText does not, the block breaks with id on
        // listHeaderText and the exception names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
