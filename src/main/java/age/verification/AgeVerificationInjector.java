/*
 * Contract for an object that supplies the dependencies of an AgeVerificationActivity instance.
 */
package age.verification;

import com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationActivity;

public interface AgeVerificationInjector {
    void injectAgeVerificationActivity(AgeVerificationActivity ageVerificationActivity);
}
