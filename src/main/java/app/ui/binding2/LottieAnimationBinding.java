/*
 * Abstract data binding for a layout with a Lottie animation view, two text views and an image
 * view. Both inflate entry points end in ViewDataBinding.inflateInternal with
 * LayoutIds.lottieAnimation, which builds the concrete binding and returns it cast to this type.
 * The four view fields are filled through this constructor by that subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieAnimationBinding
    extends ViewDataBinding
{
    public final LottieAnimationView animation;

    public final AppCompatTextView titleText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView subtitleText;

    /**
     * bindingComponent and focusedViewId go straight to ViewDataBinding; the four views are stored
     * as given.
     */
    protected LottieAnimationBinding(final Object bindingComponent, final View root, final int focusedViewId, final LottieAnimationView animation, final AppCompatTextView titleText, final AppCompatImageView imageView, final AppCompatTextView subtitleText)
    {
        super(bindingComponent, root, focusedViewId);
        this.animation = animation;
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }

    public static LottieAnimationBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent)
    {
        // The default component is looked up but not passed on.
        DataBindingUtil.getDefaultComponent();
        // A null component is passed on, so inflation proceeds without a binding component.
        return inflateWithComponent(inflater, parent, attachToParent, null);
    }

    public static LottieAnimationBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent)
    {
        // attachToParent is handed to the inflation itself here rather than being applied
        // afterwards with addView.
        return (LottieAnimationBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.lottieAnimation, parent, attachToParent, bindingComponent);
    }
}
