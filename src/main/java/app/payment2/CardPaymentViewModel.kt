/*
 * Holds a credit card form, validates it and sends it to the payment repository. The screen calls
 * updateCard with the raw field text, which stores the values and runs every field check, then
 * posts the collected errors to validationErrors. Only when no check failed is an
 * AddCreditCardPaymentMethod built and submitted on the IO dispatcher. Around that call,
 * loadingData is switched on and off, and the outcome is posted either as points or as a Throwable
 * in errorData. Coordinates are read at submit time, so setLocation must come before updateCard
 * for them to be sent.
 */
package app.payment2

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.CardTypeDetector
import app.card.NumberChecks
import app.date.PaymentRepository
import app.log.Logger
import app.model2.AddCreditCardPaymentMethod
import app.paymentmethods.StringIds
import app.repository.AccountService
import app.session2.SessionIdProvider
import app.ui.PhoneNumberNormalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

class CardPaymentViewModel(
    private val userRepository: AccountService,
    private val paymentRepository: PaymentRepository
) : ViewModel() {

    /**
     * Read only when a card is submitted; if it is still null, the request carries 0.0 for both
     * latitude and longitude.
     */
    private var location: Location? = null
    private var cardNumber: String = ""
    private var zipCode: String = ""
    private var expiry: String = ""
    private var cvv: String = ""
    private var billingName: String = ""
    private var billingAddress: String = ""
    private var billingCity: String = ""

    /**
     * One list is reused for every validation pass; validateAll clears it first, so it holds only
     * the latest pass's errors.
     */
    private val errors: MutableList<ValidationError> = ArrayList()

    private val points = MutableLiveData<Long>()
    private val _validationErrors = MutableLiveData(emptyList<ValidationError>())
    private val error = MutableLiveData<Throwable>()
    private val isLoading = MutableLiveData<Boolean>()

    val pointsData: LiveData<Long> = points
    val errorData: LiveData<Throwable> = error
    val validationErrors: LiveData<List<ValidationError>> = _validationErrors
    val loadingData: LiveData<Boolean> = isLoading

    fun setLoading(isLoading: Boolean) {
        this.isLoading.postValue(isLoading)
    }

    fun setLocation(location: Location) {
        this.location = location
    }

    fun updateCard(numberCard: String, zipCode: String, expiredData: String, cvvCode: String) {
        this.cardNumber = numberCard
        this.zipCode = zipCode
        this.expiry = expiredData
        this.cvv = cvvCode
        submitIfValid()
    }

    private fun submitIfValid() {
        // If any field fails, nothing is sent to the repository; the errors are reported through
        // validationErrors instead.
        if (!validateAll()) return
        // Expiry month and year come from the same parsing used during validation, and the card
        // number is stripped of formatting first.
        val cardMethod = AddCreditCardPaymentMethod(
            cardNumber = getCleanCardNumber(),
            expirationMonth = getExpiryMonth(),
            expirationYear = getExpiryYear(),
            cvvCode = cvv,
            zipCode = zipCode,
            null
        )
        launchSubmit(cardMethod)
    }

    private fun validateAll(): Boolean {
        errors.clear()
        // All four checks run even after one fails, so every field's error is reported at once, in
        // the order card number, expiry, CVV, zip.
        validateCardNumber()
        validateExpiry()
        validateCvv()
        validateZip()
        _validationErrors.postValue(errors)
        return errors.isEmpty()
    }

    private fun validateCardNumber(): Boolean {
        if (cardNumber.isEmpty()) {
            errors.add(ValidationError.CardNumberError(StringIds.cardNumberRequired))
            return false
        }
        // A number must pass the detector's check and also be one of four accepted brands; either
        // failure produces the same invalid-number message.
        if (!isValidCardNumber() || !isSupportedCardType()) {
            errors.add(ValidationError.CardNumberError(StringIds.cardNumberInvalid))
            return false
        }
        return true
    }

    private fun validateCvv(): Boolean {
        if (cvv.isEmpty()) {
            errors.add(ValidationError.CvvError(StringIds.cvvRequired))
            return false
        }
        if (!isValidCvv()) {
            errors.add(ValidationError.CvvError(StringIds.cvvInvalid))
            return false
        }
        return true
    }

    private fun validateExpiry(): Boolean {
        if (expiry.isEmpty()) {
            errors.add(ValidationError.ExpiryError(StringIds.expiryRequired))
            return false
        }
        if (!isExpiryValid()) {
            errors.add(ValidationError.ExpiryError(StringIds.expiryInvalid))
            return false
        }
        return true
    }

    private fun validateZip(): Boolean {
        if (zipCode.isEmpty()) {
            errors.add(ValidationError.ZipError(StringIds.zipRequired))
            return false
        }
        if (!isValidZip()) {
            errors.add(ValidationError.ZipError(StringIds.zipInvalid))
            return false
        }
        return true
    }

    private fun isValidCardNumber(): Boolean {
        return CardTypeDetector.isValidCardNumber(cardNumber)
    }

    private fun isValidZip(): Boolean {
        // Only the length is checked: "12345" passes, while "1234" and "12345-6789" fail.
        return zipCode.length == 5
    }

    private fun getCleanCardNumber(): String {
        // A null from the normalizer becomes an empty string.
        return PhoneNumberNormalizer.stripPhoneFormatting(cardNumber) ?: ""
    }

    private fun getExpiryMonth(): Int {
        return try {
            // "07/27" gives 7; text that is not a number before the slash, such as "ab/27",
            // throws, is logged and gives 0.
            expiry.split("/")[0].toInt()
        } catch (e: Exception) {
            Logger.e(e)
            0
        }
    }

    // The part after the slash is a two-digit year.
    private fun getExpiryYear(): Int {
        return try {
            // "07/27" gives 2027; input with no slash throws an index error, which is logged and
            // gives 0.
            2000 + expiry.split("/")[1].toInt()
        } catch (e: Exception) {
            Logger.e(e)
            0
        }
    }

    private fun isValidCvv(): Boolean {
        val cvv = cvv.trim()
        val cardType = CardTypeDetector.getPossibleCardType(this.cardNumber)
        // An American Express card needs four CVV digits and any other brand needs three. Here the
        // brand is detected from the raw card number, not the cleaned one.
        val validSize = if ("American Express" == cardType) cvv.length == 4 else cvv.length == 3
        return NumberChecks.isDigits(cvv) && validSize
    }

    private fun isExpiryValid(): Boolean {
        val calendar = Calendar.getInstance()
        val month = getExpiryMonth()
        val year = getExpiryYear()

        if (month !in 1..12) return false
        // A year of 0 from a parse failure passes this range, but it is then rejected by the year
        // < currentYear check below.
        if (year !in 0..9980) return false

        val currentYear = calendar.get(Calendar.YEAR)
        if (year < currentYear) return false
        if (year > currentYear) return true

        // Calendar.MONTH counts from zero, hence the +1. In June (MONTH 5), an expiry of "06" for
        // this year passes and "05" fails.
        return month >= calendar.get(Calendar.MONTH) + 1
    }

    private fun isSupportedCardType(): Boolean {
        val cardType = detectCardType()
        return cardType.equals("American Express", ignoreCase = true) ||
                cardType.equals("Discover", ignoreCase = true) ||
                cardType.equals("Visa", ignoreCase = true) ||
                cardType.equals("MasterCard", ignoreCase = true)
    }

    private fun detectCardType(): String {
        return CardTypeDetector.getPossibleCardType(getCleanCardNumber())
    }

    private fun launchSubmit(card: AddCreditCardPaymentMethod) {
        // The work runs on a background thread, so every LiveData update here uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            try {
                val lat = location?.latitude ?: 0.0
                val lng = location?.longitude ?: 0.0
                // Waits for the session id before calling the repository.
                val sessionId = SessionIdProvider.awaitSessionId()
                val points = paymentRepository.addCreditCard(card, lat, lng, sessionId)
                isLoading.postValue(false)
                this@CardPaymentViewModel.points.postValue(points)
            } catch (e: Throwable) {
                Logger.e(e)
                isLoading.postValue(false)
                error.postValue(e)
            }
        }
    }


}
