/*
 * Shows stored preference entries as one list section, and each entry's value picks its row: exact
 * "true" or "false" gets a toggle, digits only gets a numeric input, anything else gets a text
 * input. createItemViewHolder turns that layout id into a binding and holder. bindItem hands each
 * holder the shared entries list and a position, so edits land on the same PrefEntry objects the
 * loader returned.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.resources2.LayoutIds
import app.sections.SectionItem
import app.sections.SectionedAdapter
import app.settings.holders.FloatingLabelInputViewHolder
import app.settings.holders.TextInputViewHolder
import app.settings.holders.ToggleViewHolder
import app.ui.binding2.CheckBoxTextBinding
import app.ui.binding2.EditFormBinding
import app.ui.binding2.EditTextActionBinding

class PrefsAdapter(private val entries: ArrayList<PrefsLoader.PrefEntry>, private val context: Context) : SectionedAdapter() {
    override fun getSectionTotal(): Int {
        return 1
    }

    override fun getItemType(indexPath: SectionItem): Int {
        val entry = entries[indexPath.itemPosition]
        // This is a coarser split than getItemViewType: 1 for boolean values, 0 for the rest.
        return if (entry.value == trueValue || entry.value == falseValue)
            1
        else
            0
    }

    /**
     * Every entry belongs to the single section, so item positions index entries directly.
     */
    override fun getSectionItemCount(section: Int): Int {
        return entries.size
    }

    override fun getSectionViewType(section: Int): Int {
        return SectionedAdapter.TYPE_UNKNOWN
    }

    // Boolean values get a toggle, digit-only values a numeric input, everything else a text input
    override fun getItemViewType(position: Int): Int {
        // TextUtils.isDigitsOnly is true for an empty string, so an empty value gets a numeric
        // row, while "-5" or "1.5" gets a text row.
        return if (entries[position].value == trueValue || entries[position].value == falseValue)
            LayoutIds.prefBooleanItem
        else if (TextUtils.isDigitsOnly(entries[position].value))
            LayoutIds.prefNumberItem
        else
            LayoutIds.prefTextItem
    }

    /**
     * viewType is one of the layout ids above; any id other than the boolean or number layout
     * falls through to the text form.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LayoutIds.prefBooleanItem) {
            val binding = CheckBoxTextBinding.inflate(inflater, parent, false)
            ToggleViewHolder(binding)
        } else if (viewType == LayoutIds.prefNumberItem) {
            val binding = EditTextActionBinding.inflate(inflater, parent, false)
            TextInputViewHolder(binding)
        } else {
            val binding = EditFormBinding.inflate(inflater, parent, false)
            FloatingLabelInputViewHolder(binding)
        }
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, indexPath: SectionItem) {
        if (viewHolder is ToggleViewHolder) {
            viewHolder.bind(entries, indexPath.itemPosition, context)
        } else if (viewHolder is TextInputViewHolder) {
            viewHolder.bind(entries, indexPath.itemPosition, context)
        } else if (viewHolder is FloatingLabelInputViewHolder) {
            viewHolder.bind(entries, indexPath.itemPosition, context)
        }
    }

    override fun bindFooter(viewHolder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Matching is exact and case-sensitive, so "True" is shown as text.
     */
    private val trueValue = "true"
    private val falseValue = "false"
}
