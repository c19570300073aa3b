/*
 * Dialog that cannot be cancelled and has three tappable controls. Only the first button confirms:
 * it dismisses and then runs the callback stored by setOnCancelConfirmed, while the icon and the
 * second button only dismiss. The companion show builds the fragment, stores the callback and
 * shows it under a fixed tag. The view binding exists only between onCreateView and onDestroyView.
 * onStart drops the title and widens the window to full width with the dialog background colour.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding2.ActionButtonsBinding
import app.res.ColorIds

class AgeVerificationCancelDialog : DialogFragment() {

    private var _binding: ActionButtonsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var cancelConfirmedListener: (() -> Unit)? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onCancelConfirmed: () -> Unit
        ) {
            AgeVerificationCancelDialog()
                .apply { setOnCancelConfirmed(onCancelConfirmed) }
                .show(fragmentManager, "AGE_VERIFICATION_CANCEL_DIALOG")
        }
    }

    fun setOnCancelConfirmed(listener: () -> Unit) {
        cancelConfirmedListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActionButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(ColorIds.dialogBackground)
        // Back presses and outside taps do not close it, so the user has to pick one of the three
        // controls.
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener { onNegativeClick() }
        binding.firstButton.setOnClickListener { onPositiveClick() }
        binding.secondButton.setOnClickListener { onDismissClick() }
    }

    private fun onNegativeClick() {
        dismiss()
    }

    private fun onPositiveClick() {
        // Dismisses first, so the callback runs while the dialog is already closing.
        dismiss()
        cancelConfirmedListener?.invoke()
    }

    private fun onDismissClick() {
        dismiss()
    }
}
