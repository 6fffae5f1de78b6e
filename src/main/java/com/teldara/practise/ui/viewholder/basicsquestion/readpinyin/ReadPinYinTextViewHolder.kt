/*
 * Shows a read-pinyin question's stem, built from wordExplain alone or from pronunciation score
 * sets, plus an English translation when present. It follows the same flow as the oral stem
 * holder. Binding triggers bindingView, which prefers scores from the user's extra answer and
 * falls back to plain wordExplain text. The bean's stored scores then override that display when
 * isPracticeAnswer is true. oralResultHandle saves incoming scores onto the bean and redraws.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.readpinyin

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.teldara.practise.bean.PinYinScoreBO
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionStemTextBinding
import com.teldara.practise.ui.viewholder.basicsquestion.oral.BaseOralStemViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/***
 * 读拼音题干文本展示，含发音评测分数展示
 */
class ReadPinYinTextViewHolder(private val practiseBean: PractiseBean?, val yourAnswerInfo: YourAnswerInfo?) :
        BaseOralStemViewHolder() {
    private var binding : IncludeBasicsQuestionStemTextBinding?=null
    private var resultBean: QuestionResultBean? = null//练习结果数据

    /***
     * 取出你的答案当中扩展答案，转化为pinyinScoreBO，并构成bo集合的集合
     */
    private fun getPinYinScoreBOSet(s: String): List<List<PinYinScoreBO>> {
        // Any parse error is printed and swallowed, so bos stays null.
        var bos: List<PinYinScoreBO>? = null
        try {
            val type = object : TypeToken<List<PinYinScoreBO>>() {}.type
            bos = GsonUtils.fromJson(s, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Holds at most one inner list, and only when the parsed list is non-empty.
        val pinYinScoreBOSet: MutableList<List<PinYinScoreBO>> = ArrayList()
        if (bos != null && !bos.isEmpty()) {
            pinYinScoreBOSet.add(bos)
        }
        return pinYinScoreBOSet
    }

    override fun bindingView() {
        // Drawing is skipped before crateView or after destroy nulls the binding.
        val binding = binding ?: return
        val practiseBean = practiseBean ?: return
        val pinYinScoreBOSet: List<List<PinYinScoreBO>>
        //有你的答案的扩展答案时，优先用其中的发音分数来展示
        if (yourAnswerInfo?.extraAnswer.isNullOrEmpty()) {
            setReadPinYinTextDisplay(practiseBean.wordExplain,
                    binding.commonStemTextContainer)
        } else {
            // Reached only when extraAnswer is non-null and non-empty.
            pinYinScoreBOSet = getPinYinScoreBOSet(yourAnswerInfo!!.extraAnswer!!)
            when {
                pinYinScoreBOSet.isNotEmpty() -> {
                    accordingScoreSetReadPinYinTextDisplay(pinYinScoreBOSet,
                            binding.commonStemTextContainer)
                }
                else -> {
                    // Covers extra answers that parse to nothing or to an empty list.
                    setReadPinYinTextDisplay(practiseBean.wordExplain,
                            binding.commonStemTextContainer)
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
        // Runs after the branch above, so the bean's scores win over scores taken from the extra
        // answer.
        if (pinYinScoreBOList.isNullOrEmpty() || !PracticeCacheUtil.isPracticeAnswer()) return
        //存在发音评测分数结果集的对象，显示各个对象中发音分数情况
        accordingScoreSetReadPinYinTextDisplay(pinYinScoreBOList,
                binding.commonStemTextContainer)
    }

    /**
     * 初始化控件并事件监听
     */
    override fun crateView(view: View) {
        // The binding must be set before bindingView, which returns immediately while it is null.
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
        // resultBean is assigned even when this returns early, but the bean's score list is left
        // untouched.
        val binding = binding ?: return
        val oralResult = resultBean?.oralResult ?: return
        // Later bindingView calls reuse these scores when isPracticeAnswer is true.
        practiseBean?.pinYinScoreBOList = oralResult.pinYinScoreBOList
        val showAnswerSheet = PracticeDataCollectionUtil.instance.isShowAnswerSheet()
        //展示答题卡且不是练习答案时，只展示题干文本
        val practiceAnswer = PracticeCacheUtil.isPracticeAnswer()
        when {
            // Plain text wins only when both conditions hold; otherwise the fresh scores are
            // drawn, even if the list is empty.
            showAnswerSheet && !practiceAnswer -> {
                setReadPinYinTextDisplay(practiseBean?.wordExplain,
                        binding.commonStemTextContainer)
            }
            else ->{
                //存在发音评测分数结果集的对象，显示各个对象中发音分数情况
                accordingScoreSetReadPinYinTextDisplay(oralResult.pinYinScoreBOList,
                        binding.commonStemTextContainer)
            }
        }
    }
}
