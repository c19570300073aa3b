/*
 * Reformats an EditText's contents as US dollars on every edit, treating the typed digits as
 * cents.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class CurrencyTextWatcher(
    editText: EditText
): TextWatcher {

    private val editTextRef = WeakReference(editText)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        editTextRef.get()?.run {
            val currentValueString = editable.toString()
            // Empty text is left alone, so clearing the field does not show $0.00.
            if (currentValueString.isEmpty()) return
            // The watcher detaches itself first, because setText would otherwise call
            // afterTextChanged again; it reattaches at the end.
            removeTextChangedListener(this@CurrencyTextWatcher)

            // Example: typing 5 after $12.34 gives $12.345, which becomes 12345, then 12345.00,
            // then 123.45 after dividing by 100, shown as $123.45; text that is not a number
            // becomes $0.00.
            val parsedValue = currentValueString.replace(Regex("[$,.]"), "")
            val parsedFloat = runCatching { BigDecimal(parsedValue) }.getOrElse { BigDecimal.ZERO }
            val formatted = NumberFormat.getCurrencyInstance(Locale.US)
                .format(parsedFloat.setScale(2, RoundingMode.FLOOR).divide(BigDecimal(100), RoundingMode.FLOOR))

            setText(formatted)
            setSelection(formatted.length)
            addTextChangedListener(this@CurrencyTextWatcher)
        }
    }
}
