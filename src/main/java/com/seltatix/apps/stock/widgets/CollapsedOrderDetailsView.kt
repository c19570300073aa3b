/*
 * Compact order row that shows the current basket's mode and wanted time, the delivery street or
 * store name, and the product count. Tapping the inner layout opens the basket. updateUi switches
 * between cart mode, which hides the inner layout and shows an unrotated cart icon, and normal
 * mode, which shows a theme arrow turned 180°. It then refills the texts from BasketManager. The
 * cart flag is kept so that onAttachedToWindow can apply it again. playIntroAnimations separately
 * runs a timed fade-in, rotate and fade-out on imageA.
 */
package com.seltatix.apps.stock.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.DrawableIds
import resources.NavGraphDirections
import app.resources2.ResourceIds2
import com.seltatix.apps.stock.utils.DeliveryModeUtils
import app.ui.binding2.ImageRowBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ordering.BasketManager
import app.orderdetails.CollapsedOrderDetailsData
import app.orderdetails.toCollapsedOrderDetails
import theme.ThemeDrawables

open class CollapsedOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setCart or updateUi and applied again on attach, so a value set before attaching
     * takes effect then.
     */
    private var cart = false

    val binding =
        ImageRowBinding.inflate(LayoutInflater.from(context), this, true)

    private val navController: NavController
        get() = Navigation.findNavController(this)

    /**
     * The format string receives the short mode label first and the wanted time second. The click
     * handler is only attached once data has been set.
     */
    private fun setOrderDetailsData(orderDetailsData: CollapsedOrderDetailsData) {
        binding.valueText.text = String.format(
            resources.getString(ResourceIds2.orderModeAndTimeFormat),
            DeliveryModeUtils.getShortLabel(orderDetailsData.deliveryMode, resources),
            orderDetailsData.timeWanted
        )
        // Home delivery shows the street. Every other mode shows the store name.
        if (DeliveryModeUtils.isHomeDelivery(orderDetailsData.deliveryMode)) {
            binding.captionText.text = orderDetailsData.deliveryStreet
        } else {
            binding.captionText.text = orderDetailsData.storeName
        }
        binding.labelText.text = orderDetailsData.productQuantity.toString()
        binding.innerLayout.setOnClickListener { openBasket() }
    }

    private fun fadeIn() {
        ObjectAnimator.ofFloat(binding.imageA, "alpha", 1.0f).apply {
            duration = 700
        }.start()
    }

    /**
     * Turns imageA from 0° to 180° around its center over 500 ms at constant speed.
     */
    private fun rotateArrow() {
        val animation =
            RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

        animation.duration = 500
        // With fillAfter the view animation keeps its end state, so the arrow stays at its end
        // angle when the animation ends.
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        binding.imageA.startAnimation(animation)
    }

    private fun fadeOut() {
        ObjectAnimator.ofFloat(binding.imageA, "alpha", 0.0f).apply {
            duration = 700
        }.start()
    }

    private fun openBasket() {
        navController.navigate(NavGraphDirections.toBasketAction())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateUi(cart)
    }

    /**
     * Timeline: the fade-in starts on the next message loop pass and lasts 700 ms. The rotation
     * starts at 700 ms, when the fade ends, and finishes at 1200 ms. The fade-out starts at 3700
     * ms and ends at 4400 ms, so the turned arrow stays fully visible for 2500 ms.
     */
    fun playIntroAnimations() {
        post {
            fadeIn()
        }
        postDelayed(
            {
                rotateArrow()
            },
            700
        )
        postDelayed(
            {
                fadeOut()
            },
            3700
        )
    }

    companion object {}

    /**
     * Only stores the flag. The UI changes at the next attach or updateUi call.
     */
    fun setCart(cart: Boolean) {
        this.cart = cart
    }

    /**
     * Calling it with no argument clears cart mode, because the default overwrites the stored
     * flag.
     */
    fun updateUi(isCart: Boolean = false) {
        this.cart = isCart
        binding.innerLayout.visibility = if (isCart) GONE else VISIBLE
        if (isCart) {
            binding.imageB.setImageResource(DrawableIds.cartModeIcon)
            // Rotation is set on each call, so switching modes back and forth always leaves the
            // right angle for that mode.
            binding.imageB.rotation = 0f
        } else {
            binding.imageB.setImageResource(ThemeDrawables.arrowIcon)
            binding.imageB.rotation = 180f
        }

        // With no manager or basket, the texts and tap handler stay as they were.
        BasketManager.getInstance()?.currentBasket()?.let {
            setOrderDetailsData(toCollapsedOrderDetails(it, resources))
        }
    }
}
