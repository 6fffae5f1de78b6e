package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordbookMainEntity

/**
 * 将 WordbookEntity 转换为 WordbookMainEntity
 *
 * @return 转换后的 WordbookMainEntity 对象
 */
fun WordbookEntity.toMainEntity(): WordbookMainEntity {
    // Only renames fields. Values pass through unchanged, e.g. dayLear becomes
    // todayStudiedWordCount and wordCount becomes totalWordCount, so nulls and units stay as the
    // source has them.
    return WordbookMainEntity(
        wordbookId = this.wordbookId,
        coverUrl = this.picUrl,
        studyingWordbook = this.bookName,
        studyDays = this.studyDays,
        restDays = this.restDays,
        totalWordCount = this.wordCount,
        todayStudiedWordCount = this.dayLear,
        studiedWordCount = this.learned,
        canReview = this.canReview,
        dayReviewWordsCourse = this.dayReviewWordsCourse,
        dayLearWordsGoals = this.dayLearWordsGoals,
        dayReview = this.dayReview,
        dayReviewWordsGoals = this.dayReviewWordsGoals
    )
}
