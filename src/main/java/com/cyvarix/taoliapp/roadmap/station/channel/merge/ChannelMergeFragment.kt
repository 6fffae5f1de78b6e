/*
 * Drives the merge step of a station channel as an MVI screen: an EpisodeLoaded event goes to the
 * fragment's own view model, and observers of its view state redraw the stem text, the stem flow
 * of cards and single letters, and the flow of letter options. Option taps send LetterAnswered and
 * tapping a finished stem card sends StemPlayRequested, both back to that view model, which
 * produces the next state. Back, complete and the next step go to the activity-scoped
 * StationChannelViewModel instead. The only state the fragment keeps itself is the looping arrow
 * animator, which each stem redraw and onDestroyView cancel.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.merge

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.github.florent37.viewanimator.ViewAnimator

import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelMergeFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.observePair
import com.cyvarix.taoliapp.fx.mvi.observeSingle
import com.cyvarix.taoliapp.fx.mvi.observeTriple
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelViewBindingFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel

import image.ImageLoader

import app.async.Logger2

import org.apmem.tools.layouts.FlowLayout

@Route(path = "/app/roadmap/station/channel/merge")
class ChannelMergeFragment :
    SingleChannelViewBindingFragment2<RoadmapStationChannelMergeFragmentBinding, ChannelMergeState, ChannelMergeEffect, ChannelMergeEvent, ChannelMergeViewModel>() {

    override val viewModel: ChannelMergeViewModel by viewModels()

    /**
     * Shared with the host activity, so events sent here (back, complete, step change) reach the
     * channel flow beyond this fragment.
     */
    private val activityViewModel: StationChannelViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelMergeFragmentBinding =
        RoadmapStationChannelMergeFragmentBinding::inflate

    override fun observeViewStateCustom() {
        observeEpisode()
        observeStemLetters() // 渲染音标
        observeOptionIndex() // 渲染字母选项
    }

    override fun renderViewEffect(effect: ChannelMergeEffect) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, not onViewCreated, so the episode is loaded once per fragment instance
        // and not again each time the view is recreated.
        viewModel.process(ChannelMergeEvent.EpisodeLoaded(episode))
    }

    /**
     * Used both as the background of finished stem cards and as the highlight span on the stem
     * text.
     */
    private val accentColor = Color.parseColor("#19BE9D")

    /**
     * Holds only the most recent looping arrow animation, so whoever starts a new one must cancel
     * the stored one first.
     */
    private var arrowAnimator: ViewAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats forever on a view from the destroyed hierarchy, so it is stopped
        // here and the reference dropped.
        arrowAnimator?.cancel()
        arrowAnimator = null
    }

    /*
     * ui 渲染
     * */
    private fun OptionCharView(text: String, textColor: Int, bgColor: Int): TextView {
        // Shared by option chips and unfinished stem letters, so both use the same 26sp text,
        // padding and 8dp rounded background and differ only in colours.
        return TextView(context).apply {
            this.text = text
            textSize = 26F
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setPadding(16.dpToPx, 10.dpToPx, 16.dpToPx, 10.dpToPx)
            background = DrawableCreator.Builder().setSolidColor(bgColor)
                .setCornersRadius(8.dpToPxFloat)
                .build()
        }
    }

    private fun StemCardView(
        index: Int,
        text: String,
        haveAudio: Boolean,
        phonicsPlaying: Boolean
    ): FrameLayout {
        // The 3dp outer padding matches the padding in StemCharView, so cards and single letters
        // sit evenly side by side in the stem flow.
        return FrameLayout(requireContext()).apply {
            (3.dpToPx).apply { setPadding(this, this, this, this) }
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER
                setPadding(16.dpToPx, 10.dpToPx, 16.dpToPx, 10.dpToPx)
                background = DrawableCreator.Builder().setSolidColor(accentColor)
                    .setCornersRadius(8.dpToPxFloat)
                    .build()

                // A card reacts to taps only when it has audio, and the index it sends is its
                // position in stemLetters.
                if (haveAudio) {
                    this.setDebouncingClick {
                        viewModel.process(ChannelMergeEvent.StemPlayRequested(index))
                    }
                }

                addView(TextView(context).apply {
                    this.text = text
                    setTextColor(Color.WHITE)
                    textSize = 26F
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1F
                })

                // The two arrow images and the spacer are added only with audio, so a card without
                // audio shows just the weighted text.
                if (haveAudio) {
                    addView(Space(context), ViewGroup.LayoutParams(8.dpToPx, 8.dpToPx))

                    addView(ImageView(context).apply {
                        ImageLoader.with(this@ChannelMergeFragment)
                            .load(R.drawable.ic_audio_play_simple_left)
                            .tint(Color.WHITE)
                            .size(7.3F.dpToPx, 16.dpToPx)
                            .into(this)
                    }, ViewGroup.LayoutParams(7.3F.dpToPx, 16.dpToPx))

                    addView(ImageView(context).apply {
                        ImageLoader.with(this@ChannelMergeFragment)
                            .load(R.drawable.ic_audio_play_simple_right)
                            .tint(Color.WHITE)
                            .size(8.7F.dpToPx, 16.dpToPx)
                            .into(this)

                        // While this letter's audio plays, the right arrow flashes for a second at
                        // a time without end; any animator already stored is cancelled first so
                        // only one runs.
                        if (phonicsPlaying) {
                            arrowAnimator?.cancel()
                            // 音频播放时右侧箭头无限循环动画
                            arrowAnimator = ViewAnimator.animate(this)
                                .duration(1000L)
                                .flash()
                                .repeatCount(-1)
                                .start()
                        }
                    }, ViewGroup.LayoutParams(8.7F.dpToPx, 16.dpToPx))
                }
            })
        }
    }

    /**
     * Shows one typed pinyin character of a stem letter that is not yet finished, in title colour
     * on white.
     */
    private fun StemCharView(text: String): FrameLayout {
        return FrameLayout(requireContext()).apply {
            (3.dpToPx).apply { setPadding(this, this, this, this) }
            addView(OptionCharView(
                text,
                UxResources.textColorTitleAlt,
                Color.WHITE
            ))
        }
    }

    /**
     * 渲染字母选择
     * */
    private fun renderOptions(selectedIndex: Int, optionChars: List<String>) {
        binding.optionFlow.removeAllViews()
        // Options before selectedIndex are left out. With selectedIndex 2 and five chars, only
        // indices 2, 3 and 4 are shown, and index 2 is drawn white with the title colour.
        optionChars.forEachIndexed { index, text ->
            if (index < selectedIndex) return@forEachIndexed

            val selected = index == selectedIndex
            binding.optionFlow.addView(OptionCharView(
                text,
                if (selected) UxResources.textColorTitleAlt else UxResources.textColorCaptionMid,
                if (selected) Color.WHITE else UxResources.colorGrayEeeef2
            ).apply {
                this.setDebouncingClick {
                    // The original index in optionChars is sent with the text, not the position
                    // within the flow.
                    viewModel.process(ChannelMergeEvent.LetterAnswered(index, text))
                }
            }, createOptionLayoutParams())
        }
    }

    private fun renderStemLetters(
        letters: List<RxChannelLetterEntity>,
        stemLetters: List<RxChannelLetterEntity>,
        stemHandlerIndex: Int
    ) {
        // The whole stem flow is rebuilt below, so the old arrow animation is stopped before its
        // view is dropped.
        arrowAnimator?.cancel()
        arrowAnimator = null
        binding.stemFlow.removeAllViews()
        // Counts how many characters of the joined letter text count as finished, and sets how far
        // the highlight runs.
        var allowCharIndex = 0
        // A letter whose charIndex has reached the last pinyin char becomes a full card. Otherwise
        // its chars 0..charIndex are shown one by one, so a charIndex of -1 adds nothing.
        stemLetters.forEachIndexed { index, letter ->
            if (letter.charIndex == letter.pinyinChars.size - 1) {
                binding.stemFlow.addView(
                    StemCardView(index, letter.pinyin, true, letter.isAudioPlaying)
                )
                // The +1 covers the space that joinToString puts after each letter. With "ba" and
                // "ma" finished, the total is 3 + 3 = 6.
                allowCharIndex += letter.text.length + 1
            } else {
                letter.pinyinChars.forEachIndexed { index, char ->
                    if (index > letter.charIndex) return@forEachIndexed
                    binding.stemFlow.addView(StemCharView(char))
                }
            }
        }

        // 看看有没有需要高亮的
        val text = letters.joinToString(" ") { it.text }
        // With no finished letter the stem text is shown without any highlight span.
        if (allowCharIndex == 0) {
            binding.stemText.setText(text)
        } else {
            // Reads back the highlight length from the view's tag, falling back to -1 when no Int
            // is found there.
            val lastStemHandlerIndex = binding.stemText.getTag(1) as? Int ?: -1
            // Clamped because the trailing +1 overshoots. With "ba ma" (length 5) and both letters
            // finished, 6 becomes 5 and the whole text is coloured.
            val currentIndex = allowCharIndex.coerceAtMost(text.length)
            if (currentIndex != lastStemHandlerIndex) {
                binding.stemText.setText(
                    SpannableStringBuilder(text).also {
                        it.setSpan(
                            ForegroundColorSpan(accentColor),
                            0,
                            currentIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                )
                // Stores the applied length so a redraw with the same value can skip building a
                // new span.
                binding.stemText.setTag(currentIndex)
            }
        }

        (binding.next).visibility =
            if (letters.size == stemLetters.size && stemLetters.last().isLastChar) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 选项 flow 的布局参数
     * */
    fun createOptionLayoutParams(): FlowLayout.LayoutParams {
        // A new params object is built for each call, because every child added to the flow needs
        // its own. It gives 3dp margins on all sides.
        return FlowLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { (3.dpToPx).apply { setMargins(this, this, this, this) } }
    }

    /*
     * ui 侦听
     * */

    private fun observeEpisode() {
        // Redraws the stem text size whenever the episode in the view state is observed.
        viewModel.viewState.observeSingle(
            viewLifecycleOwner,
            ChannelMergeState::episode
        ) {
            updateStemText(it)
        }
    }

    private fun updateStemText(episode: RxChannelEpisodeEntity?) {
        // Nothing changes when the episode or its word is null.
        val phonic = episode?.word?.text ?: return
        // Words of up to four characters get 36sp bold text; longer ones drop to 26sp regular so
        // they fit.
        if (phonic.length <= 4) {
            binding.stemText.textSize = 36F
            binding.stemText.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.stemText.textSize = 26F
            binding.stemText.typeface = Typeface.DEFAULT
        }
    }

    fun observeStemLetters() {
        // Passes the letters, the stem letters and the handler value from the state straight into
        // renderStemLetters.
        viewModel.viewState.observeTriple(
            viewLifecycleOwner,
            ChannelMergeState::letters,
            ChannelMergeState::stemLetters,
            ChannelMergeState::stemLettersHandler
        ) { letters, stemLetters, stemHandlerValue ->
            renderStemLetters(
                letters = letters,
                stemLetters = stemLetters,
                stemHandlerIndex = stemHandlerValue.toInt()
            )
        }
    }

    fun observeOptionIndex() {
        // Passes the selected index and the option characters from the state to renderOptions,
        // which rebuilds the option flow.
        observePair(
            viewModel.viewState,
            viewLifecycleOwner,
            ChannelMergeState::optionIndex,
            ChannelMergeState::optionChars
        ) { selectedIndex, optionChars ->
            renderOptions(selectedIndex.toInt(), optionChars)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug("--merge")
        activity?.showViews(binding.mergeBack)
        binding.mergeBack.setDebouncingClick {
            activityViewModel.process(ChannelEvent.BackPressed())
        }
        // In study-again mode the knowledge button stays in the layout but is invisible and gets
        // no click handler.
        binding.mergeKnowledge.visibility = if (studyAgain) View.INVISIBLE else View.VISIBLE
        if (!studyAgain) {
            binding.mergeKnowledge.setDebouncingClick {
                activityViewModel.process(ChannelEvent.Complete)
            }
        }
        binding.next.setDebouncingClick {
            // Moving on is handled by the activity view model as a step change to 4. The button
            // only becomes visible once every letter has a stem entry and the last one is marked
            // isLastChar.
            activityViewModel.process(ChannelEvent.StepChanged(4))
        }
    }

}
