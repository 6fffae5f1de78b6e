/*
 * Binds each coin task row: title, reward points and which of two action groups is visible.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CoinTaskEntity

class TaskAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<CoinTaskEntity, BaseViewHolder>(layoutResId) {
  override fun convert(holder: BaseViewHolder, item: CoinTaskEntity) {
    holder.setText(R.id.title, item.eventName)
    holder.setText(R.id.points_num, item.giveIntegral.toString())

    // Status 1 or a missing routerUrl shows the completed group. Status 0 with a null url shows
    // completed, not go. Any other status with a url shows neither group.
    holder.setVisible(R.id.completedGroup, item.status == 1 || item.routerUrl.isNullOrEmpty())
    holder.setVisible(R.id.goGroup, item.status == 0 && !item.routerUrl.isNullOrEmpty())
  }
}
