/*
 * Diff rules for the task list.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import androidx.recyclerview.widget.DiffUtil

import com.cyvarix.taoliapp.feat.domain.entity.CoinTaskEntity

class TaskDiffCallback : DiffUtil.ItemCallback<CoinTaskEntity>() {
  override fun areContentsTheSame(oldItem: CoinTaskEntity, newItem: CoinTaskEntity): Boolean {
    // Compares every field the adapter draws, so a change in any of them rebinds the row.
    return oldItem.giveIntegral == newItem.giveIntegral &&
            oldItem.status == newItem.status &&
            oldItem.routerUrl == newItem.routerUrl &&
            oldItem.eventName == newItem.eventName
  }

  override fun areItemsTheSame(oldItem: CoinTaskEntity, newItem: CoinTaskEntity): Boolean {
    // Identity is eventName alone, so two tasks with the same name are treated as one item.
    return oldItem.eventName == newItem.eventName
  }
}
