/*
 * Shows a prompt card with one message and one button, both set once in the init block from the
 * root view's resources. Tapping the button runs the signUpClick Runnable passed through the
 * factory.
 */
package app.order.holders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.binding2.EmptyStateBinding5
import com.seltatix.toolkit.views.EmptyStateView

/**
 * ViewHolder for displaying the "Sign In/Sign Up" prompt.
 *
 * @param binding The data binding for the empty state layout.
 */
class SignInPromptViewHolder(
    private val binding: EmptyStateBinding5,
    signInClick: Runnable,
    signUpClick: Runnable
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val resources: Resources = binding.getRoot().getResources()
        // The description and button label come from the root view's resources, so they follow
        // that view's configuration.
        binding.emptyState.setDescription(resources.getString(R.string.empty_signin_message3))
        binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(resources.getString(R.string.empty_signin_cta3)) { action(signUpClick) })
    }

    /**
     * The Runnable runs synchronously on the thread that delivers the click, which for a view
     * click is the main thread.
     */
    private fun action(runnable: Runnable) {
        runnable.run()
    }

    companion object SignInPromptViewHolderFactory {
        fun create(parent: ViewGroup,
            signInClick: Runnable,
            signUpClick: Runnable): SignInPromptViewHolder {
            val inflater = LayoutInflater.from(parent.getContext())
            // The layout is inflated without attaching it to the parent; the RecyclerView adds the
            // view itself.
            val binding = EmptyStateBinding5.inflate(inflater, parent, false)
            return SignInPromptViewHolder(binding, signInClick, signUpClick)
        }
    }
}
