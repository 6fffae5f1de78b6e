/*
 * Holds one practice session's state as a data class in which every field but startTime is a val.
 * Launch parameters are read from initParamMap as strings or decoded lists. The question position,
 * index, picks a stage code from typeMap. That code decides whether stems and replies (through
 * stemAndReplyIndex) or match pagers (through matchPagerIndex) count as current. Submit and result
 * fields then derive the action index, answer consistency and whether a next stage exists.
 */
package com.cyvarix.taoliapp.practice

import androidx.collection.ArrayMap
import app.course2.decodeStringList
import app.practice.reply.PracticeReplyItem
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import practice.match.PracticeMatchItem
import practice.stem.PracticeStemItem
import java.util.UUID

data class PracticeState2(
    var startTime: Long = TimeUtils.getNowMills(),

    val initParamMap: Map<String, Any> = emptyMap(),
    val remotes: List<PracticeEntity> = arrayListOf(),
    val index: Int = 0,
    val size: Int = 0,
    val titles: List<String> = arrayListOf(),
    val typeMap: Map<Int, Int> = ArrayMap(),

    val newTypeCount: Int = -1,
    val newTypes: List<PracticeEntity> = arrayListOf(),
    val newTypesResults: List<Boolean> = arrayListOf(),

    val stemAndReplyIndex: Int = -1,

    val stems: List<PracticeStemItem> = arrayListOf(),
    val stemCounter: Int = 0,

    val replies: List<PracticeReplyItem> = arrayListOf(),
    val replyCounter: Int = 0,

    val isLoading: Boolean = false,

    val matchPagerIndex: Int = -1,
    val matchPagers: List<PracticeMatchPager> = arrayListOf(),
    val matchTupleIndex: Int = 0,

    val matchAudioPlayTuple: Pair<Int, Boolean> = -1 to false,
    val matchTuples: List<PracticeMatchTuple> = emptyList(),

    val isSubmitted: Boolean = false,
    val submitState: Int = SubmitState.SUBMIT_DISABLE,

    val result: PracticeResult? = null,
    val resultIndex: Int = 0,
    val resultMatchAudioPlayTuple: Pair<Int, Boolean> = -1 to false,

    val evaluateReportId: String = UUID.randomUUID().toString(),
    val isSkipped: Boolean = false,
    val prevEvaluateHskGradeName: String = "HSK1",
    val prevEvaluateHskGradeLevel: Int = 1,
    val evaluateHskGradeName: String = "HSK1",
    val evaluateHskGradeLevel: Int = 1,
    val isPaused: Boolean = false,
) {
    // Any value type is turned into text, so an Int id of 12 gives "12", and a missing key gives
    // "".
    fun chapterId(): String = (initParamMap["chapter_id"] ?: "").toString()
    fun lessonId(): String = (initParamMap["lesson_id"] ?: "").toString()
    // A missing key or a list that decodeStringList cannot decode both give an empty list.
    fun chapterIds() = decodeStringList((initParamMap["chapter_id_list"] ?: "").toString()) ?: emptyList()
    // Unlike chapterId, the block gives "" for a value that is not a String, such as an Int.
    fun unitId(): String = MainThreadUtils.runOrDefault("") { initParamMap["unit_id"] as? String ?: "" }
    fun gradeId(): String = (initParamMap["grade_id"] ?: "").toString()
    fun courseId(): String = (initParamMap["course_id"] ?: "").toString()
    fun activityId(): String = MainThreadUtils.runOrDefault("") { initParamMap["activity_id"] as? String ?: "" }
    fun examId(): String = MainThreadUtils.runOrDefault("") { initParamMap["exam_id"] as? String ?: "" }
    fun videoId(): String = MainThreadUtils.runOrDefault("") { initParamMap["video_id"] as? String ?: "" }
    fun questionIds(): List<String> = questionIdList()
    fun requestId(): String = MainThreadUtils.runOrDefault("") { initParamMap["request_id"] as? String ?: "" }
    fun from(): String = (initParamMap["from"] ?: "").toString()
    // Gives "0" when index is outside remotes or the entity's id is null.
    fun currentEntityId(): String = remotes.getOrNull(index)?.id?.toString() ?: "0"

    // The "from" parameter must match exactly, so case or spacing differences give false.
    fun isPinyinCourse(): Boolean = from() == "pinyin-course"
    fun isOralLessonDetail(): Boolean = from() == "oral-lesson-detail"
    fun isStrokeLessonDetail(): Boolean = from() == "stroke-lesson-detail"
    fun isExamIntro(): Boolean = from() == "exam-intro"
    fun isExamHistory(): Boolean = from() == "exam-history"
    fun isEvaluateSource(): Boolean = from() == "evaluate"
    fun isExamMode(): Boolean = isExamIntro() || isExamHistory()

    // Uses the size field, not remotes.size; with size 5, only index 4 is last, and with size 0 no
    // non-negative index is last.
    fun isLastIndex(): Boolean = index == size - 1
    fun isSubmitStateIdle(): Boolean = submitState == SubmitState.SUBMIT_DISABLE || submitState == SubmitState.SUBMIT_ENABLE

    // An index with no entry in typeMap gives stage 0.
    fun currentStage() = typeMap[index] ?: 0
    fun usesReplyStage(): Boolean = StageLabel.STAGE_HELPER.isStageOne(currentStage())
    fun isMatchStage(): Boolean = StageLabel.STAGE_HELPER.isStageTwo(currentStage())

    // Integer division truncates, so 2999 ms elapsed gives 2 seconds.
    fun elapsedSeconds(): Long = System.currentTimeMillis().let { (it - startTime) / 1000L }
    fun elapsedMillis(): Long = System.currentTimeMillis() - startTime
    fun nextStemCounter(): Int = stemCounter + 1
    fun nextReplyCounter(): Int = replyCounter + 1
    fun nextMatchTupleIndex(): Int = matchTupleIndex + 1
    fun nextResultIndex(): Int = resultIndex + 1

    // An index of -1 or one past the end gives null, and so does any index outside a reply stage.
    fun currentStem(): PracticeStemItem? = stems.getOrNull(stemAndReplyIndex).takeIf { usesReplyStage() }
    fun currentReply(): PracticeReplyItem? = replies.getOrNull(stemAndReplyIndex).takeIf { usesReplyStage() }
    fun currentReplyCount(): Int = currentReply()?.count ?: 0
    fun isCurrentReplyCompleted(): Boolean = currentReply()?.completed ?: false
    // Always false for an evaluate session, whatever the reply type.
    fun isOralReply(): Boolean = !isEvaluateSource() && currentReply()?.isOralType() == true
    fun isEvaluatePending(): Boolean = isEvaluateSource() && !isSkipped

    fun currentMatchPager(): PracticeMatchPager? = matchPagers.getOrNull(matchPagerIndex).takeIf { isMatchStage() }
    fun currentMatchAt(i: Int) = currentMatchPager()?.matches?.getOrNull(i)
    // With no current pager the count is null, which is not 0, so this is true outside a match
    // stage.
    fun hasPlayingMatch() = currentMatchPager()?.matches?.count { it.playing } != 0
    /**
     * A match counts while neither side has an index of 0 or more; outside a match stage this is
     * always false.
     */
    fun hasUnansweredMatches() = isMatchStage() &&
            currentMatchPager()?.matches?.count { it.selectedIndex < 0 && it.resultIndex < 0 } ?: 0 > 0

    // Always null at index 0; later a missing result counts as incorrect.
    fun currentCorrectness(): Boolean? = if (index == 0) null else result?.isCorrect ?: false
    fun isResultCorrect(): Boolean = result?.isCorrect ?: false
    fun resultContinueCount(): Int = result?.continueCount ?: 0
    fun resultMatches(): List<PracticeMatchItem>? = result?.matches
    fun resultMatchAt(i: Int): PracticeMatchItem? = resultMatches()?.getOrNull(i)
    // As with hasPlayingMatch, a null result makes this true.
    fun hasUnansweredResultMatch(): Boolean = resultMatches()?.count { it.playing } != 0

    fun isOralReplyAnswered(): Boolean = isOralReply() && currentReply()?.hasAnswer() == true
    // Gives false only when the known correctness and ok disagree; at index 0 correctness is null,
    // so it always gives true.
    fun isAnswerConsistent(ok: Boolean = isCurrentReplyDone()): Boolean =
        !(currentCorrectness() == true && !ok || currentCorrectness() == false && ok)

    fun isCurrentReplyDone(): Boolean = currentReply()?.isFinished() ?: false
    fun isCurrentReplyAnswered() = currentReply()?.answered ?: false
    fun currentReplyRankIndex() = currentReply()?.rankIndex ?: -1
    // The first check ensures a rank-type reply exists; the second needs at least one extra with
    // destPosition 0 or more.
    fun hasRankedExtras() = (currentReply()?.takeIf { it.isRankType() } != null
            && currentReply()?.rankExtras?.count { it.destPosition >= 0 }!! > 0)

    // 1 while idle, -2 when the practice ends after this step, -1 when it continues, 0 otherwise
    fun submitActionIndex() = when (submitState) {
        SubmitState.SUBMIT_DISABLE -> 1
        // A skipped evaluate session also gives -2 before the last index, for example at index 2
        // of 10.
        SubmitState.SUBMIT_ENABLE -> if (isLastIndex() || (isEvaluateSource() && isSkipped)) {
            -2
        } else {
            -1
        }
        else -> 0
    }

    // Looks at the stage of the next index and checks whether its own list has another item. With
    // matchPagerIndex -1 and one pager, 0 <= 0 gives true. A next stage of neither kind, or no
    // typeMap entry, gives false.
    fun hasNextStage() = when {
        StageLabel.STAGE_HELPER.isStageTwo(typeMap[index + 1] ?: 0) -> matchPagerIndex + 1 <= matchPagers.lastIndex
        StageLabel.STAGE_HELPER.isStageOne(typeMap[index + 1] ?: 0) -> stemAndReplyIndex + 1 <= stems.lastIndex
        else -> false
    }

    // Backs questionIds; it gives an empty list when the key is missing or cannot be decoded.
    fun questionIdList(): List<String> = decodeStringList((initParamMap["question_id_list"] ?: "").toString()) ?: emptyList()

    // Stem, reply and pager print as null outside their own stage, and matchTuples shows both its
    // size and its contents.
    override fun toString(): String {
        val stem = currentStem()
        val reply = currentReply()
        return "PracticeState(index=$index, " +
                "type=${currentStage()}, " +
                "size=$size, " +
                "stemAndReplyIndex=$stemAndReplyIndex, " +
                "matchPagerIndex=$matchPagerIndex, " +
                "stems.size=${stems.size}, " +
                "replies.size=${replies.size}, " +
                "stem=$stem, " +
                "reply=$reply, " +
                "matchPager=${currentMatchPager()}, " +
                "matchTuples=${matchTuples.size}/$matchTuples, " +
                "action=${SubmitState.STATE_HELPER.labelFor(submitState)}, " +
                ")"
    }
}
