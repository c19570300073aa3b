/*
 * Holds one reassignable static String target, initialised with the same literal as
 * DeepLinkTargets.inboxTarget.
 */
package app.inbox;

public abstract class SettingsTargets {
    public static String settingsTarget = "uc.m";

}
