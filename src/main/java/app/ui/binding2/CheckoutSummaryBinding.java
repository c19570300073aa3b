/*
 * Collects the seventeen child views of a checkout summary screen behind one object whose root is
 * a ConstraintLayout. This class has no inflate method, so callers must already hold the inflated
 * root and pass it to bind. bind resolves standard widgets, toolkit input views and several
 * checkout-specific custom views by id, in the same order as the fields, and stops at the first
 * one that is absent. A successful bind returns an instance in which every field is non-null;
 * otherwise a NullPointerException names the missing resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.checkout.CheckoutGuestLayout;
import com.seltatix.apps.stock.views.order.checkout.CheckoutPaymentView;
import com.seltatix.apps.stock.views.order.checkout.CheckoutUserLayout;
import com.seltatix.apps.stock.views.order.checkout.tip.CheckoutTipView;
import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.resources2.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutSummaryBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The fields are public and final, so callers read and configure the views directly but cannot
   * replace them after bind.
   */
  public final OrderTotalView totalView;

  public final ToolkitTextInputLayout inputLayout;

  public final TextView inputLabel;

  public final ToolkitInputEditText inputField;

  /**
   * Declared as a plain View, so the divider lookup accepts a widget of any type with that id
   * without a cast failure.
   */
  public final View divider;

  public final TextView footerText;

  public final LinearLayout contentLayout;

  public final CheckoutGuestLayout guestLayout;

  public final CheckoutPaymentView paymentView;

  public final AppCompatButton submitButton;

  public final RecyclerView itemList;

  public final AppCompatTextView firstLabel;

  public final NestedScrollView scrollView;

  public final AppCompatTextView secondLabel;

  public final AppCompatTextView thirdLabel;

  public final CheckoutTipView tipView;

  public final CheckoutUserLayout userLayout;

  /**
   * The constructor is private, so bind is the only way to build an instance, and that is what
   * guarantees non-null fields. The parameter order must match the argument order in bind, since
   * several parameters share a type and a swap would still compile.
   */
  private CheckoutSummaryBinding(ConstraintLayout root, OrderTotalView totalView,
      ToolkitTextInputLayout inputLayout, TextView inputLabel, ToolkitInputEditText inputField,
      View divider, TextView footerText, LinearLayout contentLayout,
      CheckoutGuestLayout guestLayout, CheckoutPaymentView paymentView, AppCompatButton submitButton,
      RecyclerView itemList, AppCompatTextView firstLabel, NestedScrollView scrollView,
      AppCompatTextView secondLabel, AppCompatTextView thirdLabel, CheckoutTipView tipView,
      CheckoutUserLayout userLayout) {
    this.root = root;
    this.totalView = totalView;
    this.inputLayout = inputLayout;
    this.inputLabel = inputLabel;
    this.inputField = inputField;
    this.divider = divider;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.guestLayout = guestLayout;
    this.paymentView = paymentView;
    this.submitButton = submitButton;
    this.itemList = itemList;
    this.firstLabel = firstLabel;
    this.scrollView = scrollView;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.tipView = tipView;
    this.userLayout = userLayout;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * findChildViewById searches every level below rootView, so a view nested at any depth is found.
   * A view found by id whose class differs from the declared local throws ClassCastException at
   * that assignment rather than a NullPointerException.
   */
  public static CheckoutSummaryBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup. With seventeen checks in sequence, a layout missing
      // both inputField and tipView reports only inputField, the earlier of the two, so fixing one
      // may reveal the next.
      id = ResourceIds.checkoutTotalView;
      OrderTotalView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = ResourceIds.checkoutInputLayout;
      ToolkitTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutInputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = ResourceIds.checkoutInputField;
      ToolkitInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.checkoutDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.checkoutContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutGuestLayout;
      CheckoutGuestLayout guestLayout = ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = ResourceIds.checkoutPaymentView;
      CheckoutPaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSubmitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.checkoutItemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.checkoutFirstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.checkoutScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.checkoutSecondLabel;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.checkoutThirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.checkoutTipView;
      CheckoutTipView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = ResourceIds.checkoutUserLayout;
      CheckoutUserLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CheckoutSummaryBinding((ConstraintLayout) rootView, totalView, inputLayout,
          inputLabel, inputField, divider, footerText, contentLayout, guestLayout, paymentView,
          submitButton, itemList, firstLabel, scrollView, secondLabel, thirdLabel, tipView,
          userLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException for an id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
