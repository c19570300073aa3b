/*
 * Drives an age-verification form and the identity check behind it. Form edits flow through
 * updateFormData into one AgeVerificationUiState held in LiveData, and validateForm turns a valid
 * form into a SubmitSuccess event. The UI then calls startEaivVerification or its SSN4 variant.
 * These build a start request from the form, send it to the EaivService and map the result to one
 * EaivUiEvent, and answers go back through submitIdentityAnswers. Field errors appear only after
 * the first validateForm; later edits can clear them but add none, except the age error.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import age.verification.AgeDateFormatter
import age.verification.AgeVerificationErrorMessages
import age.verification.AgeVerificationFormData
import age.verification.AgeVerificationUiState
import age.verification.EaivService
import age.verification.FormValidator
import age.verification.VerificationStepProvider

import app.dashin.UserAccountRepository

import com.seltatix.libs.drabelio.api.models.EaivAddress
import com.seltatix.libs.drabelio.api.models.EaivAnswer
import com.seltatix.libs.drabelio.api.models.EaivAnswerSet
import com.seltatix.libs.drabelio.api.models.EaivFailureResponse
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitResult

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.joda.time.LocalDate

import timber.log.Timber

import java.util.Calendar
import java.util.Locale

/**
 * One instance keeps the form state across calls, so updateFormData, onBirthDateChanged and
 * validateForm all read and rewrite the same _formState value. The user repository is only touched
 * after a passed identity check.
 */
class AgeVerificationViewModel(
    private val errorMessagesProvider: VerificationStepProvider,
    private val repository: EaivService,
    private val userRepository: UserAccountRepository
) : ViewModel() {
    /**
     * Each of the three launch blocks sets this in try and resets it in finally, so it drops on
     * success, on a failure result and on a thrown exception alike. Overlapping calls share it,
     * and the first to finish lowers it.
     */
    private val _loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * Read from the provider once, on first access, and reused after that; the failureMessage
     * helpers and updateFormData read verificationFlow again on every call instead.
     */
    val messages: AgeVerificationErrorMessages by lazy {
        errorMessagesProvider.verificationFlow
    }

    /**
     * Returns the same object as messages under a second name.
     */
    val errorMessages: AgeVerificationErrorMessages
        get() = messages

    /**
     * Created with a default state, so its value starts non-null; the ?: fallbacks in the methods
     * below cover a null value anyway.
     */
    private val _formState = MutableLiveData(AgeVerificationUiState())
    val formStateLiveData: LiveData<AgeVerificationUiState> = _formState

    /**
     * setValue must run on the main thread; viewModelScope launches on the main dispatcher, so the
     * coroutine blocks can call it directly.
     */
    private val _events = MutableLiveData<EaivUiEvent>()
    val eventsLiveData: LiveData<EaivUiEvent> = _events


    /**
     * Throws IllegalArgumentException when birthDateIso is null; both callers run it inside try,
     * so that becomes the generic error event. SSN4 is sent only when it is exactly four digits
     * after trimming, so "12a4" becomes null. An empty apt/suite becomes null, and the state is
     * upper-cased with Locale.ROOT, turning "ny" into "NY" whatever the device locale.
     */
    private fun toStartRequest(formData: AgeVerificationFormData): EaivStartRequest {
        val birthDateIso = requireNotNull(formData.birthDateIso) {
            "birthDateIso must not be null when starting EAIV verification"
        }

        return EaivStartRequest(
            firstName = formData.firstName.trim(),
            lastName = formData.lastName.trim(),
            phoneNumber = formData.phoneNumber.trim(),
            birthdate = birthDateIso,
            ssn4 = formData.ssn4
                ?.trim()
                ?.takeIf { it.length == 4 && it.all { c -> c.isDigit() } },
            addresses = listOf(
                EaivAddress(
                    address1 = formData.address1.trim(),
                    address2 = formData.aptSuite?.trim()?.takeIf { it.isNotEmpty() },
                    city = formData.city.trim(),
                    state = formData.state.trim().uppercase(Locale.ROOT),
                    zipCode = formData.zipCode.trim()
                )
            )
        )
    }

    /**
     * Success opens the question step with the conversation and question-set ids. Failures are
     * checked reason first and then prompt, so a response that carries both follows its reason.
     */
    fun startEaivVerification(formData: AgeVerificationFormData) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val request = toStartRequest(formData)
                // Reached only from the else branch below. There a bare EAIV_PROMPT_FOR_SSN4
                // prompt yields ssnRequired, and any unknown reason or prompt yields genericError.
                fun failureMessage(response: EaivFailureResponse): String {
                    val messages = errorMessagesProvider.verificationFlow
                    return when {
                        response.reason == "VERIFICATION_FAILED" -> messages.verificationFailed
                        response.reason == "LIMIT_REACHED" -> messages.limitReached
                        response.prompt == "EAIV_PROMPT_FOR_SSN4" -> messages.ssnRequired
                        response.prompt == "EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS" -> messages.addressRequired
                        response.prompt == "EAIV_PROMPT_FOR_SSN4_OR_ADDITIONAL_ADDRESS" -> messages.ssnOrAddressRequired
                        else -> messages.genericError
                    }
                }
                when (val result = repository.startEaiv(request)) {
                    is EaivRepositoryResult.Success -> {
                        _events.setValue(
                            EaivUiEvent.ShowIdentityQuestions(
                                result.response.conversationId,
                                result.response.questionSet.id,
                                result.response.questionSet.questions
                            )
                        )
                    }

                    is EaivRepositoryResult.Failure -> {
                        // VERIFICATION_FAILED emits Cancelled and LIMIT_REACHED emits Idle, with
                        // no message text. The two prompt cases hand back the original formData,
                        // so the next step can add SSN4 or an address and start again.
                        when {
                            result.response.reason == "VERIFICATION_FAILED" -> _events.setValue(
                                EaivUiEvent.Cancelled
                            )

                            result.response.reason == "LIMIT_REACHED" -> {
                                _events.setValue(EaivUiEvent.Idle)
                            }

                            result.response.prompt == "EAIV_PROMPT_FOR_SSN4_OR_ADDITIONAL_ADDRESS" -> _events.setValue(
                                EaivUiEvent.PromptForSsn4(formData)
                            )

                            result.response.prompt == "EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS" -> _events.setValue(
                                EaivUiEvent.PromptForAdditionalAddress(formData)
                            )

                            else -> _events.setValue(
                                EaivUiEvent.VerificationError(
                                    failureMessage(result.response)
                                )
                            )
                        }
                    }

                }
            } catch (e: Exception) {
                // Any throw inside the try lands here, including the requireNotNull in
                // toStartRequest. Only the exception message is logged, and the user sees a fixed
                // text.
                Timber.e("startEaivVerification: " + e.message)
                _events.setValue(
                    EaivUiEvent.VerificationError(
                        "Something went wrong. Please try again."
                    )
                )
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Each map entry goes from a question id to the chosen option id and becomes one EaivAnswer.
     * An empty map sends an empty answer list, and entry order follows the map's iteration order.
     */
    fun submitIdentityAnswers(
        conversationId: String,
        questionSetId: String,
        answers: Map<String, String>
    ) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val answerSet = EaivAnswerSet(
                    questionSetId = questionSetId,
                    answers = answers.map { (questionId, answerOptionId) ->
                        EaivAnswer(questionId = questionId, answerValue = answerOptionId)
                    }
                )
                val request = EaivSubmitRequest(
                    conversationId = conversationId,
                    answerSet = answerSet
                )

                // On success the user account is refreshed before Loading is emitted. A throw from
                // refreshUser therefore goes to the catch and shows the generic error instead of
                // Loading.
                when (val result = repository.submitEaiv(request)) {

                    is EaivSubmitResult.Success -> {
                        userRepository.refreshUser()
                        _events.setValue(EaivUiEvent.Loading)
                    }

                    is EaivSubmitResult.Failure -> {
                        // Every failure result maps to one fixed message; no field of the failure
                        // response is read.
                        _events.setValue(
                            EaivUiEvent.VerificationError(
                                "We couldn\u2019t verify your identity. Please try again."
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e("submitIdentityAnswers: " + e.message)
                _events.setValue(
                    EaivUiEvent.VerificationError(
                        "Something went wrong. Please try again."
                    )
                )
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Uses the same request building and success path as startEaivVerification. Its failure
     * handling differs only in the combined SSN4-or-address prompt, which here yields an error
     * message instead of PromptForSsn4. Its catch emits the generic error without logging.
     */
    fun startEaivVerificationWithSsn4(formDataWithSsn4: AgeVerificationFormData) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val formData = formDataWithSsn4
                fun failureMessage(response: EaivFailureResponse): String {
                    val messages = errorMessagesProvider.verificationFlow
                    return when {
                        response.reason == "VERIFICATION_FAILED" -> messages.verificationFailed
                        response.reason == "LIMIT_REACHED" -> messages.limitReached
                        response.prompt == "EAIV_PROMPT_FOR_SSN4" -> messages.ssnRequired
                        response.prompt == "EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS" -> messages.addressRequired
                        response.prompt == "EAIV_PROMPT_FOR_SSN4_OR_ADDITIONAL_ADDRESS" -> messages.ssnOrAddressRequired
                        else -> messages.genericError
                    }
                }
                val request = toStartRequest(formData)
                when (val result = repository.startEaiv(request)) {
                    is EaivRepositoryResult.Success -> {
                        _events.setValue(
                            EaivUiEvent.ShowIdentityQuestions(
                                result.response.conversationId,
                                result.response.questionSet.id,
                                result.response.questionSet.questions
                            )
                        )
                    }

                    is EaivRepositoryResult.Failure -> {
                        when {
                            result.response.reason == "VERIFICATION_FAILED" ->
                                _events.setValue(EaivUiEvent.Cancelled)

                            result.response.reason == "LIMIT_REACHED" ->
                                _events.setValue(EaivUiEvent.Idle)

                            // failureMessage resolves this prompt to the ssnOrAddressRequired
                            // text.
                            result.response.prompt == "EAIV_PROMPT_FOR_SSN4_OR_ADDITIONAL_ADDRESS" ->
                                _events.setValue(
                                    EaivUiEvent.VerificationError(
                                        failureMessage(response = result.response)
                                    )
                                )

                            // The address-only prompt still returns the submitted form, now
                            // including the SSN4 value, for the address step.
                            result.response.prompt == "EAIV_PROMPT_FOR_ADDITIONAL_ADDRESS" ->
                                _events.setValue(
                                    EaivUiEvent.PromptForAdditionalAddress(formData)
                                )

                            else -> _events.setValue(
                                EaivUiEvent.VerificationError(
                                    failureMessage(response = result.response)
                                )
                            )

                        }
                    }
                }
            } catch (e: Exception) {
                _events.setValue(
                    EaivUiEvent.VerificationError(
                        "Something went wrong. Please try again."
                    )
                )
            } finally {
                _loading.value = false
            }
        }

    }


    /**
     * Runs on every form edit. It recomputes whether Continue is enabled and keeps the picked date
     * in step with the typed text. Changed fields are re-checked only when a validation result
     * exists from an earlier validateForm.
     */
    fun updateFormData(formData: AgeVerificationFormData) {
        val currentState = _formState.value ?: AgeVerificationUiState()
        val isComplete = FormValidator.isFormComplete(formData)

        // Keep the currently selected date consistent with the text shown in the UI.
        // If dateOfBirth text changes, parse it to a Calendar.
        val selectedDate = if (formData.dateOfBirth == currentState.dateOfBirthText) {
            currentState.selectedDate
        } else {
            // New text is re-parsed. If the text is null or parseUsDate yields null, the ?: in the
            // copy below keeps the previous selectedDate.
            formData.dateOfBirth?.let { AgeDateFormatter.parseUsDate(it) }
        }

        // An existing field error is cleared once the changed value passes validation.
        val previousFormData = currentState.formData
        val previousValidation = currentState.validationResult
        // For each field, an unchanged value keeps its previous error, and a changed value that
        // now passes gets null. A changed value that still fails keeps its previous error, which
        // may itself be null. For example, a phone error shown after validateForm disappears as
        // soon as the edited number validates.
        val validation = if (previousValidation != null) {
            val messages = errorMessagesProvider.verificationFlow
            val phoneNumberError = if (formData.phoneNumber != previousFormData.phoneNumber) {
                if (FormValidator.validatePhone(formData.phoneNumber, messages).isValid) null
                else previousValidation.phoneNumberError
            } else previousValidation.phoneNumberError
            val firstNameError = if (formData.firstName != previousFormData.firstName) {
                if (FormValidator.validateFirstName(formData.firstName, messages).isValid) null
                else previousValidation.firstNameError
            } else previousValidation.firstNameError
            val lastNameError = if (formData.lastName != previousFormData.lastName) {
                if (FormValidator.validateLastName(formData.lastName, messages).isValid) null
                else previousValidation.lastNameError
            } else previousValidation.lastNameError
            val dateOfBirthError = if (formData.dateOfBirth != previousFormData.dateOfBirth) {
                if (FormValidator.validateDateOfBirth(formData.dateOfBirth, messages).isValid) null
                else previousValidation.dateOfBirthError
            } else previousValidation.dateOfBirthError
            // The age error is the one that can newly appear here: a changed birth date is parsed
            // and tested with isAdult. Calendar months are zero-based, so MONTH 0 becomes
            // LocalDate month 1. Text that does not parse gives no age error.
            val ageError = if (formData.dateOfBirth != previousFormData.dateOfBirth) {
                val birthCalendar = formData.dateOfBirth?.let { AgeDateFormatter.parseUsDate(it) }
                if (birthCalendar != null && !FormValidator.isAdult(
                        LocalDate(
                            birthCalendar[Calendar.YEAR],
                            birthCalendar[Calendar.MONTH] + 1,
                            birthCalendar[Calendar.DAY_OF_MONTH]
                        )
                    )
                ) {
                    messages.ageUnder21
                } else null
            } else previousValidation.dateOfBirthAgeError
            val cityError = if (formData.city != previousFormData.city) {
                if (FormValidator.validateCity(formData.city, messages).isValid) null
                else previousValidation.cityError
            } else previousValidation.cityError
            val stateError = if (formData.state != previousFormData.state) {
                if (FormValidator.validateState(formData.state, messages).isValid) null
                else previousValidation.stateError
            } else previousValidation.stateError
            val zipCodeError = if (formData.zipCode != previousFormData.zipCode) {
                if (FormValidator.validateZip(formData.zipCode, messages).isValid) null
                else previousValidation.zipCodeError
            } else previousValidation.zipCodeError
            // copy carries every other field of the previous result over unchanged.
            previousValidation.copy(
                phoneNumberError = phoneNumberError,
                firstNameError = firstNameError,
                lastNameError = lastNameError,
                dateOfBirthError = dateOfBirthError,
                dateOfBirthAgeError = ageError,
                cityError = cityError,
                stateError = stateError,
                zipCodeError = zipCodeError
            )
        } else null

        // Once validation exists, its age error is used as is, so a null one clears the stored
        // one. Without validation the previous state's value is kept. This lets an age error set
        // by onBirthDateChanged survive edits made before the first validateForm.
        val dateOfBirthAgeError =
            if (validation != null) validation.dateOfBirthAgeError else currentState.dateOfBirthAgeError

        // hasDateOfBirthError is true if the format error or either age error is set. With no
        // validation result, only the carried-over age error counts.
        _formState.setValue(
            currentState.copy(
                formData = formData,
                isContinueButtonEnabled = isComplete,
                validationResult = validation,
                selectedDate = selectedDate ?: currentState.selectedDate,
                dateOfBirthText = formData.dateOfBirth,
                hasDateOfBirthError = validation?.dateOfBirthError != null ||
                    validation?.dateOfBirthAgeError != null ||
                    dateOfBirthAgeError != null,
                dateOfBirthAgeError = dateOfBirthAgeError
            )
        )

    }

    /**
     * Handles a date chosen in a picker. The date is formatted to text and updateFormData runs on
     * it first. The date fields of that result are then overwritten, so the picker's Calendar and
     * its own age check take precedence.
     */
    fun onBirthDateChanged(date: Calendar) {
        val dateStr = AgeDateFormatter.formatUsDate(date)
        val current = _formState.value ?: AgeVerificationUiState()
        val formData = current.formData.copy(dateOfBirth = dateStr)
        // Check age
        val birthDate = LocalDate(
            date[Calendar.YEAR],
            date[Calendar.MONTH] + 1,
            date[Calendar.DAY_OF_MONTH]
        )
        // char is true when isAdult accepts the picked date; when false, messages.ageUnder21
        // becomes the age error.
        val char = FormValidator.isAdult(birthDate)
        val ageError =
            if (!char) {
                messages.ageUnder21
            } else null
        updateFormData(formData)
        // Read again because updateFormData has just replaced the state.
        val updated = _formState.value ?: AgeVerificationUiState()
        // hasDateOfBirthError here depends only on the age result. A date-format error still
        // stored in validationResult therefore no longer sets this flag.
        _formState.setValue(
            updated.copy(
                selectedDate = date,
                dateOfBirthText = dateStr,
                hasDateOfBirthError = !char,
                dateOfBirthAgeError = ageError
            )
        )
    }

    /**
     * Runs a full check of the current form. Storing validationResult here is what switches
     * updateFormData into its re-check mode for later edits.
     */
    fun validateForm() {
        val currentState = _formState.value ?: AgeVerificationUiState()
        val validation = FormValidator.validateForm(currentState.formData, messages)
        _formState.setValue(
            currentState.copy(
                validationResult = validation,
                hasDateOfBirthError = validation.dateOfBirthError != null || validation.dateOfBirthAgeError != null,
                dateOfBirthAgeError = validation.dateOfBirthAgeError
            )
        )
        // A valid form emits SubmitSuccess with the same form data that was checked. An invalid
        // form only updates the state and sends no event.
        if (validation.isValid) {
            _events.setValue(
                EaivUiEvent.SubmitSuccess(currentState.formData)
            )
        }
    }
}
