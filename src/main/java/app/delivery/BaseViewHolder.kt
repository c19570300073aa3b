/*
 * Sealed base for the address list's holders, so AddressAdapter branches over a closed set.
 */
package app.delivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
