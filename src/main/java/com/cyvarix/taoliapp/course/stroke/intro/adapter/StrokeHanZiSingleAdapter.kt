/*
 * Binds one character cell per HanZiItem in a group's grid and colors each cell's text and
 * background by the item's study state. Every cell click reports the constructor's position, which
 * is the group's index, rather than the cell's own index.
 */
package com.cyvarix.taoliapp.course.stroke.intro.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemStrokeHanZiSingleBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 * 单个汉字列表 adapter
 */
open class StrokeHanZiSingleAdapter(
    val onItemClickListener: ((View, Int) -> Unit)?,
    val position: Int
) : ViewBindingQuickAdapter<ItemStrokeHanZiSingleBinding, HanZiItem>() {

    companion object {
        private const val TAG = "StrokeHanZiSingleAdapter"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemStrokeHanZiSingleBinding =
        ItemStrokeHanZiSingleBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ItemStrokeHanZiSingleBinding>,
        item: HanZiItem
    ) {
        val context = holder.itemView.context

        val wordItem = item.wordVo
        // A missing wordVo or a missing state counts as 0.
        val studyState = wordItem?.studyState ?: 0

        // 根据学习状态设置文字颜色和背景
        holder.binding.apply {
            hanZiSingleTv.text = item.wordVo?.text ?: ""
            // State 1 gets the highlighted text color and background. Every other value, including
            // the 0 from a missing wordVo, gets the default pair.
            hanZiSingleTv.setTextColor(ContextCompat.getColor(context, if (studyState == 1) R.color.btn_color_198e90 else R.color.color_1A1A32))
            hanZiSingleCl.setBackgroundResource(if (studyState == 1) R.drawable.shape_radius_4_d1f2eb else R.drawable.shape_radius_4_f6f7f9)
        }
    }

    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<ItemStrokeHanZiSingleBinding>,
        viewType: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        // The listener is attached once per holder and passes only the group position, never the
        // cell index.
        viewHolder.binding.hanZiSingleCl.onDebouncedClick {
            onItemClickListener?.invoke(it, position)
        }
    }
}
