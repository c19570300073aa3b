/*
 * Shows and hides views with optional alpha fades, and adds small window helpers for dp-to-pixel
 * conversion, screen size and keyboard pan mode. animateVisibility routes to fadeIn or fadeOut,
 * and each of these cancels the view's running property animation first, so the latest call wins.
 * While a fade is running, the view carries a marker tag under ViewIds.bodyId. The next call reads
 * that tag to decide whether any work is left, and a finished fade clears it.
 * VisibilityAnimatorListener lets a superseded fade skip its end work.
 */
package app.attrs

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import app.logging.Logger
import app.ui.util.DimensionUtils

object ViewAnimUtils {

    /**
     * These are distinct identity objects used only as tag values. A non-null tag means a fade is
     * still running, in either direction.
     */
    private val SHOW_TAG = Any()
    private val HIDE_TAG = Any()
    private const val SHORT_DELAY_MS: Long = 4000
    private const val LONG_DELAY_MS: Long = 7000

    // ------------------------------------------------------------------------------------
    // =================================
    // Visibility Animation
    // =================================
    @JvmStatic
    fun animateVisibility(
        view: View,
        visible: Boolean,
        animate: Boolean = false,
        endAction: (() -> Unit?) = {}
    ) {
        // With animate left false, the change applies at once and endAction runs synchronously.
        if (visible) {
            fadeIn(view, animate, endAction)
        } else {
            fadeOut(view, animate, endAction)
        }
    }

    // ------------------------------------------------------------------------------------
    // =================================
    // Screen Size
    // =================================
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        // A null context yields 0. Otherwise the dip value is scaled by display density and
        // truncated: 10.5 dp at density 2 gives 21, and 10.3 dp gives 20.
        return if (null != context) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        )
            .toInt() else 0
    }

    @JvmStatic
    fun getScreenSize(activity: Activity): Point {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    // ------------------------------------------------------------------------------------
    // =================================
    // Keyboard Handling
    // =================================
    @JvmStatic
    fun adjustForKeyboard(activity: Activity) {
        // Switches the window to pan mode before DimensionUtils adjusts for the keyboard; any
        // failure is logged and swallowed, so the caller never sees it.
        try {
            val window = activity.window
            if (null != window) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                DimensionUtils.resizeForKeyboard(activity)
            }
        } catch (t: Throwable) {
            Logger.e(t)
        }
    }

    @JvmStatic
    fun fadeOut(view: View, animate: Boolean, action: () -> Unit?) {
        if (animate) {
            // The fade is skipped only when the view is already gone and no fade is pending, and
            // then the action is not invoked either. A pending fade-in counts, so fading out in
            // the middle of a fade-in reverses it.
            if (view.visibility != View.GONE || null != view.getTag(ViewIds.bodyId)) {
                view.setTag(ViewIds.bodyId, HIDE_TAG)
                view.animate().cancel()
                view.animate().alpha(0f)
                    .setListener(object : VisibilityAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Cancelling a fade still delivers onAnimationEnd. Without this check,
                            // a fade replaced by a newer call would still hide the view and run
                            // its action.
                            if (!isCancelled) {
                                super.onAnimationEnd(animation)
                                view.visibility = View.GONE
                                view.setTag(ViewIds.bodyId, null)
                                action()
                            }
                        }
                    }).start()
            }
        } else {
            view.animate().cancel()
            view.visibility = View.GONE
            action()
        }
    }

    @JvmStatic
    fun fadeIn(view: View, animate: Boolean, endAction: () -> Unit?) {
        if (animate) {
            // No fade is needed only when the view is visible, fully opaque and has no pending
            // fade.
            if (view.visibility != View.VISIBLE ||
                view.alpha != 1f || null != view.getTag(ViewIds.bodyId)
            ) {
                view.setTag(ViewIds.bodyId, SHOW_TAG)
                view.animate().cancel()
                view.animate().alpha(1f).setListener(object : VisibilityAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!isCancelled) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.VISIBLE
                            view.setTag(ViewIds.bodyId, null)
                            endAction()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // A gone or invisible view must become visible for the fade to show, so
                        // its alpha is set to 0 first.
                        if (view.visibility != View.VISIBLE) {
                            view.alpha = 0f
                            view.visibility = View.VISIBLE
                        }
                    }
                }).start()
            }
        } else {
            view.animate().cancel()
            view.alpha = 1f
            view.visibility = View.VISIBLE
            endAction()
        }
    }

    // Remembers whether the running animation was cancelled
    abstract class VisibilityAnimatorListener : Animator.AnimatorListener {
        /**
         * Cleared on start and set on cancel; the end handlers read it to tell a normal finish
         * from a cancelled one.
         */
        var isCancelled = false
            private set

        override fun onAnimationCancel(animation: Animator) {
            isCancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {
            isCancelled = false
        }
    }
}
