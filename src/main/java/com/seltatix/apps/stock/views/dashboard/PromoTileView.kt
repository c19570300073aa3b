package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.squareup.picasso.Picasso
import app.ui.binding2.ActionRowBinding
import app.dashboard.PromoViewData
import app.attrs.ViewAnimUtils

/**
 * Promo tile with a header, body text, an image and an optional call-to-action button.
 */
class PromoTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ActionRowBinding =
        ActionRowBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(data: PromoViewData) {
        binding.titleText.text = data.header
        ViewAnimUtils.animateVisibility(binding.titleText, data.header.isNotEmpty())

        binding.subtitleText.text = data.bodyCopy
        binding.iconImage.contentDescription = data.imageAltText

        // A blank URL skips Picasso and shows the fallback image directly. A URL of only spaces
        // is treated as blank.
        if (data.imageURL.isNotBlank()) {
            Picasso.get()
                .load(data.imageURL.trim())
                .error(data.fallbackImage)
                .into(binding.iconImage)
        } else {
            binding.iconImage.setImageResource(data.fallbackImage)
        }

        val hasCta = data.cta_text.isNotEmpty()
        if (hasCta) {
            // The text size is only ever raised here. Data without a CTA leaves whatever size the
            // view already has.
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        }
        ViewAnimUtils.animateVisibility(binding.actionButton, hasCta)
        binding.actionButton.text = data.cta_text
        // This is set even when the button is hidden. A null listener makes a tap do nothing.
        binding.actionButton.setOnClickListener { data.listener?.onClick() }

        // Without a CTA button the whole tile becomes clickable
        if (!hasCta && data.listener != null) {
            // The null check above lets the listener be called here without a safe call.
            binding.root.setOnClickListener { data.listener.onClick() }
        }
    }

    companion object
}
