/*
 * Renders one modifier option as a card and reports taps through the listener. The factory
 * inflates the card, and bind fills the title, descriptions and price from a WashPDPModel. The
 * model's selection and default flags choose which badges show and which background is used. A tap
 * sends a select event; the card does not change its own state.
 */
package app.basket7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import app.menu.modifiers.ModifierAction
import app.menu.modifiers.ModifierEvent
import app.resources2.R
import app.theme.R as ThemeR
import app.ui.binding2.MaterialCardBinding

class ModifierOptionViewHolder(
    private val binding: MaterialCardBinding,
    private val listener: ProductSelectedListener
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, listener: ProductSelectedListener): ModifierOptionViewHolder {
            val binding =
                MaterialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ModifierOptionViewHolder(binding, listener)
        }
    }

    fun bind(model: WashPDPModel) {
        // Puts each space-separated word of the title on its own line, so "Express Wash" shows as
        // two lines.
        binding.detailText.text = model.appWashProduct.title.split(" ").joinToString("\n")
        // Default products show up to three descriptions and others only the first, with a blank
        // line between them.
        binding.subtitleText.text =
            model.appWashProduct.descriptions.take(if (model.appWashProduct.isDefault) 3 else 1)
                .joinToString("\n\n")
        binding.priceText.text = itemView.context.getString(R.string.price_format, model.modifier.cost)

        binding.selectedCheck.let {
            animateVisibility(it, model.isSelected)
            binding.root.background = if(model.isSelected)
                ContextCompat.getDrawable(itemView.context, R.drawable.selected_card_background)
            else
                ContextCompat.getDrawable(itemView.context, ThemeR.drawable.card_background)
        }

        binding.bestValueLabel.let {
            animateVisibility(it, model.appWashProduct.isDefault)
        }

        binding.root.setOnClickListener {
            listener.onProductSelected(ModifierEvent.ModifierChange(model.category, model.modifier, ModifierAction.ModifierSelect))
        }
    }
}
