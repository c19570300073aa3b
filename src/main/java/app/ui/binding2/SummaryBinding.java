/*
 * Declares four text views for a data-bound summary layout. It inflates that layout through
 * ViewDataBinding.inflateInternal with LayoutIds.summary and casts the result to this abstract
 * type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class SummaryBinding extends ViewDataBinding {
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView amountText;
    public final TextView statusText;

    protected SummaryBinding(Object component, View root, int visibilityFlag, TextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText, TextView statusText){
        super(component, root, visibilityFlag);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent){
        // The default component is read but not used; inflate always passes a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, parent, attachToParent, null);
    }

    public static SummaryBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component){
        // Unlike the view-binding inflate methods in this package, parent and attachToParent go
        // straight to inflateInternal, which handles attachment itself. The cast throws
        // ClassCastException if the binding produced for this layout is not a SummaryBinding.
        return (SummaryBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.summary, parent, attachToParent, component);
    }
}
