/*
 * Exposes a single class name string as a public static field that is not final.
 */
package age.verification;

public abstract class AgeVerificationFragmentNames {
    public static String ageVerificationFragmentName = "com.seltatix.apps.stock.views.auth.ageVerification.e";
}
