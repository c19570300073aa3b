/*
 * Shows the signed-in user's profile as an editable list and saves the edits the user makes. The
 * list is rebuilt from the stored user record plus the pending edits kept in the view model's
 * userProperties. Each field edit goes through onPropertyChanged into that pending state. onSave
 * checks the pending edits, then either asks the view model to save them or shows an error dialog.
 * The favourite store is picked in a separate activity, and its returned id is looked up in the
 * cached store repository before it becomes a pending edit.
 */
package com.seltatix.apps.stock.views.profile.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import be.AnniversaryItem
import be.BirthdayItem
import be.ButtonItem
import be.EmailItem
import be.FirstNameItem
import be.LastNameItem
import be.PhoneItem
import be.StoreItem
import be.toJava
import be.toJoda
import com.dashin.ordering.R
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import logging.Logger
import ci.LoadingIndicator
import ue.ErrorDialogs
import uc.UserModel
import uf.ValidationMessage
import uf.ValidationResult
import yg.AnniversaryProperty
import zh.createDashboardConfig
import if_.AuthResult
import if_.UserProperty
import kg.ListItem
import lc.StoreNumberProperty
import of.ScheduleSource
import qf.StoreIdQuery
import rf.BirthdayProperty
import rf.EmailProperty
import rf.FirstNameProperty
import rf.LastNameProperty
import rf.PhoneProperty
import rf.PropertyList
import rf.PropertyUtils

internal class AppProfileFragment : BaseProfileFragment() {

    companion object {
        /**
         * Matches the favourite-store picker's result in onActivityResult; any other request code
         * is passed to the superclass.
         */
        private const val STORE_NUMBER_REQ_CODE = 321
    }

    // ----------
    //  ViewModel
    // ----------

    private val viewModel: AppProfileViewModel by viewModels()

    /**
     * Pending, unsaved edits live in the view model rather than the fragment, so every read goes
     * through this getter.
     */
    private val userPropertyState: AuthResult
        get() = viewModel.userProperties

    /**
     * @return the current user's profile
     */
    private fun buildProfileProperties(): PropertyList {
        // Starts empty and stays empty while the user resource has no value or no data; null
        // fields on the user are skipped, so the list only holds values the user actually has.
        val details = PropertyList()

        (viewModel.getUserResource().value?.data as UserModel?)?.let { user ->
            user.firstName?.also {
                details.add(FirstNameProperty(it))
            }
            user.lastName?.also {
                details.add(LastNameProperty(it))
            }
            user.emailAddress?.also {
                details.add(EmailProperty(it))
            }
            user.contactNumber?.also {
                details.add(PhoneProperty(it))
            }
            user.birthDate?.also {
                // Birthday is stored as a Joda date here and converted back with toJava when the
                // birthday row is built.
                details.add(BirthdayProperty(it.toJoda()))
            }
            user.favoriteStoreNumber?.also {
                details.add(StoreNumberProperty(it))
            }
        }
        return details
    }

    private fun refreshAfterChange() {
        refresh()
    }

    /**
     * Called when a property is changed.
     */
    private fun onPropertyChanged(property: UserProperty) {
        Logger.log("onPropertyChange($property)")
        // Only records the edit; most edits do not rebuild the list, and only the store path calls
        // refreshAfterChange afterwards.
        userPropertyState.submit(property)
    }

    // ----------------------------
    //  Validation and Update Logic
    // ----------------------------

    /**
     * Called when the user has indicated they want to save any changes.
     */
    private fun onSave() {
        with(validateChanges()) {
            if (isValid) {
                // Drops focus from whichever field is still being edited before the pending state
                // is saved.
                requireActivity().currentFocus?.clearFocus()
                viewModel.save(userPropertyState)
            } else if (errors.containsKey(NoChangeProperty::class)) {
                ErrorDialogs.show(activity, getString(R.string.profile_dialog_nothing_to_change))
            } else {
                ErrorDialogs.show(activity, getString(R.string.please_provide_valid_information))
            }
        }
    }

    private fun showFavoriteStorePicker() {
        startActivityForResult(
            SelectFavoriteStoreActivity.createIntent(requireContext()),
            STORE_NUMBER_REQ_CODE
        )
    }

    /**
     * @return if there are any user changes, invalid changes will be returned
     */
    private fun validateChanges(): ValidationResult<UserProperty> {
        var result = ValidationResult.valid<UserProperty>()
        // Only name, email, birthday and phone edits are checked; store and anniversary edits
        // leave the result unchanged.
        for (property in userPropertyState.properties) {
            when (property) {
                is FirstNameProperty -> {
                    result = ValidationMerger.merge(result, PropertyValidators.validateFirstName(property.value))
                }
                is LastNameProperty -> {
                    result = ValidationMerger.merge(result, PropertyValidators.validateLastName(property.value))
                }
                is EmailProperty -> {
                    result = ValidationMerger.merge(result, PropertyValidators.validateEmail(property.value))
                }
                is BirthdayProperty -> {
                    result = ValidationMerger.merge(result, PropertyValidators.validateBirthday(property.value))
                }
                is PhoneProperty -> {
                    // A cleared phone number is accepted as-is, so the user can remove a phone
                    // number without failing validation.
                    result = if (property.value.isEmpty()) {
                        // The text isn't valid, but its empty
                        // So we treat this valid
                        result
                    } else {
                        ValidationMerger.merge(result, PropertyValidators.validatePhone(property.value))
                    }
                }
            }
        }
        // Example: with no edits the loop does nothing and result is valid, but merging this
        // invalid NoChangeProperty entry makes it invalid, so onSave shows the nothing-to-change
        // dialog.
        if (userPropertyState.properties.isEmpty()) {
            // Nothing to update
            result = ValidationMerger.merge(
                result,
                ValidationResult.invalid(NoChangeProperty::class, ValidationMessage.NO_CHANGE)
            );
        }

        return result
    }

    // ---------------------------
    //  BaseProfileFragment Stuff
    // ---------------------------

    override fun buildListItems(): List<ListItem> {
        val items = ArrayList<ListItem>()

        // Combines the stored profile values with the pending edits, so the rows reflect what the
        // user has typed so far.
        val props = buildProfileProperties()
        props.addFrom(viewModel.userProperties)

        // Profile Details
        with(props) {
            items.add(
                FirstNameItem(
                    PropertyUtils.valueOf(this, FirstNameProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                LastNameItem(
                    PropertyUtils.valueOf(this, LastNameProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                EmailItem(
                    PropertyUtils.valueOf(this, EmailProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                PhoneItem(
                    PropertyUtils.valueOf(this, PhoneProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                BirthdayItem(
                    PropertyUtils.valueOf(this, BirthdayProperty::class)?.toJava(),
                    !hasProperty(BirthdayProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                AnniversaryItem(
                    PropertyUtils.valueOf(this, AnniversaryProperty::class),
                    !hasProperty(AnniversaryProperty::class),
                    ::onPropertyChanged
                )
            )
            items.add(
                StoreItem(
                    PropertyUtils.valueOf<String>(this, StoreNumberProperty::class)
                        ?.let { viewModel.findStore(it) },
                    ::showFavoriteStorePicker
                )
            )
        }

        // Save Button
        items.add(
            ButtonItem(
                R.string.save,
                { true },// TODO: Should probably be enabled only if there are changes...
                ::onSave
            )
        )

        return items
    }

    /**
     * Adds spacing at the top and bottom of the list, with sizes taken from dimension resources.
     */
    override fun addItemDecorations(recycler: RecyclerView) {
        recycler.addItemDecoration(
            BottomMarginDecoration(
                resources.getDimensionPixelSize(R.dimen.profile_bottom_margin)
            )
        )
        recycler.addItemDecoration(
            TopMarginDecoration(
                resources.getDimensionPixelSize(R.dimen.profile_top_margin)
            )
        )
    }

    // ------------------------
    //  Fragment Lifecycle/ UI
    // ------------------------

    object NoChangeProperty : UserProperty

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            STORE_NUMBER_REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns a store id, not a number; if the id is missing or the
                    // store is not in the cache, the result is silently ignored.
                    data.getStringExtra("store_id_key")
                        ?.let { storeId ->

                            // Find the store in the repo
                            DrabeLioApplication.appComponent()
                                .storeRepository()
                                .fetch(StoreIdQuery(storeId), ScheduleSource.CACHE)
                                ?.also { store ->

                                    // Store it
                                    onPropertyChanged(StoreNumberProperty(store.storeNumber))
                                    // Needed because onPropertyChanged does not rebuild the list
                                    // on its own; without this the store row would keep showing
                                    // the old store.
                                    refreshAfterChange()
                                }
                        }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is tied to the fragment's lifecycle and applies the screen title, the
        // back-button description and a hidden back button.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(
                this,
                createDashboardConfig {
                    this.setTitle(getString(R.string.profile_and_settings_screen_title))
                    this.setBackDescription(getString(R.string.navigate_back_element_ada))
                    this.setBackButtonVisible(false)
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each new user resource value triggers a rebuild, so buildProfileProperties reads the
        // latest stored data.
        viewModel.getUserResource().observe(viewLifecycleOwner) {
            Logger.log("notifyDataSetChanged($it)")
            refresh()
        }

        // Shows or hides the global loading indicator to match the view model's loading flag.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if(it)
                LoadingIndicator.show(this.requireActivity())
            else
                LoadingIndicator.hide()
        }

        // A null event or null content shows nothing; otherwise the message appears in an error
        // dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessageEvent ->
            errorMessageEvent?.content?.let {
                ErrorDialogs.show(requireActivity(), it)
            }
        }
    }
}
