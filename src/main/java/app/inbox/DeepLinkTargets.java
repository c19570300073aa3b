/*
 * Holds one reassignable static String target, initialised with the same literal as
 * SettingsTargets.settingsTarget.
 */
package app.inbox;

public abstract class DeepLinkTargets {
    public static String inboxTarget = "uc.m";

}
