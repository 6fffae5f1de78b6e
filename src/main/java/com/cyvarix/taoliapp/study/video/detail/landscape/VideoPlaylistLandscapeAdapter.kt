/*
 * Shows a landscape playlist of videos: each row has a rounded cover, a localized title and a
 * marker for the one selected row. The selection is kept as a row position. convert compares each
 * bound item's position with it. setSelectPosition moves it and asks the attached RecyclerView to
 * rebind the old and new rows, so the marker follows.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.VideoDetailLandscapeLayoutItemPlaylistBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.notifyItemChangedSafely
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class VideoPlaylistLandscapeAdapter : ViewBindingQuickAdapter<VideoDetailLandscapeLayoutItemPlaylistBinding, VideoEntity>() {
    
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VideoDetailLandscapeLayoutItemPlaylistBinding = VideoDetailLandscapeLayoutItemPlaylistBinding::inflate

    fun getSelectPosition(): Int = selectPosition
    private var selectPosition = RecyclerView.NO_POSITION
    var selectedKey: String? = null

    override fun convert(holder: ViewBindingViewHolder<VideoDetailLandscapeLayoutItemPlaylistBinding>, item: VideoEntity) {
        holder.binding.item.setRoundCorners(4.dpToPx())
        // isInvisible hides the marker but keeps its space, so a row is the same size whether or
        // not it is selected.
        holder.binding.select.isInvisible = selectPosition != getItemPosition(item)
        holder.binding.name.text = item.getTitleI18n()

        ImageLoader.with(holder.binding.cover)
            .load(item.getCoverUrl())
            .radius(4.dpToPx())
            .into(holder.binding.cover)
    }

    fun setSelectPosition(position: Int) {
        val previous = selectPosition
        // refresh the previously selected item
        if (previous != RecyclerView.NO_POSITION && previous < data.size) {
            val v = recyclerViewOrNull
            if (v != null) {
                v.notifyItemChangedSafely(selectPosition)
            }
        }

        selectPosition = position
        if (position != RecyclerView.NO_POSITION && position < data.size) {
            val v = recyclerViewOrNull
            if (v != null) {
                v.notifyItemChangedSafely(selectPosition)
            }
        }
    }
}
