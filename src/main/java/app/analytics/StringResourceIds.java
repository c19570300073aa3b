/*
 * Maps names to Android string resource ids held in public, non-final static int fields. Some ids
 * are literal hex values. The rest copy an R.string field when the class initializes, so
 * reassigning a field here changes only this copy. Several names copy the same R.string field, so
 * editing that one string resource changes the text behind every such name at once.
 */
package app.analytics;

public abstract class StringResourceIds {
    /**
     * Literal ids are fixed at compile time and do not track the R.string table, so they must be
     * changed by hand if the resource ids move.
     */
    public static int extraStringOne = 0x7f1404f2;
    public static int extraStringTwo = 0x7f140539;
    public static int extraStringThree = 0x7f1405df;
    /**
     * stringId1 through stringId18 are literals whose values rise in the same order as their
     * numbering.
     */
    public static int stringId1 = 0x7f14006f;
    public static int stringId2 = 0x7f140070;
    public static int stringId3 = 0x7f140071;
    public static int stringId4 = 0x7f140072;
    public static int stringId5 = 0x7f1400ab;
    public static int stringId6 = 0x7f1400ac;
    public static int stringId7 = 0x7f1400b0;
    public static int stringId8 = 0x7f1400b5;
    public static int stringId9 = 0x7f1400c7;
    public static int stringId10 = 0x7f1400c8;
    public static int stringId11 = 0x7f1400d5;
    public static int stringId12 = 0x7f1400d7;
    public static int stringId13 = 0x7f1400dc;
    public static int stringId14 = 0x7f1400e0;
    public static int stringId15 = 0x7f1400e4;
    public static int stringId16 = 0x7f1400e6;
    public static int stringId17 = 0x7f1400e8;
    public static int stringId18 = 0x7f1400ef;
    // sign-in, sign-up, age verification and app review screens
    public static int datePickerTitle = com.seltatix.apps.stock.R.string.sign_up_birthday_picker_title;
    /**
     * Reads a profile_ string rather than a sign_up_ one, even though it sits among the sign-up
     * ids.
     */
    public static int invalidNameError = com.seltatix.apps.stock.R.string.profile_invalid_name_error;
    public static int signUpTitle = com.seltatix.apps.stock.R.string.sign_up_title;
    public static int tobaccoDialogMessage = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_message;
    public static int tobaccoDialogPositive = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_positive;
    public static int tobaccoDialogNegative = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_negative;
    public static int tobaccoDialogDescription = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_description;
    public static int termsAndConditions = com.seltatix.apps.stock.R.string.sign_up_terms_and_conditions;
    public static int privacyPolicy = com.seltatix.apps.stock.R.string.sign_up_privacy_policy;
    public static int termsAndConditionsAgreement = com.seltatix.apps.stock.R.string.sign_up_terms_agreement;
    /**
     * Copies the same R.string field as datePickerTitle, so both names always resolve to one
     * string.
     */
    public static int birthdayPickerTitle = com.seltatix.apps.stock.R.string.sign_up_birthday_picker_title;
    public static int firstNameLabel = com.seltatix.apps.stock.R.string.sign_up_first_name_label;
    public static int lastNameLabel = com.seltatix.apps.stock.R.string.sign_up_last_name_label;
    public static int emailAddressLabel = com.seltatix.apps.stock.R.string.sign_up_email_label;
    public static int birthdayLabel = com.seltatix.apps.stock.R.string.sign_up_birthday_label;
    public static int birthdayError = com.seltatix.apps.stock.R.string.sign_up_birthday_error;
    public static int emailAddressError = com.seltatix.apps.stock.R.string.sign_up_email_error;
    public static int invalidValueError = com.seltatix.apps.stock.R.string.sign_up_invalid_value_error;
    public static int firstNameError = com.seltatix.apps.stock.R.string.sign_up_first_name_error;
    public static int lastNameError = com.seltatix.apps.stock.R.string.sign_up_last_name_error;
    public static int signUpScreenName = com.seltatix.apps.stock.R.string.sign_up_screen_name;
    public static int emailVerificationError = com.seltatix.apps.stock.R.string.sign_up_email_verification_error;
    // complete profile (values/completeprofile7.xml; the rest shared with sign-up)
    public static int completeProfileTitle = com.seltatix.apps.stock.R.string.complete_profile_title;
    /**
     * Like invalidNameError, this reads a profile_ string.
     */
    public static int invalidPhoneNumberError = com.seltatix.apps.stock.R.string.profile_invalid_phone_error;
    public static int phoneNumberHelperText = com.seltatix.apps.stock.R.string.profile_phone_hint;
    /**
     * Shares profile_phone_hint with phoneNumberHelperText, so the helper text and the validation
     * message show identical text.
     */
    public static int phoneNumberValidationMessage = com.seltatix.apps.stock.R.string.profile_phone_hint;
    /**
     * Reuses the sign-up birthday label as the birthday validation message.
     */
    public static int birthdayValidationMessage = com.seltatix.apps.stock.R.string.sign_up_birthday_label;
    /**
     * The four age-confirmation ids map one for one onto the tobacco dialog strings: message
     * becomes the title, description becomes the message, positive becomes confirm and negative
     * becomes cancel.
     */
    public static int ageConfirmationTitle = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_message;
    public static int ageConfirmationMessage = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_description;
    public static int ageConfirmationConfirm = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_positive;
    public static int ageConfirmationCancel = com.seltatix.apps.stock.R.string.sign_up_tobacco_dialog_negative;
    /**
     * Both link ids reuse the sign-up privacy and terms strings, while termsAndPrivacyFormat
     * points at its own complete-profile agreement string.
     */
    public static int privacyPolicyLink = com.seltatix.apps.stock.R.string.sign_up_privacy_policy;
    public static int termsOfUseLink = com.seltatix.apps.stock.R.string.sign_up_terms_and_conditions;
    public static int termsAndPrivacyFormat = com.seltatix.apps.stock.R.string.complete_profile_terms_agreement;
    /**
     * stringId19 to stringId26 continue the literal ids above stringId18, still rising with their
     * numbering.
     */
    public static int stringId19 = 0x7f1400f0;
    public static int stringId20 = 0x7f1400f1;
    public static int stringId21 = 0x7f1400f4;
    public static int stringId22 = 0x7f14024c;
    public static int stringId23 = 0x7f14024d;
    public static int stringId24 = 0x7f1402f0;
    public static int stringId25 = 0x7f1402fc;
    public static int stringId26 = 0x7f140489;
    /**
     * OTP ids form two sets that each point at their own R.string fields: otpEntryTitle with
     * networkErrorMessage and requestFailedErrorMessage, and otpTitle with invalidOtp,
     * networkError and requestFailedError.
     */
    public static int otpEntryTitle = com.seltatix.apps.stock.R.string.otp_entry_title;
    public static int networkErrorMessage = com.seltatix.apps.stock.R.string.otp_network_error;
    public static int requestFailedErrorMessage = com.seltatix.apps.stock.R.string.otp_request_failed;
    public static int otpTitle = com.seltatix.apps.stock.R.string.otp_title;
    public static int invalidOtp = com.seltatix.apps.stock.R.string.otp_invalid;
    public static int networkError = com.seltatix.apps.stock.R.string.otp_verify_network_error;
    public static int requestFailedError = com.seltatix.apps.stock.R.string.otp_verify_failed;
    public static int resendTimer = com.seltatix.apps.stock.R.string.otp_resend_timer;
    public static int otpSentTo = com.seltatix.apps.stock.R.string.otp_sent_to;
    /**
     * Title and the two prompt buttons, continue and not now, each come from a separate
     * age_verification_ string.
     */
    public static int ageVerificationTitle = com.seltatix.apps.stock.R.string.age_verification_title;
    public static int ageVerificationFirstButton = com.seltatix.apps.stock.R.string.age_verification_prompt_continue;
    public static int ageVerificationSecondButton = com.seltatix.apps.stock.R.string.age_verification_prompt_not_now;
}
