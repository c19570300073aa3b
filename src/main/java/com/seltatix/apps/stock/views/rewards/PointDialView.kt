/*
 * Shows a points total as a Lottie dial plus a counter text. Points that arrive before the Lottie
 * composition loads are parked in pendingPoints and replayed by the load listener registered in
 * onAttachedToWindow. Once configured, a new value caps the animation's progress at the points'
 * share and runs a counter from zero alongside it. A repeat of the last value only refreshes the
 * text and the progress. The last value lives in the companion, so every instance shares it until
 * resetLastPoints clears it.
 */
package com.seltatix.apps.stock.views.rewards

import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.AnimatedStatusBinding

class PointDialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        // Shared across instances so the dial only animates when the value changes.
        private var lastUserPoints: Double = -1.0
    }

    val binding = AnimatedStatusBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Duration of the loaded composition, used to time the counter animation.
     */
    private var durationScale: Float = 0f
    private var configured: Boolean = false
    // Points set before the animation is loaded; applied once it is.
    private var pendingPoints: Double = 0.0
    private var listenerAdded: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps re-attachment from registering a second composition listener.
        if (listenerAdded) return
        listenerAdded = true
        binding.animationOne.addLottieOnCompositionLoadedListener { config ->
            durationScale = config.duration
            configured = true
            setUserPoints(pendingPoints)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        binding.animationOne.pauseAnimation()

        return super.onSaveInstanceState()
    }

    fun resetLastPoints() {
        lastUserPoints = -1.0
    }

    fun setUserPoints(userPoints: Double) {
        if (!configured) {
            pendingPoints = userPoints
            return
        }

        val q = pointsToProgress(userPoints)
        if (lastUserPoints == userPoints) {
            binding.statusText.text = "%,d".format(userPoints.toInt())
            if (!binding.animationOne.isAnimating) {
                binding.animationOne.setProgress(q)
            }
        } else {
            lastUserPoints = userPoints
            binding.animationOne.setMaxProgress(q)
            binding.animationOne.setProgress(0f)
            val animator = ValueAnimator.ofInt(0, userPoints.toInt()).apply {
                addUpdateListener { updateCounterText(it) }
                // The counter lasts as long as the part of the dial it covers; e.g. 250 points
                // with a 2000 composition duration gives 0.5 × 2000 = 1000.
                duration = (q * durationScale).toLong()
            }
            animator.start()
            // Zero points leaves the dial at progress 0 without playing.
            if (userPoints > 0) {
                binding.animationOne.playAnimation()
            }
        }
    }

    private fun updateCounterText(animator: ValueAnimator) {
        binding.statusText.text = "%,d".format(animator.animatedValue as Int)
    }

    /**
     * 500 points maps to full progress 1.0; e.g. 250 gives 0.5, and values above 500 give progress
     * above 1.
     */
    private fun pointsToProgress(userPoints: Double): Float = userPoints.toFloat() / 500
}
