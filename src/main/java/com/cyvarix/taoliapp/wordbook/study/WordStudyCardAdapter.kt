/*
 * Binds study-word cards in a list and turns their taps into callbacks that carry the card's
 * position. convert shows either the translation list (a fresh WordStudyContentAdapter on each
 * bind) or the recall prompts, redraws the stroke blocks, and records each card's audio animation
 * by layout position. Audio play state arrives on the main thread through EventBus as
 * TopWordStudyAudioEvent and is looked up by that position. The adapter registers with EventBus
 * when it is constructed, so close must be called to unregister, close the tracked content
 * adapters and clear the position map.
 */
package com.cyvarix.taoliapp.wordbook.study

import android.graphics.Color
import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookStudyItemCardBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setOnIntervalClickListener
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.wordbook.event.TopWordStudyAudioEvent
import com.cyvarix.taoliapp.wordbook.study.adapter.WordStudyContentAdapter
import eh.ExampleSentenceItem
import widget.hanzi.createFormPairBlock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.widget.text.TextForm
import java.io.Closeable

/**
 * recallMode only changes the prompt text and whether the recall-review button can appear; words
 * is copied into a mutable list for the base adapter.
 */
class WordStudyCardAdapter(
  private val recallMode: Boolean,
  words: List<StudyWordItem> = emptyList(),
) : ViewBindingQuickAdapter<WordbookStudyItemCardBinding, StudyWordItem>(words.toMutableList()),
  Closeable {

  init {
    // The isRegistered check means register is only called when this instance is not already
    // subscribed.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  /**
   * Maps a card's layout position to its Lottie audio view; convert writes it and onWordStudyAudio
   * reads it.
   */
  private val audioViews = SparseArray<LottieAnimationView>()

  /**
   * Holds the content adapters still attached to cards, so close can release them together.
   */
  private val closeables = mutableListOf<Closeable>()

  /**
   * Clears the layout, then adds one block per stroke entity that pairs an 18sp pinyin text with a
   * 36sp bold character; showPinyin is passed on to createFormPairBlock, and an empty list leaves
   * the layout empty.
   */
  fun addStrokeViews(
    layout: FlexboxLayout,
    list: List<WordStrokeEntity>,
    showPinyin: Boolean,
  ) {
    layout.removeAllViews()
    for (entity in list) {
      val circleTitle2 = with(TextForm.Builder(layout.context)) {
        text(entity.pinyin)
        textColor(Color.parseColor("#1A1A32"))
        textSize(18F)
        build()
      }
      val circleTitle1 = with(TextForm.Builder(layout.context)) {
        text(entity.word)
        textColor(Color.parseColor("#1A1A32"))
        textSize(36F)
        typefaceStyle(Typeface.BOLD)
        build()
      }
      layout.addView(createFormPairBlock(
        layout.context,
        circleTitle2,
        circleTitle1,
        showPinyin
      ))
    }
  }

  override fun convert(
    holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>,
    item: StudyWordItem
  ) {
    val binding = holder.binding
    // 设置释义翻译
    binding.contentRecyclerView.visibility = if (item.showTranslate) View.VISIBLE else View.GONE
    // The divider is visible only while the translation list is hidden, so exactly one of the two
    // shows.
    binding.viewDivider.visibility = if (item.showTranslate) View.GONE else View.VISIBLE

    if (item.showTranslate) {
      // Captured once at bind time: the explain and example-audio lambdas report this value, while
      // the holder-based dispatchers read the position when the click happens.
      val layoutPosition = holder.layoutPosition

      val oldAdapter = binding.contentRecyclerView.adapter as? WordStudyContentAdapter
      val adapter = WordStudyContentAdapter()
      // Each bind with the translation shown creates a new content adapter; the one it replaces
      // on this card is closed and dropped, so only attached adapters are kept until close.
      closeables.add(adapter)
      binding.contentRecyclerView.adapter = adapter
      if (oldAdapter != null) {
        oldAdapter.close()
        closeables.remove(oldAdapter)
      }
      adapter.apply {
        bindWordItem2(item, binding.root)
        onItemExplainClickListener = { view, index, childIndex, explain ->
          dispatchExplainClick(layoutPosition, view, index, childIndex, explain)
        }
        onItemExampleAudioClickListener = { view, index, item ->
          dispatchExampleAudioClick(layoutPosition, view, index, item)
        }
      }
    }

    // In recall mode the main prompt offers the translation; otherwise it asks the learner to
    // recall, and the separate review button offers the translation instead.
    binding.tvClickLook.text = if (recallMode) {
      R.string.wordbook_click_look_translation.getStringResource()
    } else {
      R.string.wordbook_try_recall.getStringResource()
    }
    binding.tvRecallReview.text = R.string.wordbook_click_look_translation.getStringResource()
    // All four prompt views hide once the translation is shown; the review button also needs
    // recallMode to be false.
    binding.tvRecallReview.isVisible = recallMode.not() && !item.showTranslate
    binding.tvClickLook.isVisible = !item.showTranslate
    binding.ivShowTrans.isVisible = !item.showTranslate
    binding.viewClickRegion.isVisible = !item.showTranslate

    // Audio views are keyed by layout position so that onWordStudyAudio can find a card's
    // animation from an event index; a recycled view is re-put under its new position, and its
    // old key is removed first.
    val oldAudioIndex = audioViews.indexOfValue(binding.lavAudio)
    if (oldAudioIndex >= 0) audioViews.removeAt(oldAudioIndex)
    audioViews.put(holder.layoutPosition, binding.lavAudio)

    // Resets a reused animation to paused on its last frame before the item's own playing flag is
    // applied below.
    handlePlaying(false, binding.lavAudio)

    addStrokeViews(holder.binding.flexLayout, item.wordStrokes, item.isShowPinyin)

    if (item.isPlayingAudio) {
      holder.binding.lavAudio.playAnimation()
    } else {
      holder.binding.lavAudio.pauseAnimation()
    }
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WordbookStudyItemCardBinding {
    return WordbookStudyItemCardBinding::inflate
  }

  /**
   * Unregisters from EventBus so audio events stop arriving, closes each tracked content adapter
   * and empties the position map.
   */
  override fun close() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    closeables.forEach { it.close() }
    audioViews.clear()
  }

  /**
   * Receives the tapped view and the holder's layout position; the show-translation icon, the
   * recall-review text and the click region all report through this one callback.
   */
  var onTranslateClick: ((View, Int) -> Unit)? = null

  var onAudioClick: ((View, Int) -> Unit)? = null

  var onPronounceClick: ((View, Int) -> Unit)? = null

  var onWriteClick: ((View, Int) -> Unit)? = null

  /**
   * position is the card's layout position at bind time; index, childIndex and explain are passed
   * on unchanged from WordStudyContentAdapter.
   */
  var onExplainClick: ((view: View, position: Int, index: Int, childIndex: Int, explain: WordExplain?) -> Unit)? = null

  var onExampleAudioClick: ((View, Int, Int, ExampleSentenceItem?) -> Unit)? = null

  private fun dispatchTranslateClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onTranslateClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchRecallClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onTranslateClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchRegionClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onTranslateClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchAudioClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onAudioClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchPronounceClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onPronounceClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchWriteClick(holder: ViewBindingViewHolder<WordbookStudyItemCardBinding>, view: View) {
    onWriteClick?.invoke(view, holder.layoutPosition)
  }

  private fun dispatchExplainClick(position: Int, view: View, index: Int, childIndex: Int, explain: WordExplain?) {
    onExplainClick?.invoke(view, position, index, childIndex, explain)
  }

  private fun dispatchExampleAudioClick(position: Int, view: View, index: Int, item: ExampleSentenceItem?) {
    onExampleAudioClick?.invoke(view, position, index, item)
  }

  /**
   * An index of -1, or a position with no recorded view, is ignored. For example, index 3 with
   * isPlaying true plays the animation stored for position 3.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onWordStudyAudio(event: TopWordStudyAudioEvent) {
    val index = event.index
    if (index != -1) {
      val lavAudio = audioViews.get(index)
      if (lavAudio != null) {
        handlePlaying(event.isPlaying, lavAudio)
      }
    }
  }

  /**
   * Stopping pauses the animation and then sets progress to 1, so a stopped icon shows its final
   * frame instead of a frame from the middle.
   */
  private fun handlePlaying(isPlaying: Boolean, lavAudio: LottieAnimationView?) {
    if (lavAudio == null) return
    if (isPlaying) {
      lavAudio.playAnimation()
    } else {
      lavAudio.pauseAnimation()
      lavAudio.setProgress(1F)
    }
  }

  /**
   * Listeners are set once per holder rather than on every bind, and each click reads the holder's
   * layoutPosition when it fires.
   */
  override fun onItemViewHolderCreated(
    viewHolder: ViewBindingViewHolder<WordbookStudyItemCardBinding>,
    viewType: Int
  ) {
    super.onItemViewHolderCreated(viewHolder, viewType)

    viewHolder.binding.ivShowTrans.setOnIntervalClickListener {
      dispatchTranslateClick(viewHolder, it)
    }

    viewHolder.binding.tvRecallReview.setOnIntervalClickListener {
      dispatchRecallClick(viewHolder, it)
    }

    viewHolder.binding.viewClickRegion.setOnIntervalClickListener {
      dispatchRegionClick(viewHolder, it)
    }

    viewHolder.binding.lavAudio.setOnIntervalClickListener {
      dispatchAudioClick(viewHolder, it)
    }

    viewHolder.binding.rflAudio.setOnIntervalClickListener {
      dispatchPronounceClick(viewHolder, it)
    }

    viewHolder.binding.rflWrite.setOnIntervalClickListener {
      dispatchWriteClick(viewHolder, it)
    }
  }

}
