/*
 * Holds an empty-state row for a RecyclerView: create inflates the row's layout, and bind does
 * nothing, so the row shows only its static layout.
 */
package com.cyvarix.taoliapp.fx.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.databinding.ItemNormalEmptyBinding

class NormalEmptyHolder(binding: ItemNormalEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
    }

    companion object {

        private const val TAG = "NormalEmptyHolder"
        fun create(parent: ViewGroup): NormalEmptyHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemNormalEmptyBinding.inflate(
                inflater, parent, false
            )
            return NormalEmptyHolder(binding)
        }
    }
}
