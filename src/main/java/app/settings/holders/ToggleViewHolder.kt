/*
 * Binds one boolean preference row. bind shows the entry's key as the label and checks the box
 * when its value equals the TRUE string resource. Each click stores the new checked state both in
 * the entry's value, as "true" or "false", and in SharedPreferences through putBoolean. Unlike the
 * text holders, there is no watcher to detach, because setOnClickListener replaces any earlier
 * listener.
 */
package app.settings.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.DatabaseManager
import app.prefs.PrefsLoader.PrefEntry
import app.ui.binding2.CheckBoxTextBinding

class ToggleViewHolder(private val binding: CheckBoxTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These string forms are written into PrefEntry.value, while bind compares value against the
     * TRUE string resource.
     */
    private val TRUE =  "true"
    private val FALSE = "false"

    private fun onCheckedClick(sharedPrefsObject: ArrayList<PrefEntry>, position: Int, context: Context, v: View) {

        saveChecked(binding.checkBox.isChecked, sharedPrefsObject, position, context)

    }

    private fun saveChecked(isChecked: Boolean, sharedPrefsObject: ArrayList<PrefEntry>, position: Int, context: Context) {

        val sharedPref = DatabaseManager.context.getSharedPreferences(context.getString(app.resources2.R.string.sharedPrefsFileName), Context.MODE_PRIVATE)
        val prefsEditor = sharedPref.edit()

        // A CheckBox toggles itself before its click listener runs, so setting isChecked here
        // keeps the state it already has.
        if (isChecked) {
            binding.checkBox.isChecked = true
            sharedPrefsObject[position].value = TRUE
            prefsEditor.putBoolean(sharedPrefsObject[position].key,
                sharedPrefsObject[position].value.toBoolean())

        } else {
            binding.checkBox.isChecked = false
            sharedPrefsObject[position].value = FALSE
            prefsEditor.putBoolean(sharedPrefsObject[position].key,
                sharedPrefsObject[position].value.toBoolean())
        }

        prefsEditor.apply()
    }

    fun bind(sharedPrefsObject: ArrayList<PrefEntry>, position: Int, context: Context) {

        binding.textView.text = sharedPrefsObject[position].key

        // Any value other than that resource string, including an empty one, shows the box
        // unchecked.
        if(sharedPrefsObject[position].value == context.getString(app.resources2.R.string.TRUE)) {
            binding.checkBox.isChecked = true
        } else {
            binding.checkBox.isChecked = false
        }

        binding.checkBox.setOnClickListener { v ->
            onCheckedClick(sharedPrefsObject, position, context, v)
        }

    }



}
