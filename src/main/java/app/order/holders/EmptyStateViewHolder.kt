/*
 * Builds the card shown in place of an order list when there is nothing to list, and picks its
 * message and single button from whether the user is signed in. The factory inflates the layout
 * and passes the flag to the constructor. The init block sets everything once, and no bind method
 * changes it later. For a signed-in user the button navigates to the start-order destination. For
 * a signed-out user it opens the sign-up screen.
 */
package app.order.holders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.AnalyticsScreen
import resources.NavGraphDirections
import app.resources2.R
import app.ui.binding2.EmptyStateBinding3
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity
import com.seltatix.toolkit.views.EmptyStateView
import androidx.navigation.Navigation

/**
 * ViewHolder for displaying an empty order state.
 *
 * @param binding The data binding for the empty state layout.
 */
class EmptyStateViewHolder(binding: EmptyStateBinding3, isSignedIn: Boolean) : RecyclerView.ViewHolder(binding.getRoot()) {
    init {
        // The root view is captured so the click lambdas can resolve the context and the
        // navigation controller at tap time, not at construction.
        val view: View = binding.root
        if (isSignedIn) {
            binding.emptyState.setDescription(view.context.getString(R.string.empty_recent3))
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(
                view.context.getString(R.string.start_new_order3)
            ) { navigateToStartOrder(view) })
        } else {
            binding.emptyState.setDescription(view.context.getString(R.string.signed_out_recent3))
            binding.emptyState.setPrimaryCta(EmptyStateView.CtaData(
                view.context.getString(R.string.signin_Or_Signup3)
            ) { openSignUp(view) })
        }
    }

    private fun navigateToStartOrder(view: View) {
        // findNavController walks up from the view to the nearest navigation host, so the card
        // must sit inside one when the button is tapped.
        val navController = Navigation.findNavController(view)
        val action = NavGraphDirections.toStartOrder()
        navController.moveFocusIfPossible(action)
    }

    private fun openSignUp(view: View) {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException when the button is tapped.
        SignUpActivity.start(view.context as Activity, AnalyticsScreen.HomeScreen)
    }

    companion object EmptyStateViewHolderFactory {
        fun create(parent: ViewGroup, isSignedIn: Boolean): EmptyStateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the view to the RecyclerView.
            val binding = EmptyStateBinding3.inflate(inflater, parent, false)
            return EmptyStateViewHolder(binding, isSignedIn)
        }
    }
}
