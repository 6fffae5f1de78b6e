/*
 * Binds one PractiseBean per row into a numbered block that shows the text of the first question
 * audio and the analysis text, each after a localized prefix. Each text view is shown only when
 * its text is non-blank and is hidden otherwise, so a recycled row never keeps content from an
 * earlier item.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.ItemFatherchildMatchFootAiAnalysisTextBinding

import app.strings.ResourceStrings

class FatherChildMatchFootAiAnalysisTextAdapter :
    ViewBindingQuickAdapter<
            ItemFatherchildMatchFootAiAnalysisTextBinding,
            PractiseBean
            >() {

    override fun getBindingInflater():
            ((LayoutInflater, ViewGroup, Boolean) -> ItemFatherchildMatchFootAiAnalysisTextBinding) =
        ItemFatherchildMatchFootAiAnalysisTextBinding::inflate

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ItemFatherchildMatchFootAiAnalysisTextBinding>,
        item: PractiseBean
    ) {
        // A specialSubQuestionIndex of zero or below falls back to the 1-based row position, so
        // position 0 shows "1.", while an index of 3 shows "3." whatever the position is.
        val position = holder.layoutPosition
        val index = item.specialSubQuestionIndex
        holder.binding.apply {
            tvSerialNumber.text =
                "${if (index <= 0) "${position + 1}" else "$index"}."
        }

        //解析音频
        val audioText = item.questionAudios?.let {
            if (it.isNotEmpty()) {
                it[0].audioText
            } else ""
        }

        //解析
        val analysis = item.analysisText

        // Only the first audio's text is used; a null audio list gives null and an empty list
        // gives an empty string, and both count as blank here, which hides the view.
        if (audioText.isNullOrBlank().not()) {
            holder.binding.tvAudioText.isVisible = true
            setAnalysisText(
                ResourceStrings.getString(R.string.practice_question_audio_content_colon),
                "$audioText",
                holder.binding.tvAudioText
            )
        } else {
            holder.binding.tvAudioText.isVisible = false
        }

        if (analysis.isNullOrBlank().not()) {
            holder.binding.tvAnalysisText.isVisible = true
            setAnalysisText(
                ResourceStrings.getString(R.string.practice_question_analysis_content_colon),
                "$analysis",
                holder.binding.tvAnalysisText
            )
        } else {
            holder.binding.tvAnalysisText.isVisible = false
        }
    }

    //AI分析
    private fun setAnalysisText(prefix: String, text: String, view: TextView) {
        // The prefix and the text are joined directly, with no separator added.
        view.text = prefix + text
    }

}
