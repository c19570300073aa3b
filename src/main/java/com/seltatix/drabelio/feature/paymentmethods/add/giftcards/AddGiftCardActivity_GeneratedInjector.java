package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

/**
 * Injects the members of the add-gift-card screen; the activity component implements it.
 */
public interface AddGiftCardActivity_GeneratedInjector {
  void injectAddGiftCardActivity(AddGiftCardActivity addGiftCardActivity);
}
