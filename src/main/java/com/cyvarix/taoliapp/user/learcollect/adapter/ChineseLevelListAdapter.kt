/*
 * Shows Option rows with a title and a description and lets the user highlight at most one.
 * selectPosition holds the chosen index. A tap changes it through updateSelectPosition, which asks
 * for all rows to be redrawn, and each rebind colours the row by comparing its position with that
 * index.
 */
package com.cyvarix.taoliapp.user.learcollect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LearingCollectChineseLevelListItemBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.user.learcollect.bean.Option
import com.ixrotor.library.mvvm.base.adapter.BaseAdapter

class ChineseLevelListAdapter(
    var mContext: Context,
    private var list: List<Option>?,
    private val onItemClick: ((Int, Option) -> Unit)? // 点击事件监听器
) : BaseAdapter<Option, LearingCollectChineseLevelListItemBinding>(list) {

    /**
     * Null means nothing is selected; otherwise it is the highlighted row's position.
     */
    private var selectPosition: Int? = null // 记录选中的位置

    private fun bindData(binding: LearingCollectChineseLevelListItemBinding, option: Option, position: Int) {

        binding.nameTv.text = option.content
        binding.describeTv.text = option.describe

        // An empty description gets the 24dp top margin, while a null description fails this check
        // and gets 12dp like a filled one. Both branches set the margin because row views are
        // reused and would otherwise keep the last value.
        if (option.describe?.isEmpty() == true) {
            val layoutParams = (binding.nameTv.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = dpToPx(24)
            binding.nameTv.layoutParams = layoutParams
        } else {
            val layoutParams = (binding.nameTv.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.topMargin = dpToPx(12)
            binding.nameTv.layoutParams = layoutParams
        }

        // 初始化 UI
        updateSelectionUI(binding, position, option)
        // 设置点击事件监听器
        binding.root.setOnClickListener {
            // Tapping the highlighted row clears the selection and tapping another row moves it
            // there. With row 2 selected, tapping row 2 leaves nothing selected and tapping row 4
            // selects 4.
            if (selectPosition != position) {
                updateSelectPosition(position)
            } else updateSelectPosition(null) // 取消选中
            // Runs after selecting and after clearing alike, so the listener must read
            // getSelectPosition to tell which happened.
            onItemClick?.invoke(position, option)
        }
    }

    private fun updateSelectionUI(
        binding: LearingCollectChineseLevelListItemBinding,
        position: Int,
        option: Option
    ) {
        // Both branches set every colour and the background, so a reused row never keeps the other
        // state.
        if (selectPosition != position) {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_1A1A32))
            binding.describeTv.setTextColor(mContext.resources.getColor(R.color.color_6C727F))
            binding.rootCl.setBackgroundResource(R.drawable.bg_white_corner_12)
        } else {
            binding.nameTv.setTextColor(mContext.resources.getColor(R.color.color_FFB433))
            binding.describeTv.setTextColor(mContext.resources.getColor(R.color.color_FFB433))
            binding.rootCl.setBackgroundResource(R.drawable.bg_yellow_corner_12)
        }
    }

    // 更新选中位置的方法
    fun updateSelectPosition(selectPosition: Int?) {
        this.selectPosition = selectPosition
        notifyDataSetChanged() // 通知数据集已更改
    }

    fun getSelectPosition(): Int? = selectPosition // 获取选中的位置

    override fun bindDataWithViewHolder(
        binding: LearingCollectChineseLevelListItemBinding,
        item: Option,
        position: Int
    ) {
        bindData(binding, item, position)
    }

    override fun createBindingInstance(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): LearingCollectChineseLevelListItemBinding {
        return LearingCollectChineseLevelListItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
