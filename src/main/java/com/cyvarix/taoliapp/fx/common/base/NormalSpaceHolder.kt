/*
 * Holds a blank spacer row for a RecyclerView: create inflates the layout, and setSpaceHeight
 * resizes the spaceFl view for each bind.
 */
package com.cyvarix.taoliapp.fx.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.databinding.ItemNormalSpaceHolderBinding

class NormalSpaceHolder(val binding: ItemNormalSpaceHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        private const val TAG = "NormalSpaceHolder"
        fun create(parent: ViewGroup): NormalSpaceHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemNormalSpaceHolderBinding.inflate(
                inflater, parent, false
            )
            return NormalSpaceHolder(binding)
        }
    }

    /**
     * The Long height is truncated to Int and the layout params are changed in place; a layout
     * pass is requested only on change, so binding 48 twice lays out once.
     */
    fun setSpaceHeight(height: Long) {
        if (
            binding.spaceFl.layoutParams.height != height.toInt()
        ) {
            binding.spaceFl.layoutParams.height = height.toInt()
            binding.spaceFl.requestLayout()
        }
    }
}
