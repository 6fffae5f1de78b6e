/*
 * Holds a ViewBinding and uses its root as the row view.
 */
package com.github.pelsania.sadapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(var binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {


}
