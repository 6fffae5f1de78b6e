/*
 * Displays a spoken-practice question stem: an audio button plus stem text, with an optional
 * English translation. The text is drawn either plainly, with optional pinyin, or coloured by
 * per-syllable pronunciation scores. Those scores can come from three places: a stored answer's
 * JSON, scores already saved on the question bean, or a freshly delivered oral result. crateView
 * sets things up in a fixed order: bind views, try autoplay, draw text, attach the click listener,
 * then replay any saved result. The playback callbacks (buffering, play, pause, resume, stop,
 * complete) toggle the static icon, loading bar and animation, and do nothing once destroy has
 * cleared the binding.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.oral

import android.view.View
import androidx.core.view.isVisible

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.teldara.practise.bean.PinYinScoreBO
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionStemAudioAndTextBinding
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

class OralStemAudioAndTextViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?
) : BaseOralStemViewHolder() {

    private var binding: IncludeBasicsQuestionStemAudioAndTextBinding? = null
    private var mClickListener: IStemClickListener? = null
    private var resultBean: QuestionResultBean? = null

    /**
     * Parses the answer JSON into a list of score entries and wraps it as the single element of
     * the outer list. The result is empty when parsing throws, yields null or yields an empty
     * list, so callers can test isNotEmpty to fall back to plain text.
     */
    private fun getPinYinScoreBOSet(extraAnswer: String): List<List<PinYinScoreBO>> {
        val pinYinScoreBOSet: MutableList<List<PinYinScoreBO>> = ArrayList()
        var pinYinScoreBOList: List<PinYinScoreBO>? = null
        try {
            pinYinScoreBOList = GsonUtils.fromJson(
                extraAnswer,
                object : TypeToken<List<PinYinScoreBO>>() {}.type
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (pinYinScoreBOList != null && !pinYinScoreBOList.isEmpty()) {
            pinYinScoreBOSet.add(pinYinScoreBOList)
        }
        return pinYinScoreBOSet
    }

    private fun restoreData() {
        val questionResultBean = practiseBean?.questionResultBean
        if (questionResultBean != null) {
            oralResultHandle(questionResultBean)
        }
    }

    /**
     * The stem text is drawn in up to two passes. First it uses the stored answer's scores if they
     * parse, otherwise plain text. Then, only in answer mode (isPracticeAnswer) and only when the
     * bean already holds scores, it redraws with those scores, replacing whatever the first pass
     * showed.
     */
    override fun bindingView() {
        binding?.let { binding ->
            practiseBean?.let {
                val extraAnswer = yourAnswerInfo?.extraAnswer
                if (extraAnswer.isNullOrEmpty()) {
                    val isDisplayPinyin = it.isDisplayPinyin()
                    setStemTextDisplay(
                        it.contentText, it.wordExplain,
                        isDisplayPinyin, binding.includeStemText.commonStemTextContainer
                    )
                } else {
                    // For example, a blank extraAnswer never reaches here, and unparseable JSON
                    // gives an empty set, which falls through to plain text.
                    val pinYinScoreBOSet = getPinYinScoreBOSet(extraAnswer)
                    if (pinYinScoreBOSet.isNotEmpty()) {
                        accordingScoreSetOralStemTextDisplay(
                            practiseBean?.contentText,
                            pinYinScoreBOSet,
                            binding.includeStemText.commonStemTextContainer
                        )
                    } else {
                        setStemTextDisplay(
                            it.contentText, it.wordExplain,
                            it.isDisplayPinyin(), binding.includeStemText.commonStemTextContainer
                        )
                    }
                }
                if (it.contentTextEn.isNullOrEmpty()) {
                    binding.includeStemText.tvCommonTranslate.visibility = View.GONE
                } else {
                    binding.includeStemText.tvCommonTranslate.visibility = View.VISIBLE
                    binding.includeStemText.tvCommonTranslate.text = practiseBean.contentTextEn
                }
                // This list is filled by oralResultHandle, so it is non-empty only after a result
                // has been handled for this bean.
                val pinYinScoreBO = practiseBean.pinYinScoreBOList
                if (!pinYinScoreBO.isNullOrEmpty() && PracticeCacheUtil.isPracticeAnswer()) {
                    accordingScoreSetOralStemTextDisplay(
                        practiseBean.contentText, pinYinScoreBO,
                        binding.includeStemText.commonStemTextContainer
                    )
                }
            }
        }
    }

    /**
     * restoreData runs last so a saved result can overwrite the text bindingView drew. autoplay
     * only reaches the listener if setStemClickListener was called before this method.
     */
    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemAudioAndTextBinding.bind(view)
        stemAutoPlayAudio()
        bindingView()
        initListener()
        restoreData()
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.let { binding ->
            binding.stemAudioImage.setDebouncedClickListener {
                practiseBean?.let { it ->
                    if (!it.questionAudios.isNullOrEmpty()) {
                        val mStemUrl = PracticeCommonUtil.getStemAudioUrl(
                            practiseBean.questionAudios, practiseBean.content
                        )
                        // Passing this lets the player report state changes back through
                        // onBuffering, onPlay and the other callbacks below.
                        mClickListener?.onStemPlayAudio(mStemUrl, this)
                    }
                }
            }
        }
    }

    override fun onBuffering() {
        binding?.let { binding ->
            PracticeCommonUtil.delayShowAudioLoad {
                binding.stemAudioImage.isVisible = false
                binding.stemAudioAnimation.isVisible = false
                binding.pbStemAudioLoad.isVisible = true
            }
        }
    }

    /**
     * Complete and stop cancel the animation, which resets it, while pause keeps its position so
     * onResume can continue from the same frame.
     */
    override fun onComplete() {
        binding?.let { binding ->
            binding.stemAudioImage.isVisible = true
            binding.pbStemAudioLoad.isVisible = false
            binding.stemAudioAnimation.isVisible = false
            binding.stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onPause() {
        binding?.let { binding ->
            binding.stemAudioImage.isVisible = true
            binding.pbStemAudioLoad.isVisible = false
            binding.stemAudioAnimation.isVisible = false
            binding.stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onPlay() {
        binding?.let { binding ->
            binding.stemAudioImage.isVisible = false
            binding.pbStemAudioLoad.isVisible = false
            binding.stemAudioAnimation.isVisible = true
            binding.stemAudioAnimation.playAnimation()
        }
    }

    override fun onResume() {
        binding?.let { binding ->
            binding.stemAudioImage.isVisible = false
            binding.pbStemAudioLoad.isVisible = false
            binding.stemAudioAnimation.isVisible = true
            binding.stemAudioAnimation.resumeAnimation()
        }
    }

    override fun onStop() {
        binding?.let { binding ->
            binding.stemAudioImage.isVisible = true
            binding.pbStemAudioLoad.isVisible = false
            binding.stemAudioAnimation.isVisible = false
            binding.stemAudioAnimation.cancelAnimation()
        }
    }

    /**
     * The result is recorded even when the binding is null. Nothing is drawn in that case, and a
     * result without oralResult returns before changing the bean.
     */
    fun oralResultHandle(result: QuestionResultBean) {
        resultBean = result
        binding?.let { binding ->
            val oralResult = result.oralResult ?: return
            if (practiseBean != null) {
                // Copying the scores onto the bean lets a later bindingView redraw them in answer
                // mode.
                practiseBean.pinYinScoreBOList = oralResult.pinYinScoreBOList
            }
            val isShowRightAnswerTarget =
                PracticeDataCollectionUtil.instance.isShowAnswerSheet()
            val isPracticeAnswer = PracticeCacheUtil.isPracticeAnswer()
            // Plain text is shown only when the answer sheet is shown and the screen is not in
            // answer mode. Every other combination colours the text with the new scores.
            if (isShowRightAnswerTarget && !isPracticeAnswer) {
                setStemTextDisplay(practiseBean?.contentText, practiseBean?.wordExplain,
                    practiseBean != null && practiseBean.isDisplayPinyin(), binding.includeStemText.commonStemTextContainer)
            } else {
                accordingScoreSetOralStemTextDisplay(
                    practiseBean!!.contentText,
                    oralResult.pinYinScoreBOList, binding.includeStemText.commonStemTextContainer
                )
            }
        }
    }

    fun setStemClickListener(clickListener: IStemClickListener?) {
        mClickListener = clickListener
    }

    /**
     * This does nothing when the bean has no question audio or when no listener has been
     * registered yet.
     */
    fun stemAutoPlayAudio() {
        practiseBean?.let { it ->
            if (!it.questionAudios.isNullOrEmpty()) {
                val mStemUrl =
                    PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
                mClickListener?.onStemPlayAudio(mStemUrl, this)
            }
        }
    }
}
