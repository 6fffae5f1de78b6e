/*
 * Fills each replay row's views from one ReplayEntity, with the start time turned into a
 * local-minute string by DateTimeConverter and the play count put into the live_views_count string
 * resource.
 */
package com.cyvarix.taoliapp.discover.pager.live

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LiveItemReplayBinding
import com.cyvarix.taoliapp.feat.domain.entity.live.ReplayEntity
import com.cyvarix.taoliapp.fx.common.util.DateTimeConverter
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

/**
 * Binds one replay row of the live page: its cover, title, host, start time and play count.
 */
class LiveReplayAdapter : ViewBindingQuickAdapter<LiveItemReplayBinding, ReplayEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> LiveItemReplayBinding =
        LiveItemReplayBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<LiveItemReplayBinding>, item: ReplayEntity) {
        holder.binding.apply {
            ImageLoader.with(context).load(item.coverUrl).into(sivPic)
            tvTitle.text = item.title
            tvHost.text = item.hostName
            tvStartTime.text = DateTimeConverter.convertToLocalMinute(item.startTime)
            // The count is passed as a format argument to live_views_count, so its wording and
            // number format come from the resources.
            tvPlayCount.text = getFormattedString(R.string.live_views_count, item.playCount)
        }
    }
}
