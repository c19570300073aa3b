/*
 * Shows the signed-in user's profile as an editable form in a RecyclerView and saves the edits
 * through ProfileViewModel. The form is rebuilt from the loaded user merged with the edits held in
 * viewModel.events. Each state change from the view model rebuilds the list, and each field edit
 * goes through onPropertyChanged into that same registry. Continue validates only the edited
 * values, then saves, closes or shows an error, and a saved state from the view model finishes the
 * screen. The favorite-store picker returns through the legacy onActivityResult path, while age
 * verification returns through the activity-result launcher.
 */
package com.seltatix.apps.stock.views.profile.user

import app.session.UserSession as UserAccount
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.location2.UserProperty
import app.attrs.ViewAnimUtils
import app.base.applyImmersiveMode
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.PhoneNumberUtils2 as PhoneNumberFormatter
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView
import com.seltatix.apps.stock.views.auth.ageVerification.AgeVerificationActivity
import com.seltatix.apps.stock.views.auth.ageVerification.showAgeVerificationPrompt
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import app.convert.DateConverter
import databinding.ActivityUserProfileBinding
import events.ErrorResult
import delivery.FetchPolicy
import app.profile.form.CheckboxItem
import app.profile.form.DatePickerField
import app.profile.form.EmailFieldItem
import app.profile.form.FavoriteStoreItem
import app.profile.form.FirstNameFieldItem
import app.profile.form.LastNameFieldItem
import app.profile.form.PhoneFieldItem
import app.profile.form.toJodaDate
import app.profile.form.toLocalDate
import app.profile2.ProfileItem
import app.profile2.ProfileItemAdapter
import logging.Logger
import app.ui.messages.MessageHelper
import app.model.EmptyError as MissingValueError
import app.model.ValidationResult
import app.dashin.CheckboxChangedEvent
import app.option.Option
import org.joda.time.LocalDate as JodaLocalDate
import app.profile.FieldValidator
import app.profile.ProfileEditState
import app.profile.ProfileEditState as ProfileSaved
import app.profile.ProfileViewModel
import app.store2.StoreByIdRequest as StoreIdRequest
import resources.R
import app.resources2.StoreNumberProperty
import app.userproperties.DateTimeUserProperty
import app.userproperties.IdUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.MutableUserProperties
import app.userproperties.NameUserProperty
import app.userproperties.TextUserProperty
import app.userproperties.getUserPropertyValueByKClass as getUserPropertyValue

class UserProfileActivity : UserProfileHiltBase() {
    private lateinit var binding: ActivityUserProfileBinding
    private val viewModel by viewModels<ProfileViewModel>()

    companion object {
        // Matched in onActivityResult so that results from the store picker go to
        // handleNewFavoriteStore instead of the keyboard setup.
        private const val REQUEST_CODE_SELECT_STORE = 321
    }

    /**
     * Maps each non-null field of the loaded user to a property type: firstName to IdUserProperty,
     * lastName to NameUserProperty, email to LabelUserProperty, contactNumber to TextUserProperty,
     * birthday (converted to Joda) to DateTimeUserProperty, favorite store to StoreNumberProperty
     * and tobaccoOptIn to CheckboxChangedEvent. If there is no loaded user, the set is empty.
     */
    private fun buildUserProperties(): MutableUserProperties {
        val props = MutableUserProperties()
        val user = viewModel.optional.value?.user as UserAccount?

        user?.firstName?.let {
            props.addUserProperty(IdUserProperty(it))
        }
        user?.lastName?.let {
            props.addUserProperty(NameUserProperty(it))
        }
        user?.emailAddress?.let {
            props.addUserProperty(LabelUserProperty(it))
        }
        user?.contactNumber?.let {
            props.addUserProperty(TextUserProperty(it))
        }
        user?.birthday?.let {
            props.addUserProperty(DateTimeUserProperty(it.toJodaDate()))
        }
        user?.profileExtra?.favoriteStoreNumber?.let {
            props.addUserProperty(StoreNumberProperty(it))
        }
        user?.profileExtra?.tobaccoOptIn?.let {
            props.addUserProperty(CheckboxChangedEvent(it))
        }

        return props
    }

    private fun userPropertyStore(): TypeRegistry {
        return viewModel.events
    }

    /**
     * Validates only properties the user has edited, since it walks viewModel.events and not the
     * loaded user, so untouched fields are never checked. Store and checkbox properties fall
     * through the when without a check.
     */
    private fun getValidationResult(): ValidationResult {
        var result = ValidationResult.valid()
        for (property in viewModel.events.adapters) {
            when (property) {
                is IdUserProperty -> result = result.merge(FieldValidator.validateFirstName(property.value as String))
                is NameUserProperty -> result = result.merge(FieldValidator.validateLastName(property.value as String))
                is LabelUserProperty -> result = result.merge(FieldValidator.validateEmail(property.value as String))
                is DateTimeUserProperty -> result = result.merge(FieldValidator.validateBirthDate(property.value as JodaLocalDate))
                is TextUserProperty -> result = result.merge(FieldValidator.validatePhoneNumber(property.value as String))
            }
        }
        // Nothing edited yet: report it so that continuing just closes the screen
        return if (userPropertyStore().adapters.isEmpty()) {
            // The error key works as a marker: onContinueClicked looks for
            // FavoriteStoreRequirement and finishes without saving. With no edits the loop adds
            // nothing, so this is the only error.
            result.merge(ValidationResult.invalid(FavoriteStoreRequirement::class, MissingValueError))
        } else {
            result
        }
    }

    /**
     * Builds one row per field from the loaded values, with the pending edits added on top. Every
     * editable row reports back through onPropertyChanged.
     */
    private fun buildProfileItems(): List<ProfileItem> {
        val items = mutableListOf<ProfileItem>()
        val properties = buildUserProperties()
        properties.addAllPropertiesFrom(viewModel.events)
        items.add(FirstNameFieldItem(properties.getUserPropertyValue(IdUserProperty::class) as String?, ::onPropertyChanged))
        items.add(LastNameFieldItem(properties.getUserPropertyValue(NameUserProperty::class) as String?, ::onPropertyChanged))
        items.add(
            EmailFieldItem(
                properties.getUserPropertyValue(LabelUserProperty::class) as String?,
                ::onPropertyChanged
            )
        )
        // The phone row shows the number without its country code.
        items.add(
            PhoneFieldItem(
                PhoneNumberFormatter.stripCountryCode(
                    properties.getUserPropertyValue(TextUserProperty::class) as String?
                ),
                ::onPropertyChanged,
                false,
                true
            )
        )
        items.add(
            DatePickerField(
                (properties.getUserPropertyValue(DateTimeUserProperty::class) as JodaLocalDate?)
                    ?.toLocalDate(),
                viewModel.isNeedsProfile,
                ::onPropertyChanged
            )
        )
        // The opt-in checkbox row appears only when a birth date is known and is at least 21 years
        // back. If the birthday is missing, the row is left out entirely.
        val dayOfBirth = properties.getUserPropertyValue(DateTimeUserProperty::class) as JodaLocalDate?
        val user = viewModel.optional.value?.user as? UserAccount
        if (dayOfBirth != null &&
            DateConverter.isAtLeast21Years(dayOfBirth)
        ) {
            // The row can be toggled only when isEaivVerified is exactly true, so a null value
            // disables it. Its action opens the age verification flow.
            items.add(
                CheckboxItem(
                    checked = properties.getUserPropertyValue(CheckboxChangedEvent::class) as Boolean?,
                    enabled = user?.isEaivVerified == true,
                    onPropertyChanged = ::onPropertyChanged,
                    onActionClick = ::showAgeVerification
                )
            )

        }

        // A null store number gives a FavoriteStoreItem with a null store.
        val selectedStoreId =
            properties.getUserPropertyValue(StoreNumberProperty::class) as String?
        items.add(
            FavoriteStoreItem(
                store = selectedStoreId?.let { viewModel.findStore(it) },
                onSelectStore = ::showFavoriteStorePicker
            )
        )
        return items
    }

    private fun showAgeVerification() {
        showAgeVerificationPrompt(this, ::launchAgeVerification)
    }

    private fun launchAgeVerification() {
        // Goes through storeResultLauncher, so a RESULT_OK from age verification reloads the user
        // data.
        storeResultLauncher.launch(AgeVerificationActivity.createIntent(this))
    }

    private fun observeViewModel() {
        this.viewModel.optional.observe(this) { state -> handleStateChange(state) }
        this.viewModel.loading.observe(this) { opt -> applyOptInSetting(opt!!) }
        this.viewModel.errorLiveData.observe(this) { result -> showMessage(result) }
        // Each user-state emission is wrapped in ErrorResult and passed to handleFinishEvent,
        // which can close the screen.
        this.viewModel.userStateLiveData.observe(this) { result -> handleFinishEvent(ErrorResult(result)) }
    }

    /**
     * The state is only logged. Every emission rebuilds the whole list from the current user and
     * edits.
     */
    private fun handleStateChange(state: Any?) {
        Logger.log("notifyDataSetChanged($state)")
        refreshProfileItems()
    }

    private fun applyOptInSetting(optInEnabled: Boolean) {
        applyImmersiveMode(optInEnabled, true)
    }

    /**
     * Shows a message only when the value is a non-null String.
     */
    private fun showMessage(result: ErrorResult<*>?) {
        val message = result?.value as String?
        if (message != null) {
            MessageHelper.showMessage(this, message)
        }
    }

    /**
     * ProfileSaved is an import alias of ProfileEditState, so every non-null state reaches
     * finish().
     */
    private fun handleFinishEvent(result: ErrorResult<ProfileEditState?>) {
        val state = result.value
        if (state != null) {
            when (state) {
                is ProfileSaved -> finish()
            }
        }
    }

    private fun setupViews() {
        // The standalone store selection view opens the same picker as the list's
        // FavoriteStoreItem.
        binding.favoriteStoreSelection.listener = object : FavoriteStoreSelectionView.OnStoreSelectionListener {
            override fun onStoreSelectionRequested() {
                showFavoriteStorePicker()
            }
        }
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = ProfileItemAdapter()
        binding.submitButton.setOnClickListener { onContinueClicked() }
    }

    /**
     * Does nothing if the list adapter is not a ProfileItemAdapter, for example before setupViews
     * has run.
     */
    private fun refreshProfileItems() {
        (binding.list.adapter as? ProfileItemAdapter)?.apply { submitItems(buildProfileItems()) }
    }

    /**
     * Every change is stored in viewModel.events. Only a birth-date change rebuilds the list at
     * once, because it can show or hide the age-gated checkbox row.
     */
    private fun onPropertyChanged(prop: UserProperty) {
        Logger.log("onPropertyChange($prop)")
        viewModel.events.addUserProperty(prop)
        when(prop) {
            is DateTimeUserProperty -> {
                refreshProfileItems()
            }
        }
    }

    /**
     * There are three outcomes. Valid edits are saved. No edits at all (the marker key) simply
     * closes the screen. Any other failure shows a generic invalid-fields message and keeps the
     * screen open.
     */
    private fun onContinueClicked() {
        val validation = getValidationResult()
        if (validation.isValid) {
            saveAndClose()
        } else if (validation.errors.containsKey(FavoriteStoreRequirement::class)) {
            finish()
        } else {
            val msg = getString(R.string.user_profile_invalid_fields)
            MessageHelper.showMessage(this, msg)
        }
    }

    /**
     * Sends the registry of edits, not the merged snapshot. The screen closes later, when
     * userStateLiveData emits.
     */
    private fun saveAndClose() {
        this.currentFocus?.clearFocus()
        viewModel.updateUser2(
            userPropertyStore()
        )
    }

    /**
     * Registered as a property initializer so that registration happens while the activity is
     * being constructed. registerForActivityResult must be called before the activity reaches
     * STARTED.
     */
    private val storeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleFavoriteStoreResult(
                result
            )
        }

    private fun handleFavoriteStoreResult(result: ActivityResult) {
        val storeSelectionSaved = result.resultCode == RESULT_OK
        if (storeSelectionSaved) {
            viewModel.refreshUserData(true)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code falls through to the keyboard adjustment.
        if (requestCode == REQUEST_CODE_SELECT_STORE) {
            handleNewFavoriteStore(resultCode, data)
            return
        }
        configureNavigation()
    }

    private fun showFavoriteStorePicker() {
        startActivityForResult(SelectFavoriteStoreActivity.createIntent(this), REQUEST_CODE_SELECT_STORE)
    }

    private fun handleNewFavoriteStore(
        resultCode: Int,
        data: Intent?
    ) {
        if (resultCode == RESULT_OK && data != null) {
            // If the extra is missing, or the result is not RESULT_OK, the selection is dropped
            // silently.
            val storeId = data.getStringExtra("store_id_key")
            if (storeId != null) {
                val restaurantsFetch = DrabeLioApplication.instance._storeRepository
                // Resolves the id through the repository using the CACHE fetch policy and takes
                // the first match. With no match, nothing changes.
                val store = restaurantsFetch.getStoresForCriteria(StoreIdRequest(storeId), FetchPolicy.CACHE).firstOrNull()
                store?.let {
                    // Stores the resolved store's storeNumber, not the id from the intent.
                    // onPropertyChanged does not refresh for this property type, so the explicit
                    // refresh below is what makes FavoriteStoreItem show the new store.
                    onPropertyChanged(StoreNumberProperty(store.storeNumber))
                    refreshProfileItems()
                }
            }
        }
    }

    private fun configureNavigation() {
        ViewAnimUtils.adjustForKeyboard(this)
    }

    /**
     * setupViews installs the adapter before observeViewModel. Otherwise an early state emission
     * would find no ProfileItemAdapter and the list would stay empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.user_profile_title)
        setupViews()
        observeViewModel()
    }

    /**
     * Used only as the error key for the "nothing edited" marker in getValidationResult. It is
     * never instantiated.
     */
    abstract class FavoriteStoreRequirement: UserProperty

}
