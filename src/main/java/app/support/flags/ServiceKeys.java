/*
 * Holds one mutable static service-key string, equal to ServiceTags.serviceTag.
 */
package app.support.flags;

public abstract class ServiceKeys {
    public static String serviceKey = "tc.h";
}
