/*
 * Binds the record option item: the record button, a loading indicator while an answer is
 * evaluated, and the recording panel with its countdown tip. A full bind runs convert. A partial
 * update carrying PAYLOAD_RECORD_PROGRESS re-runs only convertRecording, so each countdown tick
 * refreshes the text without reloading the indicator. All recording state and the countdown are
 * read from the wrapper; the provider keeps none.
 */
package com.cyvarix.taoliapp.practice.option

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.getResStr
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader

class OralOptionProvider : OptionProvider() {

    override val itemViewType: Int
        get() = PRACTICE_OPTION_ORAL
    override val layoutId: Int
        get() = R.layout.practice_item_option_record


    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        helper.setImageResource(R.id.record, R.drawable.ic_record)
        helper.getViewOrNull<ImageView>(R.id.audioUploading)?.run {
            // The loading image is loaded only while evaluating. Otherwise the view is made
            // INVISIBLE, so the layout keeps its size.
            if (item.isEvaluating) {
                this.isVisible = true
                ImageLoader.with(this@OralOptionProvider.context).load(R.drawable.anim_loading_blur).into(this)
            } else {
                this.isInvisible = true
            }
        }
        convertRecording(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: PracticeOptionWrapper, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        // Several PAYLOAD_RECORD_PROGRESS entries in one batch refresh the panel once each, and
        // the result is the same.
        for (payload in payloads) {
            if (payload == PracticeOptionAdapter.PAYLOAD_RECORD_PROGRESS) {
                convertRecording(helper, item)
            }
        }
    }

    /**
     * Recording hides the record group and shows the submit group. Evaluating without recording
     * hides both. Idle shows the record group and hides the submit group. All of these use
     * INVISIBLE, so the views keep their space.
     */
    private fun convertRecording(helper: BaseViewHolder, item: PracticeOptionWrapper) {
        helper.getView<View>(R.id.recordGroup).isInvisible = item.isRecording || item.isEvaluating
        helper.getView<View>(R.id.audioSubmitGroup).isInvisible = !item.isRecording
        helper.getView<TextView>(R.id.audioSubmitTips).text =
            if (!item.isRecording) getResStr(R.string.practice_record_submit_tips) else {
                // With recordCountdown 15, the text starts with "15s，". The first "s" is at index
                // 2, so the span covers indexes 0 to 3, which is "15s".
                val tips = "${item.recordCountdown}s，${getResStr(R.string.practice_record_submit_tips)}"
                // Highlights the countdown seconds at the start of the tips
                SpannableStringBuilder(tips).apply {
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FFB433")),
                        0,
                        tips.indexOf("s") + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }
}
