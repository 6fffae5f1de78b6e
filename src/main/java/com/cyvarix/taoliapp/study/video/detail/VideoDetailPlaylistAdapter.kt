/*
 * Lists VideoEntity rows, each with a rounded item, a cover image, a title and a selection marker.
 * selectPosition decides which row shows the marker. Changing it redraws only the old and new
 * rows, not the whole list.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.cyvarix.taoliapp.databinding.LayoutItemVideoDetailPlaylistBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.common.util.setCorner
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class VideoDetailPlaylistAdapter : ViewBindingQuickAdapter<LayoutItemVideoDetailPlaylistBinding, VideoEntity>() {

    var primaryVideoId: String? = null

    /**
     * -1 means no row is selected. A value outside data is stored but triggers no redraw; for
     * example, moving from 2 to 5 with 4 items redraws row 2 only.
     */
    var selectPosition: Int = -1
        // 当前选中的位置
        set(value) {
            // 先取消上次选中
            if (field != -1 && field < data.size) {
                notifyItemChanged(field)
            }
            field = value
            if (field != -1 && field < data.size) {
                notifyItemChanged(field)
            }
        }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> LayoutItemVideoDetailPlaylistBinding =
        LayoutItemVideoDetailPlaylistBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<LayoutItemVideoDetailPlaylistBinding>, item: VideoEntity) {
        holder.binding.item.setCorner(4.getDp())
        // The item's position is looked up on every bind, so the marker follows selectPosition
        // even after rows move.
        holder.binding.select.isInvisible = selectPosition != getItemPosition(item)
        holder.binding.name.text = item.getTitleI18n()
        holder.binding.cover.run {
            // The cover uses the same 4dp radius as the item's corners.
            ImageLoader
                .with(this)
                .load(item.getCoverUrl())
                .radius(4.getDp())
                .into(this)
        }
    }

}
