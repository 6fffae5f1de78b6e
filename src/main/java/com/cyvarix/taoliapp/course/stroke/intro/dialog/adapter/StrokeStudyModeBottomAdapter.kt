/*
 * Shows each study mode as a row in a bottom list, with the paper-writing label for WRITE and the
 * computer-literacy label for PING_YIN. A check icon appears only on the row whose item equals the
 * stored selection. setSelectedMode just replaces that stored value, so rows already on screen
 * keep their old icon until they are bound again.
 */
package com.cyvarix.taoliapp.course.stroke.intro.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiStudyMode
import com.cyvarix.taoliapp.databinding.ItemStrokeStudyModeBottomBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import app.strings.ResourceStrings

class StrokeStudyModeBottomAdapter :
    ViewBindingQuickAdapter<ItemStrokeStudyModeBottomBinding, HanZiStudyMode>() {

    /**
     * Compared by equality with each bound item in convert. It starts as WRITE, so that row is
     * checked before any selection is set.
     */
    private var mode: HanZiStudyMode = HanZiStudyMode.WRITE

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemStrokeStudyModeBottomBinding =
        ItemStrokeStudyModeBottomBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemStrokeStudyModeBottomBinding>,
        item: HanZiStudyMode
    ) {
        when (item) {
            HanZiStudyMode.WRITE -> {
                holder.binding.hskBottomContentTv.text =
                    ResourceStrings.getString(R.string.stroke_paper_writing)
            }

            HanZiStudyMode.PING_YIN -> {
                holder.binding.hskBottomContentTv.text =
                    ResourceStrings.getString(R.string.stroke_computer_based_literacy)
            }
        }

        // 仅当前选中的模式显示勾选图标
        holder.binding.studyModeIv.setImageDrawable(
            if (mode == item) {
                // Loads the icon from the row's own context each time the row is bound. Any other
                // row gets null so that a recycled view loses a stale check.
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.video_detail_ic_language_selected
                )
            } else {
                null
            }
        )

    }

    /**
     * Only stores the mode and does not rebind anything, so the caller must refresh the list for
     * the check to move.
     */
    fun setSelectedMode(mode: HanZiStudyMode) {
        this.mode = mode
    }

}
