/*
 * Turns practice entities into the items the practice screens show: reply items chosen by question
 * type, stem items chosen by stem type and then by question type, interleaved match pagers, titles
 * and a map from index to type code. Each list conversion maps one entity to one output in input
 * order, so the results can be lined up by index. Stem and option text first goes through
 * removeDuplicateBrackets. annotateText then pairs each stretch of text with its annotation's
 * pinyin, and mergeAdjacentPinyin folds runs of unannotated Latin letters together. toSegment
 * wraps each pinyin and hanzi pair. The remaining helpers join or format segment lists and build
 * or read rank keys.
 */
package practice.helper

import com.blankj.utilcode.util.RegexUtils
import app.mapper.QuestionType
import app.practice.reply.PracticeReplyItem
import com.cyvarix.taoliapp.feat.domain.entity.PracticeAnnotationEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeOptionEntity
import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.parseIntOrDefault
import com.cyvarix.taoliapp.fx.common.util.parseLongOrDefault
import com.cyvarix.taoliapp.practice.PracticeMatchPager
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_AUDIO_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_IMAGE_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORAL
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_ORDER
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_2
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_3
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_TEXT_4
import com.cyvarix.taoliapp.practice.option.PRACTICE_OPTION_UN_SUPPORT
import practice.match.PracticeMatchItem
import practice.stem.PracticeStemItem

private const val LOG_TAG = "PracticeMapper"

private const val DEBUG = false

// /////////////////////////////////////////////////// 常量定义 ///////////////////////////////////////////////////

private const val SPACE = " "

/**
 * Used as the hanzi of a blank segment in fill-in stems; no pinyin is set alongside it here.
 */
private const val BLANK_PLACEHOLDER = "______"

/**
 * Equals what indexOf returns on a miss, and is also the option id used when an option's text does
 * not parse as a number.
 */
private const val NOT_FOUND = -1

/**
 * rankKey writes this prefix and parseRankKey strips it, so rankKey(3) gives "rank#3" and reading
 * that back gives 3.
 */
private const val RANK_PREFIX = "rank#"

/**
 * Written into a rank mapping when an answer does not contain the option, so it can be told apart
 * from a real position (0 or more) and from -1.
 */
private const val MISSING_RANK = -999

// /////////////////////////////////////////////////// 题目格式化 ///////////////////////////////////////////////////

/**
 * 构建选择题响应数据（单选题/判断题）
 */
private fun buildChoiceQuestion(entity: PracticeEntity, isJudge: Boolean = false): PracticeReplyItem {
    val firstOption = entity.options.firstOrNull()
    // Only the first option's tag decides the media kind for all options; with no options the tag
    // is empty, which takes the text path.
    val contentTag = firstOption?.contentTag.orEmpty()

    // Judge questions always get 71 whatever the option count.
    val itemType = if (isJudge) 71 else optionTypeCode(contentTag, entity.options.size)

    // Image URLs are filled only for the "img" tag, and audio URLs only for "audio", so at most
    // one of the three content lists is non-empty.
    val imageUrls = entity.options
        .takeIf { contentTag == "img" }
        ?.map { it.contentValue }
        .orEmpty()

    val audioUrls = entity.options
        .takeIf { contentTag == "audio" }
        ?.map { it.contentValue }
        .orEmpty()

    // Text segments are built per option only when the options are neither images nor audio.
    val textSegments = if (contentTag == "img" || contentTag == "audio") {
        emptyList()
    } else {
        entity.options.toOptionSegmentLists()
    }

    // 查找正确选项的索引
    val correctIndex = entity.options.indexOfFirst {
        // first() throws NoSuchElementException when answers is empty; if no option id equals the
        // first answer's optionId, correctIndex is -1.
        it.id == entity.answers.first().optionId
    }

    return PracticeReplyItem(
        itemId = entity.id,
        optionIds = entity.options.map { it.id },
        correctIndex = correctIndex,
        itemType = itemType,
        textsList = textSegments,
        imageUrls = imageUrls,
        audioUrls = audioUrls,
    )
}

/**
 * 选项题型：按选项数量和内容类型区分
 */
private fun optionTypeCode(contentTag: String, optionCount: Int): Int {
    // Example: 2 options tagged "audio" give PRACTICE_OPTION_AUDIO_2, while counts other than 2 or
    // 3, including 0, 1 and 5, fall to the *_4 codes.
    return when (optionCount) {
        2 -> when (contentTag) {
            "audio" -> PRACTICE_OPTION_AUDIO_2
            "img" -> PRACTICE_OPTION_IMAGE_2
            else -> PRACTICE_OPTION_TEXT_2
        }
        3 -> when (contentTag) {
            "audio" -> PRACTICE_OPTION_AUDIO_3
            "img" -> PRACTICE_OPTION_IMAGE_3
            else -> PRACTICE_OPTION_TEXT_3
        }
        else -> when (contentTag) {
            "audio" -> PRACTICE_OPTION_AUDIO_4
            "img" -> PRACTICE_OPTION_IMAGE_4
            else -> PRACTICE_OPTION_TEXT_4
        }
    }
}

/**
 * 构建口语题响应数据
 */
private fun buildOralQuestion(entity: PracticeEntity, fromSource: String): PracticeReplyItem {
    // Oral replies carry only the type, the entity id and the caller's source string.
    return PracticeReplyItem(
        itemType = PRACTICE_OPTION_ORAL,
        itemId = entity.id,
        from = fromSource,
    )
}


/**
 * 转换练习题响应数据列表
 */
fun List<PracticeEntity>.toQuestions(from: String): List<PracticeReplyItem> = map { entity ->
    when (entity.questionType) {
        "oral" -> buildOralQuestion(entity, from)
        "single" -> buildChoiceQuestion(entity)
        "judge" -> buildChoiceQuestion(entity, isJudge = true)
        "sort" -> buildSortQuestion(entity)
        "pinyin_write_word" -> buildPinyinWriteQuestion(entity)
        else -> PracticeReplyItem(itemType = PRACTICE_OPTION_UN_SUPPORT)
    }
}

/**
 * 构建排序题响应数据
 */
private fun buildSortQuestion(entity: PracticeEntity): PracticeReplyItem {
    // Segments and rankExtras are both built in option order, so entry i of each describes the
    // same option.
    val segments = entity.options.toWordSegmentLists()
    // An option's own id is read from its contentText as a Long; text that does not parse gives
    // -1.
    val rankExtras = entity.options.mapIndexed { index, option ->
        val optionId = option.contentText.parseLongOrDefault(NOT_FOUND.toLong())

        // 构建索引映射表和排序正确性标记
        val mappings = mutableListOf<Int>()
        // correctness[a] lists every position at which answer a ranks this option; it can end
        // early when later answers omit the option.
        val correctness = mutableListOf<MutableList<Int>>()

        // Example: answers with rankIds [5,7] and [7,5] and an option whose text is "7" give
        // mappings [1,0] and correctness [[1],[0]].
        entity.answers.forEachIndexed { answerIndex, rank ->
            val rankIndex = rank.rankIds.indexOf(optionId)
            // With answers [5] and [7], option "5" gets mappings [0, -999].
            mappings.add(if (rankIndex == NOT_FOUND) MISSING_RANK else rankIndex)

            rank.rankIds.forEachIndexed { rankOptionIndex, rankId ->
                if (rankId == optionId) {
                    // Earlier answers that do not contain this option get an empty list, so
                    // add(answerIndex, ...) always appends at this answer's position.
                    while (correctness.size < answerIndex) correctness.add(mutableListOf())
                    // After padding, the list is either exactly answerIndex long, so the new list
                    // is appended, or already holds this answer's list, so the position is added
                    // to it. Example: answers [5] and [7] with option "7" give [[],[0]].
                    correctness.getOrNull(answerIndex)?.add(rankOptionIndex)
                        ?: correctness.add(answerIndex, mutableListOf(rankOptionIndex))
                }
            }
        }

        // itemPosition is the option's index in entity.options.
        PracticeRankItemExtra(srcPositionList = mappings, srcPositionListSames = correctness, itemPosition = index)
    }
    return PracticeReplyItem(
        itemType = PRACTICE_OPTION_ORDER,
        itemId = entity.id,
        rankSegmentsList = segments,
        rankExtras = rankExtras.toList().toMutableList(),
    )
}

/**
 * 构建排序题选项分段：前缀 + 词语 + 后缀
 */
private fun List<PracticeOptionEntity>.toWordSegmentLists(): List<List<SegmentCapEntity>> = map { option ->
    val segments = mutableListOf<SegmentCapEntity>()
    // Blank prefixes and suffixes are dropped, so each option yields 1 to 3 segments, and the word
    // segment with its pinyin is always present.
    if (option.prefixCompat.isNotBlank()) {
        segments.add(SegmentCapEntity(hanzi = option.prefixCompat))
    }
    segments.add(SegmentCapEntity(hanzi = option.wordHanziCompat, pinyin = option.wordPinyinCompat))
    if (option.suffixCompat.isNotBlank()) {
        segments.add(SegmentCapEntity(hanzi = option.suffixCompat))
    }
    segments
}


// /////////////////////////////////////////////////// 题干处理 ///////////////////////////////////////////////////

/**
 * 构建题干段落列表
 */
private fun PracticeEntity.buildStemSegments(): List<SegmentCapEntity> {
    // The stem text is annotated into pinyin and hanzi pairs, and each pair becomes one segment.
    return annotateText(stemContentText, getStemContentAnnotations()).map { item ->
        toSegment(item)
    }.toList()
}

/**
 * Builds the same result as toOptionSegments: the option text is annotated and each pair becomes a
 * segment.
 */
private fun PracticeOptionEntity.buildOptionSegments(): List<SegmentCapEntity> {
    return annotateText(contentText, contentAnnotations).map { pair ->
        toSegment(pair)
    }.toList()
}

/**
 * Type 2 with only an image; buildImageAudioStem shares type 2 and differs only by also setting
 * audio.
 */
private fun buildImageOnlyStem(entity: PracticeEntity): PracticeStemItem {
    return PracticeStemItem(
        itemType = 2,
        imageUrl = entity.getStemImgUrlCompat(),
    )
}

private fun buildImageAudioStem(entity: PracticeEntity): PracticeStemItem {
    return PracticeStemItem(
        itemType = 2,
        audioUrl = entity.getStemAudioUrl(),
        imageUrl = entity.getStemImgUrlCompat()
    )
}

/**
 * Type 3 is audio with the English translation, which becomes "" when null.
 */
private fun buildAudioStem(entity: PracticeEntity): PracticeStemItem {
    return PracticeStemItem(
        itemType = 3,
        translateText = entity.stemContentTextEn ?: "",
        audioUrl = entity.getStemAudioUrl()
    )
}

/**
 * Type 1 is annotated text; when stemType is 2 the audio URL is blanked.
 */
private fun buildTextStem(entity: PracticeEntity, stemType: Int): PracticeStemItem {
    return PracticeStemItem(
        itemType = 1,
        segments = entity.buildStemSegments(),
        translateText = entity.stemContentTextEn ?: "",
        audioUrl = if (stemType == 2) "" else entity.getStemAudioUrl(),
    )
}

/**
 * 构建题干项
 */
fun List<PracticeEntity>.toStems(): List<PracticeStemItem> {
    // Stem type codes 4, 3, 666 and 1 pick a media layout; any other code falls through to a
    // choice by question type.
    return map { entity ->
        when (entity.getStemTypeCompat()) {
            4 -> buildImageAudioStem(entity)
            3 -> buildAudioStem(entity)
            666 -> buildImageStem(entity)
            1 -> buildImageOnlyStem(entity)
            else -> {
                // Sort questions get the annotated stem with blanks, pinyin-write questions get
                // type 6 carrying the whole entity, and all others get a text stem.
                when (entity.questionType) {
                    "sort" -> entity.buildAnnotatedStem()
                    "pinyin_write_word" -> entity.buildPinyinWriteStem()
                    else -> buildTextStem(entity, entity.getStemTypeCompat())
                }
            }
        }
    }
}

private fun PracticeEntity.buildPinyinWriteStem(): PracticeStemItem {
    return PracticeStemItem(itemType = 6, practiceEntity = this)
}

/**
 * Type 5 combines image, annotated segments, translation and audio.
 */
private fun buildImageStem(entity: PracticeEntity): PracticeStemItem {
    return PracticeStemItem(
        itemType = 5,
        imageUrl = entity.getStemImgUrlCompat(),
        segments = entity.buildStemSegments(),
        translateText = entity.stemContentTextEn ?: "",
        audioUrl = entity.getStemAudioUrl(),
    )
}

/**
 * 构建带标注文本
 */
private fun PracticeEntity.buildAnnotatedStem(): PracticeStemItem {
    // One extra is added for each annotated pair, so extras stay parallel to segments.
    val filledPositions = mutableListOf<PracticeRankItemExtra>()

    // This reads getStemContentTextCompat, whereas buildStemSegments reads stemContentText.
    val segments = annotateText(getStemContentTextCompat(), getStemContentAnnotations()).map { item ->
        if (item.second == "\u03a9") {
            filledPositions.add(createFillItem())
            listOf(blankSegment())
        } else {
            filledPositions.add(createTextItem())

            listOf(toSegment(item))
        }
    }

    // Counts the extras whose srcTag PracticeItemKind.isFill accepts.
    val fillCount = filledPositions
        .filter { PracticeItemKind.isFill(it.srcTag) }
        .count()

    // With no fill entries both lists are emptied, so a sort stem without blanks carries no rank
    // data.
    val finalSegments = if (fillCount == 0) mutableListOf() else segments.toList()
    val finalExtras = if (fillCount == 0) mutableListOf() else filledPositions

    // Type 4; the audio is blanked when the stemType property is 2.
    return PracticeStemItem(
        itemType = 4,
        translateText = stemContentTextEn ?: "",
        audioUrl = if (stemType == 2) "" else getStemAudioUrl(),
        rankSegmentsList = finalSegments,
        rankExtras = finalExtras,
    )
}

/**
 * 构建题目索引到题型的映射表
 */
fun List<PracticeEntity>.typeIndexMap() = mapIndexed { index, practice ->
    val practiceType = when {
        // The checks run in order, so an entity that is both a match type and a stem reply type
        // maps to 2, and one matching none maps to 0; the keys are list indices.
        practice.isMatchType() -> 2
        practice.isStemReplyType() -> 1
        practice.isNewType() -> 3
        else -> 0
    }
    index to practiceType
}.toMap()

/**
 * 构建题干标题列表
 */
fun List<PracticeEntity>.toTitles(): List<String> = map {
    // Uses questionTitle unless it is null or blank, else questionTypeName.
    it.getDisplayTitle()
}

/**
 * 获取题干显示标题
 */
fun PracticeEntity.getDisplayTitle() = questionTitle
    .takeIf { !it.isNullOrBlank() }
    ?: questionTypeName

/**
 * 过滤出支持的题型
 */
fun List<PracticeEntity>.filterSupported(): List<PracticeEntity> = filter { it.isSupported() }

fun PracticeEntity.isSupported(): Boolean {
    // An entity is supported only when QuestionType.isValidType accepts its questionType string.
    return QuestionType.isValidType(questionType)
}

/**
 * 构建选项分段
 */
private fun PracticeOptionEntity.toOptionSegments(): List<SegmentCapEntity> {
    return annotateText(contentText, contentAnnotations).map { pair ->
        toSegment(pair)
    }
}

/**
 * Builds one segment list per option, in option order.
 */
private fun List<PracticeOptionEntity>.toOptionSegmentLists() = map { option ->
    option.toOptionSegments()
}

// /////////////////////////////////////////////////// 配对题处理 ///////////////////////////////////////////////////

/**
 * 配对项的内容类型
 */
fun PracticeOptionEntity.optionKind(): Int {
    // Kind codes: "img" is 2, "audio" is 3, and any other tag, including empty, is 1 (text).
    return when (contentTag) {
        "img" -> 2
        "audio" -> 3
        else -> 1
    }
}

fun PracticeOptionEntity.buildMatchOption(
    position: Int,
    key: Long,
): PracticeMatchItem {
    val type = optionKind()
    // The kind goes into id, the option's own id into timeMs and the partner id into durationMs;
    // only the content field matching the kind is filled, and the others stay empty.
    return PracticeMatchItem(
        id = type,
        timeMs = id,
        position = position,
        durationMs = key,
        texts = if (type == 1) buildOptionSegments() else emptyList(),
        imgUrl = if (type == 2) contentValue else "",
        audioUrl = if (type == 3) contentValue else "",
    )
}

/**
 * 构建配对题分组列表
 */
fun List<PracticeEntity>.buildMatchPagers(): List<PracticeMatchPager> = map { phase ->
    val matchItems = mutableListOf<PracticeMatchItem>()

    // 只处理左右选项都有效的情况
    val leftRaw = phase.leftOptions
    // Null or empty left options give a pager with no matches rather than skipping the entity, so
    // pagers stay one per entity.
    val leftOptions = leftRaw?.takeIf { it.isNotEmpty() } ?: return@map PracticeMatchPager(
        questionId = phase.id,
        matches = matchItems,
    )

    val rightRaw = phase.rightOptions
    // The right side must be non-empty and exactly as long as the left, or again an empty pager is
    // returned.
    val rightOptions = rightRaw?.takeIf { it.isNotEmpty() && it.size == leftOptions.size }
        ?: return@map PracticeMatchPager(
            questionId = phase.id,
            matches = matchItems,
        )

    // Left and right options are interleaved. Example: 2 pairs give indices 0..3, which read L0,
    // R0, L1, R1, with position = index / 2 giving 0, 0, 1, 1.
    val totalItems = leftOptions.size * 2
    for (index in 0 until totalItems) {
        val position = index / 2
        // Even indices take the left option and odd ones the right, both at position.
        val currentOption = if (StringParser.isEvenValue(index)) {
            leftOptions.getOrNull(position)
        } else {
            rightOptions.getOrNull(position)
        } ?: continue

        // 取第一个给出有效配对 id 的答案
        var matchId = 0L
        // Searches the answers in order for one that lists this option's id.
        for (answer in phase.answers) {
            if (answer.matchIds.contains(currentOption.id)) {
                // The partner is the first other id in that answer; if the answer holds only this
                // id, matchId stays 0 and the search goes on, so an unmatched option keeps 0.
                matchId = answer.matchIds.firstOrNull { it != currentOption.id } ?: 0L
                if (matchId != 0L) break
            }
        }
        // The interleaved index, not the pair position, is stored as the item's position.
        val matchRole = currentOption.buildMatchOption(index, matchId)
        matchItems.add(matchRole)
    }

    PracticeMatchPager(
        questionId = phase.id,
        matches = matchItems,
    )
}

private fun buildPinyinWriteQuestion(entity: PracticeEntity): PracticeReplyItem {
    // Only type 98 and a fixed correctIndex of 1 are set; no id is copied from the entity.
    return PracticeReplyItem(
        itemType = 98,
        correctIndex = 1,
    )
}

// ////////////////////////////////////////////////////// 字符串格式化处理 ////////////////////////////////////////////////////////

/**
 * 拼接所有拼音
 */
fun Collection<SegmentCapEntity>.joinPinyin(): String =
    joinToString("") { it.pinyin }

/**
 * 拼接所有汉字
 */
fun Collection<SegmentCapEntity>.joinHanzi(): String {
    // Like joinPinyin, this concatenates with no separator, so the segments ("ni","你") and
    // ("hao","好") give "你好" here and "nihao" from joinPinyin.
    return joinToString("") { it.hanzi }
}

fun SegmentCapEntity.format(): String {
    // Returns "" only when both parts are blank; otherwise pinyin sits on the line above the
    // hanzi.
    if (pinyin.isBlank() && hanzi.isBlank()) return ""
    return "${pinyin}\n${hanzi}"
}

/**
 * Applies the same two-line layout as format to a whole collection, concatenating all pinyin and
 * all hanzi separately.
 */
fun Collection<SegmentCapEntity>.mergeText(): String {
    val pinyin = StringBuilder()
    val hanzi = StringBuilder()

    // 将拼音和汉字分别拼接
    forEach {
        pinyin.append(it.pinyin)
        hanzi.append(it.hanzi)
    }

    val pinyinText = pinyin.toString()
    val hanziText = hanzi.toString()

    // An empty collection, or one holding only blank text, gives "".
    if (pinyinText.isBlank() && hanziText.isBlank()) return ""
    return "${pinyin}\n${hanzi}"
}

/**
 * 排序项的 key
 */
fun rankKey(position: Int) = "$RANK_PREFIX$position"

/**
 * Non-strings, strings without the prefix, and suffixes that do not parse all give -1; for example
 * "rank#x" gives -1.
 */
fun Any?.parseRankKey(): Int = if (this is String && startsWith(RANK_PREFIX)) {
    substring(RANK_PREFIX.length).parseIntOrDefault(-1)
} else -1

fun blankSegment(): SegmentCapEntity = SegmentCapEntity(hanzi = BLANK_PLACEHOLDER)

/**
 * 将 拼音 to 汉字 转换为分段
 */
fun toSegment(pinyinAndHanzi: Pair<String, String>): SegmentCapEntity {
    // The pair's first element is the pinyin and its second is the hanzi.
    val pinyin = pinyinAndHanzi.first
    val hanzi = pinyinAndHanzi.second
    return SegmentCapEntity(
        hanzi = hanzi,
        pinyin = pinyin,
    )
}

/**
 * 去掉中括号及其中的内容
 */
private fun String.removeDuplicateBrackets(): String {
    val result = StringBuilder()
    var shouldKeep = true // 控制是否保留括号内内容的标志
    // Trims before scanning, so surrounding whitespace is dropped even when there are no brackets.
    val text = trim()

    // Example: "你[ni]好" gives "你好"; an unclosed '[' drops the rest of the text.
    text.forEach { char ->
        if (char == '[') shouldKeep = false
        if (shouldKeep) result.append(char)
        // Brackets are not counted, so "a[b[c]d]e" gives "ad]e": the first ']' turns keeping back
        // on.
        if (char == ']') shouldKeep = true
    }
    return result.toString()
}

/**
 * 将后台返回的带符号富文本转换为拼音+汉字的二元组列表
 */
fun annotateText(
    richText: String, annotations: List<PracticeAnnotationEntity>,
): List<Pair<String, String>> {
    // Matching runs against the text with bracketed parts removed.
    val hanziSequence = richText.removeDuplicateBrackets()
    // 按汉字长度降序，优先匹配长的标注
    val filtered = annotations.sortedByDescending { it.hanzi.length }
    // The result pairs, in text order, before Latin runs are merged.
    val pinyinGroups = mutableListOf<Pair<String, String>>()
    // Keyed by annotation hanzi: counts every position where that hanzi matched, so
    // annotation.index picks which occurrence gets the pinyin.
    val pinyinCounts = mutableMapOf<String, Int>() // 全局计数器-无论是否有效，都计数
    // Indices into the sorted list of annotations already applied; each annotation is used at most
    // once.
    val processedIndices = mutableListOf<Int>()

    // 将当前汉字映射到标注上
    var pointer = -1
    hanziSequence.forEachIndexed { index, char ->
        // 跳过已匹配的区域
        if (pointer > index) {
            // After a match, pointer is one past its last character, so the rest of the matched
            // word is skipped. A 2-character match at 4 skips index 5 and resumes at 6.
            return@forEachIndexed
        }

        // Longer annotations are tried first, and only the first one matching at this position is
        // considered.
        for (matchIndex in filtered.indices) {
            val annotation = filtered[matchIndex]
            // Applied annotations are skipped, so a later occurrence of the same hanzi needs its
            // own annotation.
            if (matchIndex in processedIndices) continue

            val length = annotation.hanzi.length
            var startTag = -1
            pointer = -1
            // Compares the annotation character by character; once one character fails, every
            // later one is forced to fail too.
            for (itemIndex in 0 until length) {
                pointer = index + itemIndex
                val actualChar = hanziSequence.getOrNull(pointer)
                val hanziChar = annotation.hanzi[itemIndex]
                if (actualChar == null || hanziChar != actualChar || (itemIndex != 0 && startTag == -1)) {
                    // 匹配失败，重置
                    startTag = -1
                    pointer = -1
                } else {
                    // On a hit, pointer moves past the compared character, so a full match of
                    // length L leaves it at index + L.
                    pointer++
                    startTag = index
                }
                // Traces every comparison through the debug logger.
                LogHelper.logDebug("\t => ${annotation.hanzi} > src=${actualChar} vs dest=${hanziChar} at [${startTag}, $pointer]", LOG_TAG)
            }

            // startTag stays set only when every character of the annotation matched.
            if (startTag != -1) {
                val target = annotation.hanzi
                val count = (pinyinCounts[target] ?: 0)

                // Example: for "好好" and an annotation {好, hao, index 1}, position 0 matches with
                // count 0, so it gets no pinyin; position 1 matches with count 1, so it gets
                // "hao".
                if (annotation.index != count) {
                    // A match at the wrong occurrence adds just this character without pinyin, and
                    // clearing pointer lets the next character be matched normally.
                    pinyinGroups.add(SPACE to char.toString())
                    LogHelper.logDebug("ignore > $char > index=${annotation.index} & count=${count}", LOG_TAG)
                    pointer = -1
                } else {
                    processedIndices.add(matchIndex)
                    pinyinGroups.add(annotation.pinyin to annotation.hanzi)
                    LogHelper.logDebug("target > $char > start=$startTag & end=$pointer", LOG_TAG)
                }
                // The count rises whether or not the occurrence was used.
                pinyinCounts[target] = count + 1
                // Moves to the next character without adding the plain pair below.
                return@forEachIndexed
            }
            LogHelper.logDebug("ignore > $char", LOG_TAG)
        }

        // 没有匹配项，直接添加当前字符
        pinyinGroups.add(SPACE to char.toString())
    }
    // Runs of plain Latin letters are then merged into single pairs.
    return pinyinGroups.mergeAdjacentPinyin()
}

/**
 * Merges runs of pairs that have blank pinyin and Latin letters into one pair, keeping all other
 * pairs as they are and in order.
 */
private fun List<Pair<String, String>>.mergeAdjacentPinyin(): List<Pair<String, String>> {
    val pinyinGroups = this

    val temp = mutableListOf<Pair<String, String>>()
    val pinyin = StringBuilder()
    val hanzi = StringBuilder()
    // 合并连续的无拼音英文字母（含其间的空格）
    pinyinGroups.forEach {
        val (pinyinSrc, hanziSrc) = it
        // Any blank pinyin counts, including the single space that annotateText puts on
        // unannotated characters.
        val isEmptyPinyin = pinyinSrc.isBlank() || pinyinSrc == " "
        // The regex must cover the whole hanzi string; a space joins the run only when the run
        // already holds letters, so a leading space stays on its own.
        val isLatinLetter = RegexUtils.isMatch("[a-zA-Z]+", hanziSrc) || // 英文字母
                (hanziSrc == " " && hanzi.isNotBlank()) // 已有英文时的空格

        // Example: (" ","O"), (" ","K"), (" "," "), ("hao","好") gives ("   ","OK ") and then
        // ("hao","好").
        if (isEmptyPinyin && isLatinLetter) {
            hanzi.append(hanziSrc)
            pinyin.append(pinyinSrc)
        } else {
            // A pair that cannot join ends the current run, which is emitted before that pair to
            // keep the order.
            if (hanzi.isNotBlank()) {
                temp.add(pinyin.toString() to hanzi.toString())
                hanzi.clear()
                pinyin.clear()
            }
            temp.add(pinyinSrc to hanziSrc)
        }
    }
    // Emits a run that reaches the end of the list.
    if (hanzi.isNotBlank()) {
        temp.add(pinyin.toString() to hanzi.toString())
    }
    return temp
}
