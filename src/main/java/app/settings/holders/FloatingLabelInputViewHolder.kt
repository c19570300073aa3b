/*
 * Binds one editable preference row. The field shows the entry's displayValue, and typing updates
 * displayValue and enables the submit button. Submit copies the text into value and writes it to
 * SharedPreferences as a String. The button is dimmed and unclickable whenever displayValue
 * matches value at bind time. bind runs once per row use and swaps out the previous text watcher,
 * so a recycled holder stops writing into an older entry.
 */
package app.settings.holders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DatabaseManager
import app.prefs.PrefsLoader.PrefEntry
import app.resources2.R
import app.ui.binding2.EditFormBinding

class FloatingLabelInputViewHolder(val binding: EditFormBinding) : RecyclerView.ViewHolder(binding.root)  {

    /**
     * Kept so bind can detach the watcher left by a previous binding before reusing the view.
     */
    private var textWatcher: TextWatcher? = null

    private fun onSaveClicked(sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context, view: View) {
        saveText(binding.inputField.text!!.toString(), sharedPrefsList, position, context)
    }

    private fun saveText(text: String, sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context) {

        // value is set before the button is dimmed, so a later bind sees displayValue equal to
        // value and keeps the button disabled.
        sharedPrefsList[position].value = text

        binding.submitButton.alpha = context.getString(R.string.LOW_ALPHA).toFloat()
        binding.submitButton.isClickable = false

        val sharedPref = DatabaseManager.context.getSharedPreferences(context.getString(R.string.sharedPrefsFileName), Context.MODE_PRIVATE)

        val prefsEditor = sharedPref.edit()

        prefsEditor.putString(sharedPrefsList[position].key, sharedPrefsList[position].value)

        // apply writes in the background, while the in-memory list already holds the new value for
        // the next bind.
        prefsEditor.apply()
    }

    fun bind(sharedPrefsList: ArrayList<PrefEntry>, position: Int, context: Context) {

        // Removing the old watcher before setText keeps loading the stored text from firing
        // afterTextChanged, which would mark the row as edited and enable the button.
        textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
        binding.inputField.setText(sharedPrefsList[position].displayValue)
        binding.inputField.setHint(sharedPrefsList[position].key)

        binding.inputField.floatingLabelText = sharedPrefsList[position].key
        binding.inputField.setFloatingLabelAlwaysShown(true)

        if(sharedPrefsList[position].displayValue == sharedPrefsList[position].value) {
            binding.submitButton.alpha = context.getString(R.string.LOW_ALPHA).toFloat()
            binding.submitButton.isClickable = false

        } else {
            binding.submitButton.alpha = context.getString(R.string.HIGH_ALPHA).toFloat()
            binding.submitButton.isClickable = true

        }

        // Any change, even one that restores the saved text, enables the button, and displayValue
        // keeps the unsaved text so it survives rebinding.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.submitButton.alpha = context.getString(R.string.HIGH_ALPHA).toFloat()
                binding.submitButton.isClickable = true
                sharedPrefsList[position].displayValue = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        }.also { textWatcher = it })

        binding.submitButton.setOnClickListener { v ->
            onSaveClicked(sharedPrefsList, position, context, v)
        }

    }

}
