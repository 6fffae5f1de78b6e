/*
 * Keeps the inflated default-space item binding so an adapter can reach that row's views.
 */
package com.cyvarix.taoliapp.fx.widget.base

import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.databinding.ItemBaseDefaultSpaceBinding

class DefaultSpaceViewHolder(val binding: ItemBaseDefaultSpaceBinding) : RecyclerView.ViewHolder(binding.root)
