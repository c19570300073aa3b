/*
 * Lists car wash products and highlights the one equal to the current selection. The caller
 * supplies the list through setCarWashes and the selection through setSelected, and each call
 * refreshes every row. Taps and selectDefault report a product through whatever listener
 * getListener returns at that moment, leaving the selection itself to the caller.
 */
package carwash.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.carwash.CarWashProduct

class CarWashAdapter(
    private val getListener: () -> ((CarWashProduct) -> Unit)
) :
    RecyclerView.Adapter<CarWashViewHolder>() {

    private var selectedCarWash: CarWashProduct? = null
    private var carWashes: List<CarWashProduct> = ArrayList()

    override fun onBindViewHolder(holder: CarWashViewHolder, position: Int) {
        holder.bind(carWashes[position], carWashes[position] == selectedCarWash, getListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarWashViewHolder =
        CarWashViewHolder.Factory.create(parent)

    /**
     * With three washes the listener receives carWashes[1], with one it receives carWashes[0], and
     * with none it is not called.
     */
    fun selectDefault() {
        // Prefers the second wash when there is more than one, otherwise the only one.
        val defaultCarWash = if (carWashes.size > 1) { carWashes[1] } else if (carWashes.isNotEmpty()) { carWashes[0] } else null
        if (defaultCarWash != null) {
            getListener().invoke(defaultCarWash)
        }
    }

    fun setSelected(selectedCarWash: CarWashProduct?) {
        this.selectedCarWash = selectedCarWash
        notifyDataSetChanged()
    }

    override fun getItemCount() = carWashes.size

    fun setCarWashes(washes: List<CarWashProduct>) {
        this.carWashes = washes.toMutableList()
        notifyDataSetChanged()
    }
}
