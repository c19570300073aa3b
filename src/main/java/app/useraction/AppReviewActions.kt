package app.useraction

import androidx.fragment.app.FragmentActivity

/**
 * What the rate-the-app prompt does when the user agrees to leave a review.
 */
interface AppReviewActions {
    fun launch(activity: FragmentActivity)
}
