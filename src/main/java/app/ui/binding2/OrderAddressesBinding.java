/*
 * Declares the views of an order-address layout for the data binding library: an abstract
 * ViewDataBinding subclass holding seventeen view fields plus a protected model. The constructor
 * hands the binding component, root and local field count to ViewDataBinding and stores each view
 * it is given; it does no lookups or null checks of its own. setModel is abstract, so binding a
 * DashboardNavigator happens in a concrete subclass.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.views.order.OrderAddressesView;

import app.dashboard.DashboardNavigator;

public abstract class OrderAddressesBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  public final TextView lineOne;

  /**
   * Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet it is
   * exposed just like the visible views.
   */
  public final Barrier barrier;

  public final TextView lineTwo;

  public final AppCompatTextView labelView;

  public final AppCompatImageView editIcon;

  public final TextView cityText;

  public final TextView stateText;

  public final TextView zipText;

  public final OrderAddressesView addressesView;

  public final AppCompatTextView emptyText;

  public final CardView cardView;

  public final ConstraintLayout rootLayout;

  public final TextView countryText;

  public final Barrier footerBarrier;

  public final TextView phoneText;

  /**
   * This field is never assigned in this class; it stays null until a subclass sets it, for
   * example from its setModel.
   */
  protected DashboardNavigator model;

  protected OrderAddressesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, TextView lineOne, Barrier barrier,
      TextView lineTwo, AppCompatTextView labelView, AppCompatImageView editIcon, TextView cityText,
      TextView stateText, TextView zipText, OrderAddressesView addressesView,
      AppCompatTextView emptyText, CardView cardView, ConstraintLayout rootLayout,
      TextView countryText, Barrier footerBarrier, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.lineOne = lineOne;
    this.barrier = barrier;
    this.lineTwo = lineTwo;
    this.labelView = labelView;
    this.editIcon = editIcon;
    this.cityText = cityText;
    this.stateText = stateText;
    this.zipText = zipText;
    this.addressesView = addressesView;
    this.emptyText = emptyText;
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.countryText = countryText;
    this.footerBarrier = footerBarrier;
    this.phoneText = phoneText;
  }

  public abstract void setModel(DashboardNavigator model);
}
