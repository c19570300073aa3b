/*
 * Collects a gift card number and PIN plus two checkbox options, and hands them to
 * GiftCardPaymentPresenter, which calls back through the GiftCardView methods this activity
 * implements. The presenter is built in setupViews from the injected repository, so onCreate must
 * run before onStart attaches the view; onStop detaches it again. On success, closeViewWithResult
 * returns the new payment method to the caller under the "AddPaymentMethodResult" extra and
 * finishes. Failures appear as an alert or a field error.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.SecondaryFormBinding
import app.date.GiftCardRepository
import app.date.PaymentMethod
import app.dialog.ProgressDialog
import app.model2.AddGiftCardPaymentMethod
import app.payment.AddPaymentMethodResult
import app.paymentmethods.StringIds
import app.repository.AccountService
import app.ui.util.AlertDialogs
import giftcard.ui.GiftCardPaymentPresenter
import giftcard.ui.GiftCardView
import javax.inject.Inject
import logging.Logger

class AddGiftCardActivity : BaseGiftCardActivity(), GiftCardView {

    /**
     * Both injected fields are lateinit and read in setupViews, so they must be set before
     * onCreate reaches that call, or access throws.
     */
    @Inject
    lateinit var giftCardRepository: GiftCardRepository

    @Inject
    lateinit var userRepository: AccountService

    private lateinit var binding: SecondaryFormBinding

    private lateinit var presenter: GiftCardPaymentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecondaryFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        presenter.clearView()
    }

    override fun closeViewWithResult(card: PaymentMethod) {
        Logger.log("closeViewWithResult($card)")

        // Ends the loading state that showLoading started before the result is returned.
        hideLoading()

        val intent = Intent()
        intent.putExtra("AddPaymentMethodResult", AddPaymentMethodResult(card))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showErrorDialog(throwable: Throwable) {
        Logger.log("showErrorDialog($throwable)", throwable)

        // Shows the throwable's message text directly in an alert.
        AlertDialogs.showMessage(this, throwable.message)
    }

    override fun showLoading() {
        ProgressDialog.show(this)
    }

    override fun hideLoading() {
        ProgressDialog.dismiss()
    }

    override fun showCardNumberError() {
        binding.secondaryInputLayout.error = getString(StringIds.invalidCardNumberError)
    }

    override fun showFormDefaults() {
        setTitleText(getString(StringIds.addGiftCardTitle))
        initToolbar()
        setNavigationButtonDescription(
            String.format(
                getString(StringIds.navigationDescriptionFormat),
                title
            )
        )
        binding.submitButton.text = getString(StringIds.submitButtonText)
    }

    private fun setupViews() {
        presenter = GiftCardPaymentPresenter(giftCardRepository)

        binding.submitButton.setOnClickListener {
            // Values are read as raw text when the button is tapped, with no trimming or checks at
            // this point.
            val number = binding.primaryInput.text.toString()
            val pin = binding.secondaryInput.text.toString()
            val addOnetap = !binding.termsCheckBox.isChecked
            val autoReload = binding.optionalCheckBox.isChecked
            presenter.submitPaymentMethod(
                AddGiftCardPaymentMethod(
                    number,
                    pin,
                    addOnetap,
                    autoReload
                )
            )
        }

        // The optional checkbox is only offered to signed-in users
        if (userRepository.isSignedIn()) {
            binding.optionalCheckBox.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden checkbox takes no layout space; its
            // isChecked is still read on submit.
            binding.optionalCheckBox.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Takes no extras; the AddPaymentMethodActivity chooser launches it for a result.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, AddGiftCardActivity::class.java)
    }
}
