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
    // dailyLessonWordCount and dayLearWordsGoals becomes dailyLessonGoalWordCount, so nulls and
    // units stay as the source has them.
    return WordbookMainEntity(
        wordbookId = this.wordbookId,
        bookCover = this.picUrl,
        bookName = this.bookName,
        studyDays = this.studyDays,
        restDays = this.restDays,
        bookWordCount = this.wordCount,
        dailyLessonWordCount = this.dayLear,
        studiedWordCount = this.learned,
        canReviewWordCount = this.canReview,
        dailyReviewCourse = this.dayReviewWordsCourse,
        dailyLessonGoalWordCount = this.dayLearWordsGoals,
        dailyReviewWordCount = this.dayReview,
        dailyReviewGoalWordCount = this.dayReviewWordsGoals
    )
}
