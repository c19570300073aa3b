/*
 * Base class for profile form rows that hold one `TextInputLayout`. `createViewHolder` installs
 * click and text listeners once per view. Those listeners find the item currently bound by reading
 * the view's `tag`. `bindView` applies the item's flags, end icon, hint and text, then sets `tag`
 * and marks the item bound. Subclasses supply `configureInput` and may override `onFieldClicked`
 * and `onTextChanged`.
 */
package app.profile.form

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.attrs.AccessibilityUtils
import app.profile2.ProfileItem
import app.profile2.ProfileViewHolder
import app.resources2.DrawableIds
import app.ui.binding2.ProfileItemViewValueBinding

abstract class TextFieldItem(
    var text: String?,
    private val hintRes: Int? = null,
    private val clickable: Boolean = true,
    private val focusable: Boolean = true,
    private val hasEndIcon: Boolean = false,
) : ProfileItem {

    /**
     * Stays false until the first `bindView` finishes, so the watcher ignores the `setText` done
     * during that bind.
     */
    private var bound: Boolean = false

    override fun createViewHolder(parent: ViewGroup): ProfileViewHolder {
        val itemBinding = ProfileItemViewValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val value = itemBinding.profileItemViewValue
        val valueLayout = itemBinding.profileItemViewValueLayout

        AccessibilityUtils.suppressErrorAnnouncement(valueLayout)
        // This runs once per created view, on the item that created it, not again on each bind.
        configureInput(valueLayout)

        // A view can be reused for another item, so the click goes to the item in `tag`. The
        // creating item is used only when `tag` holds no `TextFieldItem`.
        value.setOnClickListener {
            (value.tag as? TextFieldItem ?: this@TextFieldItem).onFieldClicked(valueLayout)
        }

        value.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(e: Editable) {
                // Only user edits after the first bind are reported
                val item = value.tag as? TextFieldItem ?: this@TextFieldItem
                // Null text counts as empty. For example, an item with `text = null` bound to an
                // empty field gives "" == "", so nothing is reported. A rebind of an already bound
                // item also reports nothing, because its text matches the field.
                if(item.bound && (item.text ?: "") != e.toString()) {
                    // `text` is updated before the subclass hook runs, so the next identical
                    // change is ignored.
                    item.text = e.toString()
                    item.onTextChanged(valueLayout)
                }
            }
        })

        return ProfileViewHolder(itemBinding.root)
    }

    override fun bindView(view: View) {
        val itemBinding = ProfileItemViewValueBinding.bind(view)
        val value = itemBinding.profileItemViewValue
        val valueLayout = itemBinding.profileItemViewValueLayout

        value.isFocusable = focusable
        value.isFocusableInTouchMode = focusable
        value.isLongClickable = focusable
        value.isClickable = clickable
        // `enabled` follows `clickable`, so a non-clickable field is also disabled.
        value.isEnabled = clickable

        // The drawable is cleared when there is no end icon, so a reused view does not keep the
        // icon from an earlier item.
        if(hasEndIcon) {
            value.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(view.context, DrawableIds.endIcon),
                null
            )
        } else {
            value.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        valueLayout.hint = hintRes?.let { view.context.getString(it) }

        // `tag` must be set before `setText`, so that the watcher that fires from `setText` checks
        // this item and not the previous one.
        value.tag = this
        value.setText(text)

        // `bound` is set after `setText`, which keeps the first bind from being reported as an
        // edit.
        bound = true
    }

    override val type: Int
        get() = super.type

    abstract fun configureInput(textInputLayout: TextInputLayout)
    open fun onFieldClicked(textInputLayout: TextInputLayout) { }
    open fun onTextChanged(textInputLayout: TextInputLayout) { }
}
