/*
 * Binds dubbing sentences (SentenceCapEntity) into caption rows showing the index, score, dub
 * controls, voice playback and per-character segments. A full bind calls four binders in turn,
 * while the payload overload handles only PROGRESS_PAYLOAD and updates just the progress bar
 * without rebuilding the segment views. selectedIndex marks the active row, which alone shows the
 * focused icons and the dubbing or uploading states. Taps on turtleSpeed, voice and dub are
 * registered as child clicks in init.
 */
package com.cyvarix.taoliapp.study.video.dubber

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DubberDubItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import mapper.ScoreMapper
import app.prefs.StudyVideoConfig
import image.ImageLoader
import widget.hanzi.createCaptionView

@SuppressLint("SetTextI18n")
class DubSentenceAdapter :
    ViewBindingQuickAdapter<DubberDubItemCaptionBinding, SentenceCapEntity>() {

    companion object {
        /**
         * Pass this as the notifyItemChanged payload to update only the progress bar of a row.
         */
        const val PROGRESS_PAYLOAD = 999
    }

    init {
        addChildClickViewIds(R.id.turtleSpeed)
        addChildClickViewIds(R.id.voice)
        addChildClickViewIds(R.id.dub)
    }

    /**
     * A plain var whose default of 0 makes the first row active. Assigning it refreshes nothing,
     * so rows pick up the change only on their next bind.
     */
    var selectedIndex = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) ->
    DubberDubItemCaptionBinding {
        return DubberDubItemCaptionBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        val position = getItemPosition(item)
        val selected = position == selectedIndex

        // The index is shown 1-based against the total, so position 0 of 12 shows "1" and "12".
        holder.binding.index.text = "${position + 1}"
        holder.binding.count.text = "${data.size}"

        bindScore(holder, item)
        bindDubState(holder, item, selected)
        bindVoice(holder, item, selected)
        bindSegments(holder, item)
    }

    override fun convert(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity,
        payloads: List<Any>,
    ) {
        // Payloads other than PROGRESS_PAYLOAD are ignored, and nothing else in the row is rebound
        // here.
        payloads.forEach {
            when (it) {
                PROGRESS_PAYLOAD -> {
                    // A null dubProgress shows 0, and toInt truncates any fraction.
                    holder.binding.progress.progress = (item.dubProgress ?: 0).toInt()
                }

                else -> {}
            }
        }
    }

    /**
     * 59 maps to the fail icon and 60 to the success icon, while negative scores map to null.
     */
    fun scoreIconRes(score: Int): Int? {
        return when (score) {
            in 0..59 -> R.drawable.dub_ic_result_fail
            in 60..Int.MAX_VALUE -> R.drawable.dub_ic_result_success
            else -> null
        }
    }

    fun bindScore(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        // A negative evaluateScore hides the score group, although its texts are still assigned.
        holder.binding.scoreGroup.visibility =
            if (item.evaluateScore < 0) View.INVISIBLE else View.VISIBLE
        holder.binding.scoreText.text = "${item.evaluateScore}"
        holder.binding.scoreDesc.text = ScoreMapper.levelText(item.evaluateScore)
        holder.binding.scoreBg.setImageResOrClear(scoreIconRes(item.evaluateScore))
    }

    fun bindDubState(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity,
        active: Boolean
    ) {
        // Dubbing and uploading flags count only on the active row, so a stale flag on another row
        // shows nothing.
        val uploading = active && (item.dubVoiceUploading == true)
        val dubbing = active && (item.dubbing == true)

        // Milliseconds are converted to seconds with two decimals, so 1500 shows "1.50s".
        holder.binding.duration.text =
            String.format("%.2f", item.dubDuration * 1.0f / 1000) + "s"
        ImageLoader.with(context)
            .load(if (active && item.dubSpeed > 1.0f) R.drawable.dub_ic_turtle_speed_focus else R.drawable.dub_ic_turtle_speed_normal)
            .into(holder.binding.turtleSpeed)

        holder.binding.progress.progress = (item.dubProgress ?: 0).toInt()
        // While dubbing or uploading, the dub button is hidden and the effect or spinner appears
        // in its place.
        holder.binding.dub.visibility = if (dubbing || uploading) View.INVISIBLE else View.VISIBLE
        ImageLoader.with(context)
            .load(if (active) R.drawable.dub_ic_dub_focused else R.drawable.dub_ic_dub_normal)
            .into(holder.binding.dub)

        holder.binding.dubEffect.visibility = if (dubbing) View.VISIBLE else View.INVISIBLE

        if (dubbing) {
            // The animation is started only when it is not already running, so a rebind does not
            // restart it.
            if (!holder.binding.dubEffect.isAnimating) {
                holder.binding.dubEffect.playAnimation()
            }
        } else {
            holder.binding.dubEffect.pauseAnimation()
        }

        holder.binding.dubUploading.visibility =
            if (uploading) View.VISIBLE else View.INVISIBLE

        // The loading image is loaded on every bind, whether or not the spinner is visible.
        ImageLoader.with(context)
            .load(R.drawable.anim_loading)
            .into(holder.binding.dubUploading)
    }

    fun bindVoice(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity,
        active: Boolean
    ) {
        // Either a remote URL or the FileUtils.isFileExists check on the local file path is enough
        // to show the voice button.
        val hasVoice = !item.dubVoiceUrlCompat.isNullOrBlank() ||
                FileUtils.isFileExists(item.dubLocalFilePath)

        holder.binding.voice.visibility =
            if (hasVoice) View.VISIBLE else View.INVISIBLE

        ImageLoader.with(context)
            .load(if (active) R.drawable.dub_ic_voice_focused else R.drawable.dub_ic_voice_normal)
            .into(holder.binding.voice)

        holder.binding.voiceEffect.visibility =
            if (hasVoice && (item.dubVoicePlaying == true)) View.VISIBLE else View.INVISIBLE

        // Unlike the dub state, playback animation follows dubVoicePlaying on every row, not only
        // the active one.
        if (item.dubVoicePlaying == true) {
            holder.binding.voiceEffect.playAnimation()
        } else {
            holder.binding.voiceEffect.pauseAnimation()
        }
    }

    fun bindSegments(
        holder: ViewBindingViewHolder<DubberDubItemCaptionBinding>,
        item: SentenceCapEntity
    ) {
        // Holders are recycled, so old segment views must be removed or they would pile up on each
        // bind.
        holder.binding.chSegments.removeAllViews()

        val result = item.dubVoiceUrlCompat
        // The grade from evaluation is used only when a voice URL also exists, and otherwise grade
        // 2 is passed.
        val score = if (item.evaluateScoreGrade > -1 && !result.isNullOrBlank()) {
            item.evaluateScoreGrade
        } else {
            2
        }

        item.segments.forEachIndexed { index, it ->
            val contentView = createCaptionView(
                context = context,
                content = if (StudyVideoConfig.isShowPinyin) {
                    // Every segment except the last gets a trailing space, and with pinyin on the
                    // pinyin line sits above the hanzi line.
                    val space = if (index != (item.segments.lastIndex)) " " else ""
                    it.pinyin + space + "\n" + it.hanzi + space
                } else {
                    it.hanzi
                },
                grade = score,
                listItem = item.charEvaluatesList?.getOrNull(index)
                    ?: item.lastEvaluate?.charEvaluatesList?.getOrNull(index)
            )
            holder.binding.chSegments.addView(contentView)
        }
        holder.binding.translatedContent.text = item.translatedText
    }
}
