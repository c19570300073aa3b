/*
 * Builds navigation directions for leaving the basket screen. Static factory methods return either
 * a plain action-only direction or one of three argument holders, each of which keeps its
 * arguments in a private map keyed by argument name. When a holder is navigated with,
 * getArguments() turns that map into a Bundle and writes fixed defaults for keys that were never
 * stored, while getActionId() supplies the destination. Holders are compared, hashed and printed
 * from the same map, so the set of stored keys matters as well as their values.
 */
package com.seltatix.apps.stock.views.order.basket;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

/**
 * Navigation directions out of the basket screen. Every result exposes its destination action id
 * through getActionId() and its argument Bundle through getArguments().
 */
abstract public class BasketNavActions {
    /**
     * Holds no state; every member is static, so callers use the factory methods rather than
     * instances.
     */
    public BasketNavActions() {
    }

    /**
     * Produces a direction with only an action id and no arguments; actionNavBasketToNavMenu()
     * returns the same thing.
     */
    public static NavDirections actionToPreviousBasket() {
        return new ActionOnlyNavDirections(ResourceIds.actionToPreviousBasket);
    }

    /**
     * Produces a direction with only an action id and no arguments; actionNavBasketToNavCheckout()
     * returns the same thing.
     */
    public static NavDirections actionToOrderBasket() {
        return new ActionOnlyNavDirections(ResourceIds.actionToOrderBasket);
    }

    /**
     * The result is identical to actionToOrderBasket(), so changing either one changes both.
     */
    public static NavDirections actionNavBasketToNavCheckout() {
        return actionToOrderBasket();
    }

    /**
     * The result is identical to actionToPreviousBasket(), so changing either one changes both.
     */
    public static NavDirections actionNavBasketToNavMenu() {
        return actionToPreviousBasket();
    }

    /**
     * Starts with no stored flag; call setProceedToCheckout on the result to store one, otherwise
     * the Bundle carries false.
     */
    public static ChangeTimeNavArgs actionBasketToChangeTime() {
        return new ChangeTimeNavArgs();
    }

    /**
     * Throws IllegalArgumentException if product, source or productCategory is null; isCrossSell
     * is a primitive and is always stored.
     */
    public static AddProductNavArgs actionBasketToAddProduct(Parcelable product, String source, String productCategory, boolean isCrossSell) {
        return new AddProductNavArgs(product, source, productCategory, isCrossSell);
    }

    /**
     * Only product and basketProduct are stored; the other keys in the Bundle come from defaults
     * in getArguments().
     */
    public static UpdateProductNavArgs actionBasketToUpdateProduct(Parcelable product, Parcelable basketProduct) {
        return new UpdateProductNavArgs(product, basketProduct);
    }

    public static class AddProductNavArgs implements NavDirections {
        /**
         * Raw map from argument name to value; after construction it holds exactly product,
         * source, productCategory and isCrossSell, since no method adds basketProduct or modifier.
         */
        private final HashMap values;

        private AddProductNavArgs(Parcelable product, String source, String productCategory, boolean isCrossSell) {
            this.values = new HashMap();
            // Checks run in the order product, source, productCategory, so the first null one
            // decides the message; the half-filled map is discarded with the failed object.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("product", product);
                if (source == null) {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                } else {
                    this.values.put("source", source);
                    if (productCategory == null) {
                        throw new IllegalArgumentException("Argument \"productCategory\" is marked as non-null but was passed a null value.");
                    } else {
                        this.values.put("productCategory", productCategory);
                        // Stored boxed as a Boolean; isCrossSell() unboxes it without a presence
                        // check, which works because this put always runs.
                        this.values.put("isCrossSell", isCrossSell);
                    }
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Each stored key is copied under the same name; keys missing from the map are either
            // skipped or given a default, as below.
            Bundle __outArguments = new Bundle();
            if (this.values.containsKey("product")) {
                Parcelable product = (Parcelable) this.values.get("product");
                // Parcelable.class.isAssignableFrom(Parcelable.class) is true, so this condition
                // is false and the product always goes through putParcelable below.
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && product != null) {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        __outArguments.putSerializable("product", (Serializable) Serializable.class.cast(product));
                    }
                } else {
                    __outArguments.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                }
            }

            if (this.values.containsKey("source")) {
                String source = (String) this.values.get("source");
                __outArguments.putString("source", source);
            }

            if (this.values.containsKey("productCategory")) {
                String productCategory = (String) this.values.get("productCategory");
                __outArguments.putString("productCategory", productCategory);
            }

            // The constructor always stores this key, so the flag is copied exactly as given.
            if (this.values.containsKey("isCrossSell")) {
                boolean isCrossSell = (Boolean) this.values.get("isCrossSell");
                __outArguments.putBoolean("isCrossSell", isCrossSell);
            }

            // basketProduct is never stored in this class, so the else branch runs and the Bundle
            // gets the key with a null value.
            if (this.values.containsKey("basketProduct")) {
                Parcelable basketProduct = (Parcelable) this.values.get("basketProduct");
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && basketProduct != null) {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        __outArguments.putSerializable("basketProduct", (Serializable) Serializable.class.cast(basketProduct));
                    }
                } else {
                    __outArguments.putParcelable("basketProduct", (Parcelable) Parcelable.class.cast(basketProduct));
                }
            } else {
                __outArguments.putSerializable("basketProduct", null);
            }

            // modifier is never stored either, so the Bundle always carries -1L, matching the
            // default in getModifier().
            if (this.values.containsKey("modifier")) {
                long modifier = (Long) this.values.get("modifier");
                __outArguments.putLong("modifier", modifier);
            } else {
                __outArguments.putLong("modifier", -1L);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            // The destination comes from this fixed id, not from the arguments; equals and
            // hashCode include it too.
            return ResourceIds.actionBasketToAddProduct;
        }

        public Parcelable getProduct() {
            return (Parcelable) this.values.get("product");
        }

        public String getSource() {
            return (String) this.values.get("source");
        }

        public String getProductCategory() {
            return (String) this.values.get("productCategory");
        }

        /**
         * Unboxes without a presence check; the constructor always stores the flag, so this never
         * meets a null.
         */
        public boolean isCrossSell() {
            return (Boolean) this.values.get("isCrossSell");
        }

        /**
         * Returns null for every instance of this class, because nothing puts basketProduct into
         * the map.
         */
        public Parcelable getBasketProduct() {
            return (Parcelable) this.values.get("basketProduct");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            // Equality needs the same runtime class, the same set of stored keys and equal values
            // key by key, with null equal only to null, and then the same action id.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                AddProductNavArgs that = (AddProductNavArgs) object;
                if (this.values.containsKey("product") != that.values.containsKey("product")) {
                    return false;
                } else {
                    if (this.getProduct() != null) {
                        if (!this.getProduct().equals(that.getProduct())) {
                            return false;
                        }
                    } else if (that.getProduct() != null) {
                        return false;
                    }

                    if (this.values.containsKey("source") != that.values.containsKey("source")) {
                        return false;
                    } else {
                        if (this.getSource() != null) {
                            if (!this.getSource().equals(that.getSource())) {
                                return false;
                            }
                        } else if (that.getSource() != null) {
                            return false;
                        }

                        if (this.values.containsKey("productCategory") != that.values.containsKey("productCategory")) {
                            return false;
                        } else {
                            if (this.getProductCategory() != null) {
                                if (!this.getProductCategory().equals(that.getProductCategory())) {
                                    return false;
                                }
                            } else if (that.getProductCategory() != null) {
                                return false;
                            }

                            // Both sides always store isCrossSell here, so this step reduces to
                            // comparing the two flags.
                            if (this.values.containsKey("isCrossSell") != that.values.containsKey("isCrossSell")) {
                                return false;
                            } else if (this.isCrossSell() != that.isCrossSell()) {
                                return false;
                            } else if (this.values.containsKey("basketProduct") != that.values.containsKey("basketProduct")) {
                                return false;
                            } else {
                                if (this.getBasketProduct() != null) {
                                    if (!this.getBasketProduct().equals(that.getBasketProduct())) {
                                        return false;
                                    }
                                } else if (that.getBasketProduct() != null) {
                                    return false;
                                }

                                // Neither side stores modifier, so both report -1 and this step
                                // passes for any two instances.
                                if (this.values.containsKey("modifier") != that.values.containsKey("modifier")) {
                                    return false;
                                } else if (this.getModifier() != that.getModifier()) {
                                    return false;
                                } else {
                                    return this.getActionId() == that.getActionId();
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Folds each field in the order equals uses, with the usual multiply-by-31 scheme and
            // null counted as 0, so equal objects hash the same.
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            result = 31 * result + (this.getProductCategory() != null ? this.getProductCategory().hashCode() : 0);
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getBasketProduct() != null ? this.getBasketProduct().hashCode() : 0);
            // Folds the long into an int by XOR of its high and low halves. For the default -1L
            // that is 0xFFFFFFFFFFFFFFFF XOR 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low 32
            // bits are 0, so the default modifier adds nothing.
            result = 31 * result + (int) (this.getModifier() ^ this.getModifier() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The label printed here differs from the class name, so search logs for this text
            // rather than for the class name.
            return "ActionNavBasketToNavAddProduct(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", source=" + this.getSource() + ", productCategory=" + this.getProductCategory() + ", isCrossSell=" + this.isCrossSell() + ", basketProduct=" + this.getBasketProduct() + ", modifier=" + this.getModifier() + "}";
        }

        public long getModifier() {
            // Falls back to -1L when no modifier is stored, which is the case for every instance
            // of this class.
            return values.containsKey("modifier") ? (Long) values.get("modifier") : -1L;
        }
    }

    public static class ChangeTimeNavArgs implements NavDirections {
        /**
         * Holds at most one key, isProceedToCheckout, which only the setter writes.
         */
        private final HashMap values;

        private ChangeTimeNavArgs() {
            this.values = new HashMap();
        }

        /**
         * Returns this so the call can be chained onto actionBasketToChangeTime(); calling it
         * again overwrites the earlier value.
         */
        public ChangeTimeNavArgs setProceedToCheckout(boolean proceedToCheckout) {
            this.values.put("isProceedToCheckout", proceedToCheckout);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.values.containsKey("isProceedToCheckout")) {
                boolean isProceedToCheckout = (Boolean) this.values.get("isProceedToCheckout");
                __outArguments.putBoolean("isProceedToCheckout", isProceedToCheckout);
            } else {
                // An unset flag is sent as false, the same value isProceedToCheckout() reports.
                __outArguments.putBoolean("isProceedToCheckout", false);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionBasketToChangeTime;
        }

        public boolean isProceedToCheckout() {
            // Short-circuits so that an absent key reads as false without unboxing a null.
            return this.values.containsKey("isProceedToCheckout") && (Boolean) this.values.get("isProceedToCheckout");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ChangeTimeNavArgs that = (ChangeTimeNavArgs) object;
                // Unset and explicitly false count as different: new ChangeTimeNavArgs() does not
                // equal one after setProceedToCheckout(false), although both report false.
                if (this.values.containsKey("isProceedToCheckout") != that.values.containsKey("isProceedToCheckout")) {
                    return false;
                } else if (this.isProceedToCheckout() != that.isProceedToCheckout()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses only the reported flag, so the two cases above share a hash: 1 becomes 31 after
            // the flag step, then 961 plus the action id. Unequal objects may share a hash.
            result = 31 * result + (this.isProceedToCheckout() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // As in the other holders, the printed label does not match the class name.
            return "ActionNavBasketToNavChangeTime(actionId=" + this.getActionId() + "){isProceedToCheckout=" + this.isProceedToCheckout() + "}";
        }
    }

    public static class UpdateProductNavArgs implements NavDirections {
        /**
         * Holds only product and basketProduct after construction; no method adds other keys.
         */
        private final HashMap values;

        private UpdateProductNavArgs(Parcelable product, Parcelable basketProduct) {
            this.values = new HashMap();
            // product is checked before basketProduct, so when both are null the message names
            // product.
            if (product == null) {
                throw new IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.");
            } else {
                this.values.put("product", product);
                if (basketProduct == null) {
                    throw new IllegalArgumentException("Argument \"basketProduct\" is marked as non-null but was passed a null value.");
                } else {
                    this.values.put("basketProduct", basketProduct);
                }
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.values.containsKey("product")) {
                Parcelable product = (Parcelable) this.values.get("product");
                // As in AddProductNavArgs, this condition is false for both values, so product and
                // basketProduct always go through putParcelable.
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && product != null) {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        __outArguments.putSerializable("product", (Serializable) Serializable.class.cast(product));
                    }
                } else {
                    __outArguments.putParcelable("product", (Parcelable) Parcelable.class.cast(product));
                }
            }

            if (this.values.containsKey("basketProduct")) {
                Parcelable basketProduct = (Parcelable) this.values.get("basketProduct");
                if (!Parcelable.class.isAssignableFrom(Parcelable.class) && basketProduct != null) {
                    if (!Serializable.class.isAssignableFrom(Parcelable.class)) {
                        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    } else {
                        __outArguments.putSerializable("basketProduct", (Serializable) Serializable.class.cast(basketProduct));
                    }
                } else {
                    __outArguments.putParcelable("basketProduct", (Parcelable) Parcelable.class.cast(basketProduct));
                }
            }

            // productCategory, isCrossSell, source and modifier are never stored here, so each of
            // these else branches always runs and the Bundle gets the default written there.
            if (this.values.containsKey("productCategory")) {
                String productCategory = (String) this.values.get("productCategory");
                __outArguments.putString("productCategory", productCategory);
            } else {
                __outArguments.putString("productCategory", "");
            }

            if (this.values.containsKey("isCrossSell")) {
                boolean isCrossSell = (Boolean) this.values.get("isCrossSell");
                __outArguments.putBoolean("isCrossSell", isCrossSell);
            } else {
                __outArguments.putBoolean("isCrossSell", false);
            }

            if (this.values.containsKey("source")) {
                String source = (String) this.values.get("source");
                __outArguments.putString("source", source);
            } else {
                // The default for source is the literal text given here, which is a string and not
                // a boolean.
                __outArguments.putString("source", "false");
            }

            if (this.values.containsKey("modifier")) {
                long modifier = (Long) this.values.get("modifier");
                __outArguments.putLong("modifier", modifier);
            } else {
                __outArguments.putLong("modifier", -1L);
            }

            return __outArguments;
        }

        @Override
        public int getActionId() {
            return ResourceIds.actionBasketToUpdateProduct;
        }

        public Parcelable getProduct() {
            return (Parcelable) this.values.get("product");
        }

        public Parcelable getBasketProduct() {
            return (Parcelable) this.values.get("basketProduct");
        }

        public String getProductCategory() {
            // Returns null, while the Bundle from getArguments() carries an empty string under
            // this key. Code reading the navigated Bundle sees the default, and code holding this
            // object sees null.
            return (String) this.values.get("productCategory");
        }

        public boolean isCrossSell() {
            // Reads as false when absent, which agrees with the default written to the Bundle.
            return this.values.containsKey("isCrossSell") && (Boolean) this.values.get("isCrossSell");
        }

        public String getSource() {
            // Returns null rather than the default text written to the Bundle.
            return (String) this.values.get("source");
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            // Fields are compared in the same order hashCode uses. Only product and basketProduct
            // are ever stored, so the other checks pass for any two instances, and equality rests
            // on those two values and the action id.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                UpdateProductNavArgs that = (UpdateProductNavArgs) object;
                if (this.values.containsKey("product") != that.values.containsKey("product")) {
                    return false;
                } else {
                    if (this.getProduct() != null) {
                        if (!this.getProduct().equals(that.getProduct())) {
                            return false;
                        }
                    } else if (that.getProduct() != null) {
                        return false;
                    }

                    if (this.values.containsKey("basketProduct") != that.values.containsKey("basketProduct")) {
                        return false;
                    } else {
                        if (this.getBasketProduct() != null) {
                            if (!this.getBasketProduct().equals(that.getBasketProduct())) {
                                return false;
                            }
                        } else if (that.getBasketProduct() != null) {
                            return false;
                        }

                        if (this.values.containsKey("productCategory") != that.values.containsKey("productCategory")) {
                            return false;
                        } else {
                            if (this.getProductCategory() != null) {
                                if (!this.getProductCategory().equals(that.getProductCategory())) {
                                    return false;
                                }
                            } else if (that.getProductCategory() != null) {
                                return false;
                            }

                            if (this.values.containsKey("isCrossSell") != that.values.containsKey("isCrossSell")) {
                                return false;
                            } else if (this.isCrossSell() != that.isCrossSell()) {
                                return false;
                            } else if (this.values.containsKey("source") != that.values.containsKey("source")) {
                                return false;
                            } else {
                                if (this.getSource() != null) {
                                    if (!this.getSource().equals(that.getSource())) {
                                        return false;
                                    }
                                } else if (that.getSource() != null) {
                                    return false;
                                }

                                if (this.values.containsKey("modifier") != that.values.containsKey("modifier")) {
                                    return false;
                                } else if (this.getModifier() != that.getModifier()) {
                                    return false;
                                } else {
                                    return this.getActionId() == that.getActionId();
                                }
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getProduct() != null ? this.getProduct().hashCode() : 0);
            result = 31 * result + (this.getBasketProduct() != null ? this.getBasketProduct().hashCode() : 0);
            result = 31 * result + (this.getProductCategory() != null ? this.getProductCategory().hashCode() : 0);
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            // Same folding as in AddProductNavArgs; the -1L modifier that every instance reports
            // adds 0.
            result = 31 * result + (int) (this.getModifier() ^ this.getModifier() >>> 32);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The printed label does not match the class name.
            return "ActionNavBasketToNavUpdateProduct(actionId=" + this.getActionId() + "){product=" + this.getProduct() + ", basketProduct=" + this.getBasketProduct() + ", productCategory=" + this.getProductCategory() + ", isCrossSell=" + this.isCrossSell() + ", source=" + this.getSource() + ", modifier=" + this.getModifier() + "}";
        }

        public long getModifier() {
            // Always -1L here, because modifier is never stored.
            return values.containsKey("modifier") ? (Long) values.get("modifier") : -1L;
        }
    }
}
