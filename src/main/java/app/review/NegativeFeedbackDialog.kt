/*
 * Shows a full-width, frameless dialog on a transparent background after negative feedback. Its
 * rate button dismisses the dialog and then passes the host activity to appReviewActions.launch,
 * while the other two views only dismiss it.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.ui.binding.FuelButtonsBinding
import app.useraction.AppReviewActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NegativeFeedbackDialog : BaseReviewDialog() {

    @set:Inject
    lateinit var appReviewActions: AppReviewActions

    private var binding: FuelButtonsBinding? = null
    /**
     * Valid only while the view exists; it throws a NullPointerException before onCreateView or
     * after onDestroyView.
     */
    private val _binding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate, so it is
        // set here.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FuelButtonsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog to the full width over a transparent background
        dialog!!.window!!.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.apply {
            imageView.setOnClickListener { onNotNowClick(it) }
            primaryButton.setOnClickListener { onRateClick(it) }
            secondaryButton.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onNotNowClick(view: View) {
        dismiss()
    }

    private fun onRateClick(view: View) {
        launchStoreReview()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun launchStoreReview() {
        dismiss()
        // requireActivity throws if the fragment is already detached from its activity.
        appReviewActions.launch(requireActivity())
    }

    companion object {

        fun show(fragmentManager: FragmentManager) =
            NegativeFeedbackDialog().show(fragmentManager, "NegativeFeedbackDialog")
    }
}
