/*
 * Last onboarding page: the action button tells the host to skip and the title text tells it to
 * continue.
 */
package app.onboarding2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.DetailPanelBinding

class OnboardingSummaryFragment : OnboardingHostFragment() {
    private lateinit var binding: DetailPanelBinding

    private fun onSkipClick(view: View) {
        onBoardingHost.onSkip()
    }

    private fun onContinueClick(view: View) {
        onBoardingHost.onContinue()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call also wires any generic primary, secondary or next ids present in this
        // layout, before the binding-specific listeners are set.
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onSkipClick)
        binding.titleText.setOnClickListener(::onContinueClick)
    }
}
