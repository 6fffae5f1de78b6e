/*
 * Holds the outcome of one answered question: whether it was correct, how long it took, and the
 * answer in whichever shape the question type uses, such as option ids, matching pairs, sentence
 * order, oral result or exam score.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Every property has a default, so an empty instance can be built and filled in; answer kinds that
 * are never set stay null.
 */
data class QuestionResultBean(
    var isCorrect: Boolean = false,// 是否答对该题目
    var answerOptionIdList: List<String>? = null,// 用户答案选项
    var practiseOption: PractiseOption? = null,
    var answer: PractiseOptionAnswer?=null,
    var answerList: List<PractiseOptionAnswer>?=null,
    var oralResult: OralEvaluateResultBean?=null,
    var contentText: String? = null,// 带文字的背景文本
    var answerWordExplainList: List<WordExplain>? = null, // 带文字的背景文本、答案、解析关键词高亮
    var matchAnswerList:List<PracticeMatchOptionBean>?=null,//连线匹配题答案
    var fatherChildMatchAnswerList:List<PracticeFatherChildMatchOptionBean>?=null,// 父子连线匹配答案
    var sortSentenceAnswerBean:SortSentenceAnswerDisplayBean?=null, // 排序成句答案
    var duration:Long=0L,// 答题耗时
    var practiceProcessAnswerRecordBean: PracticeProcessAnswerRecordBean?=null, //对话陪练
    var answerAssemblyOptionsItemList: List<AssemblyOptionsItemBean>? = null,// 组合选项答案
    var examScoreBean: ExamScoreBean? = null, // 听后回答类题目的评分
    var answerHanziClassifyList: List<HanziClassifyBean>? = null // 汉字分类题的作答
) : IProguard
