/*
 * Single-choice list of Option labels where the label itself is the tap target. It keeps one
 * nullable selected position and toggles it on tap through updateSelectPosition, which asks for
 * all rows to be redrawn. Each bind then repaints the text colour and background from that
 * position.
 */
package com.cyvarix.taoliapp.user.learcollect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LearingCollectHskLevelListItemBinding
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.ixrotor.library.mvvm.base.adapter.BaseAdapter

class HskLevelListAdapter(
    var mContext: Context,
    private var list: List<Option>?,
    private val onItemClick: (Int, Option) -> Unit
) : BaseAdapter<Option, LearingCollectHskLevelListItemBinding>(list) {
    /**
     * Null when no label is chosen; otherwise the chosen row's position.
     */
    private var selectPosition: Int? = null

    private fun bindData(binding: LearingCollectHskLevelListItemBinding, option: Option, position: Int) {
        "onBindViewHolder getItemCount:" + itemCount
        binding.nameTv.text = option.content

        // 更新选中状态的UI
        updateSelectionUI(binding, position, option)
        // The click is set on nameTv, not on the row root as in the other single-choice adapters.
        binding.nameTv.setOnClickListener {
            // Tapping the chosen label deselects it and tapping another selects it. The callback
            // fires either way, after the state has changed.
            if (selectPosition != position) {
                updateSelectPosition(position)
            } else updateSelectPosition(null) // 取消选中

            onItemClick?.invoke(position, option)
        }
    }

    private fun updateSelectionUI(
        binding: LearingCollectHskLevelListItemBinding,
        position: Int,
        option: Option
    ) {
        // Each bind sets both colour and background so recycled views show the right state.
        if (selectPosition != position) {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_1A1A32))
            binding.nameTv.setBackgroundResource(R.drawable.learing_collect_hsk_level_corners)
        } else {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_FFB433))
            binding.nameTv.setBackgroundResource(R.drawable.learing_collect_hsk_level_yellow_corners)
        }
    }

    // 更新选中位置的方法
    fun updateSelectPosition(selectPosition: Int?) {
        this.selectPosition = selectPosition
        notifyDataSetChanged() // 通知数据集已更改
    }

    fun getSelectPosition(): Int? = selectPosition // 获取选中的位置

    /**
     * Forwards each row bind to bindData, which also wires the click for that position.
     */
    override fun bindDataWithViewHolder(binding: LearingCollectHskLevelListItemBinding, item: Option, position: Int) {
        bindData(binding, item, position)
    }

    override fun createBindingInstance(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): LearingCollectHskLevelListItemBinding {
        return LearingCollectHskLevelListItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
