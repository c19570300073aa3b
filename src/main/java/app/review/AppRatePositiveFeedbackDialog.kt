/*
 * Shows a dialog after positive feedback. Its send button shows a thanks message through
 * DimensionUtils and then closes the dialog, while the other two views only close it. The layout
 * comes from a view binding that is held only while the view exists.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ui.binding.FuelActionsBinding
import app.ui.util.DimensionUtils

class AppRatePositiveFeedbackDialog : BaseFeedbackDialog() {

    private var binding: FuelActionsBinding? = null
    /**
     * Non-null view of binding, valid only between onCreateView and onDestroyView; outside that
     * window it throws a NullPointerException.
     */
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FuelActionsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.apply {
            imageView.setOnClickListener { onCancelClick(it) }
            primaryButton.setOnClickListener { onSendClick(it) }
            secondaryButton.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSendClick(view: View) {
        dismissWithThanks()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun dismissWithThanks() {
        // Runs before dismiss, while the dialog is still attached to its activity.
        DimensionUtils.showThanks(activity)
        dismiss()
    }

    companion object {

        fun show(fragmentManager: FragmentManager) =
            AppRatePositiveFeedbackDialog().show(fragmentManager, "AppRatePositiveFeedback")
    }
}
