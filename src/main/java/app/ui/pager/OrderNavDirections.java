/*
 * Builds the navigation actions that leave the orders screen. Each is a NavDirections object that
 * pairs a fixed action id from ResourceIds with a map of arguments. Every constructor is private,
 * so the static factory methods are the only way to create these objects, and each constructor
 * rejects null object arguments before storing them. getArguments copies the map into a Bundle
 * under the same string keys, and the getters read straight from the map. equals and hashCode
 * combine every argument with the action id, so two actions match only when both agree.
 */
package app.ui.pager;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.AppWashCode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class OrderNavDirections {

    /**
     * Wraps recentOrder in a new action; a null value makes the constructor throw
     * IllegalArgumentException.
     */
    public static ActionToAddFavoriteOrder actionAddFavoriteOrder(Parcelable recentOrder) {
        return new ActionToAddFavoriteOrder(recentOrder);
    }

    /**
     * Same contract as actionAddFavoriteOrder, but the result carries the recent-order-details
     * action id.
     */
    public static ActionToRecentOrderDetails actionRecentOrderDetails(Parcelable recentOrder) {
        return new ActionToRecentOrderDetails(recentOrder);
    }

    /**
     * The arguments are checked in the order store, recentOrder, washCodes. When several are null,
     * the exception names the first of them, for example store.
     */
    public static ActionToCheckoutSuccess actionCheckoutSuccess(Parcelable store, Parcelable recentOrder, AppWashCode[] washCodes, boolean washStoreSuccess) {
        return new ActionToCheckoutSuccess(store, recentOrder, washCodes, washStoreSuccess);
    }

    public static class ActionToCheckoutSuccess implements NavDirections {
        /**
         * Keyed by the Bundle key strings; only the constructor writes to it, so its contents are
         * fixed once the object exists.
         */
        private final HashMap arguments;

        private ActionToCheckoutSuccess(Parcelable store, Parcelable recentOrder, AppWashCode[] washCodes, boolean washStoreSuccess) {
            this.arguments = new HashMap();
            // Each put runs only after its own null check passes, and a failing check throws
            // before the constructor returns.
            if (store == null) {
                throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("store", store);
                if (recentOrder == null) {
                    throw new IllegalArgumentException("Argument \"recent_order\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("recent_order", recentOrder);
                    if (washCodes == null) {
                        throw new IllegalArgumentException("Argument \"wash_codes\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("wash_codes", washCodes);
                        // The boolean is autoboxed into the map. getWashStoreSuccess unboxes it
                        // and always finds an entry, because this put runs whenever the
                        // constructor completes.
                        this.arguments.put("wash_store_success", washStoreSuccess);
                    }
                }
            }
        }

        @Override
        public int getActionId() {
            // Fixed id of the orders-to-checkout-success action, read from the app.resources2
            // ResourceIds holder.
            return ResourceIds.actionNavOrdersToNavCheckoutSuccess;
        }

        /**
         * Builds a fresh Bundle on each call, so putting into or removing from it leaves the
         * stored map unchanged.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("store")) {
                Parcelable parcelable = (Parcelable)this.arguments.get("store");
                // Parcelable is assignable from itself, so the store goes in with putParcelable
                // under the same key it has in the map.
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                    __result.putParcelable("store", (Parcelable)Parcelable.class.cast(parcelable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("store", (Serializable)Serializable.class.cast(parcelable));
                }
            }

            if (this.arguments.containsKey("recent_order")) {
                Parcelable parcelable = (Parcelable)this.arguments.get("recent_order");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                    __result.putParcelable("recent_order", (Parcelable)Parcelable.class.cast(parcelable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("recent_order", (Serializable)Serializable.class.cast(parcelable));
                }
            }

            // Only the constructor writes to the map and it never adds guest_user, so the Bundle
            // receives the null entry written below.
            if (this.arguments.containsKey("guest_user")) {
                Parcelable parcelable = (Parcelable)this.arguments.get("guest_user");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                    __result.putParcelable("guest_user", (Parcelable)Parcelable.class.cast(parcelable));
                } else {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("guest_user", (Serializable)Serializable.class.cast(parcelable));
                }
            } else {
                // The key is still written, with a null value, so a reader of the Bundle finds
                // guest_user present but empty.
                __result.putSerializable("guest_user", (Serializable)null);
            }

            // washCodes was required non-null, so the array is always present here, though it may
            // have no elements.
            if (this.arguments.containsKey("wash_codes")) {
                __result.putParcelableArray("wash_codes", (AppWashCode[])this.arguments.get("wash_codes"));
            }

            if (this.arguments.containsKey("wash_store_success")) {
                __result.putBoolean("wash_store_success", (Boolean)this.arguments.get("wash_store_success"));
            }

            return __result;
        }

        /**
         * Getters return the map's values directly, so callers get the same objects the factory
         * method received.
         */
        public Parcelable getStore() {
            return (Parcelable)this.arguments.get("store");
        }

        public Parcelable getRecentOrder() {
            return (Parcelable)this.arguments.get("recent_order");
        }

        /**
         * Returns null for every instance, since guest_user is never placed in the map.
         */
        public Parcelable getGuestUser() {
            return (Parcelable)this.arguments.get("guest_user");
        }

        public AppWashCode[] getWashCodes() {
            return (AppWashCode[])this.arguments.get("wash_codes");
        }

        public boolean getWashStoreSuccess() {
            return (Boolean)this.arguments.get("wash_store_success");
        }

        /**
         * Checks the class first, then each key's presence and value in a fixed order, and finally
         * the action id; the first mismatch returns false.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OrderNavDirections.ActionToCheckoutSuccess that = (OrderNavDirections.ActionToCheckoutSuccess)object;
                // Presence is checked before the value so that an absent key and a key mapped to
                // null are told apart.
                if (this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
                    return false;
                } else if (this.getStore() != null ? this.getStore().equals(that.getStore()) : that.getStore() == null) {
                    if (this.arguments.containsKey("recent_order") != that.arguments.containsKey("recent_order")) {
                        return false;
                    } else if (this.getRecentOrder() != null ? this.getRecentOrder().equals(that.getRecentOrder()) : that.getRecentOrder() == null) {
                        if (this.arguments.containsKey("guest_user") != that.arguments.containsKey("guest_user")) {
                            return false;
                        } else if (this.getGuestUser() != null ? this.getGuestUser().equals(that.getGuestUser()) : that.getGuestUser() == null) {
                            if (this.arguments.containsKey("wash_codes") != that.arguments.containsKey("wash_codes")) {
                                return false;
                            } else if (this.getWashCodes() != null ? this.getWashCodes().equals(that.getWashCodes()) : that.getWashCodes() == null) {
                                if (this.arguments.containsKey("wash_store_success") != that.arguments.containsKey("wash_store_success")) {
                                    return false;
                                } else if (this.getWashStoreSuccess() != that.getWashStoreSuccess()) {
                                    return false;
                                } else {
                                    return this.getActionId() == that.getActionId();
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Each step multiplies the running value by 31 and adds the next part, overflowing
         * silently in int arithmetic. A null part adds 0, and washStoreSuccess adds 1 for true and
         * 0 for false.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getStore() != null ? this.getStore().hashCode() : 0);
            result = 31 * result + (this.getRecentOrder() != null ? this.getRecentOrder().hashCode() : 0);
            result = 31 * result + (this.getGuestUser() != null ? this.getGuestUser().hashCode() : 0);
            // Arrays.hashCode combines the hashes of the array's elements in order.
            result = 31 * result + Arrays.hashCode(this.getWashCodes());
            result = 31 * result + (this.getWashStoreSuccess() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Every argument is printed, including guestUser, which always shows as null.
            return "ActionNavOrdersToNavCheckoutSuccess(actionId=" + this.getActionId() + "){store=" + this.getStore() + ", recentOrder=" + this.getRecentOrder() + ", guestUser=" + this.getGuestUser() + ", washCodes=" + this.getWashCodes() + ", washStoreSuccess=" + this.getWashStoreSuccess() + "}";
        }
    }

    /**
     * Carries one required recent order under the camelCase key recentOrder, unlike the snake_case
     * recent_order key used by ActionToCheckoutSuccess.
     */
    public static class ActionToRecentOrderDetails implements NavDirections {
        private final HashMap arguments;

        private ActionToRecentOrderDetails(Parcelable recentOrder) {
            this.arguments = new HashMap();
            if (recentOrder == null) {
                throw new IllegalArgumentException("Argument \"recentOrder\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("recentOrder", recentOrder);
            }
        }

        @Override
        public int getActionId() {
            // Id of the orders-to-recent-order-details action.
            return ResourceIds.actionNavOrdersToNavRecentOrderDetails;
        }

        /**
         * Builds a fresh Bundle holding only the recentOrder entry.
         */
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("recentOrder")) {
                Parcelable parcelable = (Parcelable)this.arguments.get("recentOrder");
                // Parcelable is assignable from itself, so this condition is false and control
                // reaches putParcelable in the else branch.
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && parcelable != null) {
                    if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                        __result.putSerializable("recentOrder", (Serializable)Serializable.class.cast(parcelable));
                    } else {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("recentOrder", (Parcelable)Parcelable.class.cast(parcelable));
                }
            }

            return __result;
        }

        public Parcelable getRecentOrder() {
            return (Parcelable)this.arguments.get("recentOrder");
        }

        /**
         * Equal only to another ActionToRecentOrderDetails with an equal recent order. An
         * ActionToAddFavoriteOrder holding the same order is not equal, because getClass differs.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OrderNavDirections.ActionToRecentOrderDetails that = (OrderNavDirections.ActionToRecentOrderDetails)object;
                if (this.arguments.containsKey("recentOrder") != that.arguments.containsKey("recentOrder")) {
                    return false;
                } else if (this.getRecentOrder() != null ? this.getRecentOrder().equals(that.getRecentOrder()) : that.getRecentOrder() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Starting from 1, the result is 31*(31 + h) + id = 961 + 31h + id, where h is the recent
         * order's hash and id is the action id; int overflow wraps.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRecentOrder() != null ? this.getRecentOrder().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavOrdersToNavRecentOrderDetails(actionId=" + this.getActionId() + "){recentOrder=" + this.getRecentOrder() + "}";
        }
    }

    /**
     * Same structure and key as ActionToRecentOrderDetails; only the action id and the class
     * differ, so the two never compare equal.
     */
    public static class ActionToAddFavoriteOrder implements NavDirections {
        private final HashMap arguments;

        private ActionToAddFavoriteOrder(Parcelable recentOrder) {
            this.arguments = new HashMap();
            if (recentOrder == null) {
                throw new IllegalArgumentException("Argument \"recentOrder\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("recentOrder", recentOrder);
            }
        }

        @Override
        public int getActionId() {
            // Id of the orders-to-add-favorite-order action.
            return ResourceIds.actionNavOrdersToNavAddFavoriteOrder;
        }

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("recentOrder")) {
                Parcelable parcelable = (Parcelable)this.arguments.get("recentOrder");
                // Parcelable is assignable from itself, so this test fails and the order is
                // written with putParcelable below.
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && parcelable != null) {
                    if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                        __result.putSerializable("recentOrder", (Serializable)Serializable.class.cast(parcelable));
                    } else {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    __result.putParcelable("recentOrder", (Parcelable)Parcelable.class.cast(parcelable));
                }
            }

            return __result;
        }

        public Parcelable getRecentOrder() {
            return (Parcelable)this.arguments.get("recentOrder");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                OrderNavDirections.ActionToAddFavoriteOrder that = (OrderNavDirections.ActionToAddFavoriteOrder)object;
                if (this.arguments.containsKey("recentOrder") != that.arguments.containsKey("recentOrder")) {
                    return false;
                } else if (this.getRecentOrder() != null ? this.getRecentOrder().equals(that.getRecentOrder()) : that.getRecentOrder() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Same formula as the details action, 961 + 31h + id, so the two classes hash differently
         * only through their action ids.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRecentOrder() != null ? this.getRecentOrder().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionNavOrdersToNavAddFavoriteOrder(actionId=" + this.getActionId() + "){recentOrder=" + this.getRecentOrder() + "}";
        }
    }
}
