/*
 * Tip picker for checkout: a row of preset percentage buttons plus a custom-amount button with a
 * text field. bindBasket labels each button and highlights the one that matches the basket's tip.
 * Taps are passed to TipListener, and this view never changes the basket itself. The custom field
 * is read when the label is clicked or the keyboard's done action fires, checked against the range
 * 0 to 100, and reported as an amount. Input listeners are set on attach, and the currency watcher
 * is removed on detach.
 */
package com.seltatix.apps.stock.views.order.checkout.tip

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.basket3.TipBasketModel
import app.ui.binding2.RelativeTextBinding
import app.ui.binding2.TextInputBinding
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.res.ColorIds
import app.ui.CurrencyTextWatcher

class CheckoutTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: TextInputBinding =
        TextInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A button's position in this list is its index: 0 to 3 map to tipPercentages, and 4,
     * firstRow, is the custom button, so this list needs exactly one more entry than
     * tipPercentages.
     */
    private val buttons = arrayListOf(
        binding.secondRow,
        binding.fourthRow,
        binding.fifthRow,
        binding.thirdRow,
        binding.firstRow
    )

    /**
     * Its size is the custom button's index, and the 0 entry is labelled as no tip.
     */
    private var tipPercentages = intArrayOf(0, 15, 18, 20)

    fun bindBasket(basket: TipBasketModel) {
        for ((index, buttonBinding: RelativeTextBinding) in buttons.withIndex()) {
            bindButton(basket, buttonBinding, index)
            updateButton(basket, index, buttonBinding)
        }
    }

    private fun updateButton(
        basket: TipBasketModel,
        index: Int,
        buttonBinding: RelativeTextBinding
    ) {
        // A custom tip is recognised as a zero percentage together with a positive tip amount.
        val tip = basket.tipPercentage == 0.0 && basket.tip > 0.0
        // For example, tipPercentage 0.0 with tip 5.0 highlights the custom button and shows the
        // input, while tipPercentage 18.0 highlights index 2 only. The no-tip button is
        // highlighted only when the percentage is 0 and no custom amount is set.
        if (index == tipPercentages.size) {
            updateButtonState(buttonBinding, tip)
            binding.inputLayout.visibility = if (tip) View.VISIBLE else View.GONE
        } else if (index == 0 && basket.tipPercentage == 0.0) {
            updateButtonState(buttonBinding, !tip)
        } else {
            updateButtonState(
                buttonBinding,
                tipPercentages[index].toDouble() == basket.tipPercentage
            )
        }
    }

    private fun bindButton(basket: TipBasketModel, buttonBinding: RelativeTextBinding, index: Int) {
        buttonBinding.root.setOnClickListener { v: View? ->
            this.onPresetClicked(
                index, v
            )
        }

        val percentage = buttonBinding.textView
        if (index == tipPercentages.size) {
            percentage.text = resources.getText(ResourceIds2.customTipLabel)
        } else if (tipPercentages[index] == 0) {
            percentage.text = resources.getText(ResourceIds2.noTipLabel)
        } else {
            percentage.text = resources.getString(ResourceIds2.tipPercentageFormat, tipPercentages[index])
        }
    }

    private fun updateButtonState(buttonBinding: RelativeTextBinding, selected: Boolean) {
        if (selected) {
            highlightButton(buttonBinding)
        } else {
            unhighlightButton(buttonBinding)
        }
    }

    private fun highlightButton(buttonBinding: RelativeTextBinding) {
        buttonBinding.textView.setTextColor(
            ContextCompat.getColor(
                this.context, ColorIds.highlightText
            )
        )
        buttonBinding.root.background =
            ContextCompat.getDrawable(this.context, DrawableIds.selectedTipBackground)
    }

    private fun unhighlightButton(buttonBinding: RelativeTextBinding) {
        buttonBinding.textView.setTextColor(
            ContextCompat.getColor(
                this.context, ColorIds.defaultText
            )
        )
        buttonBinding.root.background = null
    }

    private fun applyCustomTip() {
        // Only the dollar sign is stripped. Text that still fails to parse becomes 0.0 and is
        // reported as a custom tip of zero. Amounts from 0 to 100 inclusive are accepted, e.g.
        // "$12.50" sends 12.5.
        val amount = binding.inputField.text.toString().replace("$", "").toDoubleOrNull() ?: 0.0
        if (amount > 100 || amount < 0) {
            listener?.onCustomTipInvalid()
            return
        }
        listener?.onCustomTipChanged(amount)
    }

    private fun onPresetClicked(index: Int, v: View?) {
        selectTip(index)
    }

    /**
     * Highlights only firstRow, the custom button, and clears the highlight on every other button.
     */
    fun resetButtons() {
        for (buttonBinding in buttons) {
            if (buttonBinding == binding.firstRow) {
                highlightButton(buttonBinding)
            } else {
                unhighlightButton(buttonBinding)
            }
        }
    }

    private fun onCustomTipEditorAction(v: TextView?, i: Int, e: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_DONE) {
            this.applyCustomTip()
        }

        // Returning false leaves the action unconsumed, so the keyboard's default handling for it
        // still runs.
        return false
    }

    private fun onCustomTipButtonClicked(v: View?) {
        // custom tip button is clicked.
        this.applyCustomTip()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.label.setOnClickListener { v: View? -> onCustomTipButtonClicked(v) }
        binding.inputField.setOnEditorActionListener { v: TextView?, i: Int, e: KeyEvent? ->
            onCustomTipEditorAction(
                v, i, e
            )
        }
        // The watcher is added here and removed in onDetachedFromWindow, so repeated attach cycles
        // leave one watcher on the field.
        binding.inputField.addTextChangedListener(currencyTextWatcher)
    }

    override fun onDetachedFromWindow() {
        binding.inputField.removeTextChangedListener(currencyTextWatcher)
        super.onDetachedFromWindow()
    }

    /**
     * Initialised in the constructor after binding, so it exists before the first attach.
     */
    private val currencyTextWatcher = CurrencyTextWatcher(
        binding.inputField
    )

    /**
     * With no listener set, tip selections and custom amounts are dropped.
     */
    var listener: TipListener? = null

    /**
     * A preset only notifies the listener and moves no highlight here; only bindBasket updates
     * preset highlights. Choosing custom shows the input, highlights the custom button and clears
     * the field, and the listener hears nothing until the amount is applied.
     */
    private fun selectTip(index: Int) {
        binding.inputLayout.visibility = if (index == tipPercentages.size) View.VISIBLE else View.GONE
        if (index != tipPercentages.size) {
            listener?.onTipPresetSelected(tipPercentages[index])
        } else {
            resetButtons()
            binding.inputField.setText("")
        }
    }

    companion object

    /**
     * onTipPresetSelected receives a whole percentage from tipPercentages, e.g. 15.
     * onCustomTipChanged receives the parsed amount. onCustomTipInvalid fires when that amount is
     * above 100 or below 0.
     */
    interface TipListener {
        fun onTipPresetSelected(tipPercentage: Int)
        fun onCustomTipChanged(tipAmount: Double)
        fun onCustomTipInvalid()
    }
}
