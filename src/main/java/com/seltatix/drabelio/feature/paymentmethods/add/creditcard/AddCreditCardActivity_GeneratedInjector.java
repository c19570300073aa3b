package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

/**
 * Injects the members of the add-credit-card screen; the activity component implements it.
 */
public interface AddCreditCardActivity_GeneratedInjector {
  void injectAddCreditCardActivity(AddCreditCardActivity addCreditCardActivity);
}
