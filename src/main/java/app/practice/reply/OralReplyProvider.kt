/*
 * Binds the oral recording row for view type PRACTICE_OPTION_ORAL. The full convert sets the
 * record button image and the uploading animation, then calls bindRecordState. The payload convert
 * reruns only bindRecordState when payload 999 is present, which allows partial refreshes.
 * bindRecordState sets every control's visibility from the item's state flags (answered, completed
 * draft, evaluate, locked, pending retry) and shows the score icon and text only for a locked
 * non-evaluate item with no answer.
 */
package app.practice.reply

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.course2.SubmitTipsFormatter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.widget.record.RhythmView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORAL
import practice.helper.getResultAnimResForScore
import practice.helper.getResultTextColorForScore
import practice.helper.getScoreText

class OralReplyProvider() : BaseReplyProvider() {
    override val itemViewType: Int
        get() = PRACTICE_OPTION_ORAL

    override val layoutId: Int
        get() = R.layout.practice_item_reply_record

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem) {
        helper.setImageResource(R.id.record, R.drawable.ic_record)

        helper.getViewOrNull<ImageView>(R.id.audioUploading)?.let { uploadingIcon ->
            if (item.completed) {
                uploadingIcon.visibility = View.VISIBLE
                ImageLoader.with(context)
                    .load(R.drawable.anim_loading_blur)
                    .into(uploadingIcon)
            } else {
                uploadingIcon.visibility = View.INVISIBLE
            }
        }

        bindRecordState(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: PracticeReplyItem, payloads: List<Any>) {
        // super.convert runs first; any payload other than 999 is ignored here.
        super.convert(helper, item, payloads)

        payloads.forEach { payload ->
            when (payload) {
                999 -> {
                    bindRecordState(helper, item)
                }
            }
        }
    }

    fun bindRecordState(holder: BaseViewHolder, item: PracticeReplyItem) {
        // 绑定录音状态，显示录音按钮、提交组或无法识别。
        val isReadyToRecord = !item.isAnyAnswered() && !item.isCompletedDraft() &&
                (!item.isEvaluate() || !item.locked)
        // Tips show only when there is no answer and no completed draft, and the item is either
        // not evaluate or not locked; a locked evaluate item hides them.
        holder.getView<View>(R.id.audioClickTips).visibility =
            if (isReadyToRecord) View.VISIBLE else View.INVISIBLE

        holder.getView<View>(R.id.record).visibility =
            if (item.isAnyAnswered()) View.INVISIBLE else View.VISIBLE

        // Skip is hidden for evaluate items and whenever any answer exists, so it appears only on
        // a fresh non-evaluate item.
        holder.getView<View>(R.id.skip).visibility =
            if (item.isEvaluate() || item.isAnyAnswered() || item.hasAnswer()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        holder.getView<View>(R.id.audioSubmitGroup).visibility =
            if (item.isCompletedDraft()) View.VISIBLE else View.INVISIBLE


        val audioSubmitTipsView = holder.getView<TextView>(R.id.audioSubmitTips)
        // The formatter receives the draft flag and item.count to fill the
        // practice_record_submit_tips string.
        SubmitTipsFormatter.setSubmitTips(
            audioSubmitTipsView, R.string.practice_record_submit_tips,
            item.isCompletedDraft(), item.count
        )
        holder.getView<RhythmView>(R.id.audioSubmit)
            .setLevelFromSample(item.ratio)
        // GONE rather than INVISIBLE, so the notice takes no space unless the item is an unlocked
        // evaluate item with no answer.
        holder.getView<View>(R.id.unknown).visibility =
            if (item.isEvaluate() && !item.isAnyAnswered() && !item.locked) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.getView<View>(R.id.recordBottomAnchor).visibility =
            if (item.isEvaluate() || item.isPendingRetry()) View.GONE else View.VISIBLE

        // recordIndex is passed as the score that picks the animation, colour and text; the else
        // branch hides both views so a recycled row does not keep an old score.
        if (!item.isEvaluate() && item.locked && !item.isAnyAnswered()) {
            holder.getView<ImageView>(R.id.recordResultIcon).let { iconView ->
                iconView.visibility = View.VISIBLE
                Glide.with(iconView)
                    .load(getResultAnimResForScore(item.recordIndex))
                    .circleCrop()
                    .into(iconView)
            }
            holder.getView<TextView>(R.id.recordResultText).let { resultText ->
                resultText.visibility = View.VISIBLE
                resultText.setTextColor(
                    getResultTextColorForScore(
                        item.recordIndex,
                    )
                )
                resultText.text = getScoreText(item.recordIndex)
            }
        } else {
            holder.setVisible(R.id.recordResultIcon, false)
            holder.setVisible(R.id.recordResultText, false)
        }
    }
}
