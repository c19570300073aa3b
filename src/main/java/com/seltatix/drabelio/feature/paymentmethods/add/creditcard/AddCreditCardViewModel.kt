/*
 * Collects the credit card form fields, validates them all at once, and saves a valid card in the
 * background. setCardDetails() stores the four inputs and submits right away. validateAll() fills
 * a shared error list and publishes it, and only an empty list lets saveCard() run. saveCard()
 * sends the request with the last location given to setLastLocation(), or 0.0 coordinates if none
 * was set, plus a token from CardTokenizer. The outcome reaches the UI through savedId or error,
 * with loading around the call.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import account.UserRepository
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cardformat.CardNumberFormatter
import cardutils.CardTypeDetector
import cardutils.ZipCodeValidator
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import paymentrequests.AddCardRequest
import payments.PaymentRepository
import tokens.CardTokenizer
import validation.ValidationMessages

class AddCreditCardViewModel(
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    /**
     * This stays null until setLastLocation() is called, and saveCard() then sends 0.0 for both
     * latitude and longitude.
     */
    private var lastLocation: Location? = null
    private var cardNumber = ""
    private var zipCode = ""
    private var expiryDate = ""
    private var cvvCode = ""
    private var noteText = ""
    private var labelText = ""
    private var hintText = ""
    /**
     * One list is reused across submissions. validateAll() clears it before each run, and each
     * validator adds at most one entry.
     */
    private val validationErrors = ArrayList<ValidationError>()
    private val mutableSavedId = MutableLiveData<Long>()
    val savedId: LiveData<Long> = mutableSavedId

    private var mutableValidationErrors = MutableLiveData<List<ValidationError>>(emptyList())
    val validationErrorsLiveData: LiveData<List<ValidationError>>
        get() = mutableValidationErrors
    private var mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable>
        get() = mutableError
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    fun setLastLocation(location: Location) {
        lastLocation = location
    }

    fun setCardDetails(
        numberCard: String,
        zipCode: String,
        expiredData: String,
        cvvCode: String
    ) {
        cardNumber = numberCard
        this.zipCode = zipCode
        expiryDate = expiredData
        this.cvvCode = cvvCode
        // Submission happens as soon as details are set, so the location must be set earlier for
        // it to be included.
        submitCard()
    }

    fun setLoading(isLoading: Boolean) {
        mutableLoading.m(isLoading)

    }

    private fun validateCardNumber(): Boolean {
        // An empty field gives a "required" error, and a non-empty number that fails either the
        // Luhn-style validity check or the brand check gives an "invalid" error.
        if (cardNumber.isEmpty()) {
            validationErrors.add(ValidationError.CardNumber(ValidationMessages.cardNumberRequired))
        } else if (isValidCardNumber() && isSupportedCardType()) {
            return true
        } else {
            validationErrors.add(ValidationError.CardNumber(ValidationMessages.cardNumberInvalid))
        }
        return false
    }

    private fun validateCvv(): Boolean {
        if (cvvCode.isEmpty()) {
            validationErrors.add(ValidationError.Cvv(ValidationMessages.cvvRequired))
        } else if (isValidCvv()) {
            return true
        } else {
            validationErrors.add(ValidationError.Cvv(ValidationMessages.cvvInvalid))
        }
        return false
    }

    private fun validateExpiry(): Boolean {
        if (expiryDate.isEmpty()) {
            validationErrors.add(ValidationError.ExpiryDate(ValidationMessages.expiryRequired))
        } else if (isExpiryInFuture()) {
            return true
        } else {
            validationErrors.add(ValidationError.ExpiryDate(ValidationMessages.expiryInvalid))
        }
        return false
    }

    private fun validateZipCode(): Boolean {
        if (zipCode.isEmpty()) {
            validationErrors.add(ValidationError.ZipCode(ValidationMessages.zipCodeRequired))
        } else if (isValidZipCode()) {
            return true
        } else {
            validationErrors.add(ValidationError.ZipCode(ValidationMessages.zipCodeInvalid))
        }
        return false
    }

    private fun submitCard() {
        if (validateAll()) {
            // The request carries the normalized number, the parsed month and year and the trimmed
            // CVV, but the zip code as entered.
            saveCard(
                AddCardRequest(
                    getCardNumber(),
                    getExpiryMonth(),
                    getExpiryYear(),
                    cvvCode.trim(),
                    zipCode,
                    null
                )
            )
        }
    }

    private fun getCardType(): String {
                return CardTypeDetector.getPossibleCardType(getCardNumber())
   }

    private fun getCardNumber(): String {
        // Returns an empty string when the formatter gives null.
        return CardNumberFormatter.normalize(cardNumber) ?: ""
    }

    // Expiry is entered as MM/YY.
    private fun getExpiryMonth(): Int {
        // For "07/26" this returns 7. Missing or non-numeric text is logged and yields 0, which
        // isExpiryInFuture then rejects.
        return try {
            expiryDate.split("/").toTypedArray()[0].toInt()
        } catch (e: Exception) {
            Logger.e(e)
            0
        }
    }

    private fun getExpiryYear(): Int {
        return try {
            // The two-digit year is offset by 2000, so "07/26" gives 2026. Input without a "/"
            // throws on index 1 and yields 0, not 2000.
            expiryDate.split("/").toTypedArray()[1].toInt() + 2000
        } catch (e: Exception) {
            Logger.e(e)
            0
        }
    }

    private fun isSupportedCardType(): Boolean {
        val cardType = getCardType()
        // The brand match ignores case, and only these four brands are accepted.
        return cardType.equals("American Express", true)
                || cardType.equals("Discover", true)
                || cardType.equals("Visa", true)
                || cardType.equals("MasterCard", true)
    }

    private fun isValidCardNumber(): Boolean {
        return CardTypeDetector.isValidNumber(cardNumber)
    }

    private fun isValidCvv(): Boolean {
        val cvv = cvvCode.trim()
        // This compares the detector's exact text against the raw number. A match requires 4
        // digits, and every other case requires 3.
        val isAmex = "American Express" == CardTypeDetector.getPossibleCardType(cardNumber)
        val hasCorrectLength = if (isAmex) cvv.length == 4 else cvv.length == 3
        return ZipCodeValidator.isNumeric(cvv) && hasCorrectLength
    }

    private fun isExpiryInFuture(): Boolean {
        val calendar = Calendar.getInstance()
        val month = getExpiryMonth()
        val year = getExpiryYear()
        // A year of 0 from a parse failure passes this range check but fails the year <
        // currentYear check below.
        if (month !in 1..12 || year !in 0..9980) return false
        val currentYear = calendar.get(Calendar.YEAR)
        if (year < currentYear) return false
        // Calendar.MONTH counts from 0, hence the +1. A card expiring in the current month still
        // passes, so if the current month is 3, month 3 of this year is accepted and month 2 is
        // not.
        return year > currentYear || month >= calendar.get(Calendar.MONTH) + 1
    }

    private fun validateAll(): Boolean {
        validationErrors.clear()
        // All four checks run, with no early exit, so every field's error is published together.
        validateCardNumber()
        validateExpiry()
        validateCvv()
        validateZipCode()
        mutableValidationErrors.m(validationErrors)
        return validationErrors.isEmpty()
    }

    /**
     * Only the length is checked, so any five characters pass.
     */
    private fun isValidZipCode(): Boolean {
        return zipCode.length == 5
    }

    private fun saveCard(request: AddCardRequest) {
        viewModelScope.launch(Dispatchers.b()) {
            mutableLoading.m(true)
            try {
                val lat = lastLocation?.latitude ?: 0.0
                val lon = lastLocation?.longitude ?: 0.0
                val token = CardTokenizer.getToken()
                val it = paymentRepository.addCreditCard(request, lat, lon, token)
                // loading is cleared before savedId is set, so observers of savedId see loading
                // already false.
                mutableLoading.m(false)
                mutableSavedId.m(it)
            } catch (e: Throwable) {
                Logger.e(e)
                mutableLoading.m(false)
                mutableError.m(e)
            }
        }
    }
}
