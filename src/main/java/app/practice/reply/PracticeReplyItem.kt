/*
 * Holds the state of one practice reply item: option data, selection and oral-recording state, and
 * rank cards with their extras. The boolean methods combine itemType, recordIndex, completed,
 * answered and locked into the checks the reply views need. buildRankedSegments pairs
 * rankSegmentsList with rankExtras by index and orders the pairs, and flattenTextSegments
 * concatenates that ordered result. Many fields are var and rankExtras is a mutable list, so
 * callers can update an instance in place.
 */
package app.practice.reply

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORAL
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORDER
import practice.helper.PracticeRankItemExtra
import practice.helper.hasAnyMatch

data class PracticeReplyItem(
    /**
     * 题目类型
     */
    val itemType: Int,
    val from: String = "",
    val itemId: Long = 0L,
    val optionIds: List<Long> = emptyList(),
    /**
     * Option Text
     */
    val textsList: List<List<SegmentCapEntity>> = emptyList(),
    val imageUrls: List<String> = emptyList(),
    val audioUrls: List<String> = emptyList(),
    var selected: Boolean = false,
    var marker: Int = -1,
    val correctIndex: Int = -1,
    var selectedIndex: Int = -1,
    /**
     * 已作答
     */
    var answered: Boolean = false,
    var ratio: Double = 0.0,
    var count: Int = 60,
    /**
     * 语音评测草稿（未提交）
     */
    var completed: Boolean = false,
    var recordIndex: Int = -1,
    var elapsedMillis: Long = 0L,
    var evaluateResult: OralLessonEvaluateResultEntity? = null,
    /**
     * 拖排卡片
     */
    val rankSegmentsList: List<List<SegmentCapEntity>> = emptyList(),
    val rankExtras: MutableList<PracticeRankItemExtra> = mutableListOf(),
    /**
     * 已锁定某一个下标
     */
    var rankIndex: Int = -1,
    /**
     * 碎片位置上锁定的位置
     */
    var fillRankIndies: MutableList<Int> = mutableListOf(),
    /**
     * 请求锁定中
     */
    var locked: Boolean = false,
) {
    /**
     * Rebuilt on every read by concatenating the ordered card segments, so cards without a usable
     * source position never appear here.
     */
    val flattenTextSegments: List<SegmentCapEntity>
        get() = ArrayList<SegmentCapEntity>().apply {
            buildRankedSegments().forEach(::addAll)
        }

    // Pairs each rank card with the first source position of its extra and orders the cards by it
    fun buildRankedSegments(): List<List<SegmentCapEntity>> = rankExtras
        .mapIndexedNotNull { index, extra ->
            val position = extra.srcPositionList.getOrElse(0) { -999 }
            // -999 stands in for an empty srcPositionList, so such cards are dropped; a first
            // position that really is -999 is dropped as well.
            if (position == -999) return@mapIndexedNotNull null
            // Extras beyond rankSegmentsList's size yield nothing. Example: extras with first
            // positions [2, 0] and segments [A, B] give pairs (2, A) and (0, B), which sort to [B,
            // A].
            rankSegmentsList.getOrNull(index)?.let { position to it }
        }
        .sortedWith(RankIndexComparator())
        .map { it.second }

    /**
     * An item counts as unanswered only while recordIndex keeps its default -1, whatever
     * selectedIndex or answered say.
     */
    fun isUnanswered(): Boolean = recordIndex == -1

    fun isEvaluate(): Boolean = from == "evaluate"

    fun hasAnswer(): Boolean = !isUnanswered()

    fun isSpecialType(): Boolean = itemType == 71

    /**
     * Both indices default to -1, so the first check stops an unset selection from matching an
     * unset correctIndex.
     */
    fun isAnswerCorrect(): Boolean = selectedIndex != -1 && selectedIndex == correctIndex

    fun isFinished(): Boolean = isAnswerCorrect() || hasRankedResults()

    fun isCompletedDraft(): Boolean = isOralType() && completed

    /**
     * True for an oral item with no recordIndex that is not locked, or for an oral item that is
     * answered or has a completed draft; non-oral items always give false.
     */
    fun isPendingRetry(): Boolean = (isOralType() && isUnanswered() && !locked) || isAnyAnswered()

    fun isAnsweredOral(): Boolean = isOralType() && answered

    fun isOralType(): Boolean = itemType == PRACTICE_OPTION_ORAL

    fun isAnyAnswered(): Boolean = isAnsweredOral() || isCompletedDraft()

    fun hasRankedResults(): Boolean = hasAnyMatch(rankExtras, false)

    fun isRankType(): Boolean = itemType == PRACTICE_OPTION_ORDER

    fun isOralUnanswered(): Boolean = isOralType() && isUnanswered()

    /**
     * Only type and rank state are printed, and fillRankIndies is joined so its contents show.
     */
    override fun toString(): String =
        "PracticeReplyItem(itemType=$itemType, rankExtras=$rankExtras, rankIndex=$rankIndex, fillRankIndies=${fillRankIndies.joinToString()}, )"

    /**
     * Orders pairs by position alone; sortedWith is stable, so cards sharing a position keep their
     * index order.
     */
    private class RankIndexComparator : Comparator<Pair<Int, List<SegmentCapEntity>>> {
        override fun compare(
            first: Pair<Int, List<SegmentCapEntity>>,
            second: Pair<Int, List<SegmentCapEntity>>,
        ): Int = first.first.compareTo(second.first)
    }
}
