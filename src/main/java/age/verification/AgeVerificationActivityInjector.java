/*
 * Sets the userAccountRepository field of an AgeVerificationActivity to the given
 * UserAccountRepository. It touches no other field, whatever the method's name suggests.
 */
package age.verification;

import com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationActivity;

import app.dashin.UserAccountRepository;

public abstract class AgeVerificationActivityInjector {
    public static void injectViewModel(AgeVerificationActivity ageVerificationActivity, UserAccountRepository userAccountRepo) {
        ageVerificationActivity.userAccountRepository = userAccountRepo;
    }
}
