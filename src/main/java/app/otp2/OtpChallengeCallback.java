/*
 * Single callback method that receives an OTPChallengeActivity instance.
 */
package app.otp2;

import com.seltatix.apps.stock.views.auth.login.OTPChallengeActivity;

public interface OtpChallengeCallback {

    void onOtpChallenge(OTPChallengeActivity uiChallenge);
}
