/*
 * Builds an exercise report from course question data grouped into parts. createExerciseReportInfo
 * walks each part in order and resets each question's user record. It then turns each question
 * into an AnswerResult through createAnswerResult and createYourAnswerInfo, and stamps it with its
 * part number and a running sort index. Correct answers are counted along the way, and
 * computeRating turns the correct count over the final sort value into a star string. Null or
 * empty input returns null instead of a report.
 */
package com.cyvarix.taoliapp.course.thailandspecial.helper

import com.teldara.practise.bean.AnswerResultPart
import com.teldara.practise.bean.ExerciseReportInfo
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.YourAnswerInfo

object QRCodePractiseHelper {

    /**
     * 根据答对数和总题数计算星级：
     * 0~20% -> 1星
     * 20~40% -> 2星
     * 40~60% -> 3星
     * 60~80% -> 4星
     * 80~100% -> 5星
     */
    private fun computeRating(correctNum: Int, totalNum: Int): String {
        // A total of zero counts as 0% and rates "1"; a caller passing data whose question lists
        // are all empty gets that.
        val percentage = if (totalNum == 0) 0f else correctNum * 1.0f / totalNum.toFloat()
        // The bounds are inclusive, so exactly 20% still gives "1". For example, 7 correct out of
        // 10 is 0.7, which falls under 0.8 and rates "4".
        return when {
            percentage <= 0.2f -> "1"
            percentage <= 2 * 0.2f -> "2"
            percentage <= 3 * 0.2f -> "3"
            percentage <= 4 * 0.2f -> "4"
            else -> "5"
        }
    }

    fun createAnswerResult(practiseBean: PractiseBean): AnswerResult {
        val answerResult = AnswerResult()
        answerResult.hasParsed = true
        answerResult.questionDetail = practiseBean
        answerResult.questionId = practiseBean.id
        answerResult.questionCode = practiseBean.questionCode
        // If there is no result bean, isCorrect keeps whatever default AnswerResult gives it.
        practiseBean.questionResultBean?.let {
            answerResult.isCorrect = it.isCorrect
        }
        practiseBean.practiceProcessAnswerRecordBean?.let {
            answerResult.userAnswer = it.answerContent
            answerResult.extraAnswer = it.extraAnswer
        }
        return answerResult
    }

    fun createExerciseReportInfo(data: List<HskCourseQuestionBean>?): ExerciseReportInfo? {
        if (data.isNullOrEmpty()) {
            return null
        }
        val reportInfo = ExerciseReportInfo()
        val answerResultParts = ArrayList<AnswerResultPart>()
        reportInfo.answerResultParts = answerResultParts

        var correctNum = 0
        var index = 0
        // Sort runs across all parts and ends as the total question count
        var sort = 0
        data.forEach {
            val answerResultPart = AnswerResultPart()
            // Parts are numbered from 1 in list order.
            val part = ++index
            answerResultPart.part = part
            val questionList = it.questionList
            // A part with no questions is still added to the report, but its answerResults is
            // never assigned.
            if (questionList.isNotEmpty()) {
                val answerResults = ArrayList<AnswerResult>()
                answerResultPart.answerResults = answerResults
                questionList.forEach { question ->
                    question.resetUserRecord()
                    val answerResult = createAnswerResult(question)
                    //你的答案.
                    question.practiceProcessAnswerRecordBean?.let { record ->
                        answerResult.yourAnswerInfo = createYourAnswerInfo(record)
                    }
                    answerResult.part = part
                    // For example, parts holding 3 and 2 questions get sorts 1 to 3 and 4 to 5,
                    // which leaves questionNum at 5.
                    answerResult.sort = ++sort
                    // isCorrect is compared with true, so a null value counts as wrong.
                    if (answerResult.isCorrect == true) {
                        correctNum++
                    }
                    answerResults.add(answerResult)
                }
            }
            answerResultParts.add(answerResultPart)
        }
        reportInfo.questionNum = sort
        reportInfo.correctNum = correctNum
        reportInfo.rating = computeRating(correctNum = correctNum, totalNum = sort)
        return reportInfo
    }

    /**
     * Copies the answer record's fields and converts its answer string into the numeric correct
     * flag.
     */
    fun createYourAnswerInfo(answerRecord: PracticeProcessAnswerRecordBean): YourAnswerInfo {
        val yourAnswerInfo = YourAnswerInfo()
        yourAnswerInfo.answerContent = answerRecord.answerContent
        yourAnswerInfo.extraAnswer = answerRecord.extraAnswer
        yourAnswerInfo.score = answerRecord.score
        yourAnswerInfo.title = answerRecord.title
        yourAnswerInfo.questionId = answerRecord.id

        val answer = answerRecord.answer
        // A null or empty answer gives 0, and any other string must parse as an Int or toInt
        // throws NumberFormatException.
        yourAnswerInfo.correct = if (answer.isNullOrEmpty()) 0 else answer.toInt()
        return yourAnswerInfo
    }
}
