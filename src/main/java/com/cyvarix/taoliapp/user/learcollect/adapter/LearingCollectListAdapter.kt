/*
 * Single-choice list of Option titles, with a status icon that stays hidden here. The chosen row
 * position is kept in selectPosition. A tap toggles it through updateSelectPosition, which asks
 * for all rows to be redrawn, so the old row loses its highlight and the new one gains it.
 */
package com.cyvarix.taoliapp.user.learcollect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LearingCollectListItemBinding
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.ixrotor.library.mvvm.base.adapter.BaseAdapter
import com.ixrotor.library.mvvm.ktx.setGone

class LearingCollectListAdapter(
    var mContext: Context,
    private var list: List<Option>?,
    private val onItemClick: ((Int, Option) -> Unit)? // 点击事件监听器
) : BaseAdapter<Option, LearingCollectListItemBinding>(list) {

    private var selectPosition: Int? = null // 记录选中的位置

    private fun bindData(binding: LearingCollectListItemBinding, option: Option, position: Int) {
        binding.nameTv.text = option.content

        // statusIv is hidden on every bind. The same layout is used by ReasonListAdapter, which
        // sets an image on it.
        binding.statusIv.setGone()

        // 初始化 UI
        updateSelectionUI(binding, position, option)
        // 设置点击事件监听器
        binding.root.setOnClickListener {
            // Tapping the chosen row clears the selection and any other row takes it over.
            // onItemClick then runs in both cases with the position captured when the row was
            // bound.
            if (selectPosition != position) {
                updateSelectPosition(position)
            } else updateSelectPosition(null) // 取消选中
            onItemClick?.invoke(position, option)
        }
    }

    private fun updateSelectionUI(binding: LearingCollectListItemBinding, position: Int, option: Option) {
        // Both branches reset colour and background so reused rows don't carry the previous state.
        if (selectPosition != position) {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_1A1A32))
            binding.cl.setBackgroundResource(R.drawable.bg_white_corner_12)
        } else {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_FFB433))
            binding.cl.setBackgroundResource(R.drawable.bg_yellow_corner_12)
        }
    }

    // 更新选中位置的方法
    fun updateSelectPosition(selectPosition: Int?) {
        // Accepts null to clear the selection. There is no range check, so an out-of-range index
        // simply matches no row.
        this.selectPosition = selectPosition
        notifyDataSetChanged() // 通知数据集已更改
    }

    fun getSelectPosition(): Int? = selectPosition // 获取选中的位置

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
