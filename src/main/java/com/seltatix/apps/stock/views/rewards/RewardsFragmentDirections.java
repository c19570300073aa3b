/*
 * Builds navigation directions out of the rewards home screen. Each static factory returns a
 * NavDirections whose action ID comes from ResourceIds. The action-only variant carries no
 * arguments, while the four nested classes reject null arguments in their constructors and keep
 * them in a private map under string keys. getArguments() copies that map into a Bundle, storing
 * each value as Parcelable or Serializable depending on its declared class, and the getters read
 * the same keys back. equals and hashCode take both the stored arguments and the action ID into
 * account.
 */
package com.seltatix.apps.stock.views.rewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer;

import java.io.Serializable;
import java.util.HashMap;

import app.resources2.ResourceIds;

/**
 * Abstract and made only of static members, so it cannot be instantiated directly; callers use the
 * factory methods.
 */
public abstract class RewardsFragmentDirections {

    @NonNull
    public static NavDirections actionNavRewardsHomeToOffers21Plus() {
        // No arguments travel with this action, so an ActionOnlyNavDirections holding just the ID
        // is enough.
        return new ActionOnlyNavDirections(ResourceIds.rewardsHomeAction);
    }

    public static NavOfferDetailArgs actionNavRewardsHomeToNavOfferDetail(@NonNull AppLoyaltyOffer offer) {
        return new NavOfferDetailArgs(offer);
    }

    /**
     * Wraps the item for the reward-detail action; a null item makes the constructor throw
     * IllegalArgumentException.
     */
    public static NavRewardDetailArgs actionNavRewardsHomeToNavRewardDetail(@NonNull RedeemableRewardItem redeemable) {
        return new NavRewardDetailArgs(redeemable);
    }

    /**
     * Both arguments are required, and a null in either makes the constructor throw before any
     * object is returned.
     */
    public static NavRewardRedeemArgs toRewardRedeem(@NonNull RedeemableRewardItem redeemable,
                                                     @NonNull RewardFlowSource flowSource) {
        return new NavRewardRedeemArgs(redeemable, flowSource);
    }

    public static NavRewardsStoreArgs actionNavRewardsHomeToNavRewardsStore(@NonNull RewardFlowSource flowSource) {
        return new NavRewardsStoreArgs(flowSource);
    }

    public static class NavOfferDetailArgs implements NavDirections {
        /**
         * Raw map keyed by argument name; only the constructor writes to it, so after construction
         * it holds exactly the key "offer".
         */
        private final HashMap arguments = new HashMap();

        private NavOfferDetailArgs(@NonNull AppLoyaltyOffer offer) {
            if (offer == null) {
                throw new IllegalArgumentException("Argument \"offer\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("offer", offer);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("offer")) {
                AppLoyaltyOffer offer = (AppLoyaltyOffer) arguments.get("offer");
                // The choice follows the declared class, not the runtime value: a Parcelable type
                // goes through putParcelable, otherwise a Serializable type through
                // putSerializable, and a null value also takes the Parcelable branch, where
                // casting null succeeds.
                if (Parcelable.class.isAssignableFrom(AppLoyaltyOffer.class) || offer == null) {
                    __outArguments.putParcelable("offer", (Parcelable) Parcelable.class.cast(offer));
                } else if (Serializable.class.isAssignableFrom(AppLoyaltyOffer.class)) {
                    __outArguments.putSerializable("offer", (Serializable) Serializable.class.cast(offer));
                } else {
                    // Reached only when AppLoyaltyOffer is neither Parcelable nor Serializable and
                    // the value is non-null, so the failure appears when the Bundle is built, not
                    // when the directions are created.
                    throw new UnsupportedOperationException(AppLoyaltyOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // A new Bundle is built on every call, so adding or removing keys in it does not touch
            // the stored map.
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Read from ResourceIds on each call rather than stored in the map, so the action ID
            // never appears in the Bundle.
            return ResourceIds.offerDetailAction;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AppLoyaltyOffer getOffer() {
            // Returns the value stored by the constructor, which is non-null for instances built
            // through the factory.
            return (AppLoyaltyOffer) arguments.get("offer");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavOfferDetailArgs that = (NavOfferDetailArgs) object;
            // Key presence is compared first, so a missing key and a stored null are told apart.
            if (arguments.containsKey("offer") != that.arguments.containsKey("offer")) {
                return false;
            }
            // Null-aware comparison: two null offers match, one null against one non-null does
            // not, and otherwise AppLoyaltyOffer.equals decides.
            if (getOffer() != null ? !getOffer().equals(that.getOffer()) : that.getOffer() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash: with an offer hash of 7 and an action ID of 5, result
            // goes from 1 to 31*1+7 = 38, then to 38*31+5 = 1183; large values wrap around in int
            // arithmetic.
            int result = 1;
            result = 31 * result + (getOffer() != null ? getOffer().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Combines the action ID with the offer's own toString, for example
            // ActionNavRewardsHomeToNavOfferDetail(actionId=5){offer=...}.
            return "ActionNavRewardsHomeToNavOfferDetail(actionId=" + getActionId() + "){"
                    + "offer=" + getOffer()
                    + "}";
        }
    }

    /**
     * Same layout as NavOfferDetailArgs, but it holds a RedeemableRewardItem under the key
     * "redeemable" and uses the reward-detail action ID.
     */
    public static class NavRewardDetailArgs implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NavRewardDetailArgs(@NonNull RedeemableRewardItem redeemable) {
            if (redeemable == null) {
                throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("redeemable", redeemable);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("redeemable")) {
                RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
                if (Parcelable.class.isAssignableFrom(RedeemableRewardItem.class) || redeemable == null) {
                    __outArguments.putParcelable("redeemable", (Parcelable) Parcelable.class.cast(redeemable));
                } else if (Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
                    __outArguments.putSerializable("redeemable", (Serializable) Serializable.class.cast(redeemable));
                } else {
                    throw new UnsupportedOperationException(RedeemableRewardItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.rewardDetailAction;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RedeemableRewardItem getRedeemable() {
            return (RedeemableRewardItem) arguments.get("redeemable");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavRewardDetailArgs that = (NavRewardDetailArgs) object;
            if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
                return false;
            }
            if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavRewardsHomeToNavRewardDetail(actionId=" + getActionId() + "){"
                    + "redeemable=" + getRedeemable()
                    + "}";
        }
    }

    /**
     * Carries two required arguments, a RedeemableRewardItem and a RewardFlowSource, for the
     * reward-redeem action.
     */
    public static class NavRewardRedeemArgs implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NavRewardRedeemArgs(@NonNull RedeemableRewardItem redeemable,
                                    @NonNull RewardFlowSource flowSource) {
            if (redeemable == null) {
                throw new IllegalArgumentException("Argument \"redeemable\" is marked as non-null but was passed a null value.");
            }
            // The item is stored before flowSource is checked, but a null flowSource still throws
            // from the constructor, so no half-filled instance is ever returned.
            this.arguments.put("redeemable", redeemable);
            if (flowSource == null) {
                throw new IllegalArgumentException("Argument \"flowSource\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("flowSource", flowSource);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("redeemable")) {
                RedeemableRewardItem redeemable = (RedeemableRewardItem) arguments.get("redeemable");
                if (Parcelable.class.isAssignableFrom(RedeemableRewardItem.class) || redeemable == null) {
                    __outArguments.putParcelable("redeemable", (Parcelable) Parcelable.class.cast(redeemable));
                } else if (Serializable.class.isAssignableFrom(RedeemableRewardItem.class)) {
                    __outArguments.putSerializable("redeemable", (Serializable) Serializable.class.cast(redeemable));
                } else {
                    throw new UnsupportedOperationException(RedeemableRewardItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Each key is written independently, so the Bundle ends up with both a "redeemable"
            // entry and a "flowSource" entry, each in the form its declared class allows.
            if (arguments.containsKey("flowSource")) {
                RewardFlowSource flowSource = (RewardFlowSource) arguments.get("flowSource");
                if (Parcelable.class.isAssignableFrom(RewardFlowSource.class) || flowSource == null) {
                    __outArguments.putParcelable("flowSource", (Parcelable) Parcelable.class.cast(flowSource));
                } else if (Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
                    __outArguments.putSerializable("flowSource", (Serializable) Serializable.class.cast(flowSource));
                } else {
                    throw new UnsupportedOperationException(RewardFlowSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.rewardRedeemAction;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RedeemableRewardItem getRedeemable() {
            return (RedeemableRewardItem) arguments.get("redeemable");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RewardFlowSource getFlowSource() {
            // A plain cast from the raw map; the constructor only ever stores a RewardFlowSource
            // under this key.
            return (RewardFlowSource) arguments.get("flowSource");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavRewardRedeemArgs that = (NavRewardRedeemArgs) object;
            if (arguments.containsKey("redeemable") != that.arguments.containsKey("redeemable")) {
                return false;
            }
            if (getRedeemable() != null ? !getRedeemable().equals(that.getRedeemable()) : that.getRedeemable() != null) {
                return false;
            }
            if (arguments.containsKey("flowSource") != that.arguments.containsKey("flowSource")) {
                return false;
            }
            // Both arguments must match, each under the same null-aware test, before the action ID
            // is compared.
            if (getFlowSource() != null ? !getFlowSource().equals(that.getFlowSource()) : that.getFlowSource() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Two-field hash: with an item hash of 2, a flowSource hash of 3 and an action ID of
            // 4, result goes from 1 to 31+2 = 33, then to 33*31+3 = 1026, then to 1026*31+4 =
            // 31810.
            result = 31 * result + (getRedeemable() != null ? getRedeemable().hashCode() : 0);
            result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavRewardsHomeToNavRewardRedeem(actionId=" + getActionId() + "){"
                    + "redeemable=" + getRedeemable()
                    + ", flowSource=" + getFlowSource()
                    + "}";
        }
    }

    /**
     * Single-argument directions holding only the RewardFlowSource for the rewards-store action;
     * its map, Bundle conversion and equality follow the same pattern as the other classes.
     */
    public static class NavRewardsStoreArgs implements NavDirections {
        private final HashMap arguments = new HashMap();

        private NavRewardsStoreArgs(@NonNull RewardFlowSource flowSource) {
            if (flowSource == null) {
                throw new IllegalArgumentException("Argument \"flowSource\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("flowSource", flowSource);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("flowSource")) {
                RewardFlowSource flowSource = (RewardFlowSource) arguments.get("flowSource");
                // If RewardFlowSource is an enum that is not Parcelable, it falls to the
                // Serializable branch, since every Java enum is Serializable.
                if (Parcelable.class.isAssignableFrom(RewardFlowSource.class) || flowSource == null) {
                    __outArguments.putParcelable("flowSource", (Parcelable) Parcelable.class.cast(flowSource));
                } else if (Serializable.class.isAssignableFrom(RewardFlowSource.class)) {
                    __outArguments.putSerializable("flowSource", (Serializable) Serializable.class.cast(flowSource));
                } else {
                    throw new UnsupportedOperationException(RewardFlowSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.rewardsStoreAction;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RewardFlowSource getFlowSource() {
            return (RewardFlowSource) arguments.get("flowSource");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            NavRewardsStoreArgs that = (NavRewardsStoreArgs) object;
            if (arguments.containsKey("flowSource") != that.arguments.containsKey("flowSource")) {
                return false;
            }
            if (getFlowSource() != null ? !getFlowSource().equals(that.getFlowSource()) : that.getFlowSource() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a flowSource hash of 9 and an action ID of 2, result is 31*1+9 = 40, then
            // 40*31+2 = 1242.
            result = 31 * result + (getFlowSource() != null ? getFlowSource().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavRewardsHomeToNavRewardsStore(actionId=" + getActionId() + "){"
                    + "flowSource=" + getFlowSource()
                    + "}";
        }
    }
}
