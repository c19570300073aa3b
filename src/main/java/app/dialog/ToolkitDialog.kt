/*
 * Shows a dialog with header, title and message text, two action buttons and an optional close
 * icon, all filled from an Arguments parcel stored in the fragment's bundle under "args_key". In
 * weak mode, button clicks go to an in-memory Actions object that is never saved with the
 * fragment; otherwise both buttons trigger the activity's back press. The companion show method
 * sets the actions and forces weak mode, and onCreate dismisses a weak-mode dialog whose actions
 * were lost, for example after recreation.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding2.FrameButtonsBinding
import app.res.ColorIds
import com.seltatix.apps.stock.utils.updateVisibility

open class ToolkitDialog : DialogFragment() {
    private lateinit var binding: FrameButtonsBinding
    /**
     * Arguments are parsed once, on first access, so the bundle must already be set by then; a
     * missing "args_key" entry throws through the non-null assertion.
     */
    private val argsLazy = lazy { readArguments() }
    private val args by argsLazy

    /**
     * Held only in this field, so a recreated instance finds it uninitialized.
     */
    private lateinit var weakActions: Actions

    /**
     * Weak mode runs the callback first and then dismisses if dismissOnPrimary is set; non-weak
     * mode ignores weakActions entirely.
     */
    open fun onPrimaryCta() {
        if (args.weakMode) {
            weakActions.onPrimaryCtaClick(this)
            if (weakActions.dismissOnPrimary) dismiss()
        } else {
            requireActivity().onBackPressed()
        }
    }

    open fun onSecondaryCta() {
        if (args.weakMode) {
            weakActions.onSecondaryCtaClick(this)
            if (weakActions.dismissOnSecondary) dismiss()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Defaults give no-op callbacks that still dismiss the dialog after either click.
     */
    class Actions(
        val onPrimaryCtaClick: (ToolkitDialog) -> Unit = {},
        val onSecondaryCtaClick: (ToolkitDialog) -> Unit = {},
        val dismissOnPrimary: Boolean = true,
        val dismissOnSecondary: Boolean = true
    )

    data class Arguments(
            val headerText: String = "",
            val titleText: String = "",
            val messageText: String = "",
            val primaryCtaText: String = "",
            val secondaryCtaText: String = "",
            val showCloseButton: Boolean = false,
            val isCancelable: Boolean = true,
            val weakMode: Boolean = false
    ) : Parcelable {
        // Reads five strings and then three ints, in exactly the order writeToParcel writes them;
        // changing either order alone mixes up fields on restore.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerText)
            parcel.writeString(titleText)
            parcel.writeString(messageText)
            parcel.writeString(primaryCtaText)
            parcel.writeString(secondaryCtaText)
            // Booleans travel as 1 or 0 and are read back as "not 0", so true becomes 1 and then
            // true again.
            parcel.writeInt(if (showCloseButton) 1 else 0)
            parcel.writeInt(if (isCancelable) 1 else 0)
            parcel.writeInt(if (weakMode) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Arguments> {
            override fun createFromParcel(parcel: Parcel): Arguments {
                return Arguments(parcel)
            }

            override fun newArray(size: Int): Array<Arguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    open fun readArguments(): Arguments {
        return requireArguments().getParcelable<Arguments>("args_key")!!
    }

    fun setWeakActions(weakActions: Actions) {
        this.weakActions = weakActions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In weak mode the dialog cannot work without its actions, which are only set in memory
        if (args.weakMode) {
            // After recreation setWeakActions has not run, so the dialog closes itself instead of
            // showing buttons that have no callbacks.
            if (!::weakActions.isInitialized) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Applied here because it must be set before the dialog exists.
        setCancelable(args.isCancelable)
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FrameButtonsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs in onStart, once the dialog window exists; it spans the full width and is only as
        // tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(ColorIds.colorRes21)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            firstText.text = args.headerText
            firstText.updateVisibility()

            secondText.text = args.titleText
            secondText.updateVisibility()

            footerText.text = args.messageText
            footerText.updateVisibility()

            // The left button is the primary action and the right button is the secondary action.
            leftButton.text = args.primaryCtaText
            leftButton.updateVisibility()
            leftButton.setOnClickListener { onPrimaryCta() }

            rightButton.text = args.secondaryCtaText
            rightButton.updateVisibility()
            rightButton.setOnClickListener { onSecondaryCta() }

            // The close icon dismisses directly, skipping both callbacks.
            imageView.setOnClickListener { dismiss() }
            imageView.visibility = if (args.showCloseButton) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, arguments: Arguments, actions: Actions) {
            // Committing a dialog transaction after state is saved throws, so the call silently
            // does nothing instead.
            if (fragmentManager.isStateSaved) return
            val dialog = ToolkitDialog()
            dialog.setWeakActions(actions)
            val bundle = Bundle()
            // Dialogs shown from here always run in weak mode
            bundle.putParcelable("args_key", arguments.copy(weakMode = true))
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ToolkitDialog")
        }
    }
}
