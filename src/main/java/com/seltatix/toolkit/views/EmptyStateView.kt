/*
 * Card that shows an empty state made of an icon, a title, a subtitle and up to two call-to-action
 * buttons, all from a view binding attached to this card. The icon, texts and an inverse-colour
 * flag come from XML attributes in init, and callers can change them later through the setters.
 * Each CTA setter updates its button's visibility, text and click listener, then recomputes the
 * content layout's visibility from both buttons, so the setters can be called in any order.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.databinding2.SpacedButtonsBinding
import images.applyTint
import app.res.ColorIds
import app.res.StyleableIds
import app.toolbar.VisibilityUtils

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    /**
     * Declared before init so the layout is inflated and attached before init touches its views.
     */
    private val binding: SpacedButtonsBinding = SpacedButtonsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        cardElevation = 0f
        elevation = 0f
        // Reads the icon, header, description and inverse-colour flag; when absent, the icon
        // defaults to 0 and the flag to false.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.emptyStateViewAttrs)
        val iconResource = array.getResourceId(StyleableIds.styleableIndexF, 0)
        val header = array.getString(StyleableIds.styleableIndexE)
        val description = array.getString(StyleableIds.styleableIndexD)
        val hasInverseColors = array.getBoolean(StyleableIds.styleableIndexC, false)
        setHeaderIcon(iconResource)
        setHeader(header)
        setDescription(description)
        // Applied after the setters, this recolours the icon, title and subtitle with one colour
        // resource.
        if(hasInverseColors) {
            binding.iconView.applyTint(ColorIds.colorRes03)
            binding.subtitleView.setTextColor(context.getColor(ColorIds.colorRes03))
            binding.titleView.setTextColor(context.getColor(ColorIds.colorRes03))
        }
        array.recycle()
    }

    /**
     * Computed on each read from both buttons: primary GONE with secondary VISIBLE gives VISIBLE,
     * and both GONE gives GONE.
     */
    private val ctaVisibility
        get() = when {
            binding.primaryButton.isVisible || binding.secondaryButton.isVisible -> View.VISIBLE
            else -> View.GONE
        }

    private fun invokePrimaryAction(lambda: () -> Unit, view: View?) {
        lambda.invoke()
    }

    private fun invokeSecondaryAction(lambda: () -> Unit, view: View?) {
        lambda.invoke()
    }

    /**
     * Resets both buttons through the setters' null path, which also removes their click
     * listeners.
     */
    fun clearCtas() {
        setPrimaryCta(null)
        setSecondaryCta(null)
    }

    fun setDescription(description: String?) {
        binding.subtitleView.text = description
        binding.subtitleView.visibility = VisibilityUtils.visibilityOf(description)
    }

    fun setHeader(header: String?) {
        binding.titleView.text = header
        binding.titleView.visibility = VisibilityUtils.visibilityOf(header)
    }

    /**
     * The icon view is made visible on every call, whatever the id passed.
     */
    fun setHeaderIcon(drawableResId: Int) {
        binding.iconView.setImageResource(drawableResId)
        binding.iconView.visibility = View.VISIBLE
    }

    fun setPrimaryCta(ctaData: CtaData?) {
        binding.primaryButton.visibility = VisibilityUtils.visibilityOf(ctaData)
        binding.primaryButton.text = ctaData?.text.orEmpty()
        // A null CtaData passes null here and drops any earlier listener; otherwise a click runs
        // the stored action.
        binding.primaryButton.setOnClickListener(ctaData?.let {action -> View.OnClickListener { view: View? ->
            invokePrimaryAction(action.action, view)
            } })
        // Must follow the visibility change above, because ctaVisibility reads the buttons'
        // current state.
        binding.contentLayout.visibility = ctaVisibility
    }

    fun setSecondaryCta(ctaData: CtaData?) {
        binding.secondaryButton.visibility = VisibilityUtils.visibilityOf(ctaData)
        binding.secondaryButton.text = ctaData?.text.orEmpty()
        binding.secondaryButton.setOnClickListener(ctaData?.let {action -> View.OnClickListener { view: View? ->
    invokeSecondaryAction(action.action, view)
            } } )
        binding.contentLayout.visibility = ctaVisibility
    }

    data class CtaData(val text: String, val action: () -> Unit)
}
