/*
 * Supplies fixed mock data for the exam module: exam lists per HSK level, one exam main page, one
 * exam report and the six HSK levels. buildExamList is the shared source of exam entries;
 * getExamsForLevel alters them, and getExamMain embeds an unaltered list alongside getHskList.
 * Every call builds new entity objects, so the changes made in getExamsForLevel do not carry over
 * between calls.
 */
package app.exam

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.fx.common.util.PlaceholderUrlBuilder
import com.cyvarix.taoliapp.fx.common.util.StringParser

/** 考试模块的模拟数据 */
object ExamSimulation {
    const val MOCK_EXAM_ID = "1"
    const val MOCK_CATEGORY_ID = "11"
    const val MOCK_PAPER_ID = "1674677349389463554"
    const val MOCK_REPORT_ID = "7"
    const val DEFAULT_VERSION = 1

    /**
     * Takes the seven entries from buildExamList and, for each index that StringParser.isOdd
     * accepts, sets state to 1 and coinCount to 7; the other entries keep their constructor
     * values.
     */
    fun getExamsForLevel(levelIndex: Int): List<ExamEntity> {
        return buildExamList(levelIndex).mapIndexed { index, item ->
            if (StringParser.isOdd(index)) {
                item.state = 1
                item.coinCount = 7
            }
            item
        }
    }

    fun getExamMain(): ExamMainEntity {
        // hskLevelId uses MOCK_CATEGORY_ID, which matches the HSK 2 entry in getHskList, and the
        // exam list is built for level index 1, so its titles also end in HSK 2.
        return ExamMainEntity(
            activityId = MOCK_EXAM_ID,
            title = "mock-title",
            intro = "mock-intro",
            coverUrl = PlaceholderUrlBuilder.landscapeUrl(),
            shareUrl = "https://lessons.example/",
            shareTitle = "mock-share-title",
            shareDesc = "mock-share-desc",
            shareCoverUrl = "https://lessons.example/",
            hskLevels = getHskList(),
            hskLevelId = MOCK_CATEGORY_ID,
            exams = buildExamList(1),
        )
    }

    fun getExamReport(): ExamReportEntity {
        return ExamReportEntity(
            reportId = MOCK_REPORT_ID,
            durationOfMin = 1,
            replyGrade = 7,
            coinCount = 7,
            comboCount = 7,
            isComboDoubleReward = true,
            results = listOf(
                ExamReportResultEntity(
                    answerText = "C",
                    replyText = "B",
                    explainText = "解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~解释~",
                    replyCount = 777,
                    replyCorrectPercent = "77.77"
                )
            ),
            examId = MOCK_PAPER_ID
        )
    }

    fun buildExamList(levelIndex: Int): List<ExamEntity> {
        val result = mutableListOf<ExamEntity>()
        // All seven entries share MOCK_PAPER_ID and the same question ids and differ only in type,
        // 1 through 7; for levelIndex 2 each title ends in HSK 3.
        repeat(7) { index ->
            val title = "23.01.12 - HSK ${levelIndex + 1}"
            result += ExamEntity(
                examId = MOCK_PAPER_ID,
                questionIds = listOf("1735270924077703170", "1735270924077703170"),
                createTimeStr = title,
                type = index + 1,
            )
        }
        // Reversing puts the highest type first, so the list runs from type 7 down to type 1.
        return result.reversed()
    }

    fun getHskList(): List<HskLevelEntity> = listOf(
        HskLevelEntity("00", 0, "HSK 1"),
        HskLevelEntity("11", 1, "HSK 2"),
        HskLevelEntity("22", 2, "HSK 3"),
        HskLevelEntity("33", 3, "HSK 4"),
        HskLevelEntity("44", 4, "HSK 5"),
        HskLevelEntity("55", 5, "HSK 6")
    )
}
