/*
 * Runs one two-sided word study card in a card stack. bind() stores the item and its callbacks,
 * points every click target at flipCard() or a callback, gives the back list a fresh
 * WordStudyContentAdapter, and sets the rotation, alpha and visibility of each face from the
 * item's showTranslate flag. flipCard() runs only for the card at the stack's top position while
 * no flip is in progress, and it stops any playing audio. The holder registers itself on the
 * default EventBus when it is built, and onWordStudyAudio drives the Lottie icon stored under the
 * bound position. close() unregisters the holder, closes the adapter, cancels animations and drops
 * all callbacks.
 */
package com.cyvarix.taoliapp.wordbook.study.adapter.holder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import anim.CardFlipAnimator
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookStudyItemCardBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import ui.view.ext.getStringRes
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.ux.UxColors
import com.cyvarix.taoliapp.fx.widget.text.nTextView
import com.cyvarix.taoliapp.wordbook.event.TopWordStudyAudioEvent
import com.cyvarix.taoliapp.wordbook.study.adapter.WordStudyContentAdapter
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import example.ExampleAudio
import java.io.Closeable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.AudioPlayerProvider
import recycler.setOnTapListener
import word.ItemWordView

/**
 * 单词学习卡片，支持正反面翻转。
 */
class WordStudyCardHolder2(val binding: WordbookStudyItemCardBinding) : RecyclerView.ViewHolder(binding.root), Closeable {

    companion object {
        const val TAG = "WordStudyCardHolder2"

        /**
         * The view is inflated with attachToRoot false because RecyclerView attaches holder views
         * itself.
         */
        fun create(parent: ViewGroup): WordStudyCardHolder2 {
            val binding = WordbookStudyItemCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WordStudyCardHolder2(binding)
        }
    }

    // 状态
    private var studyWordItem: StudyWordItem? = null
    /**
     * This is public so callers can set it; flipCard() and the background colour compare
     * layoutPosition with its topPosition, and a null manager counts the top as 0.
     */
    var cardStackLayoutManager: CardStackLayoutManager? = null
    /**
     * This is set once a flip starts and cleared by the animator's end or cancel listener, so
     * overlapping flips are refused.
     */
    private var flipping = false                 // 翻转动画进行中标志
    private var flipAnimator: CardFlipAnimator? = null

    // 回调
    private var flipEndCallback: ((View, Int) -> Unit)? = null
    private var frontAudioCallback: ((View, Int) -> Unit)? = null
    private var backAudioCallback: ((View, Int) -> Unit)? = null
    private var backWriteCallback: ((View, Int) -> Unit)? = null
    private var exampleClickCallback: ((View, Int, Int, Int, WordExplain) -> Unit)? = null
    private var exampleAudioCallback: ((View, Int, Int, ExampleAudio) -> Unit)? = null

    /**
     * Holds the adapters this holder owns; they are closed on every rebind and in close().
     */
    private val closeables = mutableListOf<Closeable>()

    /**
     * Keyed by layoutPosition at bind time; bind clears it first, so it holds at most one view.
     */
    private val lottieViews = SparseArray<LottieAnimationView>()

    /**
     * The guard is needed because EventBus throws if the same subscriber registers twice.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 绑定数据到卡片
     *
     * 交互逻辑说明：
     * 1. 未显示翻译时（showTranslate=false）：
     *    - 正面卡片可见，背面卡片隐藏
     *    - 正面视图可点击（frontViewClickRegion 可见）
     * 2. 显示翻译后（showTranslate=true）：
     *    - 正面卡片隐藏，背面卡片可见
     *    - 点击区域隐藏（禁止再次点击）
     * 3. 点击正面中间区域 -> 触发翻转动画 -> 显示背面
     */
    fun bind(
        bean: StudyWordItem,
        lookFirst: Boolean,
        cardStackLayoutManager: CardStackLayoutManager? = null,
        flipEndCallback: ((View, Int) -> Unit)? = null,
        frontAudioCallback: ((View, Int) -> Unit)? = null,
        backAudioCallback: ((View, Int) -> Unit)? = null,
        backWriteCallback: ((View, Int) -> Unit)? = null,
        exampleClickCallback: ((View, Int, Int, Int, WordExplain) -> Unit)? = null,
        exampleAudioCallback: ((View, Int, Int, ExampleAudio) -> Unit)? = null
    ) {
        this.studyWordItem = bean
        this.cardStackLayoutManager = cardStackLayoutManager
        this.flipEndCallback = flipEndCallback
        this.frontAudioCallback = frontAudioCallback
        this.backAudioCallback = backAudioCallback
        this.backWriteCallback = backWriteCallback
        this.exampleClickCallback = exampleClickCallback
        this.exampleAudioCallback = exampleAudioCallback

        // 初始化交互事件（仅点击触发）
        binding.frontViewClickRegion.setOnSingleClickListener { flipCard() }
        binding.backCv.setOnSingleClickListener { flipCard() }
        binding.backContentRecyclerView.setOnTapListener(binding.backContentRecyclerView.context) {
            flipCard()
        }
        // layoutPosition is read when the click happens, not when bind runs.
        binding.frontLavAudio.setOnSingleClickListener { frontAudioCallback?.invoke(it, layoutPosition) }
        binding.backRflAudio.setOnSingleClickListener { backAudioCallback?.invoke(it, layoutPosition) }
        binding.backRflWrite.setOnSingleClickListener { backWriteCallback?.invoke(it, layoutPosition) }

        // 根据showTranslate状态决定卡片初始化:
        val showTranslate = bean.showTranslate

        // 初始化adapter
        val position = layoutPosition
        closeables.forEach { it.close() }
        closeables.clear()
        val adapter = WordStudyContentAdapter()
        // Every bind releases the previous adapter and keeps only the new one until the next bind
        // or close().
        closeables.add(adapter)
        binding.backContentRecyclerView.adapter = adapter
        adapter.bindStudyWord(bean, binding.root)

        adapter.setOnContentClickListener { _, _ ->
            flipCard()
        }
        // These example callbacks report the position captured at bind time, while the audio and
        // write buttons above read it at click time.
        adapter.setOnItemExampleClickListener { v, groupPosition, childPosition, w ->
            exampleClickCallback?.invoke(v, position, groupPosition, childPosition, w)
        }
        adapter.setOnItemExampleAudioClickListener { v, groupPosition, it ->
            exampleAudioCallback?.invoke(v, position, groupPosition, it)
        }

        // 正面提示文本：根据模式显示不同提示
        binding.frontTvClickLook.text = if (lookFirst) {
            getStringRes(R.string.wordbook_click_look_translation)
        } else {
            getStringRes(R.string.wordbook_try_recall)
        }

        binding.frontTvRecallReview.text = getStringRes(R.string.wordbook_click_look_translation)
        // The recall hint shows only in recall mode before the translation is shown; for example,
        // lookFirst=false and showTranslate=false gives VISIBLE.
        binding.frontTvRecallReview.visibility = if (lookFirst || bean.showTranslate) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // 翻译已显示后隐藏点击文本
        binding.frontTvClickLook.visibility = if (!bean.showTranslate) View.VISIBLE else View.GONE
        // 翻译已显示后隐藏显示翻译图标及其点击容器（禁止再次点击）
        binding.frontIvShowTrans.visibility = if (!bean.showTranslate) View.VISIBLE else View.GONE
        // Hiding this region removes the front flip target; the back card and its list still call
        // flipCard().
        binding.frontViewClickRegion.visibility = if (!bean.showTranslate) View.VISIBLE else View.GONE

        // 同步音频状态
        lottieViews.clear()
        // onWordStudyAudio finds this icon through the same position key.
        lottieViews.put(layoutPosition, binding.frontLavAudio)
        // This resets the icon to its last frame; the isPlayingAudio check below may restart it.
        handlePlaying(false, binding.frontLavAudio)

        // 按状态设置卡片角度、透明度和可见性：
        val frontY = if (!showTranslate) 0f else -180f
        // The shown face sits at 0 degrees and the hidden one at -180. For example,
        // showTranslate=true gives front -180 with alpha 0, and back 0 with alpha 1.
        val backY = if (showTranslate) 0f else -180f
        binding.frontCv.rotationY = frontY
        binding.backCv.rotationY = backY
        binding.frontCv.alpha = if (!showTranslate) 1f else 0f
        binding.backCv.alpha = if (showTranslate) 1f else 0f

        // 添加笔顺
        addStrokeViews(
            binding.frontFlexLayout,
            bean.wordStrokes ?: listOf(),
            bean.isShowPinyin
        )

        if (bean.isPlayingAudio) {
            binding.frontLavAudio.playAnimation()
        } else {
            binding.frontLavAudio.pauseAnimation()
        }

        // INVISIBLE, unlike GONE, keeps the hidden face in the layout, so both faces keep their
        // space for the flip.
        binding.frontCv.visibility = if (!showTranslate) View.VISIBLE else View.INVISIBLE
        binding.frontCv.alpha = if (!showTranslate) 1f else 0f
        binding.backCv.visibility = if (showTranslate) View.VISIBLE else View.INVISIBLE
        binding.backCv.alpha = if (showTranslate) 1f else 0f

        // 只有顶部卡片（当前位置）使用高亮背景色
        val currentTopPosition = cardStackLayoutManager?.topPosition ?: 0
        // Only the top card gets the primary colour and every other card gets light grey; with no
        // manager, only position 0 is highlighted.
        val currCardBgColor = if (layoutPosition == currentTopPosition) {
            UxColors.primaryColor()
        } else {
            "#F5F5F5".toColorInt()
        }
        binding.frontCv.setCardBackgroundColor(currCardBgColor)
    }

    /**
     * A null view is ignored. Pausing also sets progress to 1f, so the icon rests on its final
     * frame instead of mid-animation.
     */
    fun handlePlaying(isPlaying: Boolean, targetView: LottieAnimationView?) {
        if (targetView == null) return
        if (isPlaying) {
            targetView.playAnimation()
        } else {
            targetView.pauseAnimation()
            targetView.progress = 1f
        }
    }

    private fun addStrokeViews(
        flexboxLayout: FlexboxLayout,
        strokes: List<WordStrokeEntity>,
        isShowPinyin: Boolean
    ) {
        // Old views are removed first so that rebinding does not add to them.
        flexboxLayout.removeAllViews()
        for (stroke in strokes) {
            // Each stroke becomes one ItemWordView made of an 18px pinyin line and a 36px
            // single-line character; isShowPinyin is passed through unchanged.
            val layout = flexboxLayout.context.nTextView {
                text(stroke.pinyin)
                textColor("#1A1A32".toColorInt())
                textSizePx(18f)
            }
            val container = flexboxLayout.context.nTextView {
                text(stroke.word)
                textColor("#1A1A32".toColorInt())
                textSizePx(36f)
                maxLines(1)
            }
            val item = ItemWordView.create(
                flexboxLayout.context,
                layout,
                container,
                isShowPinyin,
            )

            flexboxLayout.addView(item)
        }
    }

    fun flipCard() {
        // Before the first bind there is no item, so nothing happens.
        val bean = studyWordItem ?: return
        val currentPosition = layoutPosition
        val topPosition = cardStackLayoutManager?.topPosition ?: 0
        // 仅顶部卡片且不在翻转中时才允许翻转
        if (flipping || currentPosition != topPosition) return
        // The direction comes from the item's flag, and this holder never writes showTranslate.
        // Until something else flips the flag, each flip animates in the same direction.
        val from = bean.showTranslate
        val to = !from

        // 启动翻转动画
        val animFrontCv = binding.frontCv
        val animBackCv = binding.backCv
        val flipOverlay = binding.flipOverlay
        // Any earlier animator is cancelled before it is replaced.
        flipAnimator?.cancel()
        flipAnimator = CardFlipAnimator.builder(animFrontCv, animBackCv)
            .overlay(flipOverlay)
            .flipToBack(to)
            .listener(object : CardFlipAnimator.Listener {
                override fun onAnimationEnd() {
                    flipEndCallback?.invoke(animFrontCv, currentPosition)
                    flipping = false
                }

                // Cancelling reports to flipEndCallback as a normal end does and clears flipping,
                // so the card does not stay locked.
                override fun onAnimationCancel() {
                    super.onAnimationCancel()
                    flipEndCallback?.invoke(animFrontCv, currentPosition)
                    flipping = false
                }
            })
            .build()
        flipAnimator?.start()
        flipping = true

        // Starting a flip stops whatever the shared audio player is playing.
        val audioManager = AudioPlayerProvider.get()
        if (audioManager.isPlaying()) {
            audioManager.stop()
        }
    }

    /**
     * Registration happens only in init, so a later bind does not re-register a closed holder; its
     * callbacks stay null until bind sets them again.
     */
    override fun close() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        closeables.forEach {
            it.close()
        }

        // A SparseArray is walked by index, not by key.
        repeat(lottieViews.size()) {
            val view = lottieViews.valueAt(it)
            view.cancelAnimation()
        }
        lottieViews.clear()

        flipAnimator?.cancel()
        flipEndCallback = null
        frontAudioCallback = null
        backAudioCallback = null
        backWriteCallback = null
        exampleClickCallback = null
        exampleAudioCallback = null
        cardStackLayoutManager = null
    }

    /**
     * MAIN mode delivers events on the main thread so the handler can touch views. Every
     * registered holder receives each event, but only the one whose stored position equals the
     * index reacts; -1 and unknown indexes return early.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordStudyAudio(event: TopWordStudyAudioEvent) {
        val index = event.index
        if (index == -1) return
        val targetView = lottieViews[index] ?: return
        handlePlaying(event.isPlaying, targetView)
    }
}
