/*
 * Data-binding base for a row layout exposing an icon and two text views, plus item and presenter
 * values that concrete subclasses receive through the abstract setters. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with the row layout ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.InboxItemListener;
import app.location2.ProductItem;
import app.resources2.LayoutIds;

public abstract class DataRowBinding extends ViewDataBinding {
    protected InboxItemListener presenter;
    protected ProductItem item;
    public final AppCompatImageView icon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Watch the argument order: the first text view becomes titleText and the last becomes
     * subtitleText, with the icon between them; the int goes straight to ViewDataBinding's
     * constructor.
     */
    protected DataRowBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.subtitleText = appCompatTextView2;
        this.titleText = appCompatTextView;
    }

    public static DataRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * The result is cast to DataRowBinding, so a layout whose binding is of another type throws
     * ClassCastException.
     */
    public static DataRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DataRowBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.dataRow, viewGroup, z, obj);
    }

    public abstract void setItem(ProductItem productItem);

    public abstract void setPresenter(InboxItemListener inboxItemListener);
}
