package payment;

import com.seltatix.apps.stock.views.payments.PaymentMethodsActivity;

/**
 * Injects the members of the payment methods screen; the activity component implements it.
 */
public interface PaymentMethodsComponent {
    void injectPaymentMethodsActivity(PaymentMethodsActivity paymentMethodsActivity);
}
