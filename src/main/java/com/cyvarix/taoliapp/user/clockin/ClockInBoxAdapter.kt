/*
 * Binds each ClockInRewardUiState to a treasure-box cell showing its coin amount and day label.
 * The colours, box image and check mark follow prizeState. Cells with skinType 1 get a narrower
 * end margin and smaller images. The drawables themselves come from the state's imgResId and
 * checkImgResId.
 */
package com.cyvarix.taoliapp.user.clockin

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ClockInItemBoxBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import app.course2.pluralizeDay
import image.ImageLoader

/**
 * 宝箱
 */
class ClockInBoxAdapter :
    ViewBindingQuickAdapter<ClockInItemBoxBinding, ClockInRewardUiState>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ClockInItemBoxBinding = { layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean -> ClockInItemBoxBinding.inflate(layoutInflater, parent, attachToParent) }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ClockInItemBoxBinding>, item: ClockInRewardUiState) {

        holder.binding.obtainCoin.text = "+${item.coinCount}"
        val obtainCoin = holder.binding.obtainCoin
        obtainCoin.text = "+${item.coinCount}"
        obtainCoin.setTextColor(item.coinTextColor)
        val textView = holder.binding.tvBoxDay
        // The day is placed before the unit_day string, and the result goes through pluralizeDay
        // with "Day". For example, day 3 gives "3" followed by the unit text, before pluralizing.
        textView.text = String.format("%s" + R.string.unit_day.getStringResource(), item.day).pluralizeDay("Day")

        // Only a claimed box (prizeState 2) gets the dark day label. Prize states 0, 1 and any
        // other value get grey.
        textView.setTextColor(
            if (item.prizeState == 2) {
                Color.parseColor("#1A1A32")
            } else {
                Color.parseColor("#91A0B6")
            }
        )

        //调整宝箱样式
        if (item.skinType == 1) {
            val clRoot = holder.binding.clRoot
            val rootLayoutParams = clRoot.layoutParams as MarginLayoutParams
            // Sizes are given in dp and converted to pixels, so they scale with screen density.
            rootLayoutParams.marginEnd = dpToPx(30)
            clRoot.layoutParams = rootLayoutParams

            val ivBox = holder.binding.ivBox
            val boxLayoutParams = ivBox.layoutParams as MarginLayoutParams
            boxLayoutParams.width = dpToPx(40)
            boxLayoutParams.height = dpToPx(40)
            ivBox.layoutParams = boxLayoutParams

            val ivCheckBox = holder.binding.ivCheckBox
            val checkLayoutParams = ivCheckBox.layoutParams as MarginLayoutParams
            checkLayoutParams.width = dpToPx(16)
            checkLayoutParams.height = dpToPx(16)
            ivCheckBox.layoutParams = checkLayoutParams
        }

        // The box image depends on both prizeState and skinType. The check image depends only on
        // skinType.
        ImageLoader.with(context).load(item.imgResId).into(holder.binding.ivBox)
        ImageLoader.with(context).load(item.checkImgResId).into(holder.binding.ivCheckBox)
        // The check mark appears only for claimed boxes, as with the dark label colour above.
        holder.binding.ivCheckBox.isVisible = item.prizeState == 2
    }
}
