/*
 * Wraps a row view and lets the given item bind it directly.
 */
package app.profile2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProfileViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(profileItem: ProfileItem) = profileItem.bindView(view)
}
