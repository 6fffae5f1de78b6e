/*
 * Shows playlist rows for a list of VideoEntity items. Each row gets rounded corners, the
 * localized title, a rounded cover image and a selection marker. The marker shows only on the row
 * whose position equals selectPosition. updateSelectPosition stores the new index and then redraws
 * the whole list on the main thread, so convert checks every row against the new index again.
 */
package com.cyvarix.taoliapp.course.micro.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.CourseMicroVideoDetailLayoutItemPlaylistBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class MicroVideoPlayListAdapter :
    ViewBindingQuickAdapter<CourseMicroVideoDetailLayoutItemPlaylistBinding, VideoEntity>() {

    /**
     * Starts at -1, before any selection is made; only updateSelectPosition can change it from
     * outside.
     */
    var selectPosition = -1
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectPosition(index: Int) {
        selectPosition = index
        // Redrawing everything both clears the marker on the old row and sets it on the new one,
        // and posting to the main thread lets callers on other threads use this.
        MainThreadUtils.runOnMainThread({ notifyDataSetChanged() })
    }

    override fun convert(
        holder: ViewBindingViewHolder<CourseMicroVideoDetailLayoutItemPlaylistBinding>,
        item: VideoEntity
    ) {
        val binding = holder.binding
        binding.item.setRoundCorners(dpToPx(8))

        // Show select indicator on the selected item only
        binding.select.visibility =
            if (selectPosition == getItemPosition(item)) View.VISIBLE else View.INVISIBLE

        binding.name.text = item.getTitleI18n()

        ImageLoader.with(binding.cover).load(item.getCoverUrl())
            .round(dpToPx(8))
            .into(binding.cover)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> CourseMicroVideoDetailLayoutItemPlaylistBinding {
        return CourseMicroVideoDetailLayoutItemPlaylistBinding::inflate
    }

    var playingVideoId: String? = null
}
