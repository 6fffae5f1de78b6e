/*
 * Binds word-study example sentences into list rows. Each row's stem is either the filtered
 * Chinese sentence or one text piece with pinyin per explain entry, followed by an optional
 * English line. Each bind stores the row's audio animation and loading spinner under its layout
 * position. Load and playback events from the default EventBus look up those views by index to
 * switch between spinner and animation. Clicks go out through the two callback properties. The
 * adapter registers itself on construction, so close() must be called to unregister it and release
 * the stored views.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.event.WordStudyCourseAudioEvent
import com.cyvarix.taoliapp.databinding.ItemChannelExplainExampleFlowTextBinding
import com.cyvarix.taoliapp.databinding.ItemCourseWordStudyExampleBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.util.PracticeCommonUtil

import java.io.Closeable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class WordStudyExampleAdapter : ViewBindingQuickAdapter<ItemCourseWordStudyExampleBinding, WordStudyExampleBean>(),
    Closeable {

    /**
     * Called with the row's layout position and its whole bean when the audio area is tapped.
     */
    var innerItemAudioClickListener: ((view: View, layoutPosition: Int, data: WordStudyExampleBean) -> Unit)? = null
    /**
     * Called with the row position, the explain piece's index within wordExplain and that entry,
     * which may be null.
     */
    var innerItemWordClickListener: ((view: View, layoutPosition: Int, index: Int, data: WordExplain?) -> Unit)? = null

    /**
     * Keyed by layout position, so the bus handlers can reach a row's views without a view holder.
     */
    private val lottiSparseArray = SparseArray<LottieAnimationView>()
    private val loadSparseArray = SparseArray<ImageView>()
    private val rotateAnimSparseArray = SparseArray<RotateAnimation>()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemCourseWordStudyExampleBinding {
        return ItemCourseWordStudyExampleBinding::inflate
    }

    /**
     * The guard keeps a second registration from throwing if this ever runs twice on the same
     * instance.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun convert(holder: ViewBindingViewHolder<ItemCourseWordStudyExampleBinding>, item: WordStudyExampleBean) {
        val word = item.word.orEmpty()
        val zh = item.zh.orEmpty()
        val en = item.en.orEmpty()
        val wordExplain = item.wordExplain
        holder.binding.apply {
            // Stem views are rebuilt from scratch on every bind, so a recycled row never keeps a
            // previous item's pieces.
            stemTextContainer.removeAllViews()
            try {
                // Both null and an empty list take this branch, which shows only the Chinese
                // sentence with the word highlighted.
                if (wordExplain.isNullOrEmpty()) {
                    val inflate = ItemChannelExplainExampleFlowTextBinding.bind(
                        LayoutInflater.from(stemTextContainer.context)
                            .inflate(R.layout.item_channel_explain_example_flow_text, null)
                    )
                    var contentText = zh
                    // keep only Chinese characters and Chinese punctuation
                    contentText = contentText.replace(Regex("[^\\u4e00-\\u9fa5，；、。！]+"), "")
                    val startIndex = contentText.indexOf(word)
                    inflate.tvPinyin.setGone()
                    inflate.tvText.text = if (startIndex == -1) contentText else
                        getWordExplainSpannable(word, contentText, startIndex)
                    stemTextContainer.addView(inflate.root)

                } else {
                    wordExplain.forEachIndexed { index, explain ->
                        val inflate = ItemChannelExplainExampleFlowTextBinding.bind(
                            LayoutInflater.from(stemTextContainer.context)
                                .inflate(R.layout.item_channel_explain_example_flow_text, null)
                        )
                        val text = explain?.word.orEmpty()
                        val pinyin = explain?.pinyin.orEmpty()
                        // A piece that holds a newline takes the full row width with zero height.
                        // Other pieces are sized to their content.
                        if (text.contains("\n")) {
                            inflate.root.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                0
                            )
                        } else {
                            inflate.root.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                        PracticeCommonUtil.setExampleContentHeightLightRichText(
                            inflate.tvText,
                            inflate.tvPinyin,
                            pinyin,
                            text,
                            word,
                            isBold = true,
                            pinyinFontColor = R.color.text_color_title_1a1a32,
                            heightLightColor = R.color.text_color_highlight_ffb433,
                            contentFontColor = R.color.text_color_title_1a1a32,
                            contentFontSize = 16f,
                            pinyinFontSize = 12f
                        )
                        stemTextContainer.addView(inflate.root)
                        // index and explain are captured per piece, so each tap reports its own
                        // entry instead of the last one in the loop.
                        inflate.tvText.onClick {
                            // a lone explain without pinyin is not clickable
                            if (pinyin.isEmpty() && index == 0 && wordExplain.size == 1) return@onClick
                            innerItemWordClickListener?.invoke(it, holder.layoutPosition, index, explain)
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }


            egEn.isVisible = en.isNotEmpty()
            egEn.text = en
            audioFl.onClick {
                innerItemAudioClickListener?.invoke(it, holder.layoutPosition, item)
            }
            // A recycled view may still be stored under its old position. For example, a view
            // bound at 2 and rebound at 7 is removed from key 2 before being put at 7, so an event
            // for 2 cannot animate row 7.
            val oldLottieIndex = lottiSparseArray.indexOfValue(lavAudio)
            if (oldLottieIndex >= 0) lottiSparseArray.removeAt(oldLottieIndex)
            val oldLoadIndex = loadSparseArray.indexOfValue(audioLoadingIv)
            if (oldLoadIndex >= 0) loadSparseArray.removeAt(oldLoadIndex)
            lottiSparseArray.put(holder.layoutPosition, lavAudio)
            loadSparseArray.put(holder.layoutPosition, audioLoadingIv)
        }
    }
    private fun createRotateAnimation(): RotateAnimation {
        // Spins the image about its own centre, one full turn per second, forever and at constant
        // speed.
        return RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f).apply {
            repeatCount = Animation.INFINITE
            duration = 1000L
            interpolator = LinearInterpolator()
        }
    }

    /**
     * The caller passes an index from indexOf, so the span from indexWord to indexWord plus the
     * word length lies inside explainText.
     */
    private fun getWordExplainSpannable(word: String, explainText: String, indexWord: Int): SpannableString {
        return SpannableString(explainText).apply {
            setSpan(
                ForegroundColorSpan(ColorUtils.getColor(R.color.text_color_highlight_ffb433)),
                indexWord, indexWord + word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * State 1 hides the animation but keeps its layout space and shows the spinner. Any other
     * state restores the animation, hides the spinner and stops its rotation.
     */
    private fun handleLoadAudio(
        index: Int,
        state: Int,
        lottieView: LottieAnimationView,
        loadingView: ImageView
    ) {
        // state 1: audio is loading
        if (state == 1) {
            lottieView.visibility = View.INVISIBLE
            loadingView.setVisible()
            loadingView.clearAnimation()
            if (rotateAnimSparseArray[index] == null){
                loadingView.startAnimation(createRotateAnimation())
            }
        } else {
            lottieView.setVisible()
            loadingView.setGone()
            val rotateAnimation = rotateAnimSparseArray[index]
            rotateAnimation?.cancel()
            rotateAnimSparseArray.remove(index)
            loadingView.clearAnimation()
        }
    }

    /**
     * A null view is ignored. When paused, progress is set to 1f so the animation rests on its
     * final frame rather than mid-way.
     */
    private fun handlePlaying(isPlaying: Boolean, lottieView: LottieAnimationView?) {
        if (lottieView == null) return
        if (isPlaying) {
            lottieView.playAnimation()
        } else {
            lottieView.pauseAnimation()
            lottieView.progress = 1f
        }
    }


    /**
     * After this the adapter gets no more bus events and holds no row views. It does not
     * re-register itself, so it should not be reused for audio feedback.
     */
    override fun close() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lottiSparseArray.clear()
        for (i in 0..< loadSparseArray.size()) {
            loadSparseArray.keyAt(i)
            val value = loadSparseArray.valueAt(i)
            value.clearAnimation()
        }
        loadSparseArray.clear()
        for (i in 0..< rotateAnimSparseArray.size()) {
            rotateAnimSparseArray.keyAt(i)
            rotateAnimSparseArray.valueAt(i).cancel()
        }
        rotateAnimSparseArray.clear()
    }

    /**
     * Delivered on the main thread, because it changes view visibility and animations. An index of
     * -1, or a position that has no bound views, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadAudioEvent(event: LoadAudioEvent) {
        if (event.index == -1) return
        val lottieView = lottiSparseArray[event.index]
        val loadingView = loadSparseArray[event.index]
        if (lottieView == null || loadingView == null) return
        handleLoadAudio(event.index, event.state, lottieView, loadingView)
    }

    /**
     * Only the animation view is needed here, so this event works even when no spinner is stored
     * for the position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordStudyCourseAudio(event: WordStudyCourseAudioEvent) {
        if (event.index == -1) return
        val lottieView = lottiSparseArray[event.index]
        if (lottieView == null) return
        handlePlaying(event.isPlaying, lottieView)
    }
}
