/*
 * Renders an example-sentence row of the word-study list and drives its audio icon from EventBus
 * events. bindExample fills a FlowLayout with one inflated text view per explained word. With no
 * explanations it shows one view holding only the sentence's CJK ideographs and listed
 * punctuation, with the current word highlighted. convert records each row's Lottie and loading
 * views in SparseArrays keyed by layout position; onLoadAudioEvent and onWordStudyAudio look them
 * up by the event's index to switch the loading spinner or the playing animation. The provider
 * registers on the EventBus when a holder is created, and close() unregisters it and stops and
 * drops the stored animations.
 */
package wordbook.study.provider

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.forEach
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemExampleFlowTextBinding
import com.cyvarix.taoliapp.event.LoadAudioEvent
import com.cyvarix.taoliapp.feat.domain.entity.WordExplain
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.wordbook.event.WordStudyAudioEvent
import com.teldara.practise.util.PracticeCommonUtil
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import eh.ExampleSentenceItem
import java.io.Closeable
import org.apmem.tools.layouts.FlowLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The word callback gets the clicked view, the row's position, the word's index within wordExplain
 * and its entry; the audio callback gets the view, the position and the whole row item.
 */
class WordStudyContentExampleProvider(
    private val innerItemWordClickListener: (view: View, position: Int, index: Int, explain: WordExplain?) -> Unit,
    private val innerItemExampleAudioClickListener: (view: View, position: Int, exampleItem: ExampleSentenceItem) -> Unit
) : BaseItemProvider<Any>(), Closeable {


    companion object {
        const val TAG = "WordStudyContentExampleProvider"
    }

    /**
     * Returned as itemViewType; it differs from the other providers' types (1001, 1002, 1003,
     * 1010), so the adapter sends example rows here.
     */
    private val viewType = 1004

    override val layoutId = R.layout.item_word_study_content_example

    //音频
    private val audioViews: SparseArray<LottieAnimationView> = SparseArray()
    /**
     * Spinner views keyed like audioViews; a load event only acts when both maps hold a view at
     * its index.
     */
    private val audioLoadingViews: SparseArray<ImageView> = SparseArray()
    /**
     * Read and cancelled by position in updateAudioState and close().
     */
    private val rotateAnimations =  SparseArray<RotateAnimation>()



    /**
     * An endless one-second linear 360° spin around the view's centre, shown while audio loads.
     */
    private fun createRotateAnimation(): RotateAnimation {
        return RotateAnimation(
            0f, 360f,  // 从0度到360度旋转
            Animation.RELATIVE_TO_SELF, 0.5f,  // 旋转中心点的X坐标为自身宽度的50%
            Animation.RELATIVE_TO_SELF, 0.5f   // 旋转中心点的Y坐标为自身高度的50%
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000 // 每次旋转的持续时间为1秒
            interpolator = LinearInterpolator() // 使用线性插值器
        }
    }


    override fun convert(helper: BaseViewHolder, item: Any) {

        // Items of any other type are left unbound.
        if (item is ExampleSentenceItem){

            bindExample(helper,item)

            //播放点击音频
            helper.getView<View>(R.id.audioFl).setDebouncingClicks {
                //播放音频
                innerItemExampleAudioClickListener.invoke(it, helper.layoutPosition, item)
            }

            // These views are stored under the current layout position so audio events carrying
            // that index reach them.
            val lavAudio = helper.getView<LottieAnimationView>(R.id.lav_audio)
            val audioLoadingIv = helper.getView<ImageView>(R.id.audioLoadingIv)
            // Keyed by layout position; a recycled holder drops the entry for its old position
            // before it is stored under its new one.
            audioViews.indexOfValue(lavAudio).let { if (it >= 0) audioViews.removeAt(it) }
            audioLoadingViews.indexOfValue(audioLoadingIv).let { if (it >= 0) audioLoadingViews.removeAt(it) }
            audioViews.put(helper.layoutPosition, lavAudio)
            audioLoadingViews.put(helper.layoutPosition, audioLoadingIv)
            // Each bind resets the icon to its paused last frame, so a reused view does not keep
            // playing another row's animation.
            setAudioPlaying(false, lavAudio)

        }

    }

    override val itemViewType: Int
        get() = viewType


    /**
     * 绑定例句内容
     */
    @SuppressLint("SetTextI18n")
    fun bindExample(holder: BaseViewHolder,exampleItem: ExampleSentenceItem) {

        val contentExampleCl = holder.getView<View>(R.id.contentExampleCl)
        val translationContentTv = holder.getView<TextView>(R.id.translationContentTv)


        // A missing word becomes empty; it is the word passed to the rich-text helper or searched
        // for highlighting in the fallback branch.
        val curWord = exampleItem.word ?: ""//当前词汇

        val wordExplains = exampleItem.exampleSentence?.wordExplain
        val exampleSentence = exampleItem.exampleSentence?.sentence .orEmpty()//例句内容
        val translation = exampleItem.exampleSentence?.translate //翻译


        // A null list counts as empty, so the container is hidden.
        contentExampleCl.visibility = if (wordExplains?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Null and empty translations both hide the view, and the text is only written when there
        // is some.
        translationContentTv.visibility = if (translation.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (translation.isNullOrEmpty().not()) {
            translationContentTv.text = translation//翻译内容
        }

        val stemTextContainer = holder.getView<FlowLayout>(R.id.stemTextContainer)
        // Holders are reused, so views added by a previous bind must be removed before new ones
        // are added.
        stemTextContainer.removeAllViews()

        if (wordExplains?.isNotEmpty() == true) {

            // Words of differing heights, such as those with pinyin, line up on their bottom edge.
            stemTextContainer.gravity = Gravity.BOTTOM or Gravity.START

            wordExplains.forEachIndexed { index, explain ->

                val binding: ItemExampleFlowTextBinding = ItemExampleFlowTextBinding
                    .bind(
                        LayoutInflater.from(stemTextContainer.context)
                            .inflate(R.layout.item_example_flow_text, null)
                    )

                val content = explain?.word ?: ""
                val pinyin = explain?.pinyin ?: ""

                // A word containing a newline becomes a full-width, zero-height child, which
                // breaks the flow so the following words start on a new row.
                if (content.contains("\n")) {

                    binding.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0
                    )
                } else {
                    binding.root.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Content and highlight colours are the same resource here, so curWord gets no
                // separate colour in this branch; pinyin is always requested.
                PracticeCommonUtil.setExampleContentRichText(
                    binding.tvText,
                    binding.tvPinyin,
                    pinyin,
                    content,
                    curWord,
                    showPinyin = true, contentFontColor = R.color.study_level_text_normal_color,
                    heightLightColor = R.color.study_level_text_normal_color,
                    contentFontSize = 16f, pinyinFontSize = 12f
                )
                stemTextContainer.addView(binding.root)

                // The label lets the guard below leave only this click handler.
                setDebouncingClicks@ binding.tvText.setDebouncingClicks {

                    // 唯一一个且无拼音的词不响应点击
                    if (pinyin.isEmpty() && index == 0 && wordExplains.size == 1) {

                        return@setDebouncingClicks
                    }
                    // holder.layoutPosition is read when the word is clicked, not when it was
                    // bound.
                    innerItemWordClickListener?.invoke(it,holder.layoutPosition, index, explain)

                }

            }
        } else {
            val binding = ItemExampleFlowTextBinding
                .bind(
                    LayoutInflater.from(stemTextContainer.context)
                        .inflate(R.layout.item_example_flow_text, null)
                )

            stemTextContainer.addView(binding.root)

            // Removes every run of characters outside the CJK ideograph range and the listed
            // Chinese punctuation, e.g. "我们 go 学习。" becomes "我们学习。".
            val regex = "[^\\u4e00-\\u9fa5，；、。！]+".toRegex()

            val content = regex.replace(exampleSentence, "")

            // -1 means the word is absent and the filtered text is shown plain; otherwise only the
            // first occurrence is coloured, e.g. "学习" in "我们学习。" gives index 2 and colours
            // characters 2 to 3.
            val index: Int = content.indexOf(curWord)

            val spannableString = if (index != -1) {
                highlightText(curWord, content, index)
            } else content

            binding.tvText.text = spannableString
        }

    }

    /**
     * 设置高亮显示特定词语的函数
     *
     * @param word 需要应用高亮的词语
     * @param text 原始文本内容
     * @param startPosition 词语在文本中的起始位置
     * @return 应用了颜色高亮效果的SpannableString对象
     */
    private fun highlightText(word: String, text: String, startPosition: Int): SpannableString {
        // 创建可变的文本样式对象
        val spannableString = SpannableString(text)

        // 为指定范围的文字应用前景色
        spannableString.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.text_color_highlight_ffb433)),
            startPosition,
            startPosition + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 返回处理后的 SpannableString
        return spannableString
    }


    /**
     * 设置音频播放/加载状态的UI更新
     * @param position 当前处理的音频项位置
     * @param state 音频状态 (1:加载中, 其他:非加载状态)
     * @param audioView 显示音频播放动画的LottieAnimationView
     * @param audioLoadingIv 显示加载动画的ImageView
     */
    private fun updateAudioState(
        position: Int,
        state: Int,
        audioView: LottieAnimationView,
        audioLoadingIv: ImageView
    ) {
        // Any state other than 1 is handled as loading finished.
        if (state == 1) {
            // 加载中时显示旋转动画
            audioView.visibility = View.INVISIBLE
            audioLoadingIv.setVisible()

            // 清除之前的动画状态
            audioLoadingIv.clearAnimation()

            // 开始新的旋转动画
            if (rotateAnimations[position] == null) {
                // A new spin starts only when no animation is recorded for this position.
                val rotateAnim = createRotateAnimation()
                audioLoadingIv.startAnimation(rotateAnim)
            }
        } else {
            // 非加载状态时的UI恢复
            audioView.setVisible()
            audioLoadingIv.setGone()

            // 停止并清除加载动画
            rotateAnimations[position]?.cancel()
            rotateAnimations.remove(position)
            audioLoadingIv.clearAnimation()
        }
    }

    /**
     * 设置音频播放状态的UI更新
     * @param isPlaying 音频是否正在播放
     * @param audioView 显示播放动画的LottieAnimationView
     */
    private fun setAudioPlaying(isPlaying: Boolean, audioView: LottieAnimationView?) {
        // A null view makes the call a no-op.
        audioView ?: return

        if (isPlaying) {
            // 播放时启动动画
            audioView.playAnimation()
        } else {
            // 暂停时停止动画并定格到最后一帧
            audioView.pauseAnimation()
            // Progress 1.0 holds the icon on the final frame of its animation.
            audioView.progress = 1.0f
        }
    }

    // 需要在适当时机取消订阅
    override fun close() {
        // Unregistering first stops further events from reaching views that are about to be
        // dropped.
        EventBus.getDefault().run {
            if (isRegistered(this@WordStudyContentExampleProvider)) {
                unregister(this@WordStudyContentExampleProvider)
            }
        }
        audioViews.clear()
        // Each spinner's animation is cleared before the map is emptied, because clear() only
        // drops the references.
        audioLoadingViews.run {
            forEach { key, value ->
                value.clearAnimation() // 确保停止所有动画
            }
            clear()
        }
        rotateAnimations.run {
            forEach { key, value ->
                value.cancel() // 确保停止所有动画
            }
            clear()
        }

    }

    /**
     * 加载音频的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadAudioEvent(event: LoadAudioEvent) {
        val position = event.index
        // An index of -1 is ignored.
        if (position == -1) return
        // 从映射中获取对应位置的音频视图元素
        val audioElements = audioViews[position]
        // Events for positions with no stored view are dropped.
        val audioLoadingIv = audioLoadingViews[position]

        // 如果元素为空则结束函数执行
        if (audioElements == null || audioLoadingIv == null) return

        val audioState = event.state
        updateAudioState(position, audioState, audioElements, audioLoadingIv)
    }

    /**
     * Registration happens on the first holder created and is skipped once registered, so all
     * holders share one subscription; close() is the matching unregister.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        EventBus.getDefault().run {
            if (isRegistered(this@WordStudyContentExampleProvider).not()) {
                register(this@WordStudyContentExampleProvider)
            }
        }
    }

    /**
     * 词汇学习音频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordStudyAudio(event: WordStudyAudioEvent) {
        val position = event.index
        // As with load events, -1 or a position with no stored Lottie view leaves everything
        // unchanged.
        if (position == -1) return
        val lavAudio = audioViews.get(position)
        lavAudio ?: return
        setAudioPlaying(event.isPlaying, lavAudio)

    }
}
