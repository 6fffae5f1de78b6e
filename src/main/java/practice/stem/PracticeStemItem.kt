/*
 * Holds the data for one stem row: its view type, text segments, translation, media URLs, scoring
 * and evaluation fields, and the lists used by ordering questions. The counting helpers classify
 * rankExtras with PracticeItemKind.isFill. A fill srcTag counts as correct and a fill destTag
 * counts as incorrect.
 */
package practice.stem

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import practice.helper.PracticeItemKind
import practice.helper.PracticeRankItemExtra

data class PracticeStemItem(
    val itemType: Int,
    var segments: List<SegmentCapEntity> = ArrayList(),
    val translateText: String = "",
    val audioUrl: String = "",
    var isAudioPlaying: Boolean = false,
    val imageUrl: String = "",

    /**
     * 排序题 显示的数据实体
     */
    val rankSegmentsList: List<List<SegmentCapEntity>> = ArrayList(),

    /**
     * 排序题 过程中的 数据源
     */
    val rankExtras: List<PracticeRankItemExtra> = ArrayList(),

    var score: Int = 0,

    /**
     * 表示 最多多少个字
     */
    var maxCount: Int = 2,

    var pinyin: String? = "",
    var tonePinyin: String? = "",
    var extraText: String? = "",

    var charEvaluates: List<CharEvaluateEntity>? = emptyList(),

    var oralEvaluateResult: OralLessonEvaluateResultEntity? = null,

    var practiceEntity: PracticeEntity? = null
) {

    /**
     * True when at least one extra has a fill srcTag, which is the same test as
     * countCorrectExtras() != 0.
     */
    fun hasCorrectExtras(): Boolean = rankExtras.count { PracticeItemKind.isFill(it.srcTag) } != 0

    fun hasNoErrors(): Boolean = countIncorrectExtras() == 0

    /**
     * For example, two extras with fill srcTags and none with a fill destTag give true. A single
     * fill destTag makes it false.
     */
    fun hasCorrectAndNoErrors(): Boolean = hasCorrectExtras() && hasNoErrors()

    fun countCorrectExtras() = rankExtras.count { PracticeItemKind.isFill(it.srcTag) }

    fun countIncorrectExtras() = rankExtras.count { PracticeItemKind.isFill(it.destTag) }

    /**
     * Only segments, playback state and the ranking lists are printed; score, URLs and the other
     * fields are left out.
     */
    override fun toString(): String =
        "PracticeStemItem(segments=$segments, isAudioPlaying=$isAudioPlaying, rankSegmentsList=$rankSegmentsList, rankExtras=$rankExtras, )"

}
