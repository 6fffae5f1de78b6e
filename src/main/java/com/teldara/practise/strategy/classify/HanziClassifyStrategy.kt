/*
 * Scores and records a Chinese character classification question, in which characters from an
 * option pool are placed into tagged category slots of the stem. Each add or remove on the stem
 * re-scores the current placement through checkSelectedResult. checkResult does the final scoring,
 * counts the answer, shows the result panel and logs the record. viewAnswers rebuilds the user's
 * saved JSON answer next to the correct one for review. All of these read the shared mPractiseBean
 * and the practice timestamps, and they touch the view holders through safe calls, so nothing is
 * shown until setStemViewHolder and setFootMaskQuestionResultViewHolder have run.
 */
package com.teldara.practise.strategy.classify

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.teldara.practise.R
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.helper.PractiseStrategyHelper
import com.teldara.practise.inter.HanziClassifyStemClickListener
import com.teldara.practise.ui.viewholder.basicsquestion.classify.HanziClassifyFootQuestionResultViewHolder
import com.teldara.practise.ui.viewholder.basicsquestion.classify.HanziClassifyStemTextViewHolder

/**
 * 汉字归类策略处理
 */
class HanziClassifyStrategy : BaseClassifyStrategy(), HanziClassifyStemClickListener {

    private var footQuestionResultViewHolder: HanziClassifyFootQuestionResultViewHolder? = null
    private var stemTextViewHolder: HanziClassifyStemTextViewHolder? = null

    /**
     * Builds the result and the log record from the correct tag-to-characters map and the user's
     * current stem placement. It returns (null, null) when the question has no correct map or the
     * stem yields no categories. Only a final check passes true, which attaches the stem list to
     * the result.
     */
    private fun createPracticeAnswerRecordPair(selectLogModel: Boolean = false): Pair<QuestionResultBean?, PracticeProcessAnswerRecordBean?> {
        var resultBean: QuestionResultBean? = null
        var recordBean: PracticeProcessAnswerRecordBean? = null
        val itemBean = mPractiseBean
        val answerInfo = itemBean?.chineseClassificationInfo ?: LinkedHashMap()
        if (itemBean != null && answerInfo.isNotEmpty()) {
            val stemHanziClassifyList = itemBean.stemHanziClassifyList
            val hanziListMap = getStemHanziClassifyMap(stemHanziClassifyList)
            if (hanziListMap.isNotEmpty()) {
                // 答题结果数据实体
                val resultData = QuestionResultBean().apply {
                    // endPracticeTime must already be set by the caller, otherwise the duration is
                    // computed from a stale value.
                    duration = endPracticeTime - startPracticeTime
                    isCorrect = isCorrectHanzi(answerInfo, hanziListMap)
                    contentText = ""
                    if (selectLogModel) {
                        answerHanziClassifyList = stemHanziClassifyList
                    }
                }
                // 答题记录数据实体
                val answerType = when {
                    // The not-answered check runs before the correctness check, so a stem whose
                    // categories are all empty is logged as not answered, even if it would
                    // otherwise score as correct.
                    isHanziSelectEmpty(hanziListMap) -> AnswerRecordType.TYPE_NOT_ANSWER.type
                    resultData.isCorrect -> AnswerRecordType.TYPE_CORRECT.type
                    else -> AnswerRecordType.TYPE_WRONG.type
                }
                // answerContent stores the placement as JSON of tag to character texts, which is
                // the same shape that getAnswerInfoUserMap parses back for review.
                val recordData = PracticeProcessAnswerRecordBean(
                    answer = answerType,
                    id = itemBean.id,
                    null,
                    "NO",
                    null,
                    null,
                    answerContent = GsonUtils.toJson(hanziListMap),
                    null,
                    duration = resultData.duration
                )
                resultBean = resultData
                recordBean = recordData
            }
        }
        return Pair(resultBean, recordBean)
    }

    /**
     * 解析用户的答案信息
     * @param answerContent String?
     */
    private fun getAnswerInfoUserMap(answerContent: String?): Map<String, List<String>> {
        // Returns an empty map when the content is null, empty, or fails to parse; the exception
        // is only printed, so the review shows nothing instead of crashing.
        val userMap = mutableMapOf<String, List<String>>()
        if (!answerContent.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<Map<String, List<String>>>() {}.type
                val temp = GsonUtils.fromJson<Map<String, List<String>>>(answerContent, type)
                if (temp?.isNotEmpty() == true) {
                    userMap.putAll(temp)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return userMap
    }

    /**
     * 获取选中的答案结果数据
     * @return MutableMap<String, MutableList<String>>
     */
    private fun getStemHanziClassifyMap(list: List<HanziClassifyBean>?): MutableMap<String, MutableList<String>> {
        // Each category keeps its tag even when it holds no characters, and maps to an empty list
        // in that case; isHanziSelectEmpty relies on those empty lists. If two beans share a tag,
        // the later one overwrites the earlier.
        val hanziListMap = mutableMapOf<String, MutableList<String>>()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                val selectList = mutableListOf<String>()
                val content = it.content
                if (content.isNotEmpty()) {
                    selectList.addAll(content.map { item -> item.text })
                }
                hanziListMap[it.tag] = selectList
            }
        }
        return hanziListMap
    }

    /**
     * Does nothing unless a saved answer exists. In that case it passes the user's categories, the
     * option pool marked with the user's picks, and the correct categories to the callback.
     */
    private fun handleViewAnswers(onViewAnswers: (
        yourList: MutableList<HanziClassifyBean>,
        optionList: MutableList<HanziClassifyChildBean>,
        correctList: MutableList<HanziClassifyBean>
    ) -> Unit) {
        val configBean = mConfigBean
        // 正确答案信息
        val correctAnswerMap: Map<String, MutableList<String>> =
            mPractiseBean?.chineseClassificationInfo ?: LinkedHashMap()
        val isCanRepeat = mPractiseBean?.chineseClassificationMode ?: 0 == 1
        val answerContent = configBean?.mYourAnswerInfo?.answerContent
        if (!answerContent.isNullOrEmpty()) {
            // 获取用户的答案信息
            val userAnswerMap = getAnswerInfoUserMap(answerContent)
            val yourAnswerList = PractiseBeanHelper.createUserHanziClassifyList(userAnswerMap)
            val correctList =
                PractiseBeanHelper.getHanziClassifyBeanList(correctAnswerMap, true)
            // 设置题干选项的 数据信息
            val optionList =
                PractiseBeanHelper.getHanziClassifyChildBeanList(correctList, isCanRepeat)
            // 根据用户的答案填充题干 和 选项信息
            yourAnswerList.forEachIndexed { index, itemBean ->
                correctList.forEach { correctItem ->
                    if (itemBean.tag == correctItem.tag) {
                        // Each user category takes the correct answer of the category with the
                        // same tag, so the stem can show both side by side.
                        itemBean.answer = correctItem.answer
                    }
                }
                itemBean.content.forEach { itemStem ->
                    val selectedOption = optionList.firstOrNull { itemOption ->
                        itemOption.text == itemStem.text && !itemOption.isSelected
                    }
                    // Only the first option that is still unselected is marked. If a character was
                    // placed twice and two options carry it, both options get marked rather than
                    // one option being marked twice.
                    selectedOption?.isSelected = true
                }
            }
            // 计算答题的结果信息
            PractiseStrategyHelper.computeHanziClassifyCorrect(yourAnswerList)
            onViewAnswers(yourAnswerList, optionList, correctList)
        }
    }

    /**
     * 判断 选项的结果
     * @param correctAnswerMap Map<String, MutableList<String>>
     * @param yourAnswerMap Map<String, MutableList<String>>
     * @return Boolean
     */
    private fun isCorrectHanzi(
        correctAnswerMap: Map<String, MutableList<String>>,
        yourAnswerMap: Map<String, MutableList<String>>?
    ): Boolean {
        // Categories are compared one by one, keyed by the correct map's tags. For example, if the
        // correct list is [a, b] and the user has [b, a], the sizes match and both characters are
        // found, so the count is 2 and the category is right, because order is ignored. If the
        // user has only [a], the sizes differ, the count stays 0 and the category is wrong.
        val resultMap = LinkedHashMap<String, Boolean>()
        if (!correctAnswerMap.isNullOrEmpty() && !yourAnswerMap.isNullOrEmpty()) {
            if (correctAnswerMap.size == yourAnswerMap.size) {
                correctAnswerMap.forEach {
                    val key = it.key
                    val correctValues = it.value
                    val yourValues = yourAnswerMap[key]
                    var isCorrect = 0
                    if (!yourValues.isNullOrEmpty()) {
                        if (yourValues.size == correctValues.size) {
                            yourValues.forEach { item ->
                                if (correctValues.contains(item)) {
                                    isCorrect++
                                }
                            }
                        }
                    }
                    // A tag the user lacks gives a null list, so the count stays 0 for that
                    // category.
                    resultMap[key] = isCorrect == correctValues.size
                }
            }
        }
        // 判断Map中所有数据 true 当前比对数据是正确的
        val correctAll = resultMap.values.all { it }
        return correctAll
    }

    /**
     * 判断用户是否未答题
     * @param userAnswers Map<String, MutableList<String>>?
     * @return Boolean
     */
    private fun isHanziSelectEmpty(userAnswers: Map<String, MutableList<String>>?): Boolean {
        // Returns true only for a non-empty map in which every category list is empty. For
        // example, {t1: [], t2: []} gives true, while {t1: [x], t2: []} gives false. A null or
        // empty map gives false.
        if (!userAnswers.isNullOrEmpty()) {
            val emptyLength = userAnswers.values.filter {
                it.isEmpty()
            }.size
            if (emptyLength == userAnswers.size) {
                return true
            }
        }
        return false
    }

    override fun checkResult(): QuestionResultBean? {
        // The end time is stamped before the pair is built because the duration inside the result
        // is computed from it.
        endPracticeTime = System.currentTimeMillis()
        // 答题的结果信息
        val answerPari = createPracticeAnswerRecordPair(true)
        val answerResult = answerPari.first
        val updateRecord = answerPari.second
        // The answer is counted only on this final check; the intermediate re-scoring in
        // checkSelectedResult never counts.
        practiceDataCollection.checkAnswerNum(answerResult?.isCorrect)
        // 更改答案的容器结果信息
        handleAnswerAndTip(answerResult, updateRecord)
        // 处理答题操作的记录信息
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, updateRecord)
        return answerResult
    }

    /**
     * This is the intermediate re-score that runs after every placement change. It updates the
     * stored result and logs a record, but it shows no answer panel and does not attach the stem
     * list.
     */
    override fun checkSelectedResult(): QuestionResultBean? {
        endPracticeTime = System.currentTimeMillis()
        // 答题的结果信息
        val answerPari = createPracticeAnswerRecordPair(false)
        val answerResult = answerPari.first
        val updateRecord = answerPari.second
        // 更改答案的容器结果信息
        updateQuestionResultBean(answerResult)
        // 处理答题操作的记录信息
        practiceDataCollection.addPracticeAnswerRecord(mPractiseBean, updateRecord)
        return answerResult
    }

    override fun destroy() {
        super.destroy()
        stemTextViewHolder?.destroy()
        footQuestionResultViewHolder?.destroy()
    }

    override fun getFootResultLayoutResId(): Int =
        R.layout.include_assembly_options_question_result

    override fun getStemLayoutResId(): Int = R.layout.include_hanzi_classify_stem_text

    /**
     * The character is added to the stem before re-scoring, so the new result already includes it.
     */
    override fun onHanziClassifyOption(itemBean: HanziClassifyChildBean) {
        super.onHanziClassifyOption(itemBean)
        stemTextViewHolder?.addChildHanzi(itemBean)
        checkSelectedResult()
    }

    override fun onHanziClassifyStem(itemBean: HanziClassifyChildBean) {
        // The success value is null when no stem holder exists, so the check against true skips
        // both unmarking and re-scoring in that case, as well as when the removal fails.
        val success = stemTextViewHolder?.removeChildHanzi(itemBean)
        if (true == success) {
            // This returns the character to the pool as unselected so that it can be chosen again.
            optionFlowTextViewHolder?.updateUnselected(itemBean)
            checkSelectedResult()
        }
    }

    /**
     * The holder is constructed with the practice bean as it is when this method is called.
     */
    override fun setFootMaskQuestionResultViewHolder(view: View) {
        footQuestionResultViewHolder =
            HanziClassifyFootQuestionResultViewHolder(mPractiseBean).apply {
                crateView(view)
                setFootResultClickListener(mFootResultClickListener)
            }
    }

    override fun setStemViewHolder(view: View) {
        stemTextViewHolder = HanziClassifyStemTextViewHolder(mPractiseBean).also {
            // The strategy registers itself as the stem's listener, so taps on placed characters
            // arrive at onHanziClassifyStem.
            it.setHanziClassifyStemClickListener(this)
            it.crateView(view)
        }
    }

    override fun showAnswerAndTip(resultData: QuestionResultBean) {
        // The button text changes depending on whether the current part of the practice is
        // complete.
        val isPartComplete = practiceDataCollection.isPartPractiseComplete()
        // 显示答案容器信息、提示信息
        footQuestionResultViewHolder?.let {
            it.setBtnText(isPartComplete)
            it.setQuestionResult(resultData)
        }
        stemTextViewHolder?.showAnswer(true)
        optionFlowTextViewHolder?.showAnswer(true)
    }

    /**
     * The review lists come only from the saved answer; if no answer was saved, the callback never
     * fires and the holders keep their current data.
     */
    override fun viewAnswers() {
        super.viewAnswers()
        handleViewAnswers { yourList, optionList, correctList ->
            stemTextViewHolder?.let {
                it.showAnswer(true)
                it.updateDataList(yourList)
            }
            optionFlowTextViewHolder?.let {
                it.showAnswer(true)
                it.updateDataList(optionList)
            }
            footAnswerDisplayViewHolder?.let {
                it.setYourAnswer(yourList)
                it.setCorrectAnswer(correctList)
            }
        }
    }
}
