package app.fuel;

import o1.e1_2;

import app.resources2.ResourceIds;

public abstract class FuelNavigationActions {
    /**
     * Builds a new object on every call, so callers never share an instance.
     */
    public static e1_2 rewardsAction() {
        return new o1.a_2(ResourceIds.y);
    }
}
