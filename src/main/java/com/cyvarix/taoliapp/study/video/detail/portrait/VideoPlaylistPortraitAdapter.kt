/*
 * Binds VideoEntity items into playlist rows that show a rounded cover, a localized title and a
 * selection marker. Assigning selectPosition refreshes the old row and the new row, and convert
 * then compares each item's position with selectPosition to decide whether that row's marker is
 * shown.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.VideoDetailPortraitLayoutItemPlaylistBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.notifyItemChangedSafely
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class VideoPlaylistPortraitAdapter : ViewBindingQuickAdapter<VideoDetailPortraitLayoutItemPlaylistBinding, VideoEntity>() {

    // refreshes the previously and the newly selected item
    var selectPosition = -1
        set(value) {
            // The old row is refreshed first so that its marker hides. For example, moving from 2
            // to 5 redraws row 2 and then row 5, and the bounds check skips -1 and any index past
            // the end after the list shrinks.
            val lastIndex = field
            if (lastIndex != -1 && lastIndex < data.size) {
                recyclerViewOrNull?.notifyItemChangedSafely(lastIndex)
            }
            field = value
            if (value != -1 && value < data.size) {
                recyclerViewOrNull?.notifyItemChangedSafely(field)
            }
        }

    var lastPlayedId: String? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) ->
    VideoDetailPortraitLayoutItemPlaylistBinding {
        return VideoDetailPortraitLayoutItemPlaylistBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<VideoDetailPortraitLayoutItemPlaylistBinding>,
        item: VideoEntity,
    ) {

        holder.binding.item.setRoundCorners(8.dpToPx)

        val select = holder.binding.select
        // The position comes from the item's place in data, not from the holder, so it can be
        // compared directly with selectPosition.
        val index = getItemPosition(item)
        val isSelected = selectPosition == index
        // INVISIBLE rather than GONE keeps the marker's space, so a row's layout does not shift
        // when the selection moves.
        select.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE

        holder.binding.name.text = item.getTitleI18n()

        val cover = holder.binding.cover
        cover.setRoundCorners(4.dpToPx)
        ImageLoader.with(cover)
            .load(item.getCoverUrl())
            .into(cover)
    }

}
