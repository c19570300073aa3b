/*
 * Holds one mutable static service-tag string, equal to ServiceKeys.serviceKey.
 */
package app.support.flags;

public abstract class ServiceTags {
    public static String serviceTag = "tc.h";
}
