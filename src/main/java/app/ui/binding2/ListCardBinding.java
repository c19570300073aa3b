/*
 * Declares the data-binding type for the list-card layout, with six public views and a
 * DashboardNavigator field for subclasses. Instances come from ViewDataBinding.inflateInternal
 * with LayoutIds.listCard, whose result is cast to this abstract type. The concrete subclass
 * supplies setViewModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardNavigator;
import app.resources2.LayoutIds;

public abstract class ListCardBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final RecyclerView itemList;

    public final TextView titleText;

    public final CardView cardContainer;

    public final AppCompatTextView footerText;

    public final AppCompatTextView subtitleText;

    /**
     * Protected so a subclass can read and assign it; nothing in this class assigns it.
     */
    protected DashboardNavigator viewModel;

    protected ListCardBinding(Object component,
                              View root,
                              int localFieldCount,
                              AppCompatImageView iconImage,
                              TextView titleText,
                              RecyclerView itemList,
                              AppCompatTextView subtitleText,
                              CardView cardContainer,
                              AppCompatTextView footerText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.itemList = itemList;
        this.subtitleText = subtitleText;
        this.cardContainer = cardContainer;
        this.footerText = footerText;
    }

    public abstract void setViewModel(DashboardNavigator viewModel);

    /**
     * Forwards to the four-argument overload with a null component.
     */
    public static ListCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ListCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast throws ClassCastException if the layout yields a binding of another class.
        return (ListCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.listCard, parent, attachToParent, component);
    }
}
