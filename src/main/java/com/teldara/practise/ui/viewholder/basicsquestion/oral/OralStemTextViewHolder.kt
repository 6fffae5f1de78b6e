/*
 * Shows an oral question's stem text, marked with pronunciation scores when there are any, plus
 * its English translation when one exists. crateView binds the layout and then calls bindingView.
 * bindingView first prefers scores parsed from the user's extra answer and falls back to the plain
 * stem text. It then lets the bean's own score list override that display when isPracticeAnswer is
 * true. oralResultHandle stores a new evaluation's scores on the bean and redraws. After destroy
 * clears the binding, both drawing methods return early.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.oral

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.teldara.practise.bean.PinYinScoreBO
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextBinding
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/***
 * 口语题干文本展示，含发音评测分数展示
 */
class OralStemTextViewHolder(private val practiseBean: PractiseBean?, val yourAnswerInfo: YourAnswerInfo?) :
        BaseOralStemViewHolder() {
    private var binding : IncludeBasicsQuestionStemTextBinding?=null
    private var resultBean: QuestionResultBean? = null//练习结果数据

    /***
     * 取出你的答案当中扩展答案，转化为pinyinScoreBO，并构成bo集合的集合
     */
    private fun getPinYinScoreBOSet(s: String): List<List<PinYinScoreBO>> {
        // Stays null if the JSON cannot be parsed; the exception is only printed, so the caller
        // gets an empty result.
        var bos: List<PinYinScoreBO>? = null
        try {
            val type = object : TypeToken<List<PinYinScoreBO>>() {}.type
            bos = GsonUtils.fromJson(s, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The outer list holds at most one entry, the parsed list. Empty or unparsable input gives
        // an empty outer list, which makes bindingView fall back to plain text.
        val pinYinScoreBOSet: MutableList<List<PinYinScoreBO>> = ArrayList()
        if (bos != null && !bos.isEmpty()) {
            pinYinScoreBOSet.add(bos)
        }
        return pinYinScoreBOSet
    }

    override fun bindingView() {
        // Returns without drawing when crateView has not run yet or destroy has run.
        val binding = binding ?: return
        val practiseBean = practiseBean ?: return
        val pinYinScoreBOSet: List<List<PinYinScoreBO>>
        //有你的答案的扩展答案时，优先用其中的发音分数来展示
        if (yourAnswerInfo?.extraAnswer.isNullOrEmpty()) {
            setStemTextDisplay(practiseBean.contentText, practiseBean.wordExplain,
                    practiseBean.isDisplayPinyin(), binding.commonStemTextContainer)
        } else {
            // The check above guarantees extraAnswer is non-null and non-empty here.
            pinYinScoreBOSet = getPinYinScoreBOSet(yourAnswerInfo!!.extraAnswer!!)
            when {
                pinYinScoreBOSet.isNotEmpty() -> {
                    accordingScoreSetOralStemTextDisplay(practiseBean.contentText, pinYinScoreBOSet,
                            binding.commonStemTextContainer)
                }
                else -> {
                    setStemTextDisplay(practiseBean.contentText, practiseBean.wordExplain,
                            practiseBean.isDisplayPinyin(), binding.commonStemTextContainer)
                }
            }
        }
        when {
            practiseBean.contentTextEn.isNullOrEmpty() -> {
                binding.tvCommonTranslate.visibility = View.GONE
            }
            else -> {
                //如果含有英文翻译，需要显示出来
                binding.tvCommonTranslate.visibility = View.VISIBLE
                binding.tvCommonTranslate.text = practiseBean.contentTextEn
            }
        }
        val pinYinScoreBOList = practiseBean.pinYinScoreBOList
        // The bean's scores are drawn last, so they replace the extra-answer or plain display
        // whenever both conditions hold.
        if (pinYinScoreBOList.isNullOrEmpty() || !PracticeCacheUtil.isPracticeAnswer()) return
        //存在发音评测分数结果集的对象，显示各个对象中发音分数情况
        accordingScoreSetOralStemTextDisplay(practiseBean.contentText, pinYinScoreBOList,
                binding.commonStemTextContainer)
    }

    /**
     * 初始化控件并事件监听
     */
    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {
    }

    override fun destroy() {
        binding = null
    }

    fun oralResultHandle(result: QuestionResultBean) {
        resultBean = result
        // With no binding, resultBean is still recorded but the scores are not copied onto the
        // bean.
        val binding = binding ?: return
        val oralResult = resultBean?.oralResult ?: return
        // Keeping the scores on the bean lets a later bindingView redraw them.
        practiseBean?.pinYinScoreBOList = oralResult.pinYinScoreBOList
        val showAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
        //展示答题卡且不是练习答案时，只展示题干文本
        val practiceAnswer = PracticeCacheUtil.isPracticeAnswer()
        when {
            // For example, with the answer sheet shown and isPracticeAnswer false, only plain text
            // is shown even though the scores were just stored.
            showAnswerSheet && !practiceAnswer -> {
                setStemTextDisplay(practiseBean?.contentText, practiseBean?.wordExplain,
                        practiseBean!= null && practiseBean.isDisplayPinyin(), binding.commonStemTextContainer)
            }
            else ->{
                //存在发音评测分数结果集的对象，显示各个对象中发音分数情况
                practiseBean?.let {
                    // Skipped when practiseBean is null, leaving the current display unchanged.
                    accordingScoreSetOralStemTextDisplay(it.contentText, oralResult.pinYinScoreBOList,
                            binding.commonStemTextContainer)
                }
            }
        }
    }
}
