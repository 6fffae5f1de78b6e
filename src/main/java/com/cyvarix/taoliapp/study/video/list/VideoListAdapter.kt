/*
 * Binds each VideoEntity to one list row, filling in the title, a difficulty label, the watch
 * count and the duration, and sizing an auto-player view that gets the cover and stream URLs. The
 * diff callback treats two entries as the same row when their stream URLs match, and as unchanged
 * only when the title, difficulty, cover, click count and duration all match. A changed stream URL
 * therefore shows up as a removal plus an insertion rather than a rebind.
 */
package com.cyvarix.taoliapp.study.video.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VideoListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.study.main.VideoDifficultyKt
import app.course2.cardHeightPx
import app.course2.cardWidthPx

class VideoListAdapter : ViewBindingQuickAdapter<VideoListItemBinding, VideoEntity>() {

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<VideoEntity>() {
            override fun areContentsTheSame(oldItem: VideoEntity, newItem: VideoEntity): Boolean {
                // DiffUtil only asks this after areItemsTheSame returns true, and a difference in
                // any of these five fields makes the row rebind through convert.
                return oldItem.getTitleCompat() == newItem.getTitleCompat()
                        && oldItem.getDiffFloat() == newItem.getDiffFloat()
                        && oldItem.getCoverUrl() == newItem.getCoverUrl()
                        && oldItem.getClickCountNum() == newItem.getClickCountNum()
                        && oldItem.durationMMSS == newItem.durationMMSS
            }

            override fun areItemsTheSame(oldItem: VideoEntity, newItem: VideoEntity): Boolean {
                // Row identity is the stream URL alone, so two entries that share a URL count as
                // the same row.
                return oldItem.getStreamUrlCompat() == newItem.getStreamUrlCompat()
            }

        })
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VideoListItemBinding =
        VideoListItemBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<VideoListItemBinding>, item: VideoEntity) {
        holder.binding.apply {
            this.tvVideoTitle.text = item.getTitleCompat()
            // The safe call skips the colour when the lookup returns null.
            holder.getViewOrNull<View>(R.id.cover)?.setBackgroundColor(UxResources.colorGrayEeeef2)
            diffLevel.text = VideoDifficultyKt.getDifficultyLabel(item.getDiffDouble())

            featPlayerIdVideoListItemAutoPlayerView.also { view ->
                val lp = view.layoutParams
                // Every row gets the same fixed card size, written into the view's existing layout
                // params and overriding the layout file.
                lp.width = cardWidthPx
                lp.height = cardHeightPx

                // Both URLs are set on every bind, so a recycled view picks up the new item's
                // media.
                view.coverUrl = item.getCoverUrl()
                view.videoUrl = item.getStreamUrlCompat()
            }

            tvWatchNumber.text = item.getClickCountStr()
            tvVideoDuration.text = item.durationMMSS
        }
    }
}
