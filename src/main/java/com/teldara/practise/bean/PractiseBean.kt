/*
 * Models one practice question as received, plus the local answering state kept on it, in a single
 * mutable data class. Nested questions reuse the same type through childQuestions, and the child
 * fields such as childQuestionId take over from the parent's id when a real question ID is needed.
 * The user's input (selections, match lists, typed content, scroll position) lives in var fields
 * that resetUserRecord returns to null or -1, so the question can be answered again from a blank
 * state. Pinyin visibility comes from two flags, and showPinyin takes precedence.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Many nullable properties have no default, such as id, analysisText, answerList and
 * childQuestionId, so every constructor call must pass them, even as null. Because this is a data
 * class, equals, hashCode and copy cover every constructor property, including local state like
 * scrollY and selectedPosition. Two beans for the same question with different progress therefore
 * compare unequal.
 */
data class PractiseBean(
    val id: String?,//题目ID
    var type: Int? = null,
    val analysisText: String?,
    val answerList: List<PractiseOptionAnswer>?,
    val answerRemind: String?,
    val answerRemindLang: Int? = null,
    val answerRemindLangs: List<AnswerRemindLang>?,
    val answerStatus: Int? = null,
    val basicAccuracyRate: Int? = null,
    val basicAnswersNumber: Int? = null,
    var childQuestions: List<PractiseBean>? = null,
    val content: List<StemContent>?,
    val contentLang: Int? = null,
    val contentLangs: List<ContentLang>?,
    val contentPureText: String?,
    val contentText: String?,
    val contentTextEn: String?,
    val imageUrl: String?,
    val imgDesc: String?,
    val leftOptList: List<PractiseOption>?,
    val leftOptType: Int? = null,
    val multiContent: Int? = null,
    val optionList: List<PractiseOption>?,
    val order: Int? = null,
    val parentQuestionsStemOptions: List<ParentStemPractiseOption>?,
    val pid: String? = null,
    val practiceBookId: String? = null,
    val preparationTime: Int? = null,
    val questionAudios: List<StemAudios>?,
    val questionCode: String? = null,
    val questionName: String? = null,
    val recordingTime: Int? = null,
    val referenceAnswer: String?,
    val relationTypeList: List<RelationType>?,
    val remarkContents: List<RemarkContents>?,
    val rightOptList: List<PractiseOption>?,
    val rightOptType: Int? = null,
    val singleType: Int? = null,
    val sort: String?,
    val sortOptionType: Int? = null,
    val source: Int? = null,
    val status: Int? = null,
    val statusName: String?,
    val stemType: Int? = null,
    val subQuestions: List<SubQuestions>?,
    val subjectCode: String?,
    val subjectName: String?,
    val title: List<Any>?,
    val titleText: String?,
    val useType: List<String>?,
    val useTypeName: List<String>?,
    val verifyStatus: Int? = null,
    val wordExplain: List<WordExplain>?,
    val wordLimit: Int? = null,
    val wrongSubQuestionIndex: Int? = null,
    val optionStyle: Int? = null,
    var childQuestionId: String?,
    var childCollect: Int? = null,
    var childQuestionCode: String?,
    var childQuestionType: Int? = null,
    var childStemType: Int? = null,
    var childSingleType: Int? = null,
    var childSerialNumber: Int? = null,
    var childSelectedParentStemPractiseOption: ParentStemPractiseOption? = null,
    var childCorrectAnswerOptionKey: String? = null,
    var practicalPosition: Int = -1,
    var answerDemand: String?,
    var sortSentenceStemOptionList: List<SortSentenceStemOptionBean>? = null,
    var showPinyin: Int? = null,
    var displayPinyin: Int? = null,
    var collect: Int? = null,
    var courseId: String? = null,
    var phWordId: String? = null,
    var phWordText: String? = null,
    var phMode: Int? = null,
    var phTypes: List<String>? = null,
    var phWordVo: PHWordVoBean? = null,
    var customNaviTotalNum: String? = null,
    var plateSort: String? = null,
    var plateName: String? = null,
    var hasParsed: Boolean = false,
    var originalSubQuestionCnt: Int = 0,
    var specialSubQuestionIndex: Int = 0,
    var customNaviSortNum: String? = null,
    var localIndex: Int = -1,
    var mainCacheKey: String? = null,//草稿缓存的key，整套题相同
    var contentHtmlText: String? = null,//html格式的题干
    var questionResultBean: QuestionResultBean? = null,
    var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean? = null,
    var selectedPractiseOption: PractiseOption? = null,
    var selectedPractiseOptionList: List<PractiseOption>? = null,
    var practiceMatchOptionList: List<PracticeMatchOptionBean>? = null,
    var nowLeftOptList: List<PractiseOption>? = null,
    var nowRightOptList: List<PractiseOption>? = null,
    var stemWordExplainList: List<WordExplain>? = null,
    var inputOptionMap: LinkedHashMap<String, PinyinWriteWordStemEditTextBean>? = null,
    var inputSentenceStemOptionList: List<SortSentenceStemOptionBean>? = null,
    var selectedPosition: Int = -1,
    var scrollY: Int = -1,
    var parentStemPractiseOptionMap: LinkedHashMap<Int, ParentStemPractiseOption?>? = null,
    var inputParentQuestionsStemOptions: List<ParentStemPractiseOption>? = null,
    var inputContent: String? = null,
    var countdown: Int = 0,
    var pinYinScoreBOList: List<List<PinYinScoreBO>>? = null,
    var stemAssemblyOptionsItemList: List<AssemblyOptionsItemBean>? = null,
    var optionAssemblyOptionsItemList: List<AssemblyOptionsItemBean>? = null,
    // 口语题的录音时长限制（秒）
    val questionAudioTimeLimit: Int? = null,
    // 汉字分类题：分类名 -> 属于这一类的汉字（正确答案）
    val chineseClassificationInfo: Map<String, MutableList<String>>? = null,
    // 汉字分类题：1 时一个汉字可以放进多个分类
    val chineseClassificationMode: Int? = null,
    // 汉字分类题：题干里已分好的类（本地记录）
    var stemHanziClassifyList: List<HanziClassifyBean>? = null,
    // 汉字分类题：选项的选中状态（本地记录）
    var optionHanziClassifyList: List<HanziClassifyChildBean>? = null,
) : IProguard {

    // 获取试题real ID
    fun getRealQuestionId(): String? {
        // A non-null childQuestionId always wins. For example, childQuestionId "c1" with id "p9"
        // gives "c1". With childQuestionId null the result is "p9", and if both are null the
        // result is null.
        return childQuestionId ?: id
    }

    // 获取是否显示拼音（showPinyin 优先，为空时取 displayPinyin，值为 1 表示显示）
    fun isDisplayPinyin(): Boolean {
        // The fallback happens only when showPinyin is null, not when it is 0. So showPinyin = 0
        // with displayPinyin = 1 returns false.
        return if (showPinyin != null) {
            // Any value other than 1, such as 0 or 2, counts as hidden.
            showPinyin == 1
        } else {
            // A null displayPinyin here also yields false, so a bean with neither flag set hides
            // pinyin.
            displayPinyin == 1
        }
    }

    /**
     * 重置做题状况
     */
    fun resetUserRecord() {
        // Only the answering inputs are cleared. The following keep their values:
        // questionResultBean, practiceProcessAnswerRecordBean, countdown, pinYinScoreBOList, the
        // assembly item lists, the hanzi classification lists, localIndex and hasParsed.
        selectedPractiseOption = null
        selectedPractiseOptionList = null
        practiceMatchOptionList = null
        nowLeftOptList = null
        nowRightOptList = null
        stemWordExplainList = null
        inputOptionMap = null
        inputSentenceStemOptionList = null
        // Setting -1 restores the constructor default for both selectedPosition and scrollY,
        // rather than 0.
        selectedPosition = -1
        scrollY = -1
        // The map is dropped as a whole rather than emptied, so callers must treat a null map the
        // same as one with no entries.
        parentStemPractiseOptionMap = null
        inputParentQuestionsStemOptions = null
        // After this step, inputContent matches a freshly built bean whose constructor left it at
        // its null default.
        inputContent = null
    }

}
