/*
 * Runs one hanzi exercise page that is driven by ChannelShuffleViewModel. The host calls update()
 * to store the page position and build an episode from the HanZiItem. onViewCreated then sets up
 * the next/finish button and sends that episode to the view model as EpisodeLoaded. Three state
 * observers each rebuild one region (the option flexbox, the stem text and the stem flow) from
 * part of the state. Effects either flash a wrong option or reveal the next button and record the
 * item as learned.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import android.view.animation.Animation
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
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiReportActivity
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiPinYinDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getChildAtOrNull
import com.cyvarix.taoliapp.fx.common.util.removeWhitespace
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleState
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ChannelShuffleViewModel
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEffect
import com.cyvarix.taoliapp.roadmap.station.channel.shuffle.ShuffleEvent
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import event.StrokeHanZiNextEvent
import image.ImageLoader
import org.greenrobot.eventbus.EventBus
import com.github.florent37.viewanimator.ViewAnimator

class StrokeHanZiPinYinDetailFragment : MviFragment2<FragmentStrokeHanZiPinYinDetailBinding, ChannelShuffleState, ShuffleEffect, ShuffleEvent, ChannelShuffleViewModel>() {
  private var episodeIndex: Int = 0
  private var episode: RxChannelEpisodeEntity? = null
  /**
   * 0 shows each letter's text in the stem text and its pinyin on the stem cards; any other value
   * swaps the two fields.
   */
  private var composeMode: Int = 0
  /**
   * Holds the one flash animation on a playing card's audio icon; it is cancelled before every
   * stem rebuild and in onDestroyView so no animation keeps running on a removed view.
   */
  private var blinkAnimator: ViewAnimator? = null

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStrokeHanZiPinYinDetailBinding {
    return FragmentStrokeHanZiPinYinDetailBinding::inflate
  }

  override val viewModel: ChannelShuffleViewModel by viewModels()

  companion object {
    const val TAG = "StrokeHanZiPinYinDetailFragment"

    fun create(): StrokeHanZiPinYinDetailFragment {
      return StrokeHanZiPinYinDetailFragment()
    }
  }

  private var hanZiItem: HanZiItem? = null
  private var index = 0;
  private var count = 0;
  private var lastPage = false
  /**
   * Invoked with true only when the Complete effect arrives.
   */
  var onShowFinishListener: ((finished: Boolean) -> Unit)? = null

  /**
   * Must run before onViewCreated, because the episode and finishBtnShow are only read there.
   * Missing item fields fall back to 0 or empty lists. A null item leaves any earlier episode in
   * place.
   */
  fun update(index: Int, count: Int, item: HanZiItem?) {
    this.index = index
    this.count = count
    this.hanZiItem = item
    finishBtnShow = item?.wordVo?.studyState == 1

    if (item != null) {
      episode = RxChannelEpisodeEntity(
        wordId = item.wordId?.toLong() ?: 0L,
        word = item.wordVo ?: RxChannelWordEntity(),
        words = item.wordVos?.filterNotNull() ?: arrayListOf(),
        grammarContent = "",
        grammarImage = "",
        writeSwitch = item.writeSwitch ?: 0,
        followSwitch = item.followSwitch ?: 0,
        mode = item.mode ?: 0,
        types = item.types ?: arrayListOf()
      )
    }
  }

  /**
   * Set from studyState == 1 in update() and applied to the button in onViewCreated.
   */
  private var finishBtnShow: Boolean = false

  private fun handleNextPage() {
    // lastPage is computed in initNextPage. On the last page the report opens for the item's
    // groupIndex (0 if absent) and the host activity closes; otherwise the host is told through
    // EventBus to move on.
    if (lastPage) {
      activity?.let {
        StrokeHanZiReportActivity.start(it, hanZiItem?.groupIndex ?: 0)
        it.finish()
      }
    } else {
      EventBus.getDefault().post(StrokeHanZiNextEvent())
    }
  }

  fun handleShowFinishBtn(show: Boolean) {
    // Before the binding exists the whole call is dropped, including the stored flag, so a later
    // onViewCreated reapplies only the value from update().
    if (isInnerBindingEmpty)
      return
    finishBtnShow = show
    binding.next.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun onPause() {
    super.onPause()
    // Stops any stem audio when the page is no longer in the foreground.
    viewModel.process(ShuffleEvent.StopAudio)
  }

  private fun initNextPage() {
    // For example, count 5 and index 4 make this the last page, so the button reads the finish
    // label.
    lastPage = count == index + 1
    binding.next.text = if (lastPage) StringUtils.getString(R.string.action_finish) else StringUtils.getString(R.string.word_next)
    binding.next.setDebouncingClick {
      handleNextPage()
    }
  }

  override fun observeViewStateCustom() {
    viewModel.viewState.observeMapped4(
      this,
      ChannelShuffleState::optionChars,
      ChannelShuffleState::selectedRightChars,
      ChannelShuffleState::isSortMode,
      ChannelShuffleState::rightIndex
    ) { optionCharList, selectedRightCharList, isSortMode, rightIndex ->
      renderOptionFlow(optionCharList, selectedRightCharList, isSortMode, rightIndex)
    }

    viewModel.viewState.observeMapped2(
      this,
      ChannelShuffleState::letters,
      ChannelShuffleState::stemLetters
    ) { letterList, stemLetterList ->
      renderStemText(letterList, stemLetterList)
    }

    viewModel.viewState.observeMapped3(
      this,
      ChannelShuffleState::stemLetters,
      ChannelShuffleState::flowChars,
      ChannelShuffleState::stemLettersHandler
    ) { stemLetterList, flowCharList, audityHandlerVal ->
      renderStemFlow(stemLetterList, flowCharList, audityHandlerVal)
    }
  }

  private fun renderOptionFlow(
    optionCharList: List<String>,
    selectedRightCharList: List<String>,
    isSortMode: Boolean,
    rightIndex: Int
  ) {

    // The whole option row is rebuilt on every state change, so click listeners never refer to
    // stale views.
    binding.optionFlow.removeAllViews()

    fun onSelectedCharClick(index: Int, optionChar: String, view: View) {
      viewModel.process(ShuffleEvent.AnswerInput(index, optionChar))
    }

    fun onOptionCharClick(index: Int, optionChar: String, view: View) {
      viewModel.process(ShuffleEvent.AnswerInput(index, optionChar))
    }

    // In sort mode only the option at rightIndex is shown white with dark text and gets a click
    // listener. With rightIndex 2, the third option is the only tappable one and the rest are
    // grey.
    if (isSortMode) {
      optionCharList.forEachIndexed { index, char ->
        val currentRight = index == rightIndex
        val textColor: Int = if (currentRight) {
          Color.parseColor("#1A1A32")
        } else {
          Color.parseColor("#91A0B6")
        }

        val backgroundColor: Int = if (currentRight) {
          Color.WHITE
        } else {
          UxResources.colorGrayEeeef2
        }
        val v = OptionCharView(char, textColor, backgroundColor)
        if (currentRight) {
          v.setDebouncingClick {
            onOptionCharClick(index, char, v)
          }
        }
        binding.optionFlow.addView(v, OptionLayoutParams())
      }
    } else {
      optionCharList.forEachIndexed { index, char ->
        val selected = selectedRightCharList.contains(char + index)
        val textColor: Int = if (selected) {
          Color.parseColor("#91A0B6")
        } else {
          Color.parseColor("#1A1A32")
        }

        val backgroundColor: Int = if (selected) {
          UxResources.colorGrayEeeef2
        } else {
          Color.WHITE
        }
        val v = OptionCharView(char, textColor, backgroundColor)
        v.setDebouncingClick {
          onSelectedCharClick(index, char, v)
        }
        binding.optionFlow.addView(v, OptionLayoutParams())
      }
    }
  }

  /**
   * Joins all letters with single spaces and colours the prefix covered by the stem letters. Each
   * stem letter counts its length plus one for the following space.
   */
  private fun renderStemText(letters: List<RxChannelLetterEntity>, stemLetters: List<RxChannelLetterEntity>) {
    val stemLettersText = letters.joinToString(" ") { composeLetterText(it) }
    val stemLettersTextJoinLength = stemLetters.sumOf { getComposeText(it).length + 1 }

    // Uses the larger 36sp size when the text, after removeWhitespace, has at most two characters.
    val textSize = if (stemLettersText.removeWhitespace().length <= 2) 36f else 26f
    binding.stemText.setTextSize(textSize)

    // An empty stem-letter list gives a sum of 0, so the plain text is shown with no span.
    if (stemLettersTextJoinLength == 0) {
      binding.stemText.text = stemLettersText
    } else {
      // Highlight the leading part already taken by the stem letters
      val target = SpannableStringBuilder(stemLettersText)
      // Example: letters "b","a","o" give "b a o" (length 5). One stem letter "b" gives 2 and
      // highlights "b ". All three give 6, which is capped to 5 so the span stays inside the text.
      val highlightToken = stemLettersTextJoinLength.coerceAtMost(stemLettersText.length)
      target.setSpan(
        ForegroundColorSpan(Color.parseColor("#19BE9D")),
        0,
        highlightToken,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      binding.stemText.text = target
    }
  }

  private fun composeLetterText(it: RxChannelLetterEntity) = getComposeText(it)

  private fun getComposeText(entity: RxChannelLetterEntity): String {
    return if (composeMode == 0) entity.text else entity.pinyin
  }

  /**
   * Always returns the field that getComposeText does not, so the cards show the counterpart of
   * the stem text.
   */
  private fun getMergeAnswer(entity: RxChannelLetterEntity): String {
    return if (composeMode == 0) entity.pinyin else entity.text
  }

  private fun renderStemFlow(
    stemLetters: List<RxChannelLetterEntity>,
    flowChars: List<String>,
    audityHandlerVal: Int
  ) {
    // The old views, and the icon the animator targets, are about to be removed.
    blinkAnimator?.cancel()
    blinkAnimator = null
    binding.stemFlow.removeAllViews()
    // Stem cards come first in the flow and the flow characters follow them. Each card keeps its
    // list index so a tap can send PlayStem for that letter.
    stemLetters.forEachIndexed { index, letter ->
      val stemChar = getMergeAnswer(letter)
      val view = StemCardView(index, stemChar, true, letter.isAudioPlaying)
      binding.stemFlow.addView(view)
    }

    flowChars.forEachIndexed { index, char ->
      val view = StemCharView(char)
      binding.stemFlow.addView(view)
    }
  }

  /**
   * Wraps an option-styled label in a frame with 3dp padding, so the flow characters match the
   * spacing of the stem cards.
   */
  private fun StemCharView(char: String): FrameLayout {
    val text = char
    val container = FrameLayout(requireContext()).apply {
      val padding = dpToPx(3)
      setPadding(padding, padding, padding, padding)
    }
    val optionLabel = OptionCharView(text, UxResources.textColorTitleAlt, Color.WHITE)
    container.addView(optionLabel)
    return container
  }

  private fun OptionCharView(text: String, textColor: Int, backgroundColor: Int): TextView {
    return TextView(context).apply {
      this.text = text
      this.textSize = 26f
      gravity = Gravity.CENTER
      this.setTextColor(textColor)
      this.setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10))
      val bg = DrawableCreator.Builder().setSolidColor(backgroundColor).setCornersRadius(dpToPxFloat(8)).build()
      this.background = bg
    }
  }

  /**
   * A new params object is built per call because each child view needs its own LayoutParams
   * instance.
   */
  private fun OptionLayoutParams(): FlexboxLayout.LayoutParams {
    val p = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val padding = dpToPx(3)
    p.setMargins(padding, padding, padding, padding)
    return p
  }

  /**
   * Builds a green card with the text filling the remaining width. When showAudio is set, a spacer
   * and two audio icons follow the text, and a tap on the card plays that stem.
   */
  private fun StemCardView(index: Int, card: String, showAudio: Boolean, showAudioAnimator: Boolean): FrameLayout {
    return FrameLayout(requireContext()).apply {
      val padding = dpToPx(3)
      setPadding(padding, padding, padding, padding)

      val cardLayout = LinearLayout(context).apply {
        gravity = Gravity.CENTER
        val padding = dpToPx(16)
        val padding2 = dpToPx(10)
        setPadding(padding, padding2, padding, padding2)
        val bg = DrawableCreator.Builder()
          .setSolidColor(Color.parseColor("#19BE9D"))
          .setCornersRadius(dpToPxFloat(8))
          .build()
        background = bg

        @Suppress("ConstantConditionIf")
        if (showAudio) {
          setDebouncingClick {
            viewModel.process(ShuffleEvent.PlayStem(index))
          }
        }
      }
      val cardText = TextView(cardLayout.context).apply {
        text = card
        setTextColor(Color.WHITE)
        textSize = 26f
      }
      cardLayout.addView(cardText, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        weight = 1f
      })

      @Suppress("ConstantConditionIf")
      if (showAudio) {
        val space = Space(cardLayout.context)
        cardLayout.addView(space, ViewGroup.LayoutParams(dpToPx(8), dpToPx(8)))
        val ivAudio1 = ImageView(cardLayout.context).apply {
          ImageLoader.with(this)
            .load(R.drawable.ic_audio_play_simple_left)
            .tint(Color.WHITE)
            .size(dpToPx(7.3f), dpToPx(16))
            .into(this)
        }
        cardLayout.addView(ivAudio1, ViewGroup.LayoutParams(dpToPx(7.3f), dpToPx(16)))

        val ivAudio2 = ImageView(cardLayout.context).apply {
          ImageLoader.with(this)
            .load(R.drawable.ic_audio_play_simple_right)
            .tint(Color.WHITE)
            .size(dpToPx(8.7f), dpToPx(16))
            .into(this)
        }

        // Each playing card cancels the previous animator, so only the last playing card in the
        // list keeps its right-hand icon flashing.
        if (showAudioAnimator) {
          blinkAnimator?.cancel()
          blinkAnimator = ViewAnimator.animate(ivAudio2)
            .duration(1000L)
            .flash()
            .repeatCount(Animation.INFINITE)
            .start()
        }
        cardLayout.addView(ivAudio2, ViewGroup.LayoutParams(dpToPx(8.7f), dpToPx(16)))
      }
      addView(cardLayout)
    }
  }

  override fun renderViewEffect(effect: ShuffleEffect) {
    when (effect) {
      is ShuffleEffect.ShowWrongAnswer -> {
        // Vibrates for 200 ms, dispatched through MainThreadUtils.
        MainThreadUtils.runOnMainThread { VibrateUtils.vibrate(200L) }
        if (isAdded) {
          // effect.index selects a child by position, which matches optionCharList order because
          // renderOptionFlow adds the views in list order. getChildAtOrNull is used rather than
          // getChildAt, and the flash runs only if the child is a TextView.
          val childAtOrNull = binding.optionFlow.getChildAtOrNull(effect.index)
          if (childAtOrNull is TextView) {
            animateText(childAtOrNull)
          }
        }
      }


      is ShuffleEffect.Complete -> {
        // Shows the next button even if update() set finishBtnShow to false.
        binding.next.visibility = View.VISIBLE
        onShowFinishListener?.invoke(true)
        //hanzi记录下来
        viewModel.hanZiLearned(hanZiItem);
      }
      // 字练习完成，显示下一关按钮
    }
  }

  /**
   * Flashes the option background between white (-1 is 0xFFFFFFFF) and a light green. repeatCount
   * 3 with REVERSE gives four 200 ms passes, about 800 ms in total, that end on white. The end
   * listener then sets a white rounded background.
   */
  private fun animateText(view: TextView) {
    val colorAnimator = ValueAnimator.ofObject(
      android.animation.ArgbEvaluator(),
      -1,
      Color.parseColor("#D1F2EB")
    )
    colorAnimator.duration = 200L
    colorAnimator.repeatCount = 3
    colorAnimator.repeatMode = ValueAnimator.REVERSE
    colorAnimator.addUpdateListener { valueAnimator ->
      val bg = DrawableCreator.Builder()
        .setSolidColor(valueAnimator.animatedValue as Int)
        .setCornersRadius(dpToPxFloat(8))
        .build()
      view.background = bg
    }
    colorAnimator.addListener(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val bg = DrawableCreator.Builder()
          .setSolidColor(Color.WHITE)
          .setCornersRadius(dpToPxFloat(8))
          .build()
        view.background = bg
      }
    })
    colorAnimator.start()
  }

  /**
   * Cancelled before the view is destroyed so the infinite flash does not outlive its icon.
   */
  override fun onDestroyView() {
    blinkAnimator?.cancel()
    blinkAnimator = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    LogUtils.d("--shuffle")

    // Runs after update() has set index and count, so lastPage and the button label reflect this
    // page.
    initNextPage()
    handleShowFinishBtn(finishBtnShow)

    // Nothing is loaded when update() was never given a non-null item.
    episode?.let {
      viewModel.process(ShuffleEvent.EpisodeLoaded(it, episodeIndex, composeMode))
    }
  }
}
