/*
 * Base for onboarding pages. It exposes the hosting activity as OnBoardingHost and, once the view
 * is created, wires optional primary, secondary and next views, found by id, to the host's
 * matching actions. A view missing from the layout is skipped by the safe call. Both the cast and
 * the click handlers throw if the activity does not implement OnBoardingHost.
 */
package app.onboarding2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import onboardinghost.OnBoardingHost
import app.resources2.ResourceIds

open class OnboardingHostFragment : Fragment() {
    /**
     * Lazy, so the cast happens on first use, which requires the fragment to be attached to its
     * activity.
     */
    val onBoardingHost by lazy {
        requireActivity() as OnBoardingHost
    }

    private fun onPrimaryClick(view: View) {
        (requireActivity() as OnBoardingHost).onPrimaryAction()
    }

    private fun onSecondaryClick(view: View) {
        (requireActivity() as OnBoardingHost).onSecondaryAction()
    }

    private fun onTertiaryClick(view: View) {
        (requireActivity() as OnBoardingHost).onNextAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ResourceIds.primaryAction)?.setOnClickListener {
            onPrimaryClick(it)
        }
        view.findViewById<View>(ResourceIds.secondaryAction)?.setOnClickListener {
            onSecondaryClick(it)
        }
        view.findViewById<View>(ResourceIds.nextAction)?.setOnClickListener {
            onTertiaryClick(it)
        }
    }
}
