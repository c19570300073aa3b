/*
 * Binds one checkbox row of the profile form. The box shows the nullable `checked` value, and
 * clicks report the box's new state through `onPropertyChanged`. The `enabled` flag drives three
 * things: whether the box and its second text are enabled, and which of two helper views is
 * animated into view. A separate action row forwards its clicks to the optional `onActionClick`
 * callback.
 */
package app.profile.form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.attrs.ViewAnimUtils
import app.dashin.CheckboxChangedEvent
import app.profile2.ProfileItem
import app.profile2.ProfileViewHolder
import app.resources2.ResourceIds
import app.ui.binding2.CheckboxRowBinding

class CheckboxItem(
    private var checked: Boolean?,
    private val enabled: Boolean,
    private val onPropertyChanged: (CheckboxChangedEvent) -> Unit,
    private val onActionClick: (() -> Unit)?,
) : ProfileItem {
    override fun createViewHolder(parent: ViewGroup): ProfileViewHolder {
        return ProfileViewHolder(
            CheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
    }

    override fun bindView(view: View) {
        val itemBinding = CheckboxRowBinding.bind(view)
        // The root is forced visible on every bind, whatever state the reused view was left in.
        itemBinding.root.visibility = View.VISIBLE

        // A null `checked` shows as unchecked, because only a literal true ticks the box.
        itemBinding.checkBox.isChecked = checked == true
        itemBinding.checkBox.isEnabled = enabled
        itemBinding.secondText.isEnabled = enabled

        // The click listener runs after the box has toggled, so `isChecked` already holds the new
        // value. For example, tapping an unticked box sends `CheckboxChangedEvent(true)`.
        itemBinding.checkBox.setOnClickListener {
            if(enabled) {
                onPropertyChanged(CheckboxChangedEvent(itemBinding.checkBox.isChecked))
            }
        }

        val showWhenEnabled = itemBinding.root.findViewById<View>(ResourceIds.showWhenEnabled)
        val showWhenDisabled = itemBinding.root.findViewById<View>(ResourceIds.showWhenDisabled)
        val actionRow = itemBinding.root.findViewById<View>(ResourceIds.actionRow)

        // The two views get opposite flags, so one follows `enabled` and the other follows its
        // negation.
        ViewAnimUtils.animateVisibility(showWhenEnabled, enabled)
        ViewAnimUtils.animateVisibility(showWhenDisabled, !enabled)

        // When `onActionClick` is null, a tap on the action row does nothing.
        actionRow.setOnClickListener { onActionClick?.invoke() }
    }

    override val type: Int
        get() = super.type

}
