/*
 * A bottom sheet dialog whose whole content is a scrolling RecyclerView, with spacing between
 * items, showing the given ClickableTextAdapter.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemSpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecyclerBottomSheetDialog(
    context: Context,
    adapter: ClickableTextAdapter
) : BottomSheetDialog(context) {

    init {
        val recyclerView = RecyclerView(context).apply {
            // LinearLayoutManager lays items out vertically by default.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemSpacingDecoration(context))
            setAdapter(adapter)
        }

        setContentView(recyclerView)
    }

}
