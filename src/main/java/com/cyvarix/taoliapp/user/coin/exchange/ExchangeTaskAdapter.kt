/*
 * Binds each ExchangeTask to a list row, showing its event name as the title and its coin amount
 * as text, and loading its images into the icon view.
 */
package com.cyvarix.taoliapp.user.coin.exchange

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.UserCoinListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExchangeTask
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class ExchangeTaskAdapter : ViewBindingQuickAdapter<UserCoinListItemBinding, ExchangeTask>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> UserCoinListItemBinding {
        return UserCoinListItemBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<UserCoinListItemBinding>,
        item: ExchangeTask
    ) {
        holder.binding.tvTitle.text = item.eventName
        // toString is required because passing an Int to setText would be read as a string
        // resource id.
        holder.binding.tvCoin.text = item.giveIntegral.toString()

        ImageLoader.with(context).load(item.images).into(holder.binding.ivIcon)

    }
}
