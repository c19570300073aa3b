/*
 * Builds the navigation directions that lead to the nested modifier screens. Two factories return
 * action-only directions that carry an action id and no arguments. The third wraps params and a
 * source string in ToNestedModifierAction, which keeps its arguments in a keyed map and turns them
 * into a Bundle in getArguments. equals, hashCode and toString on that action all read through the
 * same getters, so two actions with equal params, source, cross-sell flag and action id compare
 * equal and hash alike.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class NestedModifierNavDirections {
    public static NavDirections toNestedModifier() {
        return new ActionOnlyNavDirections(ResourceIds.action_to_nested_modifier);
    }

    /**
     * Both arguments must be non-null; the constructor throws IllegalArgumentException otherwise,
     * checking params before source.
     */
    public static ToNestedModifierAction toNestedModifierWithSource(NestedFragmentParams params, String source) {
        return new ToNestedModifierAction(params, source);
    }

    public static NavDirections toCrossSellNestedModifier() {
        return new ActionOnlyNavDirections(ResourceIds.action_to_cross_sell_nested_modifier);
    }

    public static class ToNestedModifierAction implements NavDirections {
        /**
         * Argument values keyed by their Bundle names and read back through the typed getters; the
         * constructor is the only writer and stores just "params" and "source", so the
         * "isCrossSell" lookups find no entry and fall back to false.
         */
        private final HashMap values;

        @Override
        public int getActionId() {
            return ResourceIds.action_nav_nested_modifier_to_nav_nested_modifier;
        }

        public boolean isCrossSell() {
            Boolean isCrossSell = (Boolean) values.get("isCrossSell");
            // Not set means the default, false.
            return isCrossSell != null && isCrossSell;
        }

        public NestedFragmentParams getParams() {
            return (NestedFragmentParams) values.get("params");
        }

        public String getSource() {
            return (String) values.get("source");
        }

        private ToNestedModifierAction(NestedFragmentParams params, String source) {
            values = new HashMap();
            if (params == null) {
                throw new IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.");
            } else {
                values.put("params", params);
                // params is already in the map when a null source throws, but the half-built
                // action is never returned to the caller.
                if (source == null) {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                } else {
                    values.put("source", source);
                }
            }
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                NestedModifierNavDirections.ToNestedModifierAction that = (NestedModifierNavDirections.ToNestedModifierAction) object;
                // Each key's presence is compared first, then its value through the getters with
                // null-aware equality, so differing params, flag or source make the actions
                // unequal.
                if (this.values.containsKey("params") != that.values.containsKey("params")) {
                    return false;
                } else {
                    if (this.getParams() != null) {
                        if (!this.getParams().equals(that.getParams())) {
                            return false;
                        }
                    } else if (that.getParams() != null) {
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

                        // The action id is a fixed resource id for this class, so for two
                        // instances of it this check passes whenever the argument checks above
                        // did.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Multiplier-31 hash over the same fields equals compares, keeping equal actions at
            // equal hashes; as a trace, zero hashes for params and source with a false flag give
            // ((31*31)*31)*31 = 923521 plus the action id.
            result = 31 * result + (this.getParams() != null ? this.getParams().hashCode() : 0);
            result = 31 * result + (this.isCrossSell() ? 1 : 0);
            result = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavNestedModifierToNavNestedModifier(actionId=" + this.getActionId() + "){params=" + this.getParams() + ", isCrossSell=" + this.isCrossSell() + ", source=" + this.getSource() + "}";
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.values.containsKey("params")) {
                NestedFragmentParams paramsValue = (NestedFragmentParams) this.values.get("params");
                // The test looks at the declared class, not the value: if NestedFragmentParams
                // implements Parcelable, or the value is null, it goes in as a parcelable;
                // otherwise it must be Serializable, or getArguments throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(NestedFragmentParams.class) || paramsValue == null) {
                    __outBundle.putParcelable("params", (Parcelable) Parcelable.class.cast(paramsValue));
                } else {
                    if (!Serializable.class.isAssignableFrom(NestedFragmentParams.class)) {
                        throw new UnsupportedOperationException(NestedFragmentParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("params", (Serializable) Serializable.class.cast(paramsValue));
                }
            }

            if (this.values.containsKey("isCrossSell")) {
                boolean isCrossSell = (Boolean) this.values.get("isCrossSell");
                __outBundle.putBoolean("isCrossSell", isCrossSell);
            } else {
                // Writing false when the key is absent means the destination always finds an
                // "isCrossSell" boolean in the Bundle.
                __outBundle.putBoolean("isCrossSell", false);
            }

            // Every instance built by the constructor holds a non-null source, so this entry is
            // written for each of them.
            if (this.values.containsKey("source")) {
                String sourceValue = (String) this.values.get("source");
                __outBundle.putString("source", sourceValue);
            }

            return __outBundle;
        }
    }
}
