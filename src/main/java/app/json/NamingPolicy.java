/*
 * Lists five naming-policy constants; the enum itself carries no behavior.
 */
package app.json;

public enum NamingPolicy {
    NO_POLICY,
    IDENTITY,
    CAMEL_CASE,
    PASCAL_CASE,
    LOWER_CASE_WITH_UNDERSCORES
}
