/*
 * Binds one row of a read-follow report list. Each row shows a pronunciation score, the sentence
 * text and two audio buttons. The row's background and divider views depend on where it sits among
 * `itemCount` rows, so the rows together look like one card with rounded top and bottom. The
 * sentence is drawn as word tags: it uses the subtitle's word explanations when present and
 * otherwise one tag built from its plain content. The adapter drives the audio play icons
 * separately through `updateVoiceState` and `updateUserVoiceState`.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemReadFollowReportHolderBinding
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import unnamed.layoutWordTags
import app.strings.StringResources.getString

/**
 * 跟读报告
 */
class ReadFollowReportHolder(
    private val binding: ItemReadFollowReportHolderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * `itemCount` must be the adapter's row count, because the first and last rows are detected by
     * comparing `layoutPosition` against it.
     */
    fun bind(
        bean: Subtitle,
        itemCount: Int,
        onAudioClick: ((View, Int, Subtitle) -> Unit)? = null,
        onUserAudioClick: ((View, Int, Subtitle) -> Unit)? = null,
    ) {
        binding.apply {
            // A null score is shown as 0 in the minute-number text.
            scoreTv.text = getString(R.string.minute_num, (bean.pronunciationScore ?: 0).toString())
            // The records title appears only above the first row, so it heads the whole list once.
            readTitleTv.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE
            readTitleTv.text = getString(R.string.read_aloud_records)

            // With 3 rows, row 0 gets the rounded-top background and a bottom divider. Row 1 gets
            // the plain background with side lines. Row 2 gets the rounded-bottom background, a
            // top spacer and no divider. Every visibility is set in each branch so recycled rows
            // do not keep another position's look.
            if (itemCount > 1) {
                if (layoutPosition == 0) {
                    contentCl.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_ffffff_16_eeeef2_1_top
                    )
                    startLineView.visibility = View.GONE
                    endLineView.visibility = View.GONE
                    topAreaView.visibility = View.GONE
                    bottomAreaView.visibility = View.VISIBLE
                    bottomLineView.visibility = View.VISIBLE
                } else if (layoutPosition == itemCount - 1) {
                    contentCl.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_ffffff_16_eeeef2_1_bottom
                    )
                    startLineView.visibility = View.GONE
                    endLineView.visibility = View.GONE
                    topAreaView.visibility = View.VISIBLE
                    bottomAreaView.visibility = View.GONE
                    bottomLineView.visibility = View.GONE
                } else {
                    contentCl.background = ContextCompat.getDrawable(
                        itemView.context, R.drawable.bg_ffffff
                    )
                    startLineView.visibility = View.VISIBLE
                    endLineView.visibility = View.VISIBLE
                    topAreaView.visibility = View.GONE
                    bottomAreaView.visibility = View.VISIBLE
                    bottomLineView.visibility = View.VISIBLE
                }
            } else {
                // A single row is drawn as a fully rounded card with no side lines, spacers or
                // divider.
                contentCl.background = ContextCompat.getDrawable(
                    itemView.context, R.drawable.bg_ffffff_16_eeeef2_1
                )
                startLineView.visibility = View.GONE
                endLineView.visibility = View.GONE
                topAreaView.visibility = View.GONE
                bottomAreaView.visibility = View.GONE
                bottomLineView.visibility = View.GONE
            }

            // A null or empty explanation list falls back to the raw content; a non-empty list is
            // laid out as it is.
            if (bean.wordExplain.isNullOrEmpty()) {
                handleSubtitleContent(bean)
            } else {
                handleSubtitleWordExplain(bean.wordExplain!!)
            }

            // Click listeners are installed again on each bind, and `layoutPosition` is read when
            // the button is tapped.
            audioFl.throttleClick {
                onAudioClick?.invoke(it, layoutPosition, bean)
            }
            userAudioFl.throttleClick {
                onUserAudioClick?.invoke(it, layoutPosition, bean)
            }
        }
    }


    /**
     * 处理文本
     */
    private fun handleSubtitleContent(
        subtitle: Subtitle?
    ) {
        // Separators are stripped before display, so content "ab|cd" becomes one tag reading
        // "abcd"; null content becomes an empty tag.
        val separator = "|"
        val content = subtitle?.content ?: ""
        val displayText = if (content.contains(separator)) {
            content.replace(separator, "")
        } else {
            content
        }

        // The whole sentence goes into a single `WordExplain`, so it is laid out as one tag
        // instead of one tag per word.
        val items = mutableListOf<WordExplain>()
        val wordExplain = WordExplain(
            " ",
            content = displayText,
        )
        items.add(wordExplain)

        layoutWordTags(
            binding.flexLayout,
            items,
            1,
            6,
            maxWidthPercent = 0.2f,
            itemSpacing = 6f,
            lineSpacingMultiplier = 1f
        ) {
        }
    }

    // 处理 wordExplain
    private fun handleSubtitleWordExplain(
        subtitles: List<WordExplain>,
    ) {
        // Uses the same layout arguments as the plain-content path, so both kinds of rows wrap and
        // space their tags the same way.
        layoutWordTags(
            binding.flexLayout,
            subtitles,
            1,
            6,
            maxWidthPercent = 0.2f,
            itemSpacing = 6f,
            lineSpacingMultiplier = 1f
        ) {
        }
    }

    /**
     * 更新播放状态
     */
    fun updateVoiceState(
        palying: Boolean
    ) {
        // `true` starts the original-audio animation; `false` cancels it and moves it to its end,
        // so the icon rests on the final frame instead of wherever playback was interrupted.
        if (palying) {
            binding.audioLav.playAnimation()
        } else {
            binding.audioLav.cancelAnimation()
            binding.audioLav.progress = 1f
        }
    }

    /**
     * 更新用户播放状态
     */
    fun updateUserVoiceState(
        palying: Boolean
    ) {
        // Works like `updateVoiceState`, but for the user's recorded-audio animation; the two are
        // controlled independently.
        if (palying) {
            binding.userAudioLav.playAnimation()
        } else {
            binding.userAudioLav.cancelAnimation()
            binding.userAudioLav.progress = 1f
        }
    }

    companion object {
        private const val TAG = "ReadFollowReportHolder"

        /**
         * Inflates without attaching to the parent, because RecyclerView adds the holder's view
         * itself.
         */
        fun from(parent: ViewGroup): ReadFollowReportHolder {
            val binding = ItemReadFollowReportHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReadFollowReportHolder(binding)
        }
    }
}
