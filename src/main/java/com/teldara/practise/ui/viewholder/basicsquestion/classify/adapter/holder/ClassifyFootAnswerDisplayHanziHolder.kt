/*
 * Builds and fills one answer row of a classify question: the bean's tag goes into a label,
 * followed by one TextView per child answer, coloured by whether that child is correct. from
 * inflates the layout and loads the Kai typeface into a companion field shared by all instances.
 * bind reads that field for every child TextView, so from must have run before bind, which
 * RecyclerView's create-then-bind order provides.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify.adapter.holder

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.teldara.practise.R
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.databinding.ItemClassifyFootAnswerDisplayHanziBinding
import app.common.FontProvider

/**
 * 答案
 */
class ClassifyFootAnswerDisplayHanziHolder(val binding: ItemClassifyFootAnswerDisplayHanziBinding):
    RecyclerView.ViewHolder(binding.root){
    companion object{
        private const val TAG = "ClassifyFootAnswerDisplayHanziHolder"

        private var hanziTypeface:Typeface? = null

        fun from(parent: ViewGroup): ClassifyFootAnswerDisplayHanziHolder {
            val binding = ItemClassifyFootAnswerDisplayHanziBinding.inflate(LayoutInflater.from(parent.context),parent,false)

            // Each inflation reloads the typeface and overwrites the shared field, so every holder
            // uses the one loaded most recently.
            hanziTypeface = FontProvider.getKaiTypeface(parent.context)

            binding.bianPangTv.typeface = hanziTypeface

            return ClassifyFootAnswerDisplayHanziHolder(binding)
        }
    }

    @ColorInt
    private fun getHanziColor(bean: HanziClassifyChildBean):Int{
        // A child with isCorrect gets color_19BE9D and any other child gets color_FC5F5F, resolved
        // against the item view's context.
        return ContextCompat.getColor(itemView.context,if(bean.isCorrect)R.color.color_19BE9D else R.color.color_FC5F5F)
    }

    /**
     * 展示
     */
    fun bind(bean: HanziClassifyBean){
        binding.bianPangTv.text = bean.tag

        val list = bean.content

        //清空
        binding.answerDisplayTextContainer.removeAllViews()

        // An empty content list leaves the container empty, so the row shows only its tag.
        list.forEach {
            //使用 TextView 展示 hanzi
            val textView = TextView(binding.answerDisplayTextContainer.context)
            textView.typeface = hanziTypeface
            textView.gravity = Gravity.CENTER
            textView.text = " " + it.text
            textView.textSize = 16f
            textView.setTextColor(getHanziColor(it))
            // A fixed 32dp height keeps every answer row the same height.
            textView.height = SizeUtils.dp2px(32f)

            binding.answerDisplayTextContainer.addView(textView)
        }
    }
}
