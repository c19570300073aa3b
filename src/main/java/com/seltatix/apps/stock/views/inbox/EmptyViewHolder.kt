/*
 * Wraps the inflated empty-state layout in a holder that the inbox adapter uses when it has no
 * messages; nothing is bound to it.
 */
package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyStateBinding

class EmptyViewHolder(
    binding: EmptyStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    // Factory of ViewHolder
    companion object {
        fun create(parent: ViewGroup): EmptyViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = EmptyStateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmptyViewHolder(binding)
        }
    }

}
