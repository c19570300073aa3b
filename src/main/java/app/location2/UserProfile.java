/*
 * Exposes a user's names, contact fields and id as strings, plus a nullable Boolean push flag.
 */
package app.location2;

public interface UserProfile {
    String getFirstName();

    String getLastName();

    String getEmailAddress();

    String getContactNumber();

    String getUserId();

    Boolean getPushNotificationSubscription();

    public abstract class Defaults {
        /**
         * Always returns null, whatever profile is passed.
         */
        public static Boolean defaultPushSubscription(UserProfile userProfile) {
            return null;
        }
    }
}
