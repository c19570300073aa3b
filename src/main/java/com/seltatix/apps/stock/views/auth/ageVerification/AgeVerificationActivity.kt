/*
 * Runs a multi-step age verification flow inside one screen: a details form, a confirmation
 * summary, identity questions, a last-four SSN prompt, and success or failure end screens. Text
 * watchers push every edit into AgeVerificationViewModel through collectFormInputs. The form-state
 * observer writes the model back into the views, but only while the step is ENTER_DETAILS.
 * One-shot ViewModel events switch stages by inflating a layout into stageContainer and setting
 * the private step field, which back navigation and the close menu item then read. A three-segment
 * bar shows progress per stage, and the activity ends with RESULT_OK or RESULT_CANCELED.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.applyImmersiveMode
import app.dashin.UserAccountRepository
import app.datepicker.DatePickerHelper
import app.resources2.R
import app.ui.binding2.CheckoutFormBinding
import age.verification.AgeDateFormatter
import com.seltatix.libs.drabelio.api.models.EaivQuestion
import age.verification.AgeVerificationFormData
import age.verification.AgeVerificationUiState
import age.verification.FormValidationResult
import age.verification.FormValidator
import age.verification.IdentityVerificationStep
import age.verification.QuestionAdapter
import age.verification.addTextChangedCallback
import age.verification.collectFormData
import age.verification.hide
import age.verification.hideKeyboard
import age.verification.setImeActions
import age.verification.show
import age.verification.showValidationErrors
import age.verification.tintDrawable
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * Hosts every stage of the flow in one layout: stage1Container holds the details form, and
 * stageContainer holds whichever other stage layout was inflated last.
 */
@AndroidEntryPoint
class AgeVerificationActivity : HiltAgeVerificationActivity() {

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    /**
     * Assigned in onCreate before any setup call, so every helper below may only run after that
     * point.
     */
    private lateinit var binding: CheckoutFormBinding
    private val viewModel: AgeVerificationViewModel by viewModels()
    /**
     * Current stage of the flow. It is set by each show method before its views change, and read
     * by onBackPressed, onPrepareOptionsMenu and the form-state observer.
     */
    private var step = IdentityVerificationStep.ENTER_DETAILS
    override fun isAnimated() = true
    override fun isSlideUp() = false
    /**
     * Form data carried by the last PromptForSsn4 event, kept so that back navigation from the SSN
     * stage can rebuild the confirmation summary.
     */
    private var pendingFormData: AgeVerificationFormData? = null
    /**
     * Non-null answers from the current question set, keyed as the question adapter reports them;
     * cleared each time a new set is shown.
     */
    private var answers: Map<String, String> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any setup below, because they all reach views
        // through it.
        binding = CheckoutFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.age_verification_title)
        initToolbar()
        // Draws the default 45 percent progress. If the bar has not been laid out yet, the drawing
        // waits for the first layout pass.
        showProgress()
        setupTextWatchers()
        setupSubmitButton()
        setupObservers()
        updateTopMargin()

    }

    /**
     * Each step maps back navigation to the previous stage or to an exit. The terminal steps
     * finish the activity instead of returning to a form.
     */
    override fun onBackPressed() {
        when (step) {
            IdentityVerificationStep.ENTER_DETAILS -> super.onBackPressed()
            IdentityVerificationStep.CONFIRM_DETAILS -> resetToEnterDetails()
            // Expects the form state to hold a value here, because the !! throws when it is null.
            IdentityVerificationStep.IDENTITY_QUESTIONS -> showConfirmDetails(
                viewModel.formStateLiveData.value!!.formData
            )

            // Falls back in order: the data from the SSN prompt event, then the current form
            // state, then an empty AgeVerificationFormData.
            IdentityVerificationStep.PROMPT_SSN4 -> showConfirmDetails(
                pendingFormData ?: viewModel.formStateLiveData.value?.formData
                ?: AgeVerificationFormData()
            )

            // Back from the success stage counts as success and returns RESULT_OK.
            IdentityVerificationStep.SUCCESS -> finishSuccess()
            IdentityVerificationStep.VERIFICATION_FAILED -> finishCancelled()
            IdentityVerificationStep.TOO_MANY_ATTEMPTS -> finishCancelled()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.animated_menu, menu)
        // Tints the close icon after inflation so it matches the rest of the toolbar.
        menu?.findItem(R.id.action_close)?.let {
            it.icon = tintDrawable(it.icon)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing goes through a confirmation dialog rather than finishing directly; only
        // confirming the dialog returns RESULT_CANCELED.
        if (item.itemId == R.id.action_close) {
            showCancelDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_close)?.let {
            // Hides the close action on both failure end screens. hideCardContainer calls
            // invalidateOptionsMenu after the step is set, so this check sees the new step.
            it.isVisible =
                step != IdentityVerificationStep.VERIFICATION_FAILED && step != IdentityVerificationStep.TOO_MANY_ATTEMPTS
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Reads all current form inputs from the view and pushes them into the ViewModel.
     * The user's selected birthdate is pulled from formState, with safe fallback
     * to parsing the DOB text field if no date has been selected yet.
     */
    private fun collectFormInputs() {
        // Prefers the date already chosen in the picker. Otherwise it parses the typed text as a
        // US-format date, and blank text gives a null birthdate.
        val selectedBirthdate = viewModel.formStateLiveData.value?.selectedDate
            ?: binding.noteInput.text?.toString()
                ?.takeIf { text -> text.isNotBlank() }
                ?.let { text -> AgeDateFormatter.parseUsDate(text) }

        val collectedFormData = binding.collectFormData(selectedBirthdate)

        // Runs on every keystroke in a watched field, so the ViewModel always receives the whole
        // form rather than the single changed field.
        viewModel.updateFormData(collectedFormData)
    }

    private fun observeFormState() {

        // Updates that arrive while another stage is shown are ignored here; resetToEnterDetails
        // binds the latest state when the form comes back.
        viewModel.formStateLiveData.observe(this) { formState ->
            if (formState != null && step == IdentityVerificationStep.ENTER_DETAILS) {
                bindFormData(formState.formData)
                bindFormState(formState)
            }
        }
    }

    private fun setupTextWatchers() {
        with(binding) {
            // Formats the phone field as it is typed, using US numbering rules.
            phoneNumberInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
            // IME actions chain focus from field to field in form order: phone, first name, last
            // name, then address, city, state and zip.
            phoneNumberInput.setImeActions({
                firstNameInput.requestFocus()
                true
            })
            // Clears the phone error on any edit.
            phoneNumberInput.doAfterTextChanged { editable ->
                binding.phoneNumberLayout.isErrorEnabled = false
                val text = editable.toString()
                // Drop a leading "1" from the entered number
                if (text.isNotEmpty() && text[0] == '1') {
                    // setText fires this watcher again, so repeated leading ones are all removed:
                    // "11555" becomes "1555", then "555".
                    binding.phoneNumberInput.setText(text.substring(1))
                }
            }
            phoneNumberLayout.addTextChangedCallback { collectFormInputs() }
            // The date field opens the picker on click instead of taking typed input.
            noteInput.setOnClickListener { openBirthDatePicker() }
            updateTopMargin()

            firstNameInput.setImeActions({
                lastNameInput.requestFocus()
                true
            })
            firstNameLayout.addTextChangedCallback { collectFormInputs() }

            // Both supplied callbacks only hide the keyboard, so the last name field ends keyboard
            // entry whichever action is sent.
            lastNameInput.setImeActions({
                root.hideKeyboard()
                true
            }, {
                root.hideKeyboard()
                true
            })
            lastNameLayout.addTextChangedCallback { collectFormInputs() }

            address1Input.setImeActions({
                address2Input.requestFocus()
                true
            })
            address1Layout.addTextChangedCallback { collectFormInputs() }

            address2Input.doAfterTextChanged { collectFormInputs() }
            address2Input.setImeActions({
                cityInput.requestFocus()
                true
            })

            cityInput.setImeActions({
                stateInput.requestFocus()
                true
            })
            cityLayout.addTextChangedCallback { collectFormInputs() }

            stateInput.setImeActions({
                zipCodeInput.requestFocus()
                true
            })
            stateLayout.addTextChangedCallback { collectFormInputs() }

            // The zip field is the last one, so Done hides the keyboard instead of moving focus.
            zipCodeInput.setImeActions(onDone = {
                root.hideKeyboard()
                true
            })
            zipCodeLayout.addTextChangedCallback { collectFormInputs() }
        }
    }

    private fun animateSegments(
        segmentContainers: List<View>,
        segmentFills: List<View>,
        percentage: Int
    ) {
        // Converts a percentage into a count of filled segments. With three segments, 45 gives
        // 1.35, 60 gives 1.8, 70 gives 2.1 and 100 gives 3.0.
        val totalFilled = (percentage / 100.0) * segmentContainers.size
        val firstContainer = segmentContainers.firstOrNull() ?: return
        // Widths are only known after layout. A zero width means the bar has not been measured, so
        // the drawing waits for the next global layout.
        if (firstContainer.width > 0) {
            setSegmentWidths(segmentContainers, segmentFills, totalFilled)
        } else {
            firstContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself so the widths are set only once, and it does not
                    // fire again on later layout passes.
                    firstContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setSegmentWidths(segmentContainers, segmentFills, totalFilled)
                }
            })
        }
    }

    private fun setSegmentWidths(
        containers: List<View>,
        fills: List<View>,
        totalFilled: Double
    ) {
        // fills must be at least as long as containers, because each index is looked up in both
        // lists.
        containers.forEachIndexed { index, container ->
            val fill = fills[index]
            val containerWidth = container.width
            when {
                // Segments before the whole part are filled completely. For 1.35, only index 0 is
                // filled.
                index < totalFilled.toInt() -> {
                    fill.show()
                    (fill.layoutParams as FrameLayout.LayoutParams).apply {
                        width = containerWidth
                        fill.layoutParams = this
                    }
                }

                // The segment at the whole part gets the fractional width. For 1.35 in a 300 px
                // container, index 1 is filled to 105 px. For 3.0 the remainder is 0, so no
                // partial segment is drawn.
                index == totalFilled.toInt() && (totalFilled % 1) > 0 -> {
                    fill.show()
                    (fill.layoutParams as FrameLayout.LayoutParams).apply {
                        width = (containerWidth * (totalFilled % 1)).toInt()
                        fill.layoutParams = this
                    }
                }

                else -> {
                    // Segments past the filled amount are hidden, so lowering the percentage, for
                    // example when going back from 70 to 45, clears fills left from the later
                    // stage.
                    fill.hide()
                }
            }
        }
    }

    /**
     * Stages pass their own values: 45 for details, 60 for confirmation, 70 for questions and SSN,
     * and 100 for success.
     */
    private fun showProgress(percentage: Int = 45) {
        val includeView = binding.includeSummary.root
        animateSegments(
            segmentContainers = listOf(
                includeView.findViewById(R.id.progress_segment_1),
                includeView.findViewById(R.id.progress_segment_2),
                includeView.findViewById(R.id.progress_segment_3)
            ),
            segmentFills = listOf(
                includeView.findViewById(R.id.progress_segment_fill_1),
                includeView.findViewById(R.id.progress_segment_fill_2),
                includeView.findViewById(R.id.progress_segment_fill_3)
            ),
            percentage = percentage
        )
    }

    /**
     * Registers the form state and event observers and starts the loading collector.
     */
    private fun setupObservers() {
        // All three are registered from onCreate, so events and loading updates are observed for
        // the whole life of the activity.
        observeFormState()
        observeEvents()
        launchLifecycleCollectors()
    }

    /**
     * Pushes the latest inputs first so that validation runs on what is currently on screen.
     */
    private fun setupSubmitButton() = binding.submitButton.setOnClickListener {
        collectFormInputs()
        viewModel.validateForm()
    }

    /**
     * Called when the user confirms a date from the shared DatePicker dialog.
     */
    private fun onDatePicked(datePicker: DatePicker, pickedDate: LocalDate) {
        // Age is checked here on the picked date, before the ViewModel receives it, so the label
        // updates right away.
        val isValid = FormValidator.isAdult(pickedDate)

        // Convert LocalDate to Calendar for ViewModel
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, pickedDate.year)
            set(Calendar.MONTH, pickedDate.monthOfYear - 1)
            set(Calendar.DAY_OF_MONTH, pickedDate.dayOfMonth)
        }
        // Joda months run from 1 and Calendar months from 0. March is 3 in pickedDate and 2 in the
        // Calendar; the other Calendar fields keep the current time.
        viewModel.onBirthDateChanged(calendar)

        if (isValid) {
            // Both branches clear the error on zipLayout, which updateTopMargin reads when it
            // decides whether the age error is showing.
            binding.zipLayout.isErrorEnabled = false
            binding.zipLayout.error = null
            binding.dateOfBirthAgeError.hide()
        } else {
            binding.zipLayout.isErrorEnabled = false
            binding.zipLayout.error = null
            // The age message comes from the ViewModel's message set, not from a string resource.
            binding.dateOfBirthAgeError.text = viewModel.messages.ageUnder21
            binding.dateOfBirthAgeError.show()
        }
        updateTopMargin()

        // Moves the user on to the address fields after a date is chosen.
        binding.address1Input.requestFocus()
    }

    private fun bindFormState(formState: AgeVerificationUiState) {
        // Applies the ViewModel's derived flags and messages; the field text itself is written by
        // bindFormData.
        setSubmitEnabled(formState.isContinueButtonEnabled)
        setNoteText(formState.dateOfBirthText)
        showValidation(formState.validationResult)
        updateDateOfBirthError(formState.hasDateOfBirthError, formState.dateOfBirthAgeError)
    }

    private fun bindFormData(formData: AgeVerificationFormData) = binding.apply {
        // Only fields that differ are rewritten, so echoing the user's own edit back from the
        // ViewModel does not reset the cursor or fire the watchers again.
        phoneNumberInput.setTextIfChanged(formData.phoneNumber)
        firstNameInput.setTextIfChanged(formData.firstName)
        lastNameInput.setTextIfChanged(formData.lastName)
        address1Input.setTextIfChanged(formData.address1)
        cityInput.setTextIfChanged(formData.city)
        stateInput.setTextIfChanged(formData.state)
        zipCodeInput.setTextIfChanged(formData.zipCode)
    }

    fun ToolkitInputEditText.setTextIfChanged(value: String) {
        if (text.toString() != value) {
            setText(value)
            // Places the cursor at the end of the replaced text; the !! relies on getText being
            // non-null right after setText.
            setSelection(text!!.length)
        }
    }

    /**
     * Shows the API error container with the given message, or hides it when
     * the message is null.
     */
    fun showApiError(errorMessage: String?) = if (errorMessage != null) with(binding) {
        apiErrorContainer.show()
        // titleText carries the message here, and subtitleText is left unchanged.
        titleText.text = errorMessage
    } else binding.apiErrorContainer.hide()

    /**
     * Shows the API error container and populates it with
     * the error title and message.
     */
    fun showApiErrorDetails(title: String, message: String) {
        binding.apply {
            apiErrorContainer.show()
            subtitleText.text = title
            titleText.text = message
        }
    }

    /**
     * Updates the enabled state of the submit/continue button.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    /**
     * Sets the formatted date of birth text in the date input.
     */
    private fun setNoteText(text: String?) {
        // A null text clears the field.
        binding.noteInput.setText(text.orEmpty())
    }

    /**
     * Renders validation errors onto the form fields. Without a result,
     * the divider height is reset instead.
     */
    private fun showValidation(validationResult: FormValidationResult?) {
        if (validationResult != null) {
            binding.showValidationErrors(validationResult)
            updateTopMargin()
        } else {
            // Without a validation result the divider goes back to its default 8 dp height.
            resetDividerHeight()
        }
    }

    /**
     * Shows or hides the DOB age error label, then recalculates
     * the top margin to keep the label spaced correctly.
     */
    private fun updateDateOfBirthError(hasError: Boolean, ageError: String?) {
        // The label is shown only when both the flag and a message are present; either one alone
        // hides it.
        if (hasError && ageError != null) with(binding.dateOfBirthAgeError) {
            text = ageError
            show()
        } else binding.dateOfBirthAgeError.hide()
        updateTopMargin()
    }

    private fun resetDividerHeight() {
        // At a density of 3.0 this gives 24 px.
        val newHeight = (8 * resources.displayMetrics.density).toInt() // Convert dp to px
        val params = binding.dividerView.layoutParams
        // Null params are skipped, and the params object is assigned back so the new height takes
        // effect.
        params?.height = newHeight
        binding.dividerView.layoutParams = params
        binding.dividerView.requestLayout()
    }

    private fun showCancelDialog() {
        AgeVerificationCancelDialog.show(supportFragmentManager) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Opens the shared DatePicker dialog to select the user's date of birth.
     */
    private fun openBirthDatePicker() = DatePickerHelper.showDatePicker(
        context = this,
        listener = ::onDatePicked,
        title = R.string.date_of_birth_picker_title,
        date = viewModel.formStateLiveData.value?.selectedDate?.let {
            // Converts the stored Calendar back to a Joda date by adding 1 to the month. With no
            // stored date, the picker opens on today.
            LocalDate(
                it.get(Calendar.YEAR),
                it.get(Calendar.MONTH) + 1,
                it.get(Calendar.DAY_OF_MONTH)
            )
        } ?: LocalDate.now(),
    )

    /**
     * Observes the one-time verification events and switches to the matching stage.
     */
    private fun observeEvents() = with(viewModel) { with(eventsLiveData) {
        // The event types map to stages as written: Loading shows the success stage, Cancelled the
        // failure stage, Idle the too-many-attempts stage, and VerificationError only sets the
        // error banner.
        observe(this@AgeVerificationActivity) { event -> when (event) {
            is EaivUiEvent.SubmitSuccess -> showConfirmDetails(event.formData)
            is EaivUiEvent.ShowIdentityQuestions -> showIdentityQuestions(event.conversationId, event.questionSetId, event.questions)
            is EaivUiEvent.Loading -> showSuccess()
            is EaivUiEvent.VerificationError -> showApiError(event.message)
            is EaivUiEvent.PromptForSsn4 -> showSsn4Prompt(event.formData)
            is EaivUiEvent.Cancelled -> showVerificationFailed()
            is EaivUiEvent.PromptForAdditionalAddress -> showAdditionalAddress(event.formData)
            is EaivUiEvent.Idle -> showTooManyAttempts()
        } }
    } }

    /**
     * Collects the loading state while the activity is at least started.
     */
    private fun launchLifecycleCollectors() {
        // repeatOnLifecycle stops collecting when the activity drops below STARTED and restarts
        // when it is started again, so the loading state is never applied to a stopped screen.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.loading.collect { isLoading ->
                this@AgeVerificationActivity.applyImmersiveMode(isLoading)
            }
        } }
    }

    private fun showAdditionalAddress(formData: AgeVerificationFormData) {
        // Stores the returned data in the ViewModel first, so that resetToEnterDetails binds it
        // into the form.
        viewModel.updateFormData(formData)
        resetToEnterDetails(getString(R.string.additional_address_title), getString(R.string.additional_address_message))
    }

    private fun resetToEnterDetails(apiErrorTitle: String? = null, apiErrorMessage: String? = null) {
        // The step is set before rebinding, because the form-state observer only binds while the
        // step is ENTER_DETAILS.
        step = IdentityVerificationStep.ENTER_DETAILS
        showProgress(45)
        binding.stage1Container.show()
        // Removes the previous stage's views so that only the details form is left visible.
        binding.stageContainer.removeAllViews()
        viewModel.formStateLiveData.value
            ?.let { state ->
                bindFormData(state.formData)
                bindFormState(state)
            }
        // The detail banner needs both texts; otherwise any earlier error banner is hidden.
        if (apiErrorTitle != null && apiErrorMessage != null) {
            showApiErrorDetails(apiErrorTitle, apiErrorMessage)
        } else {
            showApiError(null)
        }
    }

    private fun showConfirmDetails(formData: AgeVerificationFormData) {
        step = IdentityVerificationStep.CONFIRM_DETAILS
        showProgress(60)
        binding.stage1Container.hide()
        // Disables the form's submit button while another stage is shown; that stage supplies its
        // own action buttons.
        binding.submitButton.isEnabled = false
        inflateStage(R.layout.stage_confirm_details)
        bindConfirmDetails(formData)
        setupStageActions()
    }

    private fun bindConfirmDetails(formData: AgeVerificationFormData) = binding.stageContainer.apply {
        findViewById<TextView>(R.id.confirm_phone_number)?.text = formData.phoneNumber
        // Joins only non-blank parts. A blank last name gives just the first name, and a blank
        // state gives "address, city, zip".
        findViewById<TextView>(R.id.confirm_name)?.text = listOfNotNull(formData.firstName, formData.lastName).filter { it.isNotBlank() }.joinToString(" ")
        findViewById<TextView>(R.id.confirm_address)?.text = listOfNotNull(formData.address1, formData.city, formData.state, formData.zipCode).filter { it.isNotBlank() }.joinToString(", ")
        findViewById<TextView>(R.id.confirm_ssn4)?.text = formData.ssn4.orEmpty()
    }

    private fun setupStageActions() {
        binding.stageContainer.findViewById<TextView>(R.id.edit_details_button)?.setOnClickListener { resetToEnterDetails() }
        binding.stageContainer.findViewById<AppCompatButton>(R.id.confirm_details_button)?.setOnClickListener {
            // Sends the ViewModel's current form data, not the formData shown on this stage; the
            // !! requires the form state to be set.
            viewModel.startEaivVerification(formData = viewModel.formStateLiveData.value!!.formData)
        }
    }

    private fun showIdentityQuestions(conversationId: String, questionSetId: String, questions: List<EaivQuestion>) {
        // Clears answers from any earlier question set before the new set is bound.
        answers = emptyMap()
        step = IdentityVerificationStep.IDENTITY_QUESTIONS
        showProgress(70)
        binding.stage1Container.hide()
        binding.submitButton.isEnabled = false
        inflateStage(R.layout.stage_identity_questions)
        bindIdentityQuestions(conversationId, questionSetId, questions)
    }

    private fun bindIdentityQuestions(conversationId: String, questionSetId: String, questions: List<EaivQuestion>) {
        val questionList = binding.stageContainer.findViewById<RecyclerView>(R.id.questions_list)
        val continueButton = binding.stageContainer.findViewById<AppCompatButton>(R.id.questions_continue_button)
        questionList.layoutManager = LinearLayoutManager(this)
        continueButton.isEnabled = false
        questionList.adapter = QuestionAdapter(questions = questions) { result ->
            continueButton.isEnabled = result.size == questions.size
            answers = result.filterValues { it != null }.mapValues { it.value!! }
        }
        continueButton.setOnClickListener { viewModel.submitIdentityAnswers(conversationId, questionSetId, answers) }
    }

    private fun showSsn4Prompt(formData: AgeVerificationFormData) {
        step = IdentityVerificationStep.PROMPT_SSN4
        // Kept for back navigation, which rebuilds the confirmation stage from this data.
        pendingFormData = formData
        // Clears any earlier banner so an old error is not shown over the SSN stage.
        showApiError(null)
        showProgress(70)
        binding.stage1Container.hide()
        binding.submitButton.isEnabled = false
        inflateStage(R.layout.stage_ssn4)
        bindSsn4Stage(formData)
    }

    private fun bindSsn4Stage(formData: AgeVerificationFormData) =
        binding.stageContainer.let { layout ->
            val continueButton = layout.findViewById<AppCompatButton>(R.id.ssn4_continue_button)
            val ssn4Input = layout.findViewById<ToolkitInputEditText>(R.id.ssn4_input)
            val ssn4InputLayout = layout.findViewById<ToolkitTextInputLayout>(R.id.ssn4_input_layout)
            continueButton.isEnabled = false
            ssn4Input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only digits count, so "12-34" enables Continue and "123" does not. Editing
                    // also clears any error shown on the layout.
                    val ssn4 = s?.toString()?.filter { it.isDigit() }.orEmpty()
                    continueButton.isEnabled = ssn4.length == 4
                    if (ssn4InputLayout.isErrorEnabled) ssn4InputLayout.isErrorEnabled = false
                }
            })
            continueButton.setOnClickListener { submitSsn4Stage(ssn4Input, formData) }
        }

    private fun submitSsn4Stage(
        txt: ToolkitInputEditText,
        formData: AgeVerificationFormData
    ) = txt.text?.toString()?.filter {
        // Keeps at most four digits, so "12345" is sent as "1234". Null or short input returns
        // without calling the ViewModel.
        it.isDigit()
    }?.take(4).let call@{ ssn4 ->
        if (ssn4?.length != 4) return@call
        // The SSN is added to the data from the prompt event through copy, so the form state
        // itself is not changed here.
        viewModel.startEaivVerificationWithSsn4(formData.copy(ssn4 = ssn4))
    }

    private fun showSuccess() {
        step = IdentityVerificationStep.SUCCESS
        // 100 percent fills all three segments completely.
        showProgress(100)
        inflateStage(R.layout.stage_success)
        binding.stageContainer.findViewById<AppCompatButton>(R.id.success_continue_button)?.setOnClickListener { finishSuccess() }
    }

    private fun showVerificationFailed() {
        step = IdentityVerificationStep.VERIFICATION_FAILED
        showApiError(null)
        binding.stage1Container.hide()
        binding.submitButton.isEnabled = false
        // Hides the progress bar and the home button, and refreshes the menu so the close action
        // disappears on this end screen.
        hideCardContainer()
        // Stretches the stage to fill the space below the form container, because the progress
        // header is gone.
        adjustStageLayout()
        inflateStage(R.layout.stage_verification_failed)
        binding.stageContainer.findViewById<AppCompatButton>(R.id.verification_failed_close_button)?.setOnClickListener { finishCancelled() }
    }

    private fun showTooManyAttempts() {
        step = IdentityVerificationStep.TOO_MANY_ATTEMPTS
        showApiError(null)
        binding.stage1Container.hide()
        binding.submitButton.isEnabled = false
        hideCardContainer()
        adjustStageLayout()
        // The only way out of this stage is finishing with RESULT_CANCELED, either from this
        // button or with back.
        inflateStage(R.layout.stage_too_many_attempts)
        binding.stageContainer.findViewById<AppCompatButton>(R.id.too_many_attempts_close_button)?.setOnClickListener { finishCancelled() }
    }

    private fun hideCardContainer() {
        binding.includeSummary.root.visibility = View.GONE
        setHomeButtonEnabled(false)
        invalidateOptionsMenu()
    }

    private fun adjustStageLayout() {
        binding.mainContainer.layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.mainContainer.layoutParams = params
        }
        (binding.stageContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.height = 0
            params.topToBottom = binding.stage1Container.id
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.stageContainer.layoutParams = params
        }
    }

    private fun inflateStage(layoutResId: Int) {
        // Only one stage layout is attached at a time, so the findViewById lookups on
        // stageContainer only find views from the current stage.
        binding.stageContainer.removeAllViews()
        layoutInflater.inflate(layoutResId, binding.stageContainer, true)
    }

    private fun finishSuccess() {
        // The result only reaches a caller that launched the activity for a result, for example
        // with an intent from createIntent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Recalculates the top margin of the secondary hint label based on whether
     * the DOB note or age error message is currently displayed. This ensures the
     * label is spaced correctly regardless of which conditional elements are visible.
     */
    private fun updateTopMargin() {

        // hasAgeError requires zipLayout errors to be enabled and either the age label visible or
        // a zipLayout error set.
        val hasNote = binding.noteInput.text.isNullOrBlank().not()
        val hasAgeError = binding.zipLayout.isErrorEnabled
                && (binding.dateOfBirthAgeError.visibility == View.VISIBLE || binding.zipLayout.error != null)
        val params = binding.labelSecond.layoutParams as ConstraintLayout.LayoutParams
        // An error gives a -10 dp margin, which is -20 px at density 2.0. A filled date uses the
        // dimension resource. An empty date with no error also gives -10 dp.
        val margin = when {
            hasAgeError -> ((-10 * resources.displayMetrics.density).toInt()) // error state
            hasNote -> resources.getDimensionPixelSize(R.dimen.date_of_birth_label_margin)
            else -> ((-10 * resources.displayMetrics.density).toInt()) // custom gap
        }

        params.topMargin = margin
    }

    companion object Launcher {
        /**
         * Builds the launch intent with no extras.
         */
        fun createIntent(context: Context) = Intent(context, AgeVerificationActivity::class.java)

        fun start(context: Context) {
            // startActivity delivers no result to the caller, so callers that need OK or CANCELED
            // should launch createIntent for a result instead.
            context.startActivity(createIntent(context))
        }
    }
}
