/*
 * Builds and fills one row of the correct-answer display: the bean's tag as a label, then one
 * TextView per child, all drawn in UxColors.correctColor() without reading any of the child's own
 * flags. from inflates the layout and loads the Kai typeface into a companion field shared by
 * every instance; bind reads that field for each child, so it relies on from having run first.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.holder

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.ux.UxColors
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.databinding.ItemClassifyFootAnswerDisplayHanziBinding
import app.common.FontProvider

/**
 * 正确答案
 */
class CorrectClassifyFootAnswerDisplayHanziHolder(val binding: ItemClassifyFootAnswerDisplayHanziBinding):
    RecyclerView.ViewHolder(binding.root){
    companion object{
        private const val TAG = "CorrectClassifyFootAnswerDisplayHanziHolder"

        private var hanziTypeface: Typeface? = null

        fun from(parent: ViewGroup): CorrectClassifyFootAnswerDisplayHanziHolder {
            val binding = ItemClassifyFootAnswerDisplayHanziBinding.inflate(LayoutInflater.from(parent.context),parent,false)

            hanziTypeface = FontProvider.getKaiTypeface(parent.context)

            binding.bianPangTv.typeface = hanziTypeface

            return CorrectClassifyFootAnswerDisplayHanziHolder(binding)
        }
    }

    /**
     * 展示
     */
    fun bind(bean: HanziClassifyBean){
        binding.bianPangTv.text = bean.tag

        val list = bean.content

        //清空
        binding.answerDisplayTextContainer.removeAllViews()

        // The container was cleared just above because holders are recycled; otherwise a reused
        // row would stack the previous bean's answers beneath the new ones.
        list.forEach {
            //使用 TextView 展示 hanzi
            val textView: TextView = TextView(binding.answerDisplayTextContainer.context)
            textView.typeface = hanziTypeface
            textView.gravity = Gravity.CENTER
            textView.text = " " + it.text
            // The single-float setTextSize uses scaled sp units, so 16f follows the user's font
            // scale.
            textView.textSize = 16f
            textView.setTextColor(UxColors.correctColor())
            // A fixed 32dp height keeps every answer row the same height.
            textView.height = SizeUtils.dp2px(32f)

            binding.answerDisplayTextContainer.addView(textView)
        }
    }
}
