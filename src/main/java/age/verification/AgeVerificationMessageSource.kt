/*
 * Builds the age verification error and hint messages by reading each one from Android string
 * resources through the supplied Context, and hands them out as a single
 * AgeVerificationErrorMessages through the VerificationStepProvider interface. No state is kept
 * besides the Context.
 */
package age.verification

import android.content.Context
import app.resources2.ResourceIds2

/**
 * Age verification form's source for age verification error messages.
 *
 * Loads each message from the string resources.
 */
class AgeVerificationMessageSource(private val context: Context) : VerificationStepProvider {

    /**
     * Every call reads all nineteen strings again, so they follow the Context's current locale and
     * configuration, and nothing is cached. AgeVerificationErrorMessages has no default values, so
     * a field added there must also be filled here or this constructor call will not compile.
     */
    override fun getVerificationFlow(): AgeVerificationErrorMessages =
        AgeVerificationErrorMessages(
            phoneNumberRequired = context.getString(ResourceIds2.dn_cannot_be_left_blank),
            phoneNumberInvalid = context.getString(ResourceIds2.dn_invalid_phone_number),
            firstNameRequired = context.getString(ResourceIds2.enter_first_name),
            lastNameRequired = context.getString(ResourceIds2.last_name_hint),
            dateOfBirthRequired = context.getString(ResourceIds2.dn_please_enter_date),
            ageUnder21 = context.getString(ResourceIds2.dn_under_21),
            cityRequired = context.getString(ResourceIds2.enter_city_hint),
            cityInvalid = context.getString(ResourceIds2.dn_invalid_city),
            stateRequired = context.getString(ResourceIds2.enter_state_hint),
            stateInvalid = context.getString(ResourceIds2.dn_invalid_state),
            zipCodeRequired = context.getString(ResourceIds2.enter_zipcode_hint),
            zipCodeInvalid = context.getString(ResourceIds2.dn_invalid_zipcode),
            nameInvalid = context.getString(ResourceIds2.dn_invalid_name),
            verificationFailed = context.getString(ResourceIds2.dn_this_field),
            limitReached = context.getString(ResourceIds2.verify_limit_reached_error),
            ssnRequired = context.getString(ResourceIds2.enter_last_4_ssn_hint),
            addressRequired = context.getString(ResourceIds2.enter_address_hint),
            ssnOrAddressRequired = context.getString(ResourceIds2.dn_enter_ssn_or_address),
            genericError = context.getString(ResourceIds2.dn_generic_error)
        )
}
