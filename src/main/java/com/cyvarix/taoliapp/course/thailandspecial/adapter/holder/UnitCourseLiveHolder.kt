/*
 * Binds a unit's live-stream record to a list row, showing its video title and a live-state badge.
 * The row's click is forwarded to an optional listener along with its position and the unit.
 * `bind` picks the state by preferring `liveState` over `liveRecordState`, and hands it to
 * `handleLiveRecordState`. That method toggles between the live area and a text tag.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemUnitCourseLiveBinding
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setOnClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible

class UnitCourseLiveHolder(
    val binding: ItemUnitCourseLiveBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Unit, listener: ((view: View, position: Int, item: Unit) -> kotlin.Unit)?) {
        binding.root.setOnClick {
            // `layoutPosition` is read when the click happens, not when the row is bound, so the
            // reported position follows the row if it has moved since binding.
            listener?.invoke(it, layoutPosition, item)
        }

        // With no liveRecord the title and live/tag views are cleared, so a recycled holder does
        // not keep the previous row's content.
        item.liveRecord?.run {
            binding.titleTv.text = videoInfo?.title ?: ""
            // `liveRecordState` is used only when `liveState` is null. For example, if `liveState`
            // is null and `liveRecordState` is PLAYBACK, the replay tag is shown.
            handleLiveRecordState(liveState ?: liveRecordState)
        } ?: run {
            binding.titleTv.text = ""
            handleLiveRecordState(null)
        }
    }

    /**
     * 处理直播回放状态
     * @param state 状态值
     */
    private fun handleLiveRecordState(state: LiveRecordState?) {
        // Every branch sets the visibility of both views, and sets the tag's text and background.
        // This means no value from a previous binding survives. LIVE is the only state that shows
        // the live area; NOT_START, PLAYBACK and FINISHED each show the tag instead. NOT_START and
        // FINISHED share one background drawable, while PLAYBACK uses a different one.
        when (state) {
            // 直播中
            LiveRecordState.LIVE -> {
                binding.liveAreaCl.setVisible()
                binding.liveAreaTagTv.setGone()
                // The hidden tag is emptied and its background removed as well, so it holds no
                // leftover state.
                binding.liveAreaTagTv.text = ""
                binding.liveAreaTagTv.background = null
            }
            // 未开播
            LiveRecordState.NOT_START -> {
                binding.liveAreaCl.setGone()
                binding.liveAreaTagTv.setVisible()
                binding.liveAreaTagTv.text = R.string.course_live_stream_not_start.getStringResource()
                binding.liveAreaTagTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_f2f2f8)
            }
            // 直播回放
            LiveRecordState.PLAYBACK -> {
                binding.liveAreaCl.setGone()
                binding.liveAreaTagTv.setVisible()
                binding.liveAreaTagTv.text = R.string.course_live_stream_replay.getStringResource()
                binding.liveAreaTagTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_e3e3e5)
            }
            // 结束
            LiveRecordState.FINISHED -> {
                binding.liveAreaCl.setGone()
                binding.liveAreaTagTv.setVisible()
                binding.liveAreaTagTv.text = R.string.course_live_stream_finish.getStringResource()
                binding.liveAreaTagTv.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_f2f2f8)
            }
            // 其他状态
            else -> {
                // This branch covers a null state, which `bind` passes when there is no live
                // record. Both views are hidden.
                binding.liveAreaCl.setGone()
                binding.liveAreaTagTv.setGone()
                binding.liveAreaTagTv.text = ""
                binding.liveAreaTagTv.background = null
            }
        }
    }

    companion object {
        private const val TAG = "UnitCourseLiveHolder"
        /**
         * The view is inflated against the parent with `attachToRoot` false. The parent supplies
         * the layout params, and RecyclerView attaches the view itself.
         */
        fun from(parent: ViewGroup): UnitCourseLiveHolder {
            val binding =
                ItemUnitCourseLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UnitCourseLiveHolder(binding)
        }
    }

}
