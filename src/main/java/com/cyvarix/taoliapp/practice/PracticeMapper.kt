/*
 * Turns practice entities into the wrappers the practice screens render: titles, question stems
 * and answer options. Text stems and text options both go through convertToAntText, which strips
 * bracketed runs with deRichText and then pairs each character or annotated word with its pinyin.
 * Those (pinyin, text) pairs are wrapped as SegmentCapEntity, and convertSegmentsToSentenceText
 * can flatten them into a pinyin line over a text line. For single-choice questions, the option
 * layout comes from getOptionType, using the first option's content tag and the number of options.
 */
package com.cyvarix.taoliapp.practice

import com.cyvarix.taoliapp.feat.domain.entity.PractiseAnnotationEntity
import com.cyvarix.taoliapp.feat.domain.entity.PractiseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PractiseOptionEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.executeCatchableOrDef
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORAL
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_UN_SUPPORT
import com.cyvarix.taoliapp.practice.option.PracticeOptionWrapper
import com.cyvarix.taoliapp.practice.question.PracticeQuestionWrapper

/**
 * Pinyin slot for a character with no annotation, so every character still yields a pair.
 */
internal const val PRACTICE_SPELL_PLACEHOLDER = " "
private const val TAG = "PracticeMapper"

/**
 * Joins all pinyin, then a newline, then all hanzi; e.g. segments (ni, 你) and (" ", 吗) give "ni "
 * + "\n" + "你吗".
 */
internal fun convertSegmentsToSentenceText(segments: List<SegmentCapEntity>): String {
    val pinyinBuilder = StringBuilder()
    val textBuilder = StringBuilder()
    segments.forEach { segment ->
        pinyinBuilder.append(segment.pinyin)
        textBuilder.append(segment.hanzi)
    }
    return pinyinBuilder.toString() + "\n" + textBuilder.toString()
}

fun convertToPracticeTitles(srcList: List<PractiseEntity>): List<String> {
    return srcList.map { practice ->
        practice.questionTitle
    }
}

/**
 * Stem type 1 gives item type 2 with only an image. Type 3 gives item type 3 with audio and
 * English text. Type 4 gives item type 2 with audio and image. Any other stem type becomes item
 * type 1 with annotated segments.
 */
fun convertToPracticeQuestions(srcList: List<PractiseEntity>): List<PracticeQuestionWrapper> {
    return srcList.map { practice ->
        when (practice.getStemTypeCompat()) {
            1 -> {
                PracticeQuestionWrapper(itemType = 2, imageUrl = practice.getStemImgUrlCompat())
            }
            3 -> {
                PracticeQuestionWrapper(itemType = 3, audioUrl = practice.getStemAudioUrl(), translateText = practice.stemContentTextEn)
            }
            4 -> {
                PracticeQuestionWrapper(itemType = 2, audioUrl = practice.getStemAudioUrl(), imageUrl = practice.getStemImgUrlCompat())
            }
            else -> {
                val compositeTextList = convertToAntText(practice.stemContentText, practice.stemContentAnnotations)
                    .map {
                        SegmentCapEntity(hanzi = it.second, pinyin = it.first)
                    }
                // Stem type 2 uses this text layout, but its audio URL is set to an empty string.
                PracticeQuestionWrapper(
                    itemType = 1,
                    audioUrl = if (practice.getStemTypeCompat() == 2) "" else practice.getStemAudioUrl(),
                    translateText = practice.stemContentTextEn,
                    segments = compositeTextList
                )
            }
        }
    }
}

/**
 * Only the "oral" and "single" question types get a real layout; any other value maps to the
 * unsupported option type with no question id passed.
 */
fun convertToPracticeOptions(srcList: List<PractiseEntity>): List<PracticeOptionWrapper> {
    return srcList.map { type ->
        when (type.questionType) {
            "oral" -> PracticeOptionWrapper(itemType = PRACTICE_OPTION_ORAL, questionId = type.id)
            "single" -> convertSingleOptions(type)
            else -> PracticeOptionWrapper(itemType = PRACTICE_OPTION_UN_SUPPORT)
        }
    }
}

/**
 * The content tag of the first option decides whether all options are shown as images, audio or
 * annotated text.
 */
private fun convertSingleOptions(src: PractiseEntity): PracticeOptionWrapper {
    val srcOptions = src.options
    // Stays -1 when no option id equals the first answer's option id, or when that id is null.
    var submitItemIndex = -1
    for (i in src.options.indices) {
        val optionId = src.options[i].id
        // Only the first answer is checked. If the option list is non-empty and answers is empty,
        // first() throws NoSuchElementException.
        val relatedId = src.answers.first().optionId
        if (relatedId != null && optionId == relatedId) {
            submitItemIndex = i
            break
        }
    }

    val option = srcOptions.firstOrNull()
    // With no options the tag is empty and the count is 0, which getOptionType maps to the
    // unsupported type.
    val optionTag = option?.getContentTag() ?: ""

    return PracticeOptionWrapper(
        itemType = getOptionType(optionTag, srcOptions.size),
        questionId = src.id,
        optionIds = src.options.map { it.id },
        imageUrls = if (optionTag == "img") srcOptions.map { it.getContentValue() } else emptyList(),
        audioUrls = if (optionTag == "audio") srcOptions.map { it.getContentValue() } else emptyList(),
        texts = if (optionTag == "img" || optionTag == "audio") emptyList() else {
            // Each option becomes its own segment list, so texts has one entry per option, in
            // option order.
            srcOptions.map { srcOption ->
                val annotations = convertToAntText(srcOption.contentText, srcOption.contentAnnotations)
                annotations.map {
                    SegmentCapEntity(hanzi = it.second, pinyin = it.first)
                }
            }
        },
        answerPosition = submitItemIndex
    )
}

/**
 * Only 2, 3 or 4 options have a layout; e.g. tag "img" with 3 options gives
 * PRACTICE_OPTION_IMAGE_3, and any tag other than "audio" or "img" falls to the text variant.
 */
private fun getOptionType(tag: String, count: Int): Int {
    return when (count) {
        2 -> if (tag == "audio") PRACTICE_OPTION_AUDIO_2 else if (tag == "img") PRACTICE_OPTION_IMAGE_2 else PRACTICE_OPTION_TEXT_2
        3 -> if (tag == "audio") PRACTICE_OPTION_AUDIO_3 else if (tag == "img") PRACTICE_OPTION_IMAGE_3 else PRACTICE_OPTION_TEXT_3
        4 -> if (tag == "audio") PRACTICE_OPTION_AUDIO_4 else if (tag == "img") PRACTICE_OPTION_IMAGE_4 else PRACTICE_OPTION_TEXT_4
        else -> PRACTICE_OPTION_UN_SUPPORT
    }
}


/**
 * Walks the plain text one position at a time and emits one pair per unannotated character, or one
 * pair per accepted annotation word, with pinyin first. Annotations are tried longest word first,
 * so a longer word wins over a shorter one that starts at the same spot.
 */
fun convertToAntText(richText: String, annotations: List<PractiseAnnotationEntity>): List<Pair<String, String>> {
    val plainText = deRichText(richText)
    val sortedAnnotations = annotations.sortedByDescending { it.word.length }
    val resList = mutableListOf<Pair<String, String>>()
    // Counts how often each word has fully matched so far; this count selects which occurrence an
    // annotation's index refers to.
    val wordCount = mutableMapOf<String/*word*/, Int/*count*/>()

    // Positions in sortedAnnotations that have already been applied; each annotation is accepted
    // at most once.
    val matchedAnnoList = mutableListOf<Int>()
    var startIndex = -1
    // Exclusive end of the last accepted word; positions before it are skipped.
    var endIndex = -1
    var tmpIndex = 0

    while (tmpIndex < plainText.length) {
        val currChar = plainText[tmpIndex]
        val currCheckStartIndex = tmpIndex
        tmpIndex++
        // still inside the last matched annotation word
        if (endIndex > currCheckStartIndex) continue

        var isAnnotationPinyinFound = false
        for ((index, annotation) in sortedAnnotations.withIndex()) {
            if (matchedAnnoList.contains(index)) continue

            val annoText = annotation.word
            startIndex = -1
            endIndex = -1
            // A mismatch resets startIndex, and startIndex is only set at subIndex 0. So it is
            // still set after the loop only if every character matched, and an empty word never
            // matches.
            for (subIndex in annoText.indices step 1) {
                val currSrcChar = plainText.getOrNull(currCheckStartIndex + subIndex)
                val currDesChar = annoText[subIndex]
                if (currSrcChar != null && currDesChar == currSrcChar) {
                    if (subIndex == 0) startIndex = currCheckStartIndex
                    if (startIndex == -1) {
                        endIndex = -1
                        startIndex = -1
                    } else {
                        endIndex = currCheckStartIndex + subIndex + 1
                    }
                } else {
                    endIndex = -1
                    startIndex = -1
                }
                "\t => ${annotation.word} > currSrc=$currSrcChar vs dest=$currDesChar | start=$startIndex & end=$endIndex".logd(TAG)
            }

            if (startIndex != -1) {
                val pinyinCount = executeCatchableOrDef(0) { wordCount[annotation.word] ?: 0 }
                // Here index is the 0-based occurrence to annotate. For text "好好" with word "好" at
                // index 1, position 0 has count 0 and emits a placeholder; position 1 has count 1
                // and emits the spell.
                if (annotation.index != pinyinCount) {
                    resList.add(Pair(PRACTICE_SPELL_PLACEHOLDER, currChar.toString()))
                    "ignore > $currChar > index=${annotation.index} & count=${pinyinCount}".logd(TAG)
                    // Clearing endIndex makes the following characters of this occurrence get
                    // scanned again instead of skipped.
                    endIndex = -1
                } else {
                    matchedAnnoList.add(index)
                    resList.add(Pair(annotation.spell, annotation.word))
                    "target > $currChar > start=$startIndex & end=$endIndex".logd(TAG)
                }
                wordCount[annotation.word] = (pinyinCount) + 1
                isAnnotationPinyinFound = true

                // Once any full match is found, accepted or not, no other annotation is tried at
                // this position.
                break
            }
            "ignore > $currChar".logd(TAG)
        }

        if (!isAnnotationPinyinFound) {
            resList.add(Pair(PRACTICE_SPELL_PLACEHOLDER, currChar.toString()))
        }
    }

    return resList
}

/**
 * Trims the text, then drops every run from '[' to ']', brackets included; e.g. "你[ni]好" becomes
 * "你好". Nesting is not tracked: the first ']' resumes copying.
 */
private fun deRichText(richText: String): String {
    val charStr = richText.trim()
    val resBuilder = StringBuilder()
    var isAppend = true
    charStr.forEach {
        if (it == '[') isAppend = false

        if (isAppend) {
            resBuilder.append(it)
        }

        if (it == ']') isAppend = true
    }

    return resBuilder.toString()
}
