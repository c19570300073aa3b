/*
 * Shows a two-row chooser that opens either the credit card or the gift card add screen for a
 * result, then passes any successful result back to its own caller and closes. Callers start it
 * through createIntent, which stores an Arguments object as a serializable extra. Only the AVS
 * flag from that object reaches the credit card screen.
 */
package com.seltatix.drabelio.feature.paymentmethods.add

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.attrs.ToolbarActivity
import app.databinding.ListItemBinding
import app.paymentmethods.StringIds
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity
import java.io.Serializable
import logging.Logger

class AddPaymentMethodActivity : ToolbarActivity() {

    lateinit var binding: ListItemBinding

    /**
     * Read from the launching intent on every access. It is null when the activity was started
     * without the extra that createIntent adds.
     */
    private val arguments: Arguments?
        get() {
            return intent.getSerializableExtra(ARGUMENTS_KEY) as Arguments?
        }

    private fun setupViews() {
        val title = getString(StringIds.addPaymentMethodTitle)
        setTitleText(title)
        initToolbar()
        setNavigationButtonDescription(
            String.format(
                getString(StringIds.navigationDescriptionFormat),
                title
            )
        )

        binding.primaryRow.setOnClickListener {
            // If Arguments or its extra is missing, the AVS flag is false, because null == true
            // evaluates to false.
            val intent = AddCreditCardActivity.createIntent(
                this,
                arguments?.isAVSRequired == true
            )
            startActivityForResult(intent, ADD_CREDIT_CARD_PAYMENT_CODE)
        }
        binding.secondaryRow.setOnClickListener {
            val intent = AddGiftCardActivity.createIntent(this)
            startActivityForResult(intent, ADD_GIFT_CARD_PAYMENT_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.log("onActivityResult($requestCode, $resultCode, $data)")
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data is forwarded, whichever request code produced
        // it. A cancelled or empty result keeps this chooser open so the user can pick again.
        if (data != null && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    data class Arguments(
        private val isCCSupported: Boolean,
        private val isGCSupported: Boolean,
        val isAVSRequired: Boolean
    ) : Serializable

    companion object {

        private const val ARGUMENTS_KEY = "ARGUMENTS_KEY"

        /**
         * Both codes are only passed to startActivityForResult; onActivityResult never compares
         * them.
         */
        private const val ADD_CREDIT_CARD_PAYMENT_CODE = 7078
        private const val ADD_GIFT_CARD_PAYMENT_CODE = 7079

        fun createIntent(context: Context, arguments: Arguments): Intent {
            return Intent(context, AddPaymentMethodActivity::class.java).apply {
                putExtra(ARGUMENTS_KEY, arguments)
            }
        }
    }
}
