/*
 * Numbers the questions of a scanned exam paper for navigation and collects its listening audio.
 * formatData must run first: it passes the listening, reading and writing lists through
 * extractQuestions in that order. Each call is handed the last navigation number and flat index of
 * the one before, so numbering runs unbroken across the paper. formatData fills the section info
 * lists and allExercises. extractAudios then walks listensInfo only and repeats the same counting
 * rules, so audio titles match the numbers already assigned. Split sub questions are the results
 * of copy() and live only in the section info lists and allExercises, not in listens, readings or
 * writings.
 */
package com.teldara.practise.bean

import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.teldara.practise.R
import com.teldara.practise.ext.isPCMatchExc
import com.teldara.practise.ext.isPCNormalExc
import kotlin.jvm.internal.Ref

data class ExamScanEntity(
    var answerMode: Int = 0,
    var questionCount: Int = 0,
    var listenTime: Int = 0,
    var oralTime: Int = 0,
    var readingTime: Int = 0,
    var writingTime: Int = 0,
    var surplusTime: Int = 0,
    var paperName: String = "",
    var listens: List<PractiseBean> = emptyList(),
    var readings: List<PractiseBean> = emptyList(),
    var writings: List<PractiseBean> = emptyList(),
    var listensInfo: List<ExamScanEntitySectionInfo> = emptyList(),
    var readInfo: List<ExamScanEntitySectionInfo> = emptyList(),
    var writingsInfo: List<ExamScanEntitySectionInfo> = emptyList(),
    var allExercises: List<PractiseBean> = emptyList(),
    var snapshotFileUrl: String? = null,
) : IProguard {

    /**
     * True when at least one of the three input lists has entries; formatData does nothing without
     * it.
     */
    private fun isValidate(): Boolean {
        return listens.isNotEmpty() || readings.isNotEmpty() || writings.isNotEmpty()
    }

    fun formatData(callback: (() -> Unit)? = null) {
        // With all three lists empty it returns before the callback, so the callback is not
        // invoked and the info lists keep their previous values.
        if (isValidate().not()) return

        var navi = 0
        var index = 0
        listensInfo = extractQuestions(listens, navi, index)
        val naviExercises = listensInfo.flatMap { it.exercises }.toMutableList()
        // Carries over the last navigation number and the flat index after the last entry. For
        // example, listening ending on question 10 at index 7 makes reading start after navi 10 at
        // index 8. An empty listening list gives 0 and 0.
        navi = listensInfo.lastOrNull()?.indexTriples?.lastOrNull()?.first ?: 0
        index = listensInfo.lastOrNull()?.indexTriples?.lastOrNull()?.third?.plus(1) ?: 0

        readInfo = extractQuestions(readings, navi, index)
        naviExercises.addAll(readInfo.flatMap { it.exercises })
        // Unlike the listening step, an empty reading section keeps the values already carried, so
        // writing continues straight after listening.
        navi = readInfo.lastOrNull()?.indexTriples?.lastOrNull()?.first ?: navi
        index = readInfo.lastOrNull()?.indexTriples?.lastOrNull()?.third?.plus(1) ?: index

        writingsInfo = extractQuestions(writings, navi, index)
        naviExercises.addAll(writingsInfo.flatMap { it.exercises })
        allExercises = naviExercises
        // The total is the highest number assigned, taken from the last section that produced any,
        // and it is written to every entry, split copies included.
        navi = writingsInfo.lastOrNull()?.indexTriples?.lastOrNull()?.first
            ?: readInfo.lastOrNull()?.indexTriples?.lastOrNull()?.first
                    ?: listensInfo.lastOrNull()?.indexTriples?.lastOrNull()?.first ?: 0
        naviExercises.forEach { it.customNaviTotalNum = "$navi" }

        callback?.invoke()
    }

    /**
     * Builds one section per plateSort value. Each section's indexTriples hold the navigation
     * number, the position within the section, and the flat index across the paper.
     */
    private fun extractQuestions(
        list: List<PractiseBean>,
        startNaviSortNum: Int,
        startIndex: Int,
    ): List<ExamScanEntitySectionInfo> {

        var navi = startNaviSortNum
        // Section boundaries are handed over as the index following the previous section's final
        // entry, so the section begins exactly there.
        var index = startIndex

        // Blank or null plateSort and sort count as 0, and a non-numeric value makes toInt throw
        // NumberFormatException. Sections come out in ascending plateSort order and entries in
        // ascending sort order.
        list.groupBy { it.plateSort?.takeIf { it.isNotEmpty() }?.toInt() ?: 0 }
            .toSortedMap(compareBy { it })
            .mapValues { it.value.sortedBy { it.sort?.takeIf { it.isNotEmpty() }?.toInt() ?: 0 } }
            .values.map { exercises ->
                val plateName = exercises.first().plateName ?: ""
                val infoList = mutableListOf<PractiseBean>()
                val indexList = mutableListOf<Triple<Int, Int, Int>>()

                // Counts entries within this section only and restarts at 0 for each plate, while
                // navi and index keep running.
                var subIndex = 0

                exercises.toList().forEach {
                    when {
                        // each sub question becomes its own copy of the stem holding only that sub question
                        it.isPCNormalExc() -> it.childQuestions?.forEachIndexed { idx, _ ->
                            val copy = it.copy()
                            // Keeps the stem's full sub-question count, which extractAudios uses
                            // to title the stem audio with the whole range.
                            copy.originalSubQuestionCnt = it.childQuestions?.size ?: 0
                            val questionNaviNum = ++navi
                            val questionIdx = idx + 1

                            // Read before childQuestions is replaced, so idx indexes the full
                            // list. For example, 3 sub questions after navi 5 yield copies
                            // numbered 6, 7 and 8 with childSerialNumber 1, 2 and 3, each with its
                            // own subIndex and index.
                            val exeq = copy.childQuestions!![idx]
                            exeq.hasParsed = true
                            exeq.specialSubQuestionIndex = questionNaviNum
                            exeq.childSerialNumber = questionIdx
                            copy.childQuestions = mutableListOf(exeq)

                            copy.customNaviSortNum = "$questionNaviNum"
                            copy.childQuestionId = exeq.id
                            copy.childCollect = exeq.collect
                            copy.childQuestionCode = exeq.questionCode
                            copy.childQuestionType = exeq.type
                            copy.childStemType = exeq.stemType
                            copy.childSingleType = exeq.singleType

                            infoList.add(copy)
                            indexList.add(Triple(questionNaviNum, subIndex, index))

                            subIndex++
                            index++
                        }

                        it.isPCMatchExc() -> it.childQuestions?.let { eqs ->
                            val start = navi + 1
                            // A match stem stays one entry labelled with its range. After navi 5
                            // with 4 sub questions it reads "6-9", its sub questions get 6 to 9,
                            // and all four triples share one subIndex and index, so they lead to
                            // the same entry.
                            val end = navi + eqs.size
                            it.customNaviSortNum = "$start-$end"
                            it.hasParsed = true

                            infoList.add(it)
                            eqs.forEach {
                                it.specialSubQuestionIndex = ++navi
                                indexList.add(Triple(navi, subIndex, index))
                            }

                            subIndex++
                            index++
                        }

                        else -> {
                            // Any other exercise takes exactly one navigation number and one
                            // position.
                            val newQuestionNaviNum = ++navi
                            it.customNaviSortNum = "$newQuestionNaviNum"
                            it.hasParsed = true

                            infoList.add(it)
                            indexList.add(Triple(newQuestionNaviNum, subIndex, index))

                            subIndex++
                            index++
                        }
                    }
                }
                ExamScanEntitySectionInfo(plateName, infoList, indexList)
            }.let { return it }
    }

    fun extractAudios(): List<ExamScanAudioSection> {
        // Reads listensInfo, so it must follow formatData. One counter starting at 0 is shared
        // across all sections, matching formatData, where listening is numbered first from 0.
        val navi = Ref.IntRef()
        return listensInfo.map { (title, exercises) ->
            val temp = arrayListOf<ExamScanAudioItem>()
            exercises.forEach {
                val stemAudio = it.questionAudios?.getOrNull(0)
                when {
                    it.isPCNormalExc() && it.childQuestions?.firstOrNull() != null -> {
                        it.childQuestions!!.first().let { exq ->
                            val temp2 = arrayListOf<ExamScanAudioItem>()
                            // Only the copy holding the sub question whose sort is "1" emits the
                            // shared stem audio. For example, counter 2 and originalSubQuestionCnt
                            // 3 give "3-5 " followed by the formatted string.
                            if (exq.sort == "1") {
                                stemAudio?.url?.let { url ->
                                    val start = navi.element + 1
                                    val end = navi.element + it.originalSubQuestionCnt
                                    val title = "$start-$end ${getFormattedString(R.string.mock_question_audio)}"
                                    temp2.add(ExamScanAudioItem(url, title))
                                }
                            }
                            // The counter advances even when there is no audio url, so later
                            // titles stay aligned with the navigation numbers.
                            navi.element++
                            exq.questionAudios?.getOrNull(0)?.url?.let { url ->
                                temp2.add(ExamScanAudioItem(url, "${navi.element}."))
                            }
                            temp.addAll(temp2)
                        }
                    }

                    // Each sub question of a match stem takes the next number and contributes its
                    // own first audio, if present.
                    it.isPCMatchExc() -> it.childQuestions!!.forEach {
                        navi.element++
                        it.questionAudios?.getOrNull(0)?.url?.let { url ->
                            temp.add(ExamScanAudioItem(url, "${navi.element}."))
                        }
                    }

                    else -> {
                        navi.element++
                        stemAudio?.url?.let { url ->
                            temp.add(ExamScanAudioItem(url, "${navi.element}."))
                        }
                    }
                }
            }
            ExamScanAudioSection(title, temp)
        }
    }
}
