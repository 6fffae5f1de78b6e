/*
 * Binds one row of a read-follow report list. It shows the pronunciation score and renders the
 * subtitle as word tags in the flex layout, using the word-explanation list or, when that is
 * missing, the plain content. The row's position in the list decides which spacers and divider are
 * shown, and the two audio buttons report back to the caller. Playback icons are driven separately
 * through updateVoiceState and updateUserVoiceState, which the adapter calls whenever playback
 * starts or stops.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemReadFollowReportHolder2Binding
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.onSafeClick
import unnamed.FlexboxWordTags
import app.strings.StringResources

class ReadFollowReportHolder2(private val binding: ItemReadFollowReportHolder2Binding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {

    // Without word explanations the whole subtitle text is shown as a single tag
    private fun handleSubtitleContent(subtitle: Subtitle?) {
        // A null subtitle or null content becomes an empty string, so one empty tag is still built
        // rather than the layout being left stale.
        val originText = subtitle?.content.orEmpty()
        // Every '|' is removed before display, so "ab|cd" becomes "abcd"; replace alone would give
        // the same result, and the contains check only skips the call.
        val str = if (originText.contains("|")) {
            originText.replace("|", "")
        } else {
            originText
        }

        val wordExplainList = mutableListOf<WordExplain>()
        // Wrapping the cleaned text in a one-element list lets it go through the same tag-layout
        // call as the explained path.
        wordExplainList.add(
            WordExplain(
                c = " ",
                b = str
            )
        )

        // The trailing lambda is empty, so tags built here react to nothing; the settings match
        // handleSubtitleWordExplain so both paths look the same.
        FlexboxWordTags.setupWordTags(
            binding.flexLayout,
            wordExplains = wordExplainList,
            maxLine = 1,
            marginHorizontalDp = 6,
            wordSpacing = 0.2f,
            marginVerticalDp = 6f,
            refValue = 1.0f,
        ) {
        }
    }

    /**
     * Each entry of the list is laid out as given, with no filtering or reordering.
     */
    private fun handleSubtitleWordExplain(wordExplainList: List<WordExplain>) {
        FlexboxWordTags.setupWordTags(
            binding.flexLayout,
            wordExplains = wordExplainList,
            maxLine = 1,
            marginHorizontalDp = 6,
            wordSpacing = 0.2f,
            marginVerticalDp = 6f,
            refValue = 1.0f,
        ) {
        }
    }

    fun updateVoiceState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.audioLav.playAnimation()
        } else {
            binding.audioLav.cancelAnimation()
            // Setting progress to 1f after cancelling leaves the animation on its last frame
            // instead of wherever it happened to stop.
            binding.audioLav.progress = 1f
        }
    }

    fun updateUserVoiceState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.userAudioLav.playAnimation()
        } else {
            binding.userAudioLav.cancelAnimation()
            binding.userAudioLav.progress = 1f
        }
    }

    /**
     * holderPosition and curListSize only choose spacing; the click callbacks read layoutPosition
     * when the click happens, so they see the row's current place even after moves.
     */
    fun bind(
        holderPosition: Int,
        bean: Subtitle,
        curListSize: Int,
        onAudioClick: ((view: View, position: Int, bean: Subtitle) -> Unit)? = null,
        onUserAudioClick: ((view: View, position: Int, bean: Subtitle) -> Unit)? = null,
    ) {
        // A missing score is shown as 0.
        val score: Int = bean.pronunciationScore ?: 0
        binding.scoreTv.text = StringResources.getString(R.string.minute_num, score.toString())
        val wordExplainList = bean.wordExplain
        // An empty list is treated like null and falls back to the plain content.
        if (!wordExplainList.isNullOrEmpty()) {
            handleSubtitleWordExplain(wordExplainList)
        } else {
            handleSubtitleContent(bean)
        }

        when {
            // Order matters: a single-item list is both first and last, so it is checked first and
            // gets no spacers or divider. With size 3, position 0 shows only the divider, position
            // 1 the top space and divider, and position 2 the top and bottom spaces.
            curListSize == 1 -> {
                binding.topSpace.visibility = View.GONE
                binding.bottomLineView.visibility = View.GONE
                binding.bottomSpace.visibility = View.GONE
            }

            holderPosition == 0 -> {
                binding.topSpace.visibility = View.GONE
                binding.bottomLineView.visibility = View.VISIBLE
                binding.bottomSpace.visibility = View.GONE
            }

            holderPosition == curListSize - 1 -> {
                binding.topSpace.visibility = View.VISIBLE
                binding.bottomLineView.visibility = View.GONE
                binding.bottomSpace.visibility = View.VISIBLE
            }

            else -> {
                binding.topSpace.visibility = View.VISIBLE
                binding.bottomLineView.visibility = View.VISIBLE
                binding.bottomSpace.visibility = View.GONE
            }

        }

        // Listeners are set again on every bind, so a recycled view never reports a previous row's
        // bean.
        binding.audioFl.onSafeClick { view ->
            onAudioClick?.invoke(view, layoutPosition, bean)
        }

        binding.userAudioFl.onSafeClick { view ->
            onUserAudioClick?.invoke(view, layoutPosition, bean)
        }
    }

    companion object {
        private const val TAG = "ReadFollowReportHolder2"
        /**
         * The binding is inflated with attachToRoot false, because RecyclerView attaches item
         * views itself.
         */
        fun from(parent: ViewGroup): ReadFollowReportHolder2 {
            return ReadFollowReportHolder2(
                binding = ItemReadFollowReportHolder2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

            )
        }
    }
}
