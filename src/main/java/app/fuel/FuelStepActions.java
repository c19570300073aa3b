package app.fuel;

import o1.e1_2;

import app.resources2.ResourceIds;

public abstract class FuelStepActions {
    /**
     * Both methods return a new object per call, differing only in the resource id passed.
     */
    public static e1_2 toPaymentAction() {
        return new o1.a_2(ResourceIds.D);
    }

    public static e1_2 toConfirmAction() {
        return new o1.a_2(ResourceIds.E);
    }
}
