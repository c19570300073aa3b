/*
 * Parses and holds two required navigation arguments, transactionId and hasWash, from either a
 * SavedStateHandle or a Bundle. Both factories apply the same presence and null rules and fill the
 * same private map, so objects built either way compare equal when their values match. The getters
 * cast straight out of the map, and equals, hashCode and toString are all built on those getters.
 */
package app.fuel;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the fuel instructions fragment.
 */
public class FuelInstructionsFragmentArgs implements NavArgs {
    /**
     * Uses the keys "transactionId" and "hasWash". After either factory returns, both keys are
     * present, because any missing key throws first.
     */
    private final HashMap arguments = new HashMap();

    private FuelInstructionsFragmentArgs() {
    }

    /**
     * transactionId is read before hasWash, so when both are absent the exception names
     * transactionId.
     */
    public static FuelInstructionsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FuelInstructionsFragmentArgs __args = new FuelInstructionsFragmentArgs();
        // transactionId must be present and non-null. A missing key and a null value each throw
        // IllegalArgumentException, but with different messages.
        if (savedStateHandle.contains("transactionId")) {
            String transactionId;
            transactionId = savedStateHandle.get("transactionId");
            if (transactionId != null) {
                __args.arguments.put("transactionId", transactionId);
            } else {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("hasWash")) {
            boolean hasWash;
            // The value is unboxed into a primitive here and boxed again when stored in the map;
            // getHasWash unboxes it on every read.
            hasWash = savedStateHandle.get("hasWash");
            __args.arguments.put("hasWash", hasWash);
        } else {
            throw new IllegalArgumentException("Required argument \"hasWash\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    public static FuelInstructionsFragmentArgs fromBundle(Bundle bundle) {
        FuelInstructionsFragmentArgs __args = new FuelInstructionsFragmentArgs();
        bundle.setClassLoader(FuelInstructionsFragmentArgs.class.getClassLoader());
        // The same rules as fromSavedStateHandle apply here, in the same order: transactionId is
        // checked first, then hasWash.
        if (bundle.containsKey("transactionId")) {
            String transactionId;
            transactionId = bundle.getString("transactionId");
            if (transactionId != null) {
                __args.arguments.put("transactionId", transactionId);
            } else {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("hasWash")) {
            boolean hasWash;
            // getBoolean is reached only after containsKey succeeds, so its false default for
            // absent keys never applies here.
            hasWash = bundle.getBoolean("hasWash");
            __args.arguments.put("hasWash", hasWash);
        } else {
            throw new IllegalArgumentException("Required argument \"hasWash\" is missing and does not have an android:defaultValue");
        }
        return __args;
    }

    @SuppressWarnings("unchecked")
    public boolean getHasWash() {
        return (boolean) arguments.get("hasWash");
    }

    @SuppressWarnings("unchecked")
    public String getTransactionId() {
        return (String) arguments.get("transactionId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FuelInstructionsFragmentArgs that = (FuelInstructionsFragmentArgs) object;
        // Each argument is compared in two steps, key presence and then value, with transactionId
        // checked before hasWash.
        if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        // This comparison is null-safe: two null ids count as equal, and a null id never equals a
        // non-null one.
        if (getTransactionId() != null ? !getTransactionId().equals(that.getTransactionId()) : that.getTransactionId() != null) {
            return false;
        }
        if (arguments.containsKey("hasWash") != that.arguments.containsKey("hasWash")) {
            return false;
        }
        if (getHasWash() != that.getHasWash()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTransactionId() != null ? getTransactionId().hashCode() : 0);
        // Example: transactionId "abc" (hash 96354) with hasWash true gives 31*(31*1 + 96354) + 1
        // = 31*96385 + 1 = 2987936.
        result = 31 * result + (getHasWash() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FuelInstructionsFragmentArgs{"
                + "transactionId=" + getTransactionId()
                + ", hasWash=" + getHasWash()
                + "}";
    }
}
