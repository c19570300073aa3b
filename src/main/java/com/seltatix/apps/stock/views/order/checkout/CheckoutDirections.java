/*
 * Builds the navigation action whose id is ResourceIds.actionNavCheckoutToNavCheckoutSuccess,
 * carrying a store, a recent order, an array of AppWashCode values, a boolean flag and an optional
 * guest user. actionToCheckoutSuccess passes the required values to a private constructor that
 * checks them for null and stores them in a map keyed by argument name, and setGuestUser adds the
 * optional one afterwards. getArguments copies the map into a Bundle under the same keys, while
 * the getters, equals, hashCode and toString all read the map.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.apps.stock.AppWashCode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import app.resources2.ResourceIds;

import androidx.navigation.NavDirections;

public abstract class CheckoutDirections {
    /**
     * The only way to obtain an action, since the constructor is private; a guest user can only be
     * added afterwards through setGuestUser.
     */
    @NonNull
    public static CheckoutToSuccessAction actionToCheckoutSuccess(@NonNull Parcelable store,
                                                                  @NonNull Parcelable recentOrder,
                                                                  @NonNull AppWashCode[] washCodes,
                                                                  boolean washStoreSuccess) {
        return new CheckoutToSuccessAction(store, recentOrder, washCodes, washStoreSuccess);
    }

    public static class CheckoutToSuccessAction implements NavDirections {
        /**
         * Holds every argument under the same string key it gets in the Bundle; whether a key is
         * present, and not only its value, matters to getArguments and equals.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Each null check runs before its put and throws IllegalArgumentException naming the
         * snake_case key, so a failed call never returns an object with a partly filled map.
         */
        private CheckoutToSuccessAction(@NonNull Parcelable store, @NonNull Parcelable recentOrder, @NonNull AppWashCode[] washCodes, boolean washStoreSuccess) {
            if (store == null) {
                throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("store", store);
            if (recentOrder == null) {
                throw new IllegalArgumentException("Argument \"recent_order\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("recent_order", recentOrder);
            if (washCodes == null) {
                throw new IllegalArgumentException("Argument \"wash_codes\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("wash_codes", washCodes);
            // Boxed so it fits in the map; because it is always put here, the unboxing in
            // getWashStoreSuccess and getArguments never meets a missing entry.
            this.arguments.put("wash_store_success", Boolean.valueOf(washStoreSuccess));
        }

        @NonNull
        public CheckoutToSuccessAction setGuestUser(@Nullable Parcelable guestUser) {
            // A null argument still creates the key: getArguments then writes null under
            // guest_user, and equals treats the argument as present, so an action given
            // setGuestUser(null) is not equal to one never given a guest user, though both return
            // null from getGuestUser. Returns this so it can be chained after
            // actionToCheckoutSuccess.
            this.arguments.put("guest_user", guestUser);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes made to a returned Bundle do not
            // reach the map.
            Bundle bundle = new Bundle();
            // The store value goes in with putParcelable under the key store; recent_order and
            // guest_user pass through the same steps below.
            if (this.arguments.containsKey("store")) {
                Parcelable parcelable = (Parcelable) this.arguments.get("store");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                    bundle.putParcelable("store", (Parcelable) Parcelable.class.cast(parcelable));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    bundle.putSerializable("store", (Serializable) Serializable.class.cast(parcelable));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("recent_order")) {
                Parcelable parcelable2 = (Parcelable) this.arguments.get("recent_order");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable2 == null) {
                    bundle.putParcelable("recent_order", (Parcelable) Parcelable.class.cast(parcelable2));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    bundle.putSerializable("recent_order", (Serializable) Serializable.class.cast(parcelable2));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("guest_user")) {
                Parcelable parcelable3 = (Parcelable) this.arguments.get("guest_user");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable3 == null) {
                    bundle.putParcelable("guest_user", (Parcelable) Parcelable.class.cast(parcelable3));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    bundle.putSerializable("guest_user", (Serializable) Serializable.class.cast(parcelable3));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setGuestUser was never called, the key is still written with a null value,
                // so a reader of the Bundle finds guest_user, holding null, in both the unset case
                // and the null case.
                bundle.putSerializable("guest_user", null);
            }
            if (this.arguments.containsKey("wash_codes")) {
                // Passed to putParcelableArray as it is, which compiles because AppWashCode is
                // Parcelable.
                bundle.putParcelableArray("wash_codes", (AppWashCode[]) this.arguments.get("wash_codes"));
            }
            if (this.arguments.containsKey("wash_store_success")) {
                bundle.putBoolean("wash_store_success", ((Boolean) this.arguments.get("wash_store_success")).booleanValue());
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The same resource id for every instance, so the action id never tells two actions
            // apart in equals or hashCode.
            return ResourceIds.actionNavCheckoutToNavCheckoutSuccess;
        }

        @NonNull
        public Parcelable getStore() {
            return (Parcelable) this.arguments.get("store");
        }

        @NonNull
        public Parcelable getRecentOrder() {
            return (Parcelable) this.arguments.get("recent_order");
        }

        @Nullable
        public Parcelable getGuestUser() {
            // Returns null both when no guest user was set and when setGuestUser(null) was called;
            // only containsKey on the map tells the two apart.
            return (Parcelable) this.arguments.get("guest_user");
        }

        @NonNull
        public AppWashCode[] getWashCodes() {
            return (AppWashCode[]) this.arguments.get("wash_codes");
        }

        public boolean getWashStoreSuccess() {
            return ((Boolean) this.arguments.get("wash_store_success")).booleanValue();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            CheckoutToSuccessAction actionNavCheckoutToNavCheckoutSuccess = (CheckoutToSuccessAction) obj;
            // For each argument, a difference in key presence fails first; the values are then
            // compared, with null on either side handled before equals is called.
            if (this.arguments.containsKey("store") != actionNavCheckoutToNavCheckoutSuccess.arguments.containsKey("store")) {
                return false;
            }
            if (getStore() != null) {
                if (!getStore().equals(actionNavCheckoutToNavCheckoutSuccess.getStore())) {
                    return false;
                }
            } else if (actionNavCheckoutToNavCheckoutSuccess.getStore() != null) {
                return false;
            }
            if (this.arguments.containsKey("recent_order") != actionNavCheckoutToNavCheckoutSuccess.arguments.containsKey("recent_order")) {
                return false;
            }
            if (getRecentOrder() != null) {
                if (!getRecentOrder().equals(actionNavCheckoutToNavCheckoutSuccess.getRecentOrder())) {
                    return false;
                }
            } else if (actionNavCheckoutToNavCheckoutSuccess.getRecentOrder() != null) {
                return false;
            }
            if (this.arguments.containsKey("guest_user") != actionNavCheckoutToNavCheckoutSuccess.arguments.containsKey("guest_user")) {
                return false;
            }
            if (getGuestUser() != null) {
                if (!getGuestUser().equals(actionNavCheckoutToNavCheckoutSuccess.getGuestUser())) {
                    return false;
                }
            } else if (actionNavCheckoutToNavCheckoutSuccess.getGuestUser() != null) {
                return false;
            }
            if (this.arguments.containsKey("wash_codes") != actionNavCheckoutToNavCheckoutSuccess.arguments.containsKey("wash_codes")) {
                return false;
            }
            if (getWashCodes() != null) {
                if (!getWashCodes().equals(actionNavCheckoutToNavCheckoutSuccess.getWashCodes())) {
                    return false;
                }
            } else if (actionNavCheckoutToNavCheckoutSuccess.getWashCodes() != null) {
                return false;
            }
            // Key presence, the flag value and the constant action id are checked in one
            // condition, and any one that differs returns false.
            if (this.arguments.containsKey("wash_store_success") != actionNavCheckoutToNavCheckoutSuccess.arguments.containsKey("wash_store_success") || getWashStoreSuccess() != actionNavCheckoutToNavCheckoutSuccess.getWashStoreSuccess() || getActionId() != actionNavCheckoutToNavCheckoutSuccess.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier chain over store, recent order, guest user, wash-code
            // contents through Arrays.hashCode, the flag as 1 or 0, and the action id; the int
            // arithmetic wraps on overflow. If every object part hashes to 0 and the flag is
            // false, the result is 31^6 = 887503681 plus the action id.
            return (((((((((((1 * 31) + (getStore() != null ? getStore().hashCode() : 0)) * 31) + (getRecentOrder() != null ? getRecentOrder().hashCode() : 0)) * 31) + (getGuestUser() != null ? getGuestUser().hashCode() : 0)) * 31) + Arrays.hashCode(getWashCodes())) * 31) + (getWashStoreSuccess() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Values are joined through their own toString; the wash-code array is concatenated
            // directly, so it prints as Java's default array text rather than its elements.
            return "ActionNavCheckoutToNavCheckoutSuccess(actionId=" + getActionId() + "){store=" + getStore() + ", recentOrder=" + getRecentOrder() + ", guestUser=" + getGuestUser() + ", washCodes=" + getWashCodes() + ", washStoreSuccess=" + getWashStoreSuccess() + "}";
        }
    }
}
