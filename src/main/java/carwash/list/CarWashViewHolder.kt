/*
 * Binds one car wash card: its name, description and formatted price, a check icon and a selected
 * background when it is the current choice, and a title view shown only when carWash.isDefault is
 * true. Holders are built only through the create factory, and each bind replaces the click
 * handler so that a recycled card reports its newly bound product.
 */
package carwash.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils
import app.carwash.CarWashProduct
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import theme.ThemeDrawables
import app.ui.binding2.MaterialCardBinding

class CarWashViewHolder private constructor(
    private val binding: MaterialCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): CarWashViewHolder =
            CarWashViewHolder(
                MaterialCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    fun bind(carWash: CarWashProduct, isSelected: Boolean, getListener: () -> ((CarWashProduct) -> Unit)) {

        binding.detailText.text = carWash.name
        binding.subtitleText.text = carWash.description
        binding.priceText.text = itemView.context.getString(ResourceIds2.priceFormat, carWash.price)

        val selectedCheck = binding.iconView
        ViewAnimUtils.animateVisibility(selectedCheck, isSelected)

        // Both branches set a background, so a recycled card never keeps the selected look from an
        // earlier bind.
        if (isSelected) {
            binding.root.background = ContextCompat.getDrawable(itemView.context,
                DrawableIds.selectedCardBackground)
        } else {
            binding.root.background = ContextCompat.getDrawable(itemView.context,
                ThemeDrawables.cardBackground)
        }

        val bestValueLabel = binding.titleText
        ViewAnimUtils.animateVisibility(bestValueLabel, carWash.isDefault)


        // getListener is called at tap time, so whichever listener is current then receives the
        // product.
        binding.root.setOnClickListener {
            getListener().invoke(carWash)
        }
    }

}
