/*
 * Renders one example-sentence row in a word-study list and keeps its audio icon in step with
 * playback events. bind() rebuilds the sentence area from scratch. With no word-explain entries it
 * shows one child holding the stripped sentence, with the studied word highlighted; otherwise it
 * adds one clickable text/pinyin child per entry. The holder registers on the default EventBus
 * when it is created and stays registered until close(). LoadAudioEvent swaps the Lottie icon for
 * a spinning loading image and back, and WordStudyCourseAudioEvent calls the pause callback from
 * bind() before starting the icon. Both events are ignored unless their index equals the current
 * layoutPosition and bind() has stored the views.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleModel
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.databinding.ItemChannelExplainExampleFlowTextBinding
import com.cyvarix.taoliapp.databinding.ItemWordStudyExampleBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.clickWithTrigger
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.util.PracticeCommonUtil
import java.io.Closeable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordStudyExampleHolder(
    val binding: ItemWordStudyExampleBinding
) : RecyclerView.ViewHolder(binding.root), Closeable {

    /**
     * Last item passed to bind(); onWordStudyCourseAudio drops every event while this is still
     * null.
     */
    private var wordStudyExampleModel: WordStudyExampleModel? = null
    /**
     * Callback from the latest bind(); handlePlaying invokes it before it starts this row's icon.
     */
    private var pauseWordStudyExampleAnimation: (() -> Unit)? = null

    /**
     * Both view references are set only at the end of bind(), so they stay null until the first
     * bind and events arriving earlier are dropped.
     */
    private var lottieAnimationView: LottieAnimationView? = null
    private var imageView: ImageView? = null

    /**
     * Registration happens at construction rather than at bind, so a holder receives events from
     * the moment it exists. The isRegistered check keeps EventBus from rejecting a second
     * registration of the same subscriber.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Builds a fresh spinner: one full turn per second about the view's centre, repeating
     * indefinitely at constant speed. A new instance is created on every loading event.
     */
    private fun createRotateAnimation(): RotateAnimation {
        // 这里的0f表示旋转的起始位置，360f表示旋转的结束位置
        // RELATIVE_TO_SELF下，0.5f, 0.5f表示旋转中心点
        return RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Colours word's characters from wordIndex with the highlight colour. setSpan needs
     * wordIndex..wordIndex+word.length to lie inside stem, so the caller passes an index found by
     * indexOf in the same text. For example, a three-character stem with a one-character word at
     * index 1 colours only range 1..2.
     */
    private fun getWordExplainSpannable(word: String, stem: String, wordIndex: Int): SpannableString {
        return SpannableString(stem).apply {
            setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.text_color_highlight_ffb433)),
                wordIndex, wordIndex + word.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * State 1 hides the Lottie icon with INVISIBLE, which keeps its layout space, and shows the
     * rotating loading image. Any other state value shows the icon again, removes the image and
     * stops its rotation.
     */
    private fun handleLoadAudio(
        index: Int,
        state: Int,
        lottieView: LottieAnimationView,
        loadingImage: ImageView
    ) {
        // state 1: audio is loading
        if (state == 1) {
            lottieView.visibility = View.INVISIBLE
            loadingImage.setVisible()
            loadingImage.clearAnimation()
            loadingImage.startAnimation(createRotateAnimation())
        } else {
            lottieView.setVisible()
            loadingImage.setGone()
            loadingImage.clearAnimation()
        }
    }

    /**
     * The pause callback runs on every event, even when isPlaying is false. A stop event therefore
     * only pauses, while a play event pauses and then starts this row's icon.
     */
    private fun handlePlaying(isPlaying: Boolean, lottieView: LottieAnimationView) {
        pauseWordStudyExampleAnimation?.invoke()
        if (isPlaying) {
            lottieView.playAnimation()
        }
    }

    fun bind(
        item: WordStudyExampleModel,
        explainClickListener: ((
            view: View,
            examplePosition: Int,
            wordExplainPosition: Int,
            wordExplain: WordExplain?
        ) -> Unit)?,
        audioClickListener: ((view: View, examplePosition: Int, item: WordStudyExampleModel) -> Unit)?,
        pauseWordStudyExample: () -> Unit
    ) {
        // These are overwritten on every bind, since the holder is reused for different items.
        wordStudyExampleModel = item
        pauseWordStudyExampleAnimation = pauseWordStudyExample

        // Missing model parts fall back to empty strings, so a missing sentence still produces one
        // empty text child below.
        val word = item.wordInfoItem?.word ?: ""
        val stem = item.exampleSentence?.sentence ?: ""
        val cn = item.exampleSentence?.translate ?: ""
        val wordExplain: List<WordExplain>? = item.exampleSentence?.wordExplain

        // 解析汉字与拼音的包裹层
        val wrapLayout = binding.stemTextContainer
        // Holders are recycled, so the previous item's children must be removed before new ones
        // are added.
        wrapLayout.removeAllViews()
        if (wordExplain.isNullOrEmpty()) {
            try {
                // The layout is inflated without a parent, so its root layout params are not kept;
                // addView then applies the container's default params.
                val itemFlowTextBinding = ItemChannelExplainExampleFlowTextBinding.bind(
                    LayoutInflater.from(wrapLayout.context)
                        .inflate(R.layout.item_channel_explain_example_flow_text, null)
                )
                // Matches every run of characters outside the class (one ideograph range plus a
                // few listed punctuation code points). Replacing those runs with nothing keeps
                // only the listed characters, so Latin letters, digits and spaces are dropped.
                val chPattern = Regex("[^\\u4e00-\\u9fa5\uff0c\uff1b\u3001\u3002\uff01]+")
                val explainText = stem.replace(chPattern, "")
                // word is searched in the stripped text, not the original sentence, so the
                // highlight index matches what is shown. -1 falls back to plain text.
                val wordIndex = explainText.indexOf(word)
                itemFlowTextBinding.tvPinyin.setGone()
                itemFlowTextBinding.tvText.text = if (wordIndex == -1) {
                    explainText
                } else {
                    getWordExplainSpannable(word, explainText, wordIndex)
                }
                wrapLayout.addView(itemFlowTextBinding.root)
            } catch (e: Exception) {
                // Any failure is only logged, which leaves the container empty for this row.
                e.printStackTrace()
            }
        } else {
            try {

                // One child per entry, in list order. A null entry still produces a child with
                // empty text and pinyin.
                wordExplain.forEachIndexed { index, explain ->
                    val itemFlowTextBinding = ItemChannelExplainExampleFlowTextBinding.bind(
                        LayoutInflater.from(wrapLayout.context)
                            .inflate(R.layout.item_channel_explain_example_flow_text, null)
                    )
                    val text = explain?.word.orEmpty()
                    val pinyin = explain?.pinyin.orEmpty()
                    // An entry whose text contains a newline becomes a full-width, zero-height
                    // child that breaks the flow onto a new line; all other entries wrap their
                    // content.
                    if (text.contains("\n")) {
                        // 新起一行
                        itemFlowTextBinding.root.layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    } else {
                        itemFlowTextBinding.root.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    val textColor = R.color.text_color_title_1a1a32
                    // Fills this entry's text and pinyin views, passing the studied word together
                    // with the highlight colour, and the title colour for the other colour
                    // arguments.
                    PracticeCommonUtil.setExampleContentHeightLightRichText(
                        itemFlowTextBinding.tvText,
                        itemFlowTextBinding.tvPinyin, pinyin, text,
                        word,
                        false, true,
                        textColor, R.color.text_color_highlight_ffb433,
                        textColor, 16f, 12f
                    )
                    wrapLayout.addView(itemFlowTextBinding.root)
                    // index and explain are captured per entry, but layoutPosition is read at
                    // click time, so it reflects any move since bind.
                    itemFlowTextBinding.tvText.clickWithTrigger {
                        // When the sentence is a single entry with empty pinyin, its click never
                        // reaches explainClickListener.
                        if (pinyin.isEmpty() && index == 0 && wordExplain.size == 1) {
                            return@clickWithTrigger
                        }
                        explainClickListener?.invoke(it!!, layoutPosition, index, explain)
                    }
                }
            } catch (e:Exception){
                // Entries added before a failure stay in the container; the remaining entries are
                // skipped and the error is only logged.
                e.printStackTrace()
            }
        }

        // The translation line is hidden when empty, but its text is still assigned.
        binding.egEn.isVisible = cn.isNotEmpty()
        binding.egEn.text = cn
        
        // Reports the layoutPosition at click time, together with the item bound here.
        binding.audioFl.clickWithTrigger {
            audioClickListener?.invoke(it!!, layoutPosition, item)
        }

        lottieAnimationView = binding.lavAudio
        imageView = binding.audioLoadingIv
    }

    /**
     * Clears only a View animation on the Lottie view; it does not stop Lottie playback, which
     * pause() does.
     */
    fun clear() {
        lottieAnimationView?.clearAnimation()
    }

    /**
     * Unregistering happens only here, so the holder keeps receiving events until this is called.
     */
    override fun close() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadAudioEvent(event: LoadAudioEvent) {
        val index = event.index
        // -1 never matches a row; any other index must equal the adapter position this holder
        // currently shows.
        if (index == -1 || index != layoutPosition) {
            return
        }
        if (lottieAnimationView == null || imageView == null) {
            return
        }
        handleLoadAudio(index, event.state, lottieAnimationView!!, imageView!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordStudyCourseAudio(event: WordStudyCourseAudioEvent) {
        val item = wordStudyExampleModel
        val index = event.index
        // A bound model is also required here, but unlike onLoadAudioEvent only the Lottie view
        // has to be present.
        if (index == -1 || index != layoutPosition || item == null) {
            return
        }
        if (lottieAnimationView == null) {
            return
        }
        handlePlaying(event.isPlaying, lottieAnimationView!!)
    }

    /**
     * Stops Lottie playback and jumps to the last frame, so the icon rests on its end state rather
     * than mid-animation.
     */
    fun pause() {
        lottieAnimationView?.pauseAnimation()
        lottieAnimationView?.progress = 1f
    }

    companion object {
        private const val TAG = "WordStudyExampleHolder"

        /**
         * Inflates against the parent for its layout params without attaching; RecyclerView
         * attaches the returned view itself.
         */
        fun from(parent: ViewGroup): WordStudyExampleHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemWordStudyExampleBinding.inflate(layoutInflater, parent, false)
            return WordStudyExampleHolder(binding)
        }
    }
}
