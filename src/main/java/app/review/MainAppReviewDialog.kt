/*
 * Shows the main review prompt, titled with the profile's first name when a profile exists. Each
 * choice becomes stored review state through AppReviewManager and an analytics call, and a yes or
 * no answer also opens a follow-up dialog. The stop-asking button acts as remind-later until two
 * reminders are stored, and after that it becomes a permanent opt-out.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.option.UserRepository
import app.ui.binding.FuelItemBinding
import app.useraction.UserActionListener
import com.seltatix.apps.stock.utils.strikeThrough
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainAppReviewDialog : BaseMainReviewDialog() {

    /**
     * Set by Hilt when the fragment attaches; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var userRepository: UserRepository

    @set:Inject
    lateinit var analytics: UserActionListener

    private var binding: FuelItemBinding? = null
    /**
     * Non-null view of binding, valid only between onCreateView and onDestroyView.
     */
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FuelItemBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = userRepository.getProfile()?.let {
            getString(FuelDiscountState.NamedTitle, it.firstName)
        } ?: getString(FuelDiscountState.DefaultTitle)
        _binding.subtitleView.text = title
        _binding.iconView.setOnClickListener { onRemindLaterClick(it) }
        _binding.contentLayout.setOnClickListener { onYesClick(it) }
        _binding.footerLayout.setOnClickListener { onNoClick(it) }
        _binding.stopAskingButton.strikeThrough()
        // The label is chosen once, when the view is created, from the remind count: a count of 0
        // or 1 gives the remind-later label, and 2 or more gives the stop-asking label.
        _binding.stopAskingButton.text =
            if (AppReviewManager.canShowReview(requireContext())) getString(FuelDiscountState.RemindLaterLabel)
            else getString(FuelDiscountState.StopAskingLabel)
        _binding.stopAskingButton.setOnClickListener { onStopAskingClick(it) }
    }

    private fun onRemindLaterClick(view: View) {
        handleRemindLater()
    }

    private fun onYesClick(view: View) {
        handleYes()
    }

    private fun onNoClick(view: View) {
        handleNo()
    }

    private fun onStopAskingClick(view: View) {
        handleStopAsking()
    }

    private fun handleRemindLater() {
        AppReviewManager.remindLater(requireContext())
        analytics.onUserSignOut(getUserId())
        dismiss()
    }

    private fun handleYes() {
        // Both yes and no set the positive-review flag, so after either answer showIfEligible
        // shows the dialog again only when checks are bypassed.
        AppReviewManager.markHasPositiveReview(requireContext())
        analytics.onUserResumed(getUserId())
        // Shown on the parent manager, since this dialog's own child manager goes away with the
        // dismiss that follows.
        AppRatePositiveFeedbackDialog.show(parentFragmentManager)
        dismiss()
    }

    private fun handleNo() {
        AppReviewManager.markHasPositiveReview(requireContext())
        analytics.onUserSignIn(getUserId())
        NegativeFeedbackDialog.show(parentFragmentManager)
        dismiss()
    }

    private fun handleStopAsking() {
        // Until the remind-later limit is reached this acts as another "remind later"
        if (AppReviewManager.canShowReview(requireContext())) {
            AppReviewManager.remindLater(requireContext())
        } else {
            AppReviewManager.markDoNotAskAgain(requireContext())
            analytics.onUserRemoved(getUserId())
        }
        // Unlike the other handlers, this dismiss does not throw if the host state was already
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * Empty string when there is no profile.
     */
    private fun getUserId() = userRepository.getProfile()?.userId ?: ""

    companion object {

        fun show(fragmentManager: FragmentManager) =
            MainAppReviewDialog().show(fragmentManager, "MainAppReviewDialog")
    }
}
