package app.dashboard;

import app.loyalty.AppLoyaltyState;

public abstract class OrderValidator {
   // Only fails when both flags are set and the state is missing or still has offers.
   public static final boolean isValid(boolean enabled, AppLoyaltyState loyaltyState, boolean checkOffers) {
      boolean noOffers = enabled && loyaltyState != null && loyaltyState.getOffers().isEmpty()
            && loyaltyState.getPurchasableOffers().isEmpty();
      // Example: enabled=false returns true even for a null state, and getOffers is never called.
      return !enabled || !checkOffers || noOffers;
   }
}
