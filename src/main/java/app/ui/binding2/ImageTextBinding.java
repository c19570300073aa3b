/*
 * Gives typed access to an icon ImageView and an AppCompatTextView inside a ConstraintLayout root.
 * inflate creates the tree from LayoutIds.imageText and always goes through bind. bind requires
 * both children and throws if either is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final AppCompatTextView labelText;

    private ImageTextBinding(
            ConstraintLayout rootLayout,
            ImageView iconImage,
            AppCompatTextView labelText
    ){
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot(){
        return rootLayout;
    }

    /**
     * The icon is looked up first. Because id keeps the last id tried, the NullPointerException
     * message carries the resource name of whichever child was absent first.
     */
    public static ImageTextBinding bind(View view){
        int id = ResourceIds.labelIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if(iconImage != null){
            id = ResourceIds.labelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if(labelText != null){
                return new ImageTextBinding(
                        (ConstraintLayout) view,
                        iconImage,
                        labelText
                );
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attach false and calling addView afterwards means bind always receives the
     * inflated root itself. A null parent works only when attachToParent is false.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        View root = inflater.inflate(LayoutIds.imageText, parent, false);
        if(attachToParent){
            parent.addView(root);
        }
        return bind(root);
    }
}
