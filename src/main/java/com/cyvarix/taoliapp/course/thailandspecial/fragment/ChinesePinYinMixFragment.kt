/*
 * Drives one letter-mixing exercise page. The host calls update() with the episode and position
 * before the view exists, and onViewCreated then sets up the next button and sends EpisodeLoaded
 * to the view model. Three state observers rebuild the option chips, the highlighted stem text and
 * the stem cards each time their mapped fields change. Taps on options and cards go back to the
 * view model as ShuffleEvents. Effects either reveal the next button or vibrate and flash a wrong
 * option. Leaving the page is signalled by posting ChinesePinYinMixNextEvent on the default
 * EventBus.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.VibrateUtils
import com.google.android.flexbox.FlexboxLayout
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.event.ChinesePinYinMixNextEvent
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ChinesePinYinMixViewModel
import com.cyvarix.taoliapp.databinding.FragmentChinesePinYinMixBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getChildAtOrNull
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleState
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEffect
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEvent

import app.async.Logger2
import image.ImageLoader
import app.strings.ResourceStrings
import org.greenrobot.eventbus.EventBus
import com.github.florent37.viewanimator.ViewAnimator

class ChinesePinYinMixFragment :
    MviFragment2<FragmentChinesePinYinMixBinding, ChannelShuffleState, ShuffleEffect, ShuffleEvent, ChinesePinYinMixViewModel>() {

    private var _episode: RxChannelEpisodeEntity? = null
    /**
     * Starts from the episode word's studyState in update() and is applied to the next button in
     * onViewCreated.
     */
    private var isShowFinishBtn = false
    private var totalSize = 0
    /**
     * Holds the same value as index after update(); this one decides isFinish and is sent in the
     * next-page event, while index goes into EpisodeLoaded.
     */
    private var currentPosition = 0
    private var isLastElement = false
    private var isFinish: Boolean = false
    private var hasPractiseBook = false
    private var index = 0
    /**
     * Controls which field of each letter the stem text shows (see getComposeText) and which the
     * stem cards show (see getMergeAnswer); the two always show opposite fields.
     */
    private var mergeType = 0

    override val viewModel: ChinesePinYinMixViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChinesePinYinMixBinding =
        FragmentChinesePinYinMixBinding::inflate

    /**
     * Invoked with true only when the view model emits ShuffleEffect.Complete.
     */
    var onShowFinishListener: ((visible: Boolean) -> Unit)? = null
    /**
     * At most one blinking audio icon animation is kept; it is cancelled when the stem cards are
     * rebuilt and in onDestroyView.
     */
    private var audioPlayAnim: ViewAnimator? = null

    override fun observeViewStateCustom() {
        // Removes and recreates every option chip whenever any of the four mapped fields changes,
        // so chips hold no state between renders.
        viewModel.viewState.observeMapped4(
            this,
            ChannelShuffleState::optionChars,
            ChannelShuffleState::selectedRightChars,
            ChannelShuffleState::isSortMode,
            ChannelShuffleState::rightIndex
        ) { optionChars, selectedChars, isSortModeFlag, rightIndexValue ->
            binding.optionFlow.removeAllViews()
            // In sort mode only the chip at rightIndex is styled as active and given a click
            // handler; every other chip is inert. With rightIndex 2, only the third chip can be
            // tapped.
            if (isSortModeFlag) {
                // 一、排序
                optionChars.forEachIndexed { index, text ->
                    val isSelected = index == rightIndexValue
                    // 选中和没有选中是不同的样式
                    val selectedColor = if (isSelected) Color.parseColor("#1A1A32") else Color.parseColor("#91A0B6")
                    val bgColor = if (isSelected) Color.WHITE else UxResources.colorGrayEeeef2
                    var tv = OptionCharView(text, selectedColor, bgColor)
                    if (isSelected) {
                        tv.setDebouncingClick {
                            viewModel.process(ShuffleEvent.AnswerInput(index, text))
                        }
                    }
                    binding.optionFlow.addView(tv, OptionLayoutParams())
                }
            } else {
                // In free mode a chip counts as used when selectedChars contains its text joined
                // with its index, e.g. "a" at index 3 is matched by "a3", so duplicate letters
                // stay distinct. Used chips are greyed but still send AnswerInput when tapped.
                optionChars.forEachIndexed { index, text ->
                    val isSelected = (text + index) in selectedChars
                    val selectedColor = if (isSelected) Color.parseColor("#91A0B6") else Color.parseColor("#1A1A32")
                    val bgColor = if (!isSelected) Color.WHITE else UxResources.colorGrayEeeef2
                    val tv = OptionCharView(text, selectedColor, bgColor)
                    binding.optionFlow.addView(tv, OptionLayoutParams())
                    tv.setDebouncingClick {
                        viewModel.process(ShuffleEvent.AnswerInput(index, text))
                    }
                }
            }
        }

        viewModel.viewState.observeMapped2(
            this,
            ChannelShuffleState::letters,
            ChannelShuffleState::stemLetters,
        ) { letters, stemLetters ->
            val displayStemText = letters.joinToString(" ") { string ->
                getComposeText(string)
            }
            // 添加局部变量存储字符长度
            var sumCorrectCharCount = 0
            // Adds each stem letter's length plus one for the separating space, matching
            // joinToString(" "), to get how many leading characters of the stem text to highlight.
            stemLetters.forEachIndexed { idx, stemLetter ->
                val text = getComposeText(stemLetter)
                // 累加每个项的字符长度 + 1（模拟空格）
                sumCorrectCharCount += text.length + 1
            }
            // Counts characters with whitespace removed: "ni" (2) gets 36sp, while "ni hao" (5)
            // gets 26sp.
            val newStemTextSize = if (displayStemText.removeWhitespace().length > 2) 26f else 36f
            binding.stemText.textSize = newStemTextSize
            // The sum can be zero only when stemLetters is empty, because each letter adds at
            // least one; then plain text is set with no span.
            if (sumCorrectCharCount == 0) {
                binding.stemText.text = displayStemText
            } else {
                val spannableStemText = SpannableStringBuilder(displayStemText).apply {
                    // coerceAtMost trims the extra trailing space count. With "ni hao" fully in
                    // the stem the sum is 3+4=7 but the text length is 6, so the span ends at 6
                    // instead of going out of range.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#19BE9D")),
                        0, sumCorrectCharCount.coerceAtMost(length),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.stemText.text = spannableStemText
            }
        }

        viewModel.viewState.observeMapped3(
            this,
            ChannelShuffleState::stemLetters,
            ChannelShuffleState::flowChars,
            ChannelShuffleState::stemLettersHandler,
        ) { stemLetters, flowChars, stemLetterHandler ->
            binding.stemFlow.removeAllViews()
            // Any running blink belongs to an icon that removeAllViews just detached, so it is
            // cancelled before new cards can start a fresh one.
            audioPlayAnim?.cancel()
            audioPlayAnim = null
            stemLetters.forEachIndexed { index, elementEntity ->
                val text = getMergeAnswer(elementEntity)
                // Stem cards always get the audio icon and tap-to-play here; the icon blinks only
                // for the letter whose isAudioPlaying is set.
                val containerTv = StemCardView(index, text, true, elementEntity.isAudioPlaying)
                binding.stemFlow.addView(containerTv)
            }
            flowChars.forEach { item ->
                binding.stemFlow.addView(StemCharView(item))
            }
        }
    }

    override fun onDestroyView() {
        // Stops the infinite blink before the view hierarchy is destroyed so it does not keep
        // animating a detached icon.
        audioPlayAnim?.cancel()
        audioPlayAnim = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Any stem audio is stopped whenever the fragment leaves the foreground.
        viewModel.process(ShuffleEvent.StopAudio)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.d("--shuffle")
        // initNextPage and handleShowFinishBtn read fields filled by update(), so update() has to
        // have run before the view is created for the button text and visibility to be right.
        initNextPage()
        handleShowFinishBtn(isShowFinishBtn)
        _episode?.let {
            // EpisodeLoaded is sent only when an episode was supplied; with null nothing is loaded
            // into the view model.
            viewModel.process(ShuffleEvent.EpisodeLoaded(it, index, mergeType))
        }
    }

    /**
     * Only stores values and touches no views; they take effect the next time onViewCreated runs.
     */
    fun update(
        index: Int,
        total: Int,
        mergeType: Int,
        episodeEntity: RxChannelEpisodeEntity?,
        isLast: Boolean,
        hasPractiseBook: Boolean
    ) {
        this.currentPosition = index
        this.index = index
        this.totalSize = total
        this.mergeType = mergeType
        this._episode = episodeEntity
        this.isLastElement = isLast
        this.hasPractiseBook = hasPractiseBook
        this.isShowFinishBtn = episodeEntity?.word?.studyState == 1
    }

    private fun initNextPage() {
        // True only on the last page: with totalSize 5, currentPosition 4 gives isFinish, while
        // position 3 does not.
        isFinish = totalSize == currentPosition + 1
        val nextText = when {
            // The label depends on the last page, the last element and whether a practise book
            // follows, and the first matching branch wins. On a non-last element the "word next"
            // label is used; on any earlier page it is "next step".
            isFinish && isLastElement && !hasPractiseBook -> ResourceStrings.getString(R.string.action_finish)
            isFinish && isLastElement && hasPractiseBook -> ResourceStrings.getString(R.string.action_practice_start)
            isFinish -> ResourceStrings.getString(R.string.word_next)
            else -> ResourceStrings.getString(R.string.action_next_step)
        }
        binding.next.text = nextText
        binding.next.setDebouncingClick { handleNextPage() }
        binding.titleCloseFl.setDebouncingClick { activity?.finish() }
    }

    private fun handleNextPage() {
        val event = ChinesePinYinMixNextEvent()
        event.index = currentPosition
        // isFinish is only ever set to true here; otherwise the event keeps its default value.
        if (isFinish) {
            event.isFinish = true
        }
        EventBus.getDefault().post(event)
    }

    fun handleShowFinishBtn(yes: Boolean) {
        // Returns before storing the flag when there is no binding, so calls made before the view
        // exists are dropped, and the value from update() is used instead.
        if (isInnerBindingEmpty) return
        isShowFinishBtn = yes
        binding.next.visibility = if (yes) View.VISIBLE else View.GONE
    }

    override fun renderViewEffect(viewEffect: ShuffleEffect) {
        when (viewEffect) {
            is ShuffleEffect.Complete -> {
                // Completion always reveals the next button, even if handleShowFinishBtn hid it
                // earlier.
                binding.next.visibility = View.VISIBLE
                onShowFinishListener?.invoke(true)
            }

            is ShuffleEffect.ShowWrongAnswer -> {
                // The 200 ms vibration is posted to the main thread, and the flash only runs while
                // the fragment is added and the child at the wrong index exists and is a TextView.
                MainThreadUtils.post { VibrateUtils.vibrate(200L) }
                if (isAdded) {
                    val targetView = binding.optionFlow.getChildAtOrNull(viewEffect.index)
                    if (targetView is TextView) {
                        animateText(targetView)
                    }
                }
            }
        }
    }

    /**
     * Uses wrap-content size with 3dp margins on all sides for each option chip in the flexbox.
     */
    private fun OptionLayoutParams(): FlexboxLayout.LayoutParams {
        val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        val margins = 3.dpToPx
        params.setMargins(margins, margins, margins, margins)
        return params
    }

    /**
     * Builds one chip with 26sp centred text, 16/10dp padding and an 8dp-rounded background filled
     * with bgColor.
     */
    private fun OptionCharView(text: String, color: Int, bgColor: Int) = TextView(context).apply {
        this.text = text
        this.textSize = 26f
        this.gravity = Gravity.CENTER
        setTextColor(color)
        setPadding(16.dpToPx, 10.dpToPx, 16.dpToPx, 10.dpToPx)
        background = DrawableCreator.Builder()
            .setSolidColor(bgColor)
            .setCornersRadius(8.dpToPxFloat)
            .build()
    }

    /**
     * Wraps a chip in a 3dp-padded frame, so flow characters line up with the padded stem cards
     * beside them.
     */
    private fun StemCharView(item: String) = FrameLayout(requireContext()).apply {
        setPadding(3.dpToPx, 3.dpToPx, 3.dpToPx, 3.dpToPx)
        addView(
            OptionCharView(
                item, UxResources.textColorTitleAlt, Color.WHITE
            )
        )
    }

    /**
     * Builds a stem card: a rounded #19BE9D box whose text takes all leftover width through weight
     * 1. With showAudio, tapping sends PlayStem(index), and an 8dp spacer plus two arc icons
     * follow the text. When playing, the right arc fades from alpha 1 to 0 each second without
     * end, and only that latest animation is kept in audioPlayAnim.
     */
    private fun StemCardView(index: Int, text: String, showAudio: Boolean, playing: Boolean) = FrameLayout(requireContext()).apply {
        setPadding(3.dpToPx, 3.dpToPx, 3.dpToPx, 3.dpToPx)
        val contentLinear = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(16.dpToPx, 10.dpToPx, 16.dpToPx, 10.dpToPx)
            background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#19BE9D"))
                .setCornersRadius(8.dpToPxFloat)
                .build()
            // 点击播放音频
            if (showAudio) {
                setDebouncingClick { viewModel.process(ShuffleEvent.PlayStem(index)) }
            }
        }
        addView(contentLinear)
        // 添加文字视图
        val textView = TextView(contentLinear.context).apply {
            this.text = text
            this.setTextColor(Color.WHITE)
            this.setTextSize(26f)
        }
        contentLinear.addView(
            textView, LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        )

        if (showAudio) {
            // 添加一个空的Space作为间距
            contentLinear.addView(
                Space(contentLinear.context), ViewGroup.LayoutParams(
                    8.dpToPx, 8.dpToPx
                )
            )
            // 添加音频播放icon
            val leftArc = ImageView(contentLinear.context)
            ImageLoader.with(leftArc)
                .load(R.drawable.ic_audio_play_simple_left)
                .tint(Color.WHITE)
                .size(7.3f.dpToPx, 16.dpToPx)
                .into(leftArc)
            contentLinear.addView(
                leftArc,
                ViewGroup.LayoutParams(7.3f.dpToPx, 16.dpToPx)
            )
            // 播放时添加动画效果
            val rightArc = ImageView(contentLinear.context)
            ImageLoader.with(rightArc)
                .load(R.drawable.ic_audio_play_simple_right)
                .tint(Color.WHITE)
                .size(8.7f.dpToPx, 16.dpToPx)
                .into(rightArc)
            if (playing) {
                audioPlayAnim?.cancel()
                audioPlayAnim = ViewAnimator.animate(rightArc)
                    .duration(1000L)
                    .alpha(1f, 0f)
                    .repeatCount(ValueAnimator.INFINITE)
                    .start()
            }
            contentLinear.addView(
                rightArc,
                ViewGroup.LayoutParams(8.7f.dpToPx, 16.dpToPx)
            )
        }
    }

    /**
     * Flashes the chip background between white and #D1F2EB, 200 ms per pass. repeatCount 3 with
     * REVERSE gives four passes, about 800 ms, and the drawable is rebuilt on every frame.
     */
    private fun animateText(textView: TextView) {
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(), Color.WHITE,
            Color.parseColor("#D1F2EB")
        ).apply {
            duration = 200
            repeatCount = 3
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { v ->
                val color = v.animatedValue as Int
                textView.background = DrawableCreator.Builder()
                    .setSolidColor(color)
                    .setCornersRadius(8.dpToPxFloat)
                    .build()
            }
            addListener(object : AnimatorListenerAdapter() {
                // Rebuilds a plain white background when the flash ends.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 动画结束后，确保颜色恢复为原始颜色
                    textView.background = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius(8.dpToPxFloat)
                        .build()
                }
            })
        }
        animator.start()
    }

    private fun getComposeText(data: RxChannelLetterEntity): String {
        // mergeType 0 shows each letter's text in the stem text; any other value shows its pinyin.
        if (mergeType == 0) {
            return data.text
        }
        return data.pinyin
    }

    private fun getMergeAnswer(data: RxChannelLetterEntity): String {
        // The opposite mapping to getComposeText: mergeType 0 puts pinyin on the stem cards, and
        // any other value puts text.
        if (mergeType == 0) {
            return data.pinyin
        }
        return data.text
    }

    companion object {
        private const val TAG: String = "ChinesePinYinMixFragment"

        /**
         * Takes no arguments; all page data has to come through update().
         */
        fun newInstance() = ChinesePinYinMixFragment()
    }
}
