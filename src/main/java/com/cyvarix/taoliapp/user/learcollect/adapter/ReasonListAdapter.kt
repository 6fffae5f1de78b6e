/*
 * Multi-choice list of Option reasons where at most two can be picked at once. Chosen options are
 * kept in selectedItems. A tap adds or removes the tapped option, repaints only that row and
 * reports the new list and its size. A selected row first shows an icon chosen by its position and
 * then the option's image loaded with Glide. The row's tag keeps that request so a later bind can
 * cancel it.
 */
package com.cyvarix.taoliapp.user.learcollect.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LearingCollectListItemBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.ixrotor.library.mvvm.base.adapter.BaseAdapter

class ReasonListAdapter(
    var mContext: Context,
    private var list: List<Option>?,
    private val onItemClick: ((Int, Option) -> Unit)?,
    private val onSelectionChanged: (List<Option>, Int) -> Unit
) : BaseAdapter<Option, LearingCollectListItemBinding>(list) {

    /**
     * Holds Option objects, not positions, so contains and remove depend on Option's equality and
     * the choice follows the item rather than the row slot.
     */
    private val selectedItems = mutableListOf<Option>()

    private fun bindData(binding: LearingCollectListItemBinding, option: Option, position: Int) {

        binding.nameTv.text = option.content
        updateSelectionUI(binding, option, position)

        binding.root.setDebouncingClick(150L) {
            if (selectedItems.contains(option)) {
                selectedItems.remove(option)
            } else {
                // 最多只能选择两项
                if (selectedItems.size >= 2) {
                    // With two already chosen, a third tap only shows a toast and returns, so
                    // neither the UI nor the callbacks change. With A and B picked, tapping C does
                    // nothing else, while tapping A drops the count to one.
                    ToastUtils.make().setDurationIsLong(false)
                        .show(mContext.resources.getString(R.string.most_select_items))
                    return@setDebouncingClick
                }
                selectedItems.add(option)
            }
            // Only this row is repainted, because no other row's look depends on this tap.
            updateSelectionUI(binding, option, position)
            // Passes the adapter's own mutable list, not a copy, so a listener that keeps it also
            // sees later taps.
            onSelectionChanged.invoke(selectedItems, selectedItems.size)
            onItemClick?.invoke(position, option)
        }
    }

    private fun getDefaultImage(position: Int): Int {
        // Positions 0 to 5 each map to their own icon. Any other position, such as 7, falls back
        // to the position-0 icon.
        val defaultImg = when (position) {
            0 -> R.mipmap.prepare_exam_icon
            1 -> R.mipmap.leavein_china_icon
            2 -> R.mipmap.career_plan_icon
            3 -> R.mipmap.daily_communication_icon
            4 -> R.mipmap.interesting_iocn
            5 -> R.mipmap.travel_icon
            else -> {
                R.mipmap.prepare_exam_icon
            }
        }
        return defaultImg
    }

    private fun updateSelectionUI(binding: LearingCollectListItemBinding, option: Option?, position: Int) {
        (binding.cl.tag as? CustomTarget<*>)?.let { Glide.with(mContext).clear(it) }
        // A load started by an earlier bind of this view is cancelled just above and the tag
        // emptied, so an unselected row holds no request.
        binding.cl.tag = null
        if (selectedItems.contains(option)) {
            binding.statusIv.setImageResource(R.mipmap.mutil_select_icon)
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_white))
            // This icon stays as the background while the image loads, and also if loading fails,
            // since only onResourceReady is overridden.
            binding.cl.setBackgroundResource(getDefaultImage(position))

            binding.cl.tag = Glide.with(mContext).load(option?.icon)
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.loadingPlaceholderDrawable)
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The request is cleared when this row is rebound or unselected, so
                            // only the current selected row receives this background.
                            binding.cl.background = resource
                        }

                        // Nothing is restored on clear, because the next updateSelectionUI sets
                        // the background itself.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )

        } else {
            binding.statusIv.setImageResource(R.mipmap.learing_add_icon)
            binding.cl.setBackgroundResource(R.drawable.bg_white_corner_12)
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_1A1A32))
        }
    }


    override fun bindDataWithViewHolder(
        binding: LearingCollectListItemBinding,
        item: Option,
        position: Int
    ) {
        bindData(binding, item, position)
    }

    override fun createBindingInstance(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): LearingCollectListItemBinding {
        return LearingCollectListItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
