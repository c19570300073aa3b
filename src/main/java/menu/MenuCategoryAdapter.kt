package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import com.seltatix.apps.stock.utils.ProductCategoryWrapper

/** The menu's category rows; a tap hands the category to onCategorySelected. */
class MenuCategoryAdapter(
    private val onCategorySelected: (ProductCategoryWrapper) -> Unit
) : RecyclerView.Adapter<MenuCategoryAdapter.CategoryViewHolder>() {

    var categories: List<ProductCategoryWrapper> = emptyList()
        set(value) {
            field = value.toList()
            notifyDataSetChanged()
        }

    fun clear() {
        categories = emptyList()
    }

    class CategoryViewHolder(val nameText: TextView) : RecyclerView.ViewHolder(nameText)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.menuCategoryItem, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.nameText.text = category.name
        holder.nameText.setOnClickListener { onCategorySelected(category) }
    }

    override fun getItemCount() = categories.size
}
