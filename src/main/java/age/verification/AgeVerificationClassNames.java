/*
 * Holds one fully qualified class name in a public static string that can still be reassigned.
 */
package age.verification;

public abstract class AgeVerificationClassNames {
    public static String ageVerificationClassName = "com.seltatix.apps.stock.views.auth.ageVerification.e";
}
