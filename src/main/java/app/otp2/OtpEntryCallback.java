/*
 * Single callback method that receives an OTPEntryActivity instance.
 */
package app.otp2;

import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity;

public interface OtpEntryCallback {

    void onOtpEntered(OTPEntryActivity entryActivity);
}
