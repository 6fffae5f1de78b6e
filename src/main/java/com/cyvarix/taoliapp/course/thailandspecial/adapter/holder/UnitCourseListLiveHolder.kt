/*
 * Binds one live-lesson child row under an expanded unit. bind styles the row as the last child or
 * a middle child and shows the lesson name. When both exist, it copies the child's liveRecordState
 * into the wrapper's examProperties. It then hands the state to handleLiveRecordState, which shows
 * either an animated live area or a gray text tag. Every branch there sets both views' visibility,
 * the tag's background and the animation, so a recycled holder never keeps the previous lesson's
 * live display.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.ChildItemWrap
import com.cyvarix.taoliapp.databinding.ItemUnitCourseListLiveBinding
import com.cyvarix.taoliapp.feat.domain.entity.LiveRecordState
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onThrottleClick
import ui.view.ext.hide as gone
import ui.view.ext.show as visible

class UnitCourseListLiveHolder(private val binding: ItemUnitCourseListLiveBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "UnitCourseListLiveHolder"
        fun from(parent: ViewGroup): UnitCourseListLiveHolder {
            val view =
                LayoutInflater.from(parent.context).run {
                    ItemUnitCourseListLiveBinding.inflate(
                        this,
                        parent,
                        false
                    )
                }
            return UnitCourseListLiveHolder(view)
        }
    }


    /**
     * LIVE shows the animated area and clears the tag. NOT_START, PLAYBACK and FINISHED each show
     * the tag with their own string on the same gray background. Every non-LIVE branch cancels the
     * animation so a hidden view does not keep playing.
     */
    private fun handleLiveRecordState(state: LiveRecordState?) {
        when (state) {
            LiveRecordState.LIVE -> {
                binding.liveAreaCl.visible()
                binding.liveAreaTagTv.gone()
                binding.liveAreaTagTv.text = ""
                binding.liveAreaTagTv.background = null
                // Starting the animation only when it is idle keeps a rebind of a lesson that is
                // already live from restarting it.
                if (!binding.lavLiving.isAnimating) {
                    binding.lavLiving.playAnimation()
                }
            }

            LiveRecordState.NOT_START -> {
                binding.liveAreaCl.gone()
                binding.liveAreaTagTv.visible()
                binding.liveAreaTagTv.text = DensityUtil.getString(R.string.course_live_stream_not_start)
                binding.liveAreaTagTv.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_e3e3e5)
                binding.lavLiving.cancelAnimation()
            }

            LiveRecordState.PLAYBACK -> {
                binding.liveAreaCl.gone()
                binding.liveAreaTagTv.visible()
                binding.liveAreaTagTv.text = DensityUtil.getString(R.string.course_live_stream_replay)
                binding.liveAreaTagTv.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_e3e3e5)
                binding.lavLiving.cancelAnimation()

            }

            LiveRecordState.FINISHED -> {
                binding.liveAreaCl.gone()
                binding.liveAreaTagTv.visible()
                binding.liveAreaTagTv.text = DensityUtil.getString(R.string.course_live_stream_finish)
                binding.liveAreaTagTv.background = ContextCompat.getDrawable(itemView.context, R.drawable.shape_radius_4dp_e3e3e5)
                binding.lavLiving.cancelAnimation()
            }

            else -> {
                // Reached for a null state or any state not listed above, and hides both the area
                // and the tag.
                binding.liveAreaCl.gone()
                binding.liveAreaTagTv.gone()
                binding.liveAreaTagTv.text = ""
                binding.liveAreaTagTv.background = null
                binding.lavLiving.cancelAnimation()
            }
        }
    }

    fun bind(item: ChildItemWrap, onItemClick: ((View, Int, ChildItemWrap) -> Unit)? = null) {
        item.unitChildItem.run {
            // The callback receives the container view itself rather than the click lambda's
            // argument. layoutPosition is read at click time.
            binding.unitLiveCl.onThrottleClick {
                onItemClick?.invoke(binding.unitLiveCl, layoutPosition, item)
            }

            // The last child gets the bottom-rounded background that closes the card opened by the
            // header's top-rounded one. Its divider is made INVISIBLE, not GONE, so the row height
            // stays the same.
            binding.unitLiveCl.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    if (item.isLast) R.drawable.bg_f6f7f9_12_bottom else R.drawable.bg_f6f7f9
                )
            binding.liveLine.visibility =
                if (item.isLast) View.INVISIBLE else View.VISIBLE

            binding.liveTitleTv.text = name ?: ""

            // Inside this block, liveRecordState still resolves to the child item's property. A
            // null state skips the copy and leaves any earlier liveState in examProperties as it
            // was.
            liveRecordState?.apply {
                item.examProperties?.apply {
                    this.liveState = liveRecordState
                }
            }

            // The state is passed even when null, which lands in the branch that hides everything.
            handleLiveRecordState(liveRecordState)
        }
    }
}
