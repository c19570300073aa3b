/*
 * Wraps a layout whose root is a ConstraintLayout holding two required TextViews and gives typed
 * access to both. inflate builds the view tree from LayoutIds.dualLabel and hands it to bind. bind
 * looks up each child by resource id and throws if either is absent, so every instance holds
 * non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualLabelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;

    private DualLabelBinding(
            ConstraintLayout rootLayout,
            TextView firstText,
            TextView secondText
    ){
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public ConstraintLayout getRoot(){
        return rootLayout;
    }

    /**
     * Children are looked up in order, and id always holds the id last searched. When a lookup
     * returns null, the exception names that first missing view: a missing second label reports
     * the second label's name, not the first's. The root must be a ConstraintLayout or the cast
     * throws ClassCastException.
     */
    public static DualLabelBinding bind(View view){
        int id = ResourceIds.firstLabelText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, id);
        if(firstText != null){
            id = ResourceIds.secondLabelText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, id);
            if(secondText != null){
                return new DualLabelBinding(
                        (ConstraintLayout) view,
                        firstText,
                        secondText
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DualLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        // The layout is inflated unattached and attached by hand afterwards, so bind always
        // receives the inflated root itself. A null parent is only usable when attachToParent is
        // false.
        View root = inflater.inflate(LayoutIds.dualLabel, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
