/*
 * Shows a list of discounts in a RecyclerView. Each row inflates a two-text layout: the
 * description goes in the second text, and the amount, formatted through a string resource, goes
 * in the first. Callers replace the whole list through submitDiscounts, which redraws every row.
 */
package app.fuel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds2
import app.ui.binding2.TwoTextBinding
import com.seltatix.DrabeLioCoreSDK.Models.Discount

class DiscountAdapter : RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {
    private var discounts: List<Discount> = ArrayList()


    override fun getItemCount(): Int {
        return discounts.size
    }

    fun submitDiscounts(discounts: List<Discount>) {
        // The incoming list is copied so that later changes to the caller's list cannot shift
        // positions the adapter has already reported.
        this.discounts = ArrayList(discounts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val binding =
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(discounts[position])
    }

    class DiscountViewHolder(private val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Discount) {
            binding.apply {

                secondText.text = data.description
                firstText.text =
                    itemView.context.getString(ResourceIds2.discountAmountFormat, data.amount)
            }
        }

    }
}
