/*
 * Binds one numeric preference row. The field shows displayValue, edits update displayValue and
 * enable the action button, and the button saves the text as a number. Text that is not a whole
 * number is not saved, which leaves value unchanged and the button enabled. bind removes the
 * previous watcher before setting text, so loading a row does not count as an edit and a recycled
 * holder stops writing into an older entry's displayValue.
 */
package app.settings.holders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DatabaseManager
import app.prefs.PrefsLoader.PrefEntry
import app.ui.binding2.EditTextActionBinding

class TextInputViewHolder(val binding: EditTextActionBinding) : RecyclerView.ViewHolder(binding.root)   {

    /**
     * Kept so bind can detach the watcher left by a previous binding before reusing the view.
     */
    private var textWatcher: TextWatcher? = null

    private fun onSaveClicked(sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context, view: View) {
        saveText(binding.inputField.text!!.toString(), sharedPrefsList, position, context)
    }

    private fun saveText(text: String, sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context) {

        // Example: "12a" or an empty field returns here, so value, the button state and
        // SharedPreferences all stay as they were.
        if (text.toLongOrNull() == null) return

        // value is only set after the check above, so the toLong and toInt calls below operate on
        // text that already parsed.
        sharedPrefsList[position].value = text

        binding.actionButton.alpha = context.getString(app.resources2.R.string.LOW_ALPHA).toFloat()
        binding.actionButton.isClickable = false

        val sharedPref = DatabaseManager.context.getSharedPreferences(context.getString(app.resources2.R.string.sharedPrefsFileName), Context.MODE_PRIVATE)
        val prefsEditor = sharedPref.edit()

        // Text that does not parse as a Long is not saved. Values from Int.MIN_VALUE up to under
        // Int.MAX_VALUE go through putInt and the rest through putLong. For example, "42" is stored as Int 42 and
        // "3000000000" as a Long.
        if(sharedPrefsList[position].value.toLong() in Int.MIN_VALUE.toLong() until Int.MAX_VALUE) {
            // toInt cannot overflow here because the range check passed, e.g. "-5" is stored as
            // Int -5.
            prefsEditor.putInt(sharedPrefsList[position].key, sharedPrefsList[position].value.toInt())
        } else {
            // Example: "-9000000000" is below Int.MIN_VALUE and is stored as a Long.
            prefsEditor.putLong(sharedPrefsList[position].key, sharedPrefsList[position].value.toLong())
        }

        // apply writes in the background, while the list already holds the new value for the next
        // bind.
        prefsEditor.apply()
    }

    fun bind(sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context) {

        textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        binding.inputField.setText(sharedPrefsList[position].displayValue)
        binding.inputField.setHint(sharedPrefsList[position].key)

        binding.inputField.floatingLabelText = sharedPrefsList[position].key
        binding.inputField.setFloatingLabelAlwaysShown(true)

        // The button stays disabled when nothing is pending, e.g. after a save has copied the text
        // into value.
        if(sharedPrefsList[position].displayValue == sharedPrefsList[position].value) {
            binding.actionButton.alpha = context.getString(app.resources2.R.string.LOW_ALPHA).toFloat()
            binding.actionButton.isClickable = false

        } else {
            binding.actionButton.alpha = context.getString(app.resources2.R.string.HIGH_ALPHA).toFloat()
            binding.actionButton.isClickable = true

        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.actionButton.alpha = context.getString(app.resources2.R.string.HIGH_ALPHA).toFloat()
                binding.actionButton.isClickable = true
                sharedPrefsList[position].displayValue = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        }.also { textWatcher = it })

        // The listener captures this bind's list and position, and each rebind replaces it.
        binding.actionButton.setOnClickListener { v ->
            onSaveClicked(sharedPrefsList, position, context, v)
        }

    }

}
