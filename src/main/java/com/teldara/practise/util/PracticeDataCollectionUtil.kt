/*
 * Holds the state of one practice session in a single shared instance: the active question list,
 * an optional list of parts flattened into one total list, position indices, answer streaks,
 * timers, submitted answer records and entry flags. Callers load parts with
 * setHskCourseQuestionList, start them with getFirstPartBean or getNextPartBean, load each part's
 * questions with setPractiseList, then move through questions with
 * autoIncrementCurrentPractiseIndex or updateCurrentPractiseIndex. Answer records are kept in a
 * list and also attached to the question bean at currentTotalPractiseIndex in the total list.
 * Parts must be loaded before setPractiseList, which numbers questions and resets streaks only
 * when no parts exist.
 */
package com.teldara.practise.util

import com.cyvarix.taoliapp.feat.domain.entity.PracticeCloudConfigInfoEntity
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PracticeAnswerSheetBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.SpecializedTrainingParamBean
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.async.Logger2
import kotlin.LazyThreadSafetyMode

//练习配置用 枚举来做
class PracticeDataCollectionUtil private constructor() {
    //练习类型
    var category = PracticeCategoryType.TYPE_UNKNOWN
    private var batchId: String? = null

    //答题的开始时间，结束时间
    //region 用做耗时计算的时间变量
    var startTimestamp: Long = 0L
    /**
     * Paired with startTimestamp: getStartAndEndAnswerDuration returns end minus start, so a start
     * of 1000 and an end of 4500 give 3500 in whatever unit callers store.
     * setHskCourseQuestionList zeroes both; destroy leaves them.
     */
    var endTimestamp: Long = 0L
    //endregion 用做耗时计算的时间变量

    // 收藏题练习：当前题是否为最后一题
    var favoritePractiseComplete = false

    //region 连对连错的值
    var consecutiveCorrect: Int = 0
        /**
         * Only this class writes the streaks. checkAnswerNum changes them,
         * setHskCourseQuestionList always zeroes them, and setPractiseList zeroes them only when
         * no parts are loaded, so a streak carries across the parts of one paper.
         */
        private set
    var consecutiveWrong: Int = 0
        private set
    //endregion 连对连错的值


    //当前练习类型，用做判断是哪种业务在入口进入的练习
    private var businessType: PractiseBusinessType = PractiseBusinessType.TYPE_DO_PRACTISE

    //上一次退出练习之前的类型{参考PractiseBusinessType}
    private var beforeBusinessType: PractiseBusinessType? = businessType
    /**
     * Questions of the current part, or the standalone list when there are no parts;
     * getPractiseList hands out this live list, not a copy.
     */
    private val mPractiseList: MutableList<PractiseBean> = mutableListOf()
    private var mSpecializedTrainingParamBean: SpecializedTrainingParamBean? = null

    //保存当前面对的分部练习列表索引
    //如果不做部分套题，则为-1
    var currentPartIndex = -1

    //当前面对的分部套题的单题总数量
    var totalPartPractiseNumber = 0

    //当前面对的分部套题的题目的数量
    var currentPartPractiseNumber = 0

    //部分套题明细
    private val mHskCourseQuestionList: MutableList<HskCourseQuestionBean> = mutableListOf()

    //当前面对的题目在题目列表中的索引位置{部分套题，或则单独题目列表}
    var currentPractiseIndex = -1
        /**
         * Index into mPractiseList; -1 means no question yet, so the first
         * autoIncrementCurrentPractiseIndex makes it 0.
         */
        private set

    //题目的总数量
    var totalPractiseIndex = -1
        /**
         * Despite the name, setPractiseList stores the list size here, not an index; -1 only
         * before loading or after destroy.
         */
        private set

    //单独题目面对的题目在题目列表中的索引位置{部分套题，或则单独题目列表}
    //如果不做部分套题，则为-1
    var currentTotalPractiseIndex = -1
        /**
         * Index into totalPractiseList; getCurrentPractiseBean and both answer-record methods act
         * on the bean at this position and do nothing, or return null, while it is out of range.
         */
        private set

    //总数量
    //如果不做部分套题，则为-1
    var totalPartIndex = -1
        /**
         * Number of parts, set by setHskCourseQuestionList; reset compares currentPartIndex
         * against it.
         */
        private set


    //用户每一道题进行提交上报到服务端的参数的集合
    private val practiceSubmitParamList: MutableList<PracticeProcessAnswerRecordBean> = mutableListOf()


    private var mPracticeCloudConfigInfo: PracticeCloudConfigInfoEntity? = null

    // 标记父题目音频是否播放的集合
    private val markFatherStemAudioIsPlay = hashMapOf<String, Any>()


    /**
     * One instance per process, created on first access; SYNCHRONIZED ensures concurrent first
     * calls still create only one.
     */
    companion object {
        @JvmStatic
        val instance: PracticeDataCollectionUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PracticeDataCollectionUtil() }
    }

    fun getBatchId(): String? {
        return batchId
    }

    fun setBatchId(batchId: String) {
        this.batchId = batchId
    }

    /**
     * 设置当前练习的类型
     */
    fun setEnterPractiseBusinessType(
        businessType: PractiseBusinessType,
        beforeBusinessType: PractiseBusinessType? = null
    ) {
        this.businessType = businessType
        // beforeBusinessType becomes null when omitted, so isUseFreeAIParse then depends on
        // businessType alone.
        this.beforeBusinessType = beforeBusinessType
    }

    /**
     * 是否是测评卡登录的练习
     */
    fun isEvaluatePractice(): Boolean {
        return businessType == PractiseBusinessType.TYPE_EVALUATE_PRACTICE
    }

    /**
     *设置单独的题目
     */
    fun setPractiseList(dataList: List<PractiseBean>) {
        // With parts loaded, setHskCourseQuestionList already zeroed the streaks for the whole
        // paper, so they are kept here across parts.
        if (!isExistPartPractise()) {
            consecutiveCorrect = 0
            consecutiveWrong = 0
        }
        currentPractiseIndex = -1
        totalPractiseIndex = -1

        // Submitted records are dropped with the old list, so getPracticeAnswerSheetList only sees
        // records made against the new list.
        mPractiseList.clear()
        practiceSubmitParamList.clear()
        mPractiseList.addAll(dataList)

        //如果不做部分套题
        if (mHskCourseQuestionList.isEmpty()) {
            // Standalone lists are numbered 0 to n-1 here. With parts, localIndex keeps the
            // paper-wide numbering from setHskCourseQuestionList: if part one has 5 questions, the
            // first question of part two keeps localIndex 5 and appears as 6 on the answer sheet.
            mPractiseList.forEachIndexed { index, it ->
                it.localIndex = index
            }
        }
        totalPractiseIndex = mPractiseList.size
    }

    fun getPractiseList(): List<PractiseBean> {
        return mPractiseList
    }

    /**
     *设置单独套题，
     *isSetOfPaper 是否是套题
     */
    fun setHskCourseQuestionList(dataList: List<HskCourseQuestionBean>, isSetOfPaper: Boolean = false) {
        // Starting a new paper clears timers, streaks, durations, counters and the report flags.
        // currentPartIndex is left alone; getFirstPartBean sets it to 0.
        startTimestamp = 0L
        endTimestamp = 0L

        consecutiveCorrect = 0
        consecutiveWrong = 0

        totalAnswerDuration = 0
        currentAnswerDuration = 0
        currentPartPractiseNumber = 0
        totalPartPractiseNumber = 0

        isCompleteStartProgressReport = false
        isCompleteEndProgressReport = false

        // Back to -1 so the first autoIncrementCurrentPractiseIndex lands on the first question of
        // the total list.
        currentTotalPractiseIndex = -1
        totalPractiseList.clear()

        // Runs on the incoming beans before they are copied and flattened, so the copies and
        // totalPractiseList see its result.
        PracticeCommonUtil.handlePartPractiseQuestionsList(dataList, isSetOfPaper)
        mHskCourseQuestionList.apply {
            clear()
            addAll(dataList)
            // Flattens parts in order: parts with 3 and 4 questions give a total list of 7 with
            // localIndex 0 to 6, totalPartPractiseNumber 7 and totalPartIndex 2.
            forEachIndexed { _, bean ->
                totalPractiseList.addAll(bean.questionList)
            }
            totalPractiseList.forEachIndexed { index, it ->
                it.localIndex = index
            }
        }

        totalPartPractiseNumber = totalPractiseList.size
        totalPartIndex = mHskCourseQuestionList.size
    }

    fun getHskCourseQuestionList(): List<HskCourseQuestionBean> {
        return mHskCourseQuestionList
    }

    //region 做部分套题需要的变量{长度和下标}
    //部分套题的题目切换
    //大题今日或则退出小题的时候都把时间置为零
    var totalAnswerDuration = 0

    //当前做题的耗时
    //大题今日或则退出小题的时候都把时间置为零
    var currentAnswerDuration = 0

    //所有部分套题的题目汇总列表
    private val totalPractiseList: ArrayList<PractiseBean> = arrayListOf()

    //判断报告开始{下课接口}是否已经调用了
    private var isCompleteStartProgressReport = false

    //判断报告结束{下课接口}是否已经调用了
    private var isCompleteEndProgressReport = false

    fun getTotalPractiseList(): List<PractiseBean> {
        return totalPractiseList
    }

    fun getIsCompleteStartProgressReport(): Boolean {
        return isCompleteStartProgressReport
    }

    fun setIsCompleteStartProgressReport(isCompleteStartProgressReport: Boolean) {
        this.isCompleteStartProgressReport = isCompleteStartProgressReport
    }

    fun getIsCompleteEndProgressReport(): Boolean {
        return isCompleteEndProgressReport
    }

    fun setIsCompleteEndProgressReport(isCompleteEndProgressReport: Boolean) {
        this.isCompleteEndProgressReport = isCompleteEndProgressReport
    }


    /**
     *每次做完练习，重置练习的状态{做部分套题需要重置的值}
     */
    fun reset() {
        // True only once currentPartIndex is past the last part: with 2 parts it zeroes when the
        // index reaches 2. In the initial state both are -1, and -1 > -2 also zeroes.
        if (currentPartIndex > totalPartIndex - 1) {
            //做完了所有大题
            totalAnswerDuration = 0
        }
    }

    fun getCurrentPractiseBean(): PractiseBean? {
        // Bounds check returns null instead of throwing while no question is selected.
        return if (totalPractiseList.isNotEmpty() && currentTotalPractiseIndex >= 0 && currentTotalPractiseIndex <
            totalPractiseList.size
        ) {
            totalPractiseList[currentTotalPractiseIndex]
        } else {
            null
        }
    }

    /**
     * 获取当前的部分练习的bean
     */
    fun getCurrentPartBean(): HskCourseQuestionBean? {
        // currentPartIndex is not range-checked, so callers must first set it within range through
        // getFirstPartBean or getNextPartBean.
        return mHskCourseQuestionList.takeIf { it.isNotEmpty() }?.get(currentPartIndex)
    }

    /**
     * 获取练习的第一个部分练习的bean,设置全局的部分练习的第一个部分bean
     */
    fun getFirstPartBean(): HskCourseQuestionBean? {
        var hskCourseQuestionBean: HskCourseQuestionBean? = null
        if (mHskCourseQuestionList.isNotEmpty()) {
            // Selecting the first part also loads that part's duration into totalAnswerDuration.
            currentPartIndex = 0
            totalAnswerDuration = mHskCourseQuestionList[currentPartIndex].duration
            hskCourseQuestionBean = mHskCourseQuestionList[currentPartIndex]
        }
        return hskCourseQuestionBean
    }

    /**
     * 获取下一个部分的练习bean,并设置全局的部分练习的下一个部分bean
     */
    fun getNextPartBean(): HskCourseQuestionBean? {
        var hskCourseQuestionBean: HskCourseQuestionBean? = null
        if (mHskCourseQuestionList.isNotEmpty()) {
            // Advances before reading with no upper bound check, so this must only be called while
            // another part remains.
            autoIncrementCurrentPartIndex()
            totalAnswerDuration = mHskCourseQuestionList[currentPartIndex].duration
            hskCourseQuestionBean = mHskCourseQuestionList[currentPartIndex]
        }
        return hskCourseQuestionBean
    }

    /**
     * 部分套题是否有小题
     */
    fun isExistPartPractise(): Boolean {
        return mHskCourseQuestionList.size > 0
    }

    /**
     * 部分套题的小题是否做完了
     */
    fun isPartPractiseComplete(): Boolean {
        // all() is true on an empty list, so an empty mPractiseList counts as complete; evaluate
        // practice always yields false.
        return mPractiseList.all {
            it.questionResultBean != null
        } && !isEvaluatePractice()
    }

    //自动增加当前做题的耗时
    fun autoCurrentAnswerDuration() {
        // Each call adds one; only setHskCourseQuestionList sets it back to zero.
        currentAnswerDuration++
    }

    //自动增加当前做题的索引
    fun autoIncrementCurrentPractiseIndex() {
        // The three counters move together. currentPartPractiseNumber is not reset by
        // setPractiseList, so it counts across all parts of a paper.
        currentPartPractiseNumber++
        currentPractiseIndex++
        currentTotalPractiseIndex++
        Logger2.debug("PracticeDataCollectionUtil autoIncrementCurrentPractiseIndex called...")
    }

    //自动增加当前做的部分套题的索引
    fun autoIncrementCurrentPartIndex() {
        currentPartIndex++
    }

    // 同时更新当前题目索引和总列表中的索引
    fun updateCurrentPractiseIndex(currentPractiseIndex: Int) {
        // Example: parts of 3 and 4 questions, currentPartIndex 1, index 2 gives 3 + 2 = 5. With
        // currentPartIndex -1, coerceAtLeast takes no parts, so the total index equals the local
        // one.
        this.currentPractiseIndex = currentPractiseIndex
        // The index in totalPractiseList adds the question counts of all parts before the current one.
        currentTotalPractiseIndex = mHskCourseQuestionList.take(currentPartIndex.coerceAtLeast(0))
            .sumOf { it.questionList.size } + currentPractiseIndex
    }

    fun getTotalPractiseSize(): Int {
        return totalPractiseList.size
    }

    /**
     * 移除当前面对的题目的最后一次提交答案的记录
     */
    fun removePracticeAnswerRecord(answerRecord: PracticeProcessAnswerRecordBean) {
        // Drops the stored record with the same id, then clears the result and record from the
        // current bean and its first child question only.
        practiceSubmitParamList.firstOrNull {
            it.id == answerRecord.id
        }?.run {
            practiceSubmitParamList.remove(this)
        }
        if (totalPractiseList.isNotEmpty() && currentTotalPractiseIndex >= 0
            && currentTotalPractiseIndex < totalPractiseList.size) {
            val currentBean = totalPractiseList[currentTotalPractiseIndex]
            currentBean.questionResultBean = null
            currentBean.childQuestions?.firstOrNull()?.questionResultBean = null
            currentBean.practiceProcessAnswerRecordBean = null
            currentBean.childQuestions?.firstOrNull()?.practiceProcessAnswerRecordBean = null
        }
    }

    /**
     * 添加当前面对的题目的最后一次提交答案的记录
     * @param practiceQuestionBean 为空时使用当前面对的题目
     */
    fun addPracticeAnswerRecord(practiceQuestionBean: PractiseBean?, answerRecord: PracticeProcessAnswerRecordBean?) {
        // A null record changes nothing. A given practiceQuestionBean is still updated only while
        // currentTotalPractiseIndex is in range. The list is always updated, and an existing
        // record with the same id is replaced and moved to the end.
        answerRecord?.run {
            if (totalPractiseList.isNotEmpty() && currentTotalPractiseIndex >= 0
                && currentTotalPractiseIndex < totalPractiseList.size) {
                val currentBean = practiceQuestionBean ?: totalPractiseList[currentTotalPractiseIndex]
                currentBean.practiceProcessAnswerRecordBean = answerRecord
                currentBean.childQuestions?.firstOrNull()?.practiceProcessAnswerRecordBean = answerRecord
            }
            practiceSubmitParamList.firstOrNull {
                it.id == answerRecord.id
            }?.run {
                practiceSubmitParamList.remove(this)
            }
            practiceSubmitParamList.add(answerRecord)
        }

    }

    fun getPracticeAnswerRecordList(): List<PracticeProcessAnswerRecordBean> {
        return practiceSubmitParamList
    }

    /**
     * 计算开始答题和结束答题的时间
     */
    fun getStartAndEndAnswerDuration(): Long {
        return endTimestamp - startTimestamp
    }

    /**
     * 检查连对和连错的数量
     */
    fun checkAnswerNum(correctAnswer: Boolean? = null) {
        if (correctAnswer == true) {
            consecutiveCorrect++
            consecutiveWrong = 0
        } else {
            consecutiveWrong++
            consecutiveCorrect = 0
        }
    }

    /**
     * 根据用户提交的答题记录生成答题卡列表
     */
    fun getPracticeAnswerSheetList(): MutableList<PracticeAnswerSheetBean> {
        val answerSheets = mutableListOf<PracticeAnswerSheetBean>()
        // Read once and passed unchanged into every entry.
        val isAnswer = PracticeCacheUtil.isPracticeAnswer()
        // 用户提交记录
        val recordsMap
                : Map<String, PracticeProcessAnswerRecordBean> = practiceSubmitParamList.associateBy { "${it.id}" }
        // 当前正在做的题
        val currentPractice = if (mPractiseList.isNotEmpty() && currentPractiseIndex >= 0 && currentPractiseIndex < mPractiseList.size) {
            mPractiseList[currentPractiseIndex]
        } else {
            null
        }
        // 遍历当前列表
        mPractiseList.forEachIndexed { index, practise ->
            val questionId = practise.getRealQuestionId()
            var localIndex = practise.localIndex
            // Matched by real question id rather than position, so every question sharing the
            // current id is flagged.
            val isCurrentQuestion = questionId == currentPractice?.getRealQuestionId()
            when {
                // Each entry is numbered localIndex + 1. Correct gives true, true in the fourth
                // and fifth arguments; wrong gives false, true; not-answered gives false, true
                // only when skipNext is "YES"; anything else, or no record, gives false, false.
                recordsMap.containsKey(questionId) -> {
                    val answerType = recordsMap[questionId]?.answer
                    when {
                        answerType.toString() == AnswerRecordType.TYPE_CORRECT.type -> {
                            localIndex++
                            answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, true, true, practise))
                        }

                        answerType.toString() == AnswerRecordType.TYPE_WRONG.type -> {
                            localIndex++
                            answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, false, true, practise))
                        }

                        answerType.toString() == AnswerRecordType.TYPE_NOT_ANSWER.type -> {
                            if (recordsMap[questionId]?.skipNext == "YES") {
                                localIndex++
                                answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, false, true, practise))
                            } else {
                                localIndex++
                                answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, false, false, practise))
                            }
                        }

                        else -> {
                            localIndex++
                            answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, false, false, practise))
                        }
                    }
                }

                else -> {
                    localIndex++
                    answerSheets.add(PracticeAnswerSheetBean(localIndex, isAnswer, isCurrentQuestion, false, false, practise))
                }
            }
        }
        return answerSheets
    }


    fun getUserIsBuy(): Boolean {
        return UserCenter.currentUser.isPaidMember()
    }

    fun getEnterPractiseBusinessType(): PractiseBusinessType {
        return businessType
    }

    /**
     * 是否使用免费版AI解析
     */
    fun isUseFreeAIParse(): Boolean {
        // True when either the previous or the current entry type is listed;
        // TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER is tested only against beforeBusinessType.
        return beforeBusinessType == PractiseBusinessType.TYPE_THAILAND_PRACTISE ||
                beforeBusinessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE ||
                beforeBusinessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE ||
                beforeBusinessType == PractiseBusinessType.TYPE_WRONG_QUESTION_PRACTICE ||
                beforeBusinessType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER ||
                beforeBusinessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE ||
                businessType == PractiseBusinessType.TYPE_THAILAND_PRACTISE ||
                businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE ||
                businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE ||
                businessType == PractiseBusinessType.TYPE_WRONG_QUESTION_PRACTICE ||
                businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE

    }


    //是否为扫描二维码的单题练习
    fun isQRCodeSinglePractise(): Boolean {
        return businessType == PractiseBusinessType.TYPE_QRCODE_QUESTION_PRACTICE
    }

    /**
     * 是否支持草稿：题目带有草稿缓存的key时才能保存和读取草稿
     */
    fun isSupportDraft(): Boolean {
        // Only the first question of the total list is checked; an empty list gives null, so the
        // result is false.
        return !totalPractiseList.firstOrNull()?.mainCacheKey.isNullOrEmpty()
    }

    //是否显示答题卡
    fun isShowAnswerSheet(): Boolean {
        return businessType == PractiseBusinessType.TYPE_THAILAND_PRACTISE ||
                businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE ||
                businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE  ||
                businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE ||
                businessType == PractiseBusinessType.TYPE_QRCODE_REVIEW_THAILAND_PRACTISE
    }

    fun addMarkFatherStemAudioIsPlayMap(key: String, isPlay: Boolean) {
        // Booleans go into a map typed as Any, and the getter returns the live map, so readers
        // must cast values back.
        markFatherStemAudioIsPlay[key] = isPlay
    }

    fun getMarkFatherStemAudioIsPlayMap(): HashMap<String, Any> {
        return markFatherStemAudioIsPlay
    }

    fun destroy() {
        // Clears only the per-list state: parts, the total list, part indices, timers, streaks,
        // report flags, business types, batchId and config survive.
        currentTotalPractiseIndex = -1
        currentPractiseIndex = -1
        totalPractiseIndex = -1
        mPractiseList.clear()
        practiceSubmitParamList.clear()
        markFatherStemAudioIsPlay.clear()
    }

    fun getPracticeConfigInfo(): PracticeCloudConfigInfoEntity? {
        return mPracticeCloudConfigInfo
    }

    fun setPracticeConfigInfo(bean: PracticeCloudConfigInfoEntity) {
        mPracticeCloudConfigInfo = bean
    }

    fun getSpecializedTrainingParam(): SpecializedTrainingParamBean? {
        return mSpecializedTrainingParamBean
    }

    fun setSpecializedTrainingParam(mSpecializedTrainingParamBean: SpecializedTrainingParamBean?) {
        this.mSpecializedTrainingParamBean = mSpecializedTrainingParamBean
    }

}
