/*
 * Builds a fixed sample practice state: SimulatePracticeState gathers eleven tip texts, eleven
 * questions and eleven options into a PracticeState1 that starts at index 0. PracticeState1 reads
 * the three lists at the same index through getQuestion and getOption, so question i is shown with
 * option i and tip i. The option texts come from two private helpers that give the same ten
 * segments, one set without pinyin and one with.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.practice.option.PracticeOptionWrapper
import com.cyvarix.taoliapp.practice.question.PracticeQuestionWrapper

/**
 * size is written as 11 by hand and has to match the list lengths. With 11, isLast() is true at
 * index 10, the last entry of each list. Adding or removing an entry without changing it moves
 * where the last question falls.
 */
fun SimulatePracticeState(): PracticeState1 {
    val questionDescList: List<String> = SimulatePracticeTipsList()
    val questions = SimulatePracticeQuestions()
    val options = SimulatePracticeOptions()

    return PracticeState1(
        index = 0,
        size = 11,
        questionDescList = questionDescList,
        questions = questions,
        options = options
    )
}

/**
 * Each tip is two lines that carry its 1-based number, so entry 0 ends in 1 and entry 10 ends in
 * 11; the number shown tells which index is on screen.
 */
fun SimulatePracticeTipsList(): List<String> {
    return (1..11).map {
        """标题标题标题标题$it
标题标题标题标题$it"""
    }
}

/**
 * The questions are listed in the order they are shown. Most item types appear both with and
 * without an audioUrl, and one type-4 entry also carries translateText.
 */
fun SimulatePracticeQuestions() = listOf(
    PracticeQuestionWrapper(itemType = 3, audioUrl = "mock audio url"),
    PracticeQuestionWrapper(itemType = 3, audioUrl = "mock audio url"),
    PracticeQuestionWrapper(itemType = 1),
    PracticeQuestionWrapper(itemType = 1),
    PracticeQuestionWrapper(itemType = 1),
    PracticeQuestionWrapper(itemType = 1, audioUrl = "mock audio url"),
    PracticeQuestionWrapper(itemType = 2),
    PracticeQuestionWrapper(itemType = 2, audioUrl = "mock audio url"),
    PracticeQuestionWrapper(itemType = 4),
    PracticeQuestionWrapper(itemType = 4, audioUrl = "mock audio url"),
    PracticeQuestionWrapper(
        itemType = 4,
        audioUrl = "mock audio url",
        translateText = "mock audio tips"
    ),
)

/**
 * Options pair with the questions above by position. Only the first three carry audio URLs (two,
 * three and four of them), and only the entries at positions 4 and 5 carry texts. The rest have
 * only an itemType.
 */
fun SimulatePracticeOptions() = listOf(
    PracticeOptionWrapper(
        itemType = 66,
        audioUrls = listOf("A", "B"),
    ),
    PracticeOptionWrapper(
        itemType = 67,
        audioUrls = listOf("A", "B", "C"),
    ),
    PracticeOptionWrapper(
        itemType = 68,
        audioUrls = listOf("A", "B", "C", "D"),
    ),
    PracticeOptionWrapper(
        itemType = 69,
    ),
    PracticeOptionWrapper(
        itemType = 61,
        texts = listOf(
            SimulateOptionTextCaps(),
            SimulateOptionSegCaps(),
            SimulateOptionTextCaps(),
        ),
    ),
    PracticeOptionWrapper(
        itemType = 62,
        texts = listOf(
            SimulateOptionTextCaps(),
            SimulateOptionSegCaps(),
            SimulateOptionTextCaps(),
            SimulateOptionSegCaps(),
        ),
    ),
    PracticeOptionWrapper(
        itemType = 69,
    ),
    PracticeOptionWrapper(
        itemType = 63,
    ),
    PracticeOptionWrapper(
        itemType = 64,
    ),
    PracticeOptionWrapper(
        itemType = 65,
    ),
    PracticeOptionWrapper(
        itemType = 70,
    ),
)

/**
 * Ten segments made of five texts, repeated twice, without pinyin.
 */
private fun SimulateOptionTextCaps() = listOf(
    SegmentCapEntity("1111111111"),
    SegmentCapEntity("2222222222"),
    SegmentCapEntity("333333333"),
    SegmentCapEntity("4444444444"),
    SegmentCapEntity("5555555555"),
    SegmentCapEntity("1111111111"),
    SegmentCapEntity("2222222222"),
    SegmentCapEntity("333333333"),
    SegmentCapEntity("4444444444"),
    SegmentCapEntity("5555555555"),
)

/**
 * The same ten texts as SimulateOptionTextCaps, each with the same pinyin, so options that mix the
 * two lists show rows with and without pinyin.
 */
private fun SimulateOptionSegCaps() = listOf(
    SegmentCapEntity("1111111111", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("2222222222", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("333333333", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("4444444444", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("5555555555", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("1111111111", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("2222222222", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("333333333", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("4444444444", pinyin = "nihaonihaonihao"),
    SegmentCapEntity("5555555555", pinyin = "nihaonihaonihao"),
)
