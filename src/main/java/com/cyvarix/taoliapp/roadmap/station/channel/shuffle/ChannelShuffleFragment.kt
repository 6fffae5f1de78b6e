/*
 * Runs a letter-shuffling exercise: a stem row of green letter cards followed by plain character
 * tiles, a sentence above them that is partly highlighted, and a wrapping row of option characters
 * the learner taps. Three slices of ChannelShuffleState are observed, and each one rebuilds its
 * views from scratch whenever its properties change. Taps go back to ChannelShuffleViewModel as
 * ShuffleEvent values, and one-off ShuffleEffect values either flash a wrong option or reveal the
 * next button. Step changes, back and completion go to the activity-scoped
 * StationChannelViewModel. At most one looping play-icon animation is held in stemAnimator, and it
 * is cancelled before each stem rebuild and when the view is destroyed.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.VibrateUtils
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelShuffleFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getChildAtOrNull
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelViewBindingFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import image.ImageLoader
import app.async.Logger2

@Route(path = "/app/roadmap/station/channel/shuffle")
class ChannelShuffleFragment :
    SingleChannelViewBindingFragment2<
        RoadmapStationChannelShuffleFragmentBinding,
        ChannelShuffleState,
        ShuffleEffect,
        ShuffleEvent,
        ChannelShuffleViewModel
        >() {

    // Sent to the view model as the index of EpisodeLoaded; stays 0 unless route injection sets
    // it.
    @Autowired(name = "current_merge_step")
    @JvmField
    var mergeStep: Int = 0

    // Sent as the progress of EpisodeLoaded, and also decides text versus pinyin: 0 composes the
    // sentence from text and labels stem cards with pinyin, while any other value swaps the two.
    @Autowired(name = "current_merge_type")
    @JvmField
    var mergeType: Int = 0

    // The running fade on the playing stem card's right arrow; it repeats forever, so it must be
    // cancelled before its card is discarded.
    private var stemAnimator: ViewAnimator? = null

    // Scoped to this fragment, whereas stationViewModel is the activity's shared instance that
    // drives step navigation.
    override val viewModel: ChannelShuffleViewModel by viewModels()
    private val stationViewModel: StationChannelViewModel by activityViewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelShuffleFragmentBinding =
        RoadmapStationChannelShuffleFragmentBinding::inflate

    // Builds one rounded character tile; both the option row and StemCharView use it, and
    // animateText later replaces its background.
    private fun OptionCharView(
        text: String,
        textColor: Int,
        backgroundColor: Int,
    ): TextView {
        return TextView(context).apply {
            setText(text)
            setTextSize(26f)
            setGravity(Gravity.CENTER)
            setTextColor(textColor)
            setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
            background = DrawableCreator.Builder()
                .setSolidColor(backgroundColor)
                .setCornersRadius(8.dpToPxFloat())
                .build()
        }
    }

    // Returns fresh params for each child because a LayoutParams instance belongs to one view; a
    // 3dp margin on every side leaves 6dp between neighbouring tiles.
    private fun OptionLayoutParams(): FlexboxLayout.LayoutParams {
        return FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            val margin = 3.dpToPx()
            setMargins(margin, margin, margin, margin)
        }
    }

    // The index is the card's position in stemLetters and is sent back as PlayStem(index). Only
    // clickable cards get a tap handler and the two-part play icon, so a non-clickable card is
    // just the green label.
    private fun StemCardView(
        index: Int,
        text: String,
        clickable: Boolean,
        isAudioPlaying: Boolean,
    ): FrameLayout {
        val padding = 3.dpToPx()
        return FrameLayout(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER
                setPadding(16.dpToPx(), 10.dpToPx(), 16.dpToPx(), 10.dpToPx())
                background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#19BE9D"))
                    .setCornersRadius(8.dpToPxFloat())
                    .build()
                if (clickable) {
                    setDebouncingClick {
                        viewModel.process(ShuffleEvent.PlayStem(index))
                    }
                }
                addView(
                    TextView(context).apply {
                        this.text = text
                        setTextColor(Color.WHITE)
                        setTextSize(26f)
                    },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                        .apply { weight = 1f }
                )
                if (clickable) {
                    addView(
                        Space(context),
                        ViewGroup.LayoutParams(8.dpToPx(), 8.dpToPx())
                    )
                    addView(ImageView(context).apply {
                        ImageLoader.with(this)
                            .load(R.drawable.ic_audio_play_simple_left)
                            .tint(Color.WHITE)
                            .size(7.3f.dpToPx(), 16.dpToPx())
                            .into(this)
                    }, ViewGroup.LayoutParams(7.3f.dpToPx(), 16.dpToPx()))

                    val right = ImageView(context).apply {
                        ImageLoader.with(this)
                            .load(R.drawable.ic_audio_play_simple_right)
                            .tint(Color.WHITE)
                            .size(8.7f.dpToPx(), 16.dpToPx())
                            .into(this)
                        // The previous animator is cancelled first so that only one card's arrow
                        // fades, even though the card is still being built and not yet attached.
                        if (isAudioPlaying) {
                            stemAnimator?.cancel()
                            // Animate the right arrow endlessly while the stem audio is playing
                            stemAnimator = ViewAnimator.animate(this)
                                .duration(1000L)
                                .alpha(1f, 0f)
                                .repeatCount(ValueAnimator.INFINITE)
                                .start()
                        }
                    }
                    addView(right, ViewGroup.LayoutParams(8.7f.dpToPx(), 16.dpToPx()))
                }
            })
        }
    }

    // Wraps a white option tile in the same 3dp padded frame as StemCardView so that cards and
    // plain characters line up in stemFlow.
    private fun StemCharView(text: String): FrameLayout {
        val padding = 3.dpToPx()
        return FrameLayout(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            addView(
                OptionCharView(
                    text = text,
                    textColor = UxResources.textColorTitleAlt,
                    backgroundColor = Color.WHITE
                )
            )
        }
    }

    // Flashes the background from white to light green over 200ms per pass. repeatCount 3 with
    // REVERSE gives four passes (to green, back, to green, back), about 800ms in all. A new
    // drawable is built on every frame so the 8dp corners are kept.
    private fun animateText(view: TextView) {
        val originalBackgroundColor = Color.WHITE
        val mistakeBackgroundColor = Color.parseColor("#D1F2EB")

        val colorAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            originalBackgroundColor,
            mistakeBackgroundColor
        ).apply {
            duration = 200
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animator ->
                view.background = DrawableCreator.Builder()
                    .setSolidColor(animator.animatedValue as Int)
                    .setCornersRadius(8.dpToPxFloat())
                    .build()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Forces the background to white on end, which also covers a cancelled animation
                // that stopped while green.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.background = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius(8.dpToPxFloat())
                        .build()
                }
            })
        }
        colorAnimator.start()
    }

    // Must run after the binding exists. The next button advances the station to step 3, and the
    // merge-knowledge button completes the channel only when this is not a repeat study.
    private fun setupButtons() {
        setupMergeBack()
        binding.next.setDebouncingClick {
            StationChannelTracker.trackMergeNextClick(
                gradeId = episode.gradeId.toString(),
                chapterId = episode.chapterId.toString(),
            )
            stationViewModel.process(ChannelEvent.StepChanged(3))
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between the two modes.
        binding.mergeKnowledge.visibility = if (studyAgain) View.INVISIBLE else View.VISIBLE
        if (!studyAgain) {
            binding.mergeKnowledge.setDebouncingClick {
                stationViewModel.process(ChannelEvent.Complete)
            }
        }
    }

    private fun setupMergeBack() {
        binding.mergeBack.showView()
        binding.mergeBack.setDebouncingClick {
            stationViewModel.process(ChannelEvent.BackPressed())
        }
    }

    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped4(
            lifecycleOwner = this,
            propA = ChannelShuffleState::optionChars,
            propB = ChannelShuffleState::selectedRightChars,
            propC = ChannelShuffleState::isSortMode,
            propD = ChannelShuffleState::rightIndex,
        ) { options: List<String>, selectedRightChars: List<String>, isSortMode: Boolean, selectedOption: Int ->
            binding.optionFlow.removeAllViews()
            // In sort mode only the tile at rightIndex is highlighted and tappable, and the others
            // are grey and inert. For example, with rightIndex 2 only the third tile is white, and
            // tapping it sends AnswerInput(2, text).
            if (isSortMode) {
                options.forEachIndexed { index, text ->
                    val selected = index == selectedOption
                    binding.optionFlow.addView(
                        OptionCharView(
                            text = text,
                            textColor = if (selected) Color.parseColor("#1A1A32") else Color.parseColor("#91A0B6"),
                            backgroundColor = if (selected) Color.WHITE else UxResources.colorGrayEeeef2
                        ).apply {
                            if (selected) {
                                setDebouncingClick {
                                    viewModel.process(ShuffleEvent.AnswerInput(index, text))
                                }
                            }
                        },
                        OptionLayoutParams()
                    )
                }
            } else {
                // In free mode a used option is recognised by its text joined with its index, so
                // "a" at position 1 is looked up as "a1". Used tiles turn grey but still accept
                // taps.
                options.forEachIndexed { index, text ->
                    val selected = selectedRightChars.contains(text + index)
                    binding.optionFlow.addView(
                        OptionCharView(
                            text = text,
                            textColor = if (selected) Color.parseColor("#91A0B6") else Color.parseColor("#1A1A32"),
                            backgroundColor = if (selected) UxResources.colorGrayEeeef2 else Color.WHITE
                        ).apply {
                            setDebouncingClick {
                                viewModel.process(ShuffleEvent.AnswerInput(index, text))
                            }
                        },
                        OptionLayoutParams()
                    )
                }
            }
        }
        // Rebuilds the sentence from every letter, separated by spaces, and colours the prefix
        // that the stem letters already cover.
        viewModel.viewState.observeMapped2(
            lifecycleOwner = this,
            propA = ChannelShuffleState::letters,
            propB = ChannelShuffleState::stemLetters,
        ) { letters: List<RxChannelLetterEntity>, stemLetterList: List<RxChannelLetterEntity> ->
            val sentence = letters.joinToString(" ") { getComposeText(it) }
            // Each stem letter counts its composed text plus one for the joining space. With stem
            // letters "ba" and "ma", rightLen is 3 + 3 = 6, so in "ba ma ni" the first six
            // characters "ba ma " are coloured.
            val rightLen = stemLetterList.sumOf { getComposeText(it).length + 1 }
            // Counts characters without spaces: more than 2 gives 26sp, otherwise 36sp for very
            // short sentences.
            val textSize = if (sentence.removeWhitespace().length > 2) 26f else 36f
            binding.stemText.setTextSize(textSize)
            // No stem letters means nothing is composed yet, so plain text is set without a span.
            if (rightLen == 0) {
                binding.stemText.text = sentence
            } else {
                // Highlight the part of the sentence already composed from the stem letters
                binding.stemText.text = SpannableStringBuilder(sentence).apply {
                    // The end is clamped because the extra space counted for the last letter can
                    // push rightLen past the end. If all letters of "ba ma" are stem letters,
                    // rightLen is 6 but the length is 5.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#19BE9D")),
                        0,
                        rightLen.coerceAtMost(sentence.length),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The animator is cancelled and cleared before the old cards are removed. A new
        // StemCardView whose letter is playing starts a fresh one, so stale cards never keep a
        // looping animation.
        viewModel.viewState.observeMapped3(
            lifecycleOwner = this,
            propA = ChannelShuffleState::stemLetters,
            propB = ChannelShuffleState::flowChars,
            propC = ChannelShuffleState::stemLettersHandler,
        ) { stemLetters: List<RxChannelLetterEntity>, flowChars: List<String>, stemLettersHandler: Int ->
            stemAnimator?.cancel()
            stemAnimator = null
            binding.stemFlow.removeAllViews()
            stemLetters.forEachIndexed { index, letter ->
                binding.stemFlow.addView(
                    StemCardView(
                        index = index,
                        text = getMergeAnswer(letter),
                        clickable = true,
                        isAudioPlaying = letter.isAudioPlaying
                    )
                )
            }
            // The remaining characters follow the cards in the same row, so the learner sees
            // merged and unmerged parts in order.
            flowChars.forEach { char ->
                binding.stemFlow.addView(
                    StemCharView(char)
                )
            }
        }
    }

    // Cancels the endless arrow fade so it does not keep running against views that belong to the
    // destroyed binding.
    override fun onDestroyView() {
        super.onDestroyView()
        stemAnimator?.cancel()
        stemAnimator = null
    }

    // Audio is stopped whenever the page leaves the foreground, and the leave event pairs with the
    // timer reset in onResume so that each visible stretch is timed separately.
    override fun onPause() {
        super.onPause()
        viewModel.process(ShuffleEvent.StopAudio)
        StationChannelTracker.trackMergePageLeave(
            gradeId = episode.gradeId.toString(),
            chapterId = episode.chapterId.toString(),
        )
    }

    override fun onResume() {
        super.onResume()
        StationChannelTracker.resetMergePageTimer()
    }

    // Buttons are wired before EpisodeLoaded is sent, so they already work when the first state
    // and effects arrive.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug("--shuffle")
        setupButtons()
        viewModel.process(
            ShuffleEvent.EpisodeLoaded(
                episode = episode,
                index = mergeStep,
                progress = mergeType
            )
        )
        StationChannelTracker.trackMergePageView(
            gradeId = episode.gradeId.toString(),
            chapterId = episode.chapterId.toString(),
        )
    }

    override fun renderViewEffect(effect: ShuffleEffect) {
        when (effect) {
            is ShuffleEffect.ShowWrongAnswer -> {
                // The vibration is posted to the main thread, because the effect may be delivered
                // from elsewhere.
                MainThreadUtils.runOnUiThread { VibrateUtils.vibrate(200L) }
                // The option children are rebuilt in the same order as the option list, so
                // effect.index picks the tapped tile; the isAdded check avoids touching the
                // binding once the fragment is gone.
                if (isAdded) {
                    (binding.optionFlow.getChildAtOrNull(effect.index) as? TextView)?.let {
                        animateText(it)
                    }
                }
            }

            is ShuffleEffect.Complete -> {
                // Only reveals the next button; the click handler was already attached in
                // setupButtons.
                binding.next.visibility = View.VISIBLE
            }
        }
    }

    // Gives the string the sentence is composed from, which is the opposite field to
    // getMergeAnswer for the same mergeType.
    private fun getComposeText(entity: RxChannelLetterEntity): String {
        return if (mergeType == 0) entity.text else entity.pinyin
    }

    // Gives the label shown on a stem card: pinyin when mergeType is 0, and text otherwise.
    private fun getMergeAnswer(entity: RxChannelLetterEntity): String {
        return if (mergeType == 0) entity.pinyin else entity.text
    }
}
