/*
 * Binds example-sentence rows in a multi-type list. Each sentence is split into tappable word
 * segments with pinyin, and the target word is highlighted; the translation and an audio button
 * follow. Every bind stores the row's Lottie view, loading icon and item in SparseArrays keyed by
 * layout position. Before that, detachStaleRow drops any entry a recycled view still holds for an
 * earlier position. Events delivered over EventBus on the main thread look up those arrays by
 * index to switch between the loading spinner and the play animation. The provider registers
 * itself when constructed, so its owner must call close to unregister it and release the cached
 * views.
 */
package feat.vocabulary

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.forEach
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.databinding.ItemChannelExplainExampleFlowTextBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.util.PracticeCommonUtil
import java.io.Closeable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vocabulary.VocabularyExample

/**
 ** Description：例句提供者
 */
class VocabularyExampleProvider(
    val innerItemExampleWordClickListener: (View, position: Int, index: Int, wordExplain: WordExplain?) -> Unit,
    val innerItemExampleAudioClickListener: (View, position: Int, item: VocabularyExample) -> Unit,
) : BaseItemProvider<Any>(),
    Closeable {

    companion object {
        const val TAG = "VocabularyExampleProvider"
    }

    override val layoutId: Int = R.layout.item_vocabulary_example
    /**
     * Separates this provider's rows from the other vocabulary providers' types (1004, 1005, 1007)
     * in the same adapter.
     */
    override val itemViewType: Int = 1006

    /**
     * 音频播放状态，用于播放/暂停动画
     */
    private val audioLottieViews: SparseArray<LottieAnimationView> = SparseArray()
    /**
     * Holds the item bound at each position. onWordStudyCourseAudio compares its id with the event
     * id, so a play event for a position that now shows a different example is ignored.
     */
    private val audioItems: SparseArray<VocabularyExample> = SparseArray()

    /**
     * 音频下载加载状态
     */
    private val audioIcons: SparseArray<ImageView> = SparseArray()
    /**
     * Entries are looked up and cancelled by position in updateAudioState, and all of them are
     * cancelled and cleared in close.
     */
    private val rotateAnimations: SparseArray<RotateAnimation> = SparseArray()

    /**
     * Subscribes onLoadAudioEvent and onWordStudyCourseAudio for the provider's whole lifetime,
     * until close unregisters it.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregisters first so no event handler runs during cleanup. It then stops the icon and
     * rotation animations before dropping every cached reference, so the arrays stop holding views
     * of the list.
     */
    override fun close() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        audioLottieViews.clear()
        audioItems.clear()
        audioIcons.forEach { _, value ->
            value.clearAnimation()
        }
        audioIcons.clear()
        rotateAnimations.forEach { _, value ->
            value.cancel()
        }
        rotateAnimations.clear()
    }

    /**
     * Items that are not VocabularyExample are ignored. For an example, the segments are rebuilt
     * and then the position caches are refreshed, so a holder recycled from another row ends up
     * cached only under its new position.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is VocabularyExample) {
            // A missing word, sentence or translation becomes an empty string. In the fallback
            // branch an empty word matches at index 0 and produces an empty span, so nothing is
            // highlighted.
            val word = item.word ?: ""
            val sentence = item.sentenceData?.sentence ?: ""
            val translate = item.sentenceData?.translate ?: ""
            val wordExplain = item.sentenceData?.wordExplain
            val audioFl = helper.getView<View>(R.id.audioFl)
            val audioLottieView: LottieAnimationView = helper.getView(R.id.lav_audio)
            val audioIcon: ImageView = helper.getView(R.id.audioLoadingIv)
            val egEn = helper.getView<TextView>(R.id.egEn)

            val stemTextContainer = helper.getView<FlexboxLayout>(R.id.stemTextContainer)
            // A recycled holder keeps its old segments, so they are cleared before new ones are
            // added.
            stemTextContainer.removeAllViews()
            // A failure while building segments is only printed; the translation, the audio click
            // and the caches below are still bound.
            try {
                if (!wordExplain.isNullOrEmpty()) {
                    // Adds one flow child per explanation entry, showing that entry's word with
                    // its pinyin and the example's word highlighted.
                    wordExplain.forEachIndexed { index: Int, explain: WordExplain? ->
                        val childBinding = ItemChannelExplainExampleFlowTextBinding.bind(
                            LayoutInflater.from(stemTextContainer.context).inflate(R.layout.item_channel_explain_example_flow_text, null)
                        )
                        val other = explain?.word ?: ""
                        val pinyin = explain?.pinyin ?: ""
                        // The root is inflated without a parent and so has no layout params; they
                        // are set here. Plain segments wrap their content and flow inline, while a
                        // segment containing a line break spans the full container width.
                        if (!other.contains("\n")) {
                            childBinding.root.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        } else {
                            childBinding.root.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 0
                            )
                        }
                        PracticeCommonUtil.setExampleContentHeightLightRichText(
                            textView = childBinding.tvText,
                            pinyinView = childBinding.tvPinyin,
                            pinyinStr = pinyin,
                            hanziStr = other,
                            heightLightStr = word,
                            showPinyin = true,
                            contentFontColor = R.color.text_color_title_1a1a32,
                            heightLightColor = R.color.text_color_highlight_ffb433,
                            pinyinFontColor = R.color.text_color_title_1a1a32,
                            contentFontSize = 16f,
                            pinyinFontSize = 12f
                        )
                        stemTextContainer.addView(childBinding.root)
                        // 设置点击跳转
                        childBinding.tvText.setDebouncingClick {
                            // 仅有一个且无拼音的词不响应点击
                            if (pinyin.isEmpty() && index == 0 && wordExplain.size == 1) {
                                return@setDebouncingClick
                            }
                            // layoutPosition is read at click time, so the callback gets the row
                            // the holder currently shows, together with the segment index and its
                            // explanation.
                            innerItemExampleWordClickListener(it, helper.layoutPosition, index, explain)
                        }
                    }
                } else {
                    val childBinding = ItemChannelExplainExampleFlowTextBinding.bind(
                        LayoutInflater.from(stemTextContainer.context).inflate(R.layout.item_channel_explain_example_flow_text, null)
                    )
                    // Without explanations the whole sentence becomes one segment. Every run of
                    // characters outside the ideograph range and the listed full-width punctuation
                    // is removed, and the word is searched in the stripped text so the index
                    // matches what is displayed.
                    val text = sentence.replace("[^\\u4e00-\\u9fa5，；、。！]+".toRegex(), "")
                    val startIndex = text.indexOf(word)
                    // 1.全部释义不存在拼音
                    childBinding.tvPinyin.setGone()
                    // Example: text 我喜欢苹果。 with word 苹果 gives startIndex 3, so characters 3 and 4
                    // are colored. A word that is not found leaves the text plain.
                    childBinding.tvText.text = if (startIndex != -1) createHighlightSpan(word, text, startIndex) else text
                    stemTextContainer.addView(childBinding.root)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 更新翻译文本
            egEn.visibility = if (translate.isEmpty()) View.GONE else View.VISIBLE
            egEn.text = translate

            // 点击播放音频
            audioFl.setDebouncingClick {
                innerItemExampleAudioClickListener(it, helper.layoutPosition, item)
            }

            // Must run before the puts below. The puts only overwrite this position's key, so
            // without this step an old key would keep pointing at the same recycled views.
            detachStaleRow(helper.layoutPosition, audioLottieView, audioIcon)
            audioLottieViews.put(helper.layoutPosition, audioLottieView)
            audioIcons.put(helper.layoutPosition, audioIcon)
            audioItems.put(helper.layoutPosition, item)
        }
    }

    /**
     * Drops cache entries that still map another position to these recycled views and resets
     * their audio state.
     */
    private fun detachStaleRow(position: Int, audioLottieView: LottieAnimationView, audioIcon: ImageView) {
        // indexOfValue matches by reference, so only this exact view instance is found. Example: a
        // holder shown at 3 and rebound at 7 finds key 3, removes it, and resets the animation to
        // its final frame and visible. A later event for 3 then cannot animate the row now at 7.
        val lottieIndex = audioLottieViews.indexOfValue(audioLottieView)
        if (lottieIndex >= 0 && audioLottieViews.keyAt(lottieIndex) != position) {
            audioLottieViews.removeAt(lottieIndex)
            audioLottieView.pauseAnimation()
            audioLottieView.progress = 1f
            audioLottieView.setVisible()
        }
        // The same check for the loading icon, whose animation is stopped and which is hidden.
        val iconIndex = audioIcons.indexOfValue(audioIcon)
        if (iconIndex >= 0 && audioIcons.keyAt(iconIndex) != position) {
            audioIcons.removeAt(iconIndex)
            audioIcon.clearAnimation()
            audioIcon.setGone()
        }
    }

    /**
     * 创建高亮Word的Span
     */
    fun createHighlightSpan(word: String, text: String, startIndex: Int): SpannableString {
        // The span covers startIndex up to startIndex + word.length, end exclusive. Callers must
        // pass an index where word occurs in text so the end stays within the text length.
        val sp = SpannableString(text)
        sp.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.text_color_highlight_ffb433)), startIndex, startIndex + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 更新音频播放状态
     */
    fun updateAudioState(index: Int, state: Int, audioLottieView: LottieAnimationView, audioLoadingIv: ImageView) {
        // State 1 means loading: the Lottie view becomes INVISIBLE, keeping its space, and the
        // icon shows. Any other state restores the Lottie view and hides the icon with its
        // animation stopped.
        val loadingViewVisible = state == 1
        if (loadingViewVisible) {
            audioLottieView.visibility = View.INVISIBLE
            audioLoadingIv.setVisible()
            audioLoadingIv.clearAnimation()
            // A new spinner starts only when no rotation is stored for this index; clearAnimation
            // just above stops any earlier one on the same icon.
            val rotate = rotateAnimations[index]
            if (rotate == null) {
                audioLoadingIv.startAnimation(createRotateAnimation())
            }
        } else {
            audioLottieView.setVisible()
            audioLoadingIv.setGone()
            rotateAnimations[index]?.cancel()
            rotateAnimations.remove(index)
            audioLoadingIv.clearAnimation()
        }
    }

    /**
     * 停止音频播放状态、所有音频动画
     */
    fun pauseAllAnimations() {
        // Every cached Lottie view is paused and set to its final frame, whether or not it was
        // playing.
        if (audioLottieViews.size() != 0) {
            audioLottieViews.forEach { _, value ->
                value.apply {
                    pauseAnimation()
                    progress = 1f
                }
            }
        }
    }

    /**
     * 更新音频播放动画
     */
    fun updatePlayState(isPlaying: Boolean, audioLottieView: LottieAnimationView) {
        // Pausing everything first means at most one cached Lottie view plays at a time. With
        // isPlaying false, every row simply stays stopped.
        pauseAllAnimations()
        if (isPlaying) {
            audioLottieView.playAnimation()
        }
    }

    /**
     * 监听加载音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadAudioEvent(event: LoadAudioEvent) {
        // The index is matched against the layout-position keys; -1, or a position with no cached
        // views, is ignored.
        val index = event.index
        if (index != -1) {
            val audioLottieView = audioLottieViews[index]
            val audioIcon = audioIcons[index]
            if (audioLottieView != null && audioIcon != null) {
                updateAudioState(index, event.state, audioLottieView, audioIcon)
            }
        }
    }

    /**
     * 监听播放录音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordStudyCourseAudio(event: WordStudyCourseAudioEvent) {
        val index = event.index
        if (index != -1) {
            val item = audioItems[index]
            // The id check keeps a play event meant for one example from animating whichever item
            // now occupies that position.
            if (item != null && item.id == event.id) {
                val audioLottieView = audioLottieViews[index]
                if (audioLottieView != null) {
                    updatePlayState(event.isPlaying, audioLottieView)
                }
            }
        }
    }

    /**
     * 创建旋转动画
     */
    fun createRotateAnimation(): RotateAnimation {
        // Rotates a full turn about the view's center, repeating indefinitely at one turn per
        // second with constant speed.
        val rotate = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.repeatCount = RotateAnimation.INFINITE
        rotate.duration = 1000
        rotate.interpolator = LinearInterpolator()
        return rotate
    }
}
