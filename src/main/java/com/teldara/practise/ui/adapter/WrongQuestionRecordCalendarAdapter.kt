/*
 * Lays out a one-week calendar strip in which each day cell is one seventh of the usable screen
 * width and shows the weekday and day number. vDrop is shown only on today's cell. A single cell
 * is highlighted: its adapter position is held in selectPosition and changed through
 * setSelectPosition, which by default rebinds every row so that both the old and new cells
 * repaint.
 */
package com.teldara.practise.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.WrongQuestionRecordCalendarBean
import com.teldara.practise.databinding.ItemWrongQuestionCalendarBinding

class WrongQuestionRecordCalendarAdapter :
    ViewBindingQuickAdapter<ItemWrongQuestionCalendarBinding, WrongQuestionRecordCalendarBean>() {
    /**
     * This is the screen width minus 32dp, divided by 7, and it is computed once when the adapter
     * is built; for example, a width of 1080px with 32dp equal to 96px gives (1080-96)/7 = 140px.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) / 7
    /**
     * The value -1 matches no position, so no cell is highlighted until setSelectPosition is
     * called.
     */
    private var selectPosition = -1
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemWrongQuestionCalendarBinding {
        return ItemWrongQuestionCalendarBinding::inflate
    }

    fun setSelectPosition(selectPosition: Int, refresh: Boolean = true) {
        this.selectPosition = selectPosition
        // With refresh set to false, only the position is stored, and the highlight appears on the
        // next bind the caller triggers.
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemWrongQuestionCalendarBinding>,
        item: WrongQuestionRecordCalendarBean
    ) {
        val lp = holder.itemView.layoutParams
        // The width is set on every bind because recycled cells keep whatever layout params they
        // had before.
        lp.width = itemWidth
        holder.itemView.layoutParams = lp
        holder.binding.tvWeek.text = item.weekEnglish
        holder.binding.tvDay.text = item.day.toString()
        holder.binding.vDrop.visibility = if (item.isToday) View.VISIBLE else View.GONE

        // The check compares against the holder's current adapter position, so the highlight
        // follows a position, not an item.
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.llDay.setCardBackgroundColor(ColorUtils.getColor(R.color.color_FEDFDF))
            holder.binding.tvWeek.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
            holder.binding.tvDay.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.llDay.setCardBackgroundColor(ColorUtils.getColor(R.color.white))
            holder.binding.tvWeek.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
            holder.binding.tvDay.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        }


    }
}
