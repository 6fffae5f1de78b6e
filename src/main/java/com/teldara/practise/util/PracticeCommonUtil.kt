/*
 * Turns practice question data into what the practice screens show and play. Lookup helpers pick
 * audio and image URLs by falling back from explicit fields to tagged stem children. String
 * helpers rebuild stem or answer text with ○ placeholders, numbered blanks or doubled line breaks.
 * The tokenizers match stem text forward against a WordExplain list. Several display methods then
 * clear a FlowLayout, inflate one item view per token and style it through the private span
 * builders, whose font sizes come from the size getters. Score helpers map a result to colors,
 * sounds, tips and comments, and the split helpers expand reading parent questions into one copy
 * per child; the only shared state is playAudioJob.
 */
package com.teldara.practise.util

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.teldara.practise.R
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PinYinScoreBO
import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.PractiseOptionAnswer
import com.teldara.practise.bean.SortSentenceAnswerDisplayBean
import com.teldara.practise.bean.SortSentenceOptionAnswer
import com.teldara.practise.bean.StemAudios
import com.teldara.practise.bean.StemContent
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.ItemFlowText2Binding
import com.teldara.practise.databinding.ItemFlowTextBinding
import com.teldara.practise.databinding.ItemSortViewanswerFlowTextBinding
import com.teldara.practise.enums.PinyinWriteWordChildrenFillType
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.enums.SortStemChildrenTag

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import app.strings.ResourceStrings

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.net.AppCoroutineScope

import org.apmem.tools.layouts.FlowLayout
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Being a Kotlin object, one instance serves every caller, so playAudioJob is shared by every
 * screen that uses these helpers.
 */
object PracticeCommonUtil {

    /**
     * Public and shared: delayShowAudioLoad cancels whatever job is stored here before storing its
     * own, so of its requests only the latest is left uncancelled.
     */
    var playAudioJob: Job? = null // 延迟显示音频加载中的任务

    /**
     * 延迟显示音频加载中的浮动
     */
    fun delayShowAudioLoad(gapTime: Long = 2000L, executeLoadEx: () -> Unit) {
        // Cancelling first means each call replaces the previous request instead of adding a
        // second one running alongside it.
        playAudioJob?.cancel()
        playAudioJob = null
        // The fully qualified call reaches the top-level function of the same name in this package
        // rather than recursing into this member.
        playAudioJob = AppCoroutineScope.scope().launch {
            // The loading state is shown only if the player is still buffering after the delay.
            com.teldara.practise.util.delayShowAudioLoad(gapTime, executeLoadEx)
        }
    }

    /**
     * 是否是json字符串
     */
    fun isJson(target: String): Boolean {
        // Empty input returns false without invoking any parser.
        if (StringUtils.isEmpty(target)) return false
        var result = false
        try {
            // Only the first character picks the parser, so leading whitespace sends an array to
            // JSONObject, which rejects it: " [1]" gives false while "[1]" gives true.
            if (target.startsWith("[")) {
                JSONArray(target)
            } else {
                JSONObject(target)
            }
            // Reached only when the constructor did not throw; the parsed value is discarded
            // because only success matters, and a JSONException leaves result false.
            result = true
        } catch (_: JSONException) {
        }
        return result
    }

    /**
     * 获取配文音频地址
     */
    fun getStemAudioUrl(
        questionAudios: List<StemAudios>?,
        questionContents: List<StemContent>?
    ): String {
        // Stays empty when no source yields a URL, so callers get "" rather than null.
        var audioUrl = ""
        // An explicit audio list wins and only its first entry is used; the stem content is
        // scanned only when that list is null or empty.
        if (questionAudios.isNullOrEmpty()) {
            if (questionContents != null && questionContents.isNotEmpty()) {
                for (item in questionContents) {
                    // Children are scanned in order and the first whose tag equals the audio tag
                    // supplies the URL; later audio children are ignored.
                    if (item.children != null && item.children!!.isNotEmpty()) {
                        var isBreak = false
                        for (subItem in item.children!!) {
                            if (subItem.tag == SortStemChildrenTag.TAG_AUDIO.tag) {
                                audioUrl = subItem.value.toString()
                                isBreak = true
                                break
                            }
                        }
                        // The inner break leaves only the children loop, so this flag stops the
                        // outer loop too and keeps the first match instead of letting a later
                        // content item overwrite it.
                        if (isBreak) break
                    }
                }
            }
        } else {
            audioUrl = questionAudios[0].url.toString()
        }
        return audioUrl
    }

    /**
     * 获取选项音频地址
     */
    fun getOptionAudioUrl(
        questionAudioUrl: String?,
        optionAudioUrl: String?,
        questionContentList: List<StemContent>?
    ): String? {
        // Priority is questionAudioUrl, then optionAudioUrl, then the first audio-tagged stem
        // child; with none of them the result is "", not null, despite the nullable return type.
        var url = ""
        if (questionAudioUrl.isNullOrEmpty()) {
            if (!optionAudioUrl.isNullOrEmpty()) {
                url = optionAudioUrl
            } else {
                if (questionContentList != null && questionContentList.isNotEmpty()) {
                    var isContinue = false
                    for (item in questionContentList) {
                        if (item.children != null && item.children!!.isNotEmpty()) {
                            for (subItem in item.children!!) {
                                if (subItem.tag == SortStemChildrenTag.TAG_AUDIO.tag) {
                                    url = subItem.value.toString()
                                    isContinue = true
                                    break
                                }
                            }
                            // Stops the outer loop as well, so the first audio child across all
                            // content items is the one kept.
                            if (isContinue) break
                        }
                    }
                }
            }
        } else {
            url = questionAudioUrl
        }
        return url
    }

    /**
     * 获取选项图片地址
     */
    fun getOptionImageUrl(
        optionImage: String?,
        optionImageUrl: String?,
        questionContentList: List<StemContent>?
    ): String? {
        // Same precedence as getOptionAudioUrl but for images: optionImage, then optionImageUrl,
        // then the first child tagged as an image, and "" when all are missing.
        var url = ""
        if (optionImage.isNullOrEmpty()) {
            if (!optionImageUrl.isNullOrEmpty()) {
                url = optionImageUrl
            } else {
                if (questionContentList != null && questionContentList.isNotEmpty()) {
                    var isContinue = false
                    for (item in questionContentList) {
                        if (item.children != null && item.children!!.isNotEmpty()) {
                            for (subItem in item.children!!) {
                                // Matching the image tag means audio or text children in the same
                                // content are passed over.
                                if (subItem.tag == SortStemChildrenTag.TAG_IMAGE.tag) {
                                    url = subItem.value.toString()
                                    isContinue = true
                                    break
                                }
                            }
                            if (isContinue) break
                        }
                    }
                }
            }
        } else {
            url = optionImage
        }
        return url
    }

    /**
     * 拼接所有选项的文本内容
     */
    fun getAllOptionContentText(optionList: List<PractiseOption>?): String {
        // Options are concatenated with no separator; a null or empty list gives "".
        var allOrigin = ""
        if (optionList != null && optionList.isNotEmpty()) {
            val sb = StringBuilder()
            for (item in optionList) {
                // For each option the first available source wins: contentText, else the span
                // children of content, else the words of wordExplain, else contentText itself.
                if (!item.contentText.isNullOrEmpty()) {
                    sb.append(item.contentText)
                } else if (item.content != null && item.content!!.isNotEmpty()) {
                    for (subItem in item.content!!) {
                        val children = subItem.children
                        if (children != null) {
                            for (value in children) {
                                if (value.tag == SortStemChildrenTag.TAG_SPAN.tag) {
                                    // Spans that are empty or only whitespace are dropped, so
                                    // spacing spans between words add nothing to the result.
                                    if (!StringUtils.isTrimEmpty(value.value)) {
                                        sb.append(value.value)
                                    }
                                }
                            }
                        }
                    }
                    // This test reads everything accumulated so far across options, not just the
                    // current one, so it can only pass while all earlier options contributed
                    // nothing.
                    if (StringUtils.isEmpty(sb.toString()) || "\u00a0" == sb.toString() || " " == sb.toString()) {
                        if (!item.contentText.isNullOrEmpty()) {
                            sb.append(item.contentText)
                        }
                    }
                } else if (item.wordExplain != null && item.wordExplain!!.isNotEmpty()) {
                    for (subItem in item.wordExplain!!) {
                        sb.append(subItem.word)
                    }
                } else {
                    sb.append(item.contentText.toString())
                }
            }
            allOrigin = sb.toString()
        }
        return allOrigin
    }


    /**
     * 获取分段选文阅读提示信息
     */
    fun getCoursePartTips(index: Int): String {
        // The string array is looked up afresh on every call.
        val partTipsArray = StringUtils.getStringArray(R.array.course_part_value)
        // index is 1-based and clamped at the top: with five tips, index 3 reads entry 2, while
        // index 9 reads the last entry, 4.
        val currentPosition = if (index > partTipsArray.size) partTipsArray.size - 1 else index - 1
        return partTipsArray[currentPosition]
    }

    /**
     * 配对题点击左边选项错误答案列表
     */
    fun getMatchWrongAnswerList(
        dataList: List<PracticeMatchOptionBean>,
        practiseOptionAnswerList: List<PractiseOptionAnswer>?,
        findAnswerLeftOptionType: Int,
        findAnswerRightOptionType: Int,
        realLeftOptionList: List<PractiseOption>?,
        realRightOptionList: List<PractiseOption>?
    ): List<PracticeMatchOptionBean> {
        // Returned empty when any required input is missing.
        val newMatchOptionList = ArrayList<PracticeMatchOptionBean>()

        //数据判空
        if (practiseOptionAnswerList == null || practiseOptionAnswerList.isEmpty() || realLeftOptionList == null || realLeftOptionList.isEmpty() || realRightOptionList == null || realRightOptionList.isEmpty()) {
            return newMatchOptionList
        }

        //左侧可点击事件的错误点击项
        val newLeftOptionAnswerList = ArrayList<PractiseOptionAnswer>()
        //左侧错误点击项对应的选项
        val newLeftMatchOptionAnswerList = ArrayList<PractiseOption>()
        //右侧错误点击项对应的选项
        val newRightMatchOptionAnswerList = ArrayList<PractiseOption>()

        //根据左侧点击项筛选出错误对应项
        for (result in dataList) {
            // Only pairs the user got wrong are looked up, and leftOption must be non-null for
            // them. Each answerText holds "leftId,rightId", and the first answer whose left id
            // matches is taken, so a left id listed twice uses its first entry.
            if (!result.isCorrect) {
                //根据结果ID匹配的错误项
                for (answerText in practiseOptionAnswerList) {
                    if (result.leftOption!!.id == answerText.answerText?.substringBefore(",")) {
                        newLeftOptionAnswerList.add(answerText)
                        break
                    }
                }
            }
        }

        //匹配错误项中的选项问题
        for (optionResult in newLeftOptionAnswerList) {

            //左侧选项ID匹配完成
            for (optionItem in realLeftOptionList) {
                // The left half of the correct pair locates the left option and the part after the
                // comma locates the right option, each by first id match.
                if (optionItem.id == optionResult.answerText?.substringBefore(",")) {
                    newLeftMatchOptionAnswerList.add(optionItem)
                    break
                }
            }

            //右侧选项ID匹配完成
            for (optionItem in realRightOptionList) {
                if (optionItem.id == optionResult.answerText?.substringAfter(",")) {
                    newRightMatchOptionAnswerList.add(optionItem)
                    break
                }
            }
        }

        //找出对应选项错误项
        val count = newLeftMatchOptionAnswerList.size + newRightMatchOptionAnswerList.size
        // Each matched answer normally adds one option to each side, so half the combined size is
        // the pair count: three wrong answers give 3 + 3 = 6 and three rebuilt pairs, index i of
        // each list forming pair i.
        val realCount = count / 2
        for (item in 0 until realCount) {
            val newPracticeMatchOptionBean = PracticeMatchOptionBean()
            // These are the same option objects held in realLeftOptionList and
            // realRightOptionList, so clearing isSelect and setting the option types changes the
            // caller's lists too.
            newLeftMatchOptionAnswerList[item].isSelect = false
            newPracticeMatchOptionBean.leftOption = newLeftMatchOptionAnswerList[item]
            newPracticeMatchOptionBean.leftOption?.leftOptType = findAnswerLeftOptionType
            newRightMatchOptionAnswerList[item].isSelect = false
            newPracticeMatchOptionBean.rightOption = newRightMatchOptionAnswerList[item]
            newPracticeMatchOptionBean.rightOption?.rightOptType = findAnswerRightOptionType
            newMatchOptionList.add(newPracticeMatchOptionBean)
        }

        return newMatchOptionList
    }

    /**
     * 填空题。点击填充选项拼音填充（查看解析）
     */
    fun getPinyinWriteWordAnswerWordExplain(
        practiseOptionAnswers: List<PractiseOptionAnswer>?,
        optionMap: LinkedHashMap<String, PinyinWriteWordStemEditTextBean>,
        realWordExplainList: List<WordExplain>?,
        newWordExplainList: List<WordExplain>?
    ): List<WordExplain> {
        // Any missing input yields a fresh empty list, and no bean is changed.
        if (practiseOptionAnswers == null || practiseOptionAnswers.isEmpty() || realWordExplainList == null || realWordExplainList.isEmpty() ||
            newWordExplainList == null || newWordExplainList.isEmpty()
        ) {
            return ArrayList()
        }

        // Pass one: for each answer with a matching edit box, record correctness by exact equality
        // of typed text and answerText. Then write the correct answer into newWordExplainList at
        // the box's token position: pinyin with every | removed ("a|b" becomes "ab") and the word
        // wrapped in full-width parentheses.
        for (answer in practiseOptionAnswers) {
            if (optionMap.containsKey(answer.optionId)) {
                val editPinyinWriteWord = optionMap[answer.optionId]!!
                editPinyinWriteWord.isCorrect = (editPinyinWriteWord.inputContent == answer.answerText)
                // wordExplainPosition addresses the same token in both lists, so it must be a
                // valid index in each.
                val wordExplain = newWordExplainList[editPinyinWriteWord.wordExplainPosition]
                wordExplain.pinyin =
                    editPinyinWriteWord.mPractiseOption!!.pinyin.toString().replace("|", "")
                wordExplain.word = "（${answer.answerText}）"
            }
        }

        // Pass two covers every edit box, answered or not, copying the typed text and pass one's
        // correctness into realWordExplainList. It must run after pass one or isCorrect would be
        // stale. Both lists change in place, and newWordExplainList is returned.
        for (answerKey in optionMap.keys) {
            val answerItem = optionMap[answerKey]!!
            val wordExplain = realWordExplainList[answerItem.wordExplainPosition]
            wordExplain.mPinyinWriteWordChildrenFillType =
                PinyinWriteWordChildrenFillType.TAG_EDITTEXT_FILLING
            wordExplain.pinyin =
                answerItem.mPractiseOption!!.pinyin.toString().replace("|", "")
            wordExplain.word = answerItem.inputContent
            wordExplain.isCorrect = answerItem.isCorrect
            wordExplain.isShowAnswer = true
        }

        return newWordExplainList
    }


    /**
     * 排序题根据答案标记作答结果并填充正确答案
     */
    fun getSortAnswerWordExplain(
        answerUrl: String?,
        previousSideOptionList: List<PractiseOption>?,
        realWordExplainList: List<WordExplain>?,
        newWordExplainList: List<WordExplain>?,
        sortOptionCache: LinkedHashMap<Int, Boolean>?
    ): List<WordExplain> {

        // Any missing input gives a fresh empty list and leaves sortOptionCache untouched.
        if (answerUrl == null || answerUrl.isEmpty() || previousSideOptionList == null || previousSideOptionList.isEmpty() ||
            realWordExplainList == null || realWordExplainList.isEmpty() || newWordExplainList == null || newWordExplainList.isEmpty() ||
            sortOptionCache == null || sortOptionCache.isEmpty()
        ) {
            return ArrayList()
        }

        // answerUrl is read as the comma-separated word ids in their correct order.
        val answerArray = answerUrl.split(",")
        // One iterator serves all answer ids, so each id resumes where the previous stopped,
        // skipping entries already true and taking the next open slot. With ids "a,b" and cache
        // {2: false, 5: false}, "a" is checked at slot 2 and "b" at slot 5; ids beyond the open
        // slots go unused.
        val cacheIterator = sortOptionCache.entries.iterator()
        var position = 0

        for (value in answerArray) {
            while (cacheIterator.hasNext()) {
                val item = cacheIterator.next()
                val key = item.key
                if (!sortOptionCache[key]!!) {
                    val wordExplain = realWordExplainList[key]
                    // The user's pick for a slot counts as right only when its clicked word id
                    // equals the expected id; the verdict is written into realWordExplainList.
                    if (wordExplain.clickOptionWordId == value) {
                        wordExplain.isShowAnswer = true
                        wordExplain.isCorrect = true
                    } else {
                        wordExplain.isShowAnswer = true
                        wordExplain.isCorrect = false
                    }

                    val alreadyInput = newWordExplainList[key]
                    // The expected option is copied into newWordExplainList at the same slot;
                    // position counts the options scanned before the match, so a match at the
                    // third option stores 2.
                    for (option in previousSideOptionList) {
                        if (option.wordId == value) {
                            alreadyInput.pinyin = option.pinyin.toString().replace("|", "")
                            alreadyInput.word = option.word
                            alreadyInput.clickOptionActualPosition = position
                            alreadyInput.isShowAnswer = true
                            alreadyInput.isCorrect = true
                            break
                        }
                        position++
                    }
                    // Reset for the next slot; the shared iterator, not position, carries progress
                    // between ids.
                    position = 0
                    // Writing the flag back marks the slot done in the caller's map, so a later
                    // call skips it.
                    sortOptionCache[key] = true
                    break
                }
            }
        }

        return newWordExplainList
    }

    /**
     * 展示拖拽作答题替换后的答案（未查看答案）
     */
    fun getSortSentenceAnswerContentText(
        answerBean: PractiseOptionAnswer,
        practiseOptionAnswerIdList: List<PractiseOption>?
    ): SortSentenceAnswerDisplayBean? {
        // A blank answer or an empty option list gives null rather than an empty bean.
        if (answerBean.answerText.isNullOrBlank() || practiseOptionAnswerIdList == null || practiseOptionAnswerIdList.isEmpty()) {
            return null
        }
        //恢复答案字符串
        val answerIdArrayResult = answerBean.answerText?.split(",")
        if (answerIdArrayResult == null || answerIdArrayResult.isEmpty()) {
            return null
        }
        //创建展示信息实体
        val sortSentenceAnswerDisplay = SortSentenceAnswerDisplayBean()
        //创建答案字符串拼接
        val sb = StringBuilder()
        //创建列表
        val sortSentenceOptionAnswerList = ArrayList<SortSentenceOptionAnswer>()
        //替换字符
        for (answerIdItem in answerIdArrayResult) {
            // Ids are resolved in answer order against the first option with the same wordId, and
            // unknown ids are skipped. With options w1 → A and w2 → B, answer "w2,w1" yields text
            // "BA" and two entries in that order.
            for (practiseOptionAnswerIdItem in practiseOptionAnswerIdList) {
                if (answerIdItem == practiseOptionAnswerIdItem.wordId) {
                    sb.append(practiseOptionAnswerIdItem.word)
                    sortSentenceOptionAnswerList.add(
                        SortSentenceOptionAnswer(
                            practiseOptionAnswerIdItem.id,
                            practiseOptionAnswerIdItem.word,
                            practiseOptionAnswerIdItem.wordId
                        )
                    )
                    break
                }
            }
        }

        sortSentenceAnswerDisplay.sortSentenceAnswerContentText = sb.toString()

        sortSentenceAnswerDisplay.optionAnswerList = sortSentenceOptionAnswerList
        return sortSentenceAnswerDisplay
    }

    /**
     * 填空题将{}替换为○
     */
    fun convertPinyinWriteWordStemContentText(stemContent: String?): String {
        // Empty input comes back unchanged.
        if (stemContent.isNullOrEmpty()) {
            return stemContent.toString()
        }
        // Only the exact two-character "{}" is replaced: "a{}b{}" becomes "a○b○", while "{ }"
        // stays as it is.
        val result = stemContent
        // 检查是否包含 "{}"
        if (stemContent.indexOf("{}") == -1) {
            // 不包含，直接返回原字符串
            return result
        }
        // 包含 "{}"，将其替换为 "○"
        return result.replace("{}", "○", ignoreCase = false)
    }

    /**
     * 根据文字长度获取对齐方式
     */
    fun getTextContentPosition(textStr: String): Int {
        // Counts UTF-16 characters of the whole text: 120 or fewer are centered, 121 or more align
        // left.
        return if (textStr.length > 120) Gravity.LEFT else Gravity.CENTER_HORIZONTAL
    }

    /**
     * 根据词数获取对齐方式
     */
    fun getTextContentPosition(wordExplainList: List<WordExplain>?): Int {
        // Unlike the string overload this counts tokens, so 121 tokens align left however short
        // each is; null or empty stays centered.
        var gravity = Gravity.CENTER_HORIZONTAL
        if (wordExplainList != null && !wordExplainList.isEmpty()) {
            if (wordExplainList.size > 120) gravity = Gravity.LEFT
        }
        return gravity
    }

    /**
     * 换行符替换为两个换行符
     */
    fun strLineBreakProcessing(sourceStr: String?): String {
        // Empty input comes back unchanged; "a\nb" becomes "a\n\nb", and every break in a text is
        // doubled.
        if (sourceStr.isNullOrEmpty()) {
            return sourceStr.toString()
        }
        // 替换字符串中的换行符为两个换行符
        return if (sourceStr.contains("\n")) sourceStr.replace(
            "\n",
            "\n\n"
        ) else sourceStr
    }

    /**
     * 按词解释列表拆分文本
     */
    fun simpleConvertTextToWordExplain(
        originContent: String?,
        wordExplainList: List<WordExplain>?
    ): List<WordExplain> {
        // Both text and dictionary are required; if either is missing the result is a new empty
        // list.
        if (originContent.isNullOrEmpty() && (wordExplainList == null || wordExplainList.isEmpty())) {
            return ArrayList()
        }

        if (originContent.isNullOrEmpty()) {
            return ArrayList()
        }

        if (wordExplainList == null || wordExplainList.isEmpty()) {
            return ArrayList()
        }

        return try {
            val resultList: MutableList<WordExplain> = ArrayList()
            //过滤非文字的中括号
            val originData = Regex("\\[.*?\\]").replace(originContent, "")
            //去重Bean
            val explainCacheMap = ArrayMap<String?, WordExplain>()

            // index walks the filtered text, and whileIndex counts matches so far; entries whose
            // list index is below that count are skipped, so matching moves forward through the
            // dictionary. With [你, 好] and text 你好吗, offset 0 matches entry 0, offset 1 skips entry
            // 0 and matches 好, and 吗 matches nothing.
            var index = 0
            var whileIndex = 0
            while (index < originData.length) {
                var isBreak = false
                var nextIndex = 0
                for ((count, value) in wordExplainList.withIndex()) {
                    if (count < whileIndex) continue
                    // An entry matches when the text at the current offset starts with its word;
                    // the first eligible entry in list order wins, not the longest.
                    if (originData.startsWith(value.word.toString(), index)) {

                        nextIndex = index + value.word.toString().length
                        whileIndex++

                        val explain = WordExplain(
                            value.pinyin ?: " ",
                            value.position,
                            value.word,
                            wordKey = "${value.word}|${value.pinyin}|${value.position}|${index}"
                        )

                        // The key includes the offset, so pinyin is blanked only when the same
                        // word, pinyin, position and offset were already emitted.
                        if (explainCacheMap.containsKey(explain.wordKey)) {
                            explain.pinyin = " "
                        }

                        resultList.add(explain)
                        explainCacheMap[explain.wordKey] = explain

                        isBreak = true
                        break
                    }
                }
                // Text no entry covers becomes one-character tokens with position -1, a space for
                // pinyin and a key built from the offset.
                if (!isBreak) {
                    resultList.add(
                        WordExplain(
                            " ",
                            -1,
                            originData[index].toString(),
                            wordKey = "notFound|${index}"
                        )
                    )
                    // Advances by exactly one UTF-16 character.
                    nextIndex = index + originData[index].toString().length
                }

                index = nextIndex
            }
            resultList
        } catch (e: Exception) {
            if (wordExplainList == null || wordExplainList.isEmpty()) ArrayList() else wordExplainList
        }
    }

    /**
     * 配对排序题纯文本拼接填充替换
     */
    fun sortConvertTextToWordExplain(
        originContent: String?,
        wordExplainList: MutableList<WordExplain>?
    ): MutableList<WordExplain> {
        // An empty list comes back only when both inputs are missing; with text missing the
        // dictionary itself is returned, and its !! holds because the first check already handled
        // a null or empty list.
        if (originContent.isNullOrEmpty() && (wordExplainList == null || wordExplainList.isEmpty())) {
            return ArrayList()
        }

        if (originContent.isNullOrEmpty()) {
            return wordExplainList!!
        }

        return try {
            val resultList: MutableList<WordExplain> = ArrayList()
            //过滤非文字的中括号
            val originData = Regex("\\[.*?\\]").replace(originContent, "")
            //去重Bean
            val explainCacheMap = ArrayMap<String?, WordExplain>()

            // Same forward matching as simpleConvertTextToWordExplain, but here the dictionary may
            // be null or empty, and then every character becomes its own token.
            var index = 0
            var whileIndex = 0
            while (index < originData.length) {
                var isBreak = false
                var nextIndex = 0
                if (wordExplainList != null && wordExplainList.isNotEmpty()) {
                    for ((count, value) in wordExplainList.withIndex()) {
                        if (count < whileIndex) continue
                        if (originData.startsWith(value.word.toString(), index)) {

                            nextIndex = index + value.word.toString().length
                            whileIndex++

                            val explain = WordExplain(
                                value.pinyin,
                                value.position,
                                value.word,
                                mSortStemChildrenFillType = SortStemChildrenFillType.TAG_TEXT,
                                wordKey = "${value.word}|${value.pinyin}|${value.position}"
                            )

                            // The key omits the offset, so a later token with the same word,
                            // pinyin and position gets its pinyin blanked and the pinyin shows
                            // only once.
                            if (explainCacheMap.containsKey(explain.wordKey)) {
                                explain.pinyin = " "
                            }

                            resultList.add(explain)
                            explainCacheMap[explain.wordKey] = explain

                            isBreak = true
                            break
                        }
                    }
                }
                // Unmatched characters keep their offset in wordSerialNumber; a ○, like those
                // getSortContentText produces, becomes a blank slot and everything else plain
                // text.
                if (!isBreak) {
                    val charText = originData[index].toString()
                    resultList.add(
                        WordExplain(
                            position = -1,
                            word = charText,
                            wordSerialNumber = index,
                            mSortStemChildrenFillType = if (charText == "○") SortStemChildrenFillType.TAG_BLANK else SortStemChildrenFillType.TAG_TEXT,
                            wordKey = "notFound|${index}"
                        )
                    )
                    nextIndex = index + 1
                }

                index = nextIndex
            }
            resultList
        } catch (e: Exception) {
            // Falls back to the dictionary list as given when the scan throws.
            if (wordExplainList == null || wordExplainList.isEmpty()) ArrayList() else wordExplainList
        }
    }

    /**
     * 选择、判断题 - 作答结果播放的音频
     */
    fun getResultAudioResId(answerCorrect: Boolean): Int {
        var resId = 0

        // Picks one of the two result sounds by the answer's correctness.
        resId = if (answerCorrect) R.raw.audio_practice_correct else R.raw.audio_practice_incorrect

        return resId
    }

    /**
     * 口语 - 根据分数播放的音频
     */
    fun getRecordResultAudioResId(resultScore: Int): Int {
        var resId = 0

        // Tiers are tested from the top: 85 and up is excellent, 70–84 great, 60–69 good, and
        // anything lower, negatives included, fail; e.g. 84 gives great.
        resId = when {
            resultScore >= 85 -> R.raw.audio_evaluate_excellent
            resultScore >= 70 && resultScore < 85 -> R.raw.audio_evaluate_great
            resultScore >= 60 && resultScore < 70 -> R.raw.audio_evaluate_good
            else -> R.raw.audio_evaluate_fail
        }
        return resId
    }

    /**
     * 根据总分设置文字颜色
     */
    fun getOralTextColor(realLineScore: Int, applyScore: Boolean): Int {
        // Returns a resolved color int, unlike getOralHexTextColor, which returns the resource id.
        var resultColor = 0

        // applyScore picks the scale: a 0–100 score cut at 80 and 60, or a level where 1–2 is
        // green, 3 dark and anything else, 0 included, red.
        if (applyScore) {
            resultColor = when {
                // These cut-offs differ from the 85/70/60 tiers of the sound and tip helpers, so a
                // score of 82 is green yet falls in the great tier.
                realLineScore >= 80 -> ColorUtils.getColor(R.color.color_19BE9D)
                realLineScore in 60..79 -> ColorUtils.getColor(R.color.color_1A1A32)
                else -> ColorUtils.getColor(R.color.color_FC5F5F)
            }
        } else {
            resultColor = when {
                realLineScore in 1..2 -> ColorUtils.getColor(R.color.color_19BE9D)
                realLineScore == 3 -> ColorUtils.getColor(R.color.color_1A1A32)
                else -> ColorUtils.getColor(R.color.color_FC5F5F)
            }
        }

        return resultColor
    }

    /**
     * 格式化口语悬停实体信息
     */
    fun accordingScoreSetOralStemTextDisplay(
        spanDesc: String?,
        sourceData: List<List<PinYinScoreBO>>?,
        flowLayout: FlowLayout
    ) {
        // Empty data returns before the layout is cleared, so the earlier views stay.
        if (sourceData.isNullOrEmpty()) {
            return
        }
        flowLayout.removeAllViews()

        // Rows are flattened: every syllable of every row becomes its own item in the one
        // FlowLayout, in order.
        for (rowItem in sourceData) {
            for (spanItem in rowItem) {
                // Inflating with a null parent drops the layout_* attributes of the item root.
                // setOralRichText gets applyScore left false, so the score is read on the 1–3
                // level scale, and the length of spanDesc picks the font size.
                val itemBinding = ItemFlowTextBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
                )
                // 汉字样式处理
                PracticeCommonUtil.setOralRichText(
                    itemBinding.tvText,
                    spanDesc.toString(),
                    spanItem.pinyin ?: " ",
                    spanItem.word.toString(),
                    spanItem.score ?: 0
                )
                flowLayout.addView(itemBinding.root)
            }
        }
    }

    /**
     * 根据总分设置文字提示
     */
    fun getOralResultTextTip(realLineScore: Int): String {
        // Same tiers as getRecordResultAudioResId, each string formatted with the score itself;
        // e.g. 65 picks the good tip.
        var resultText = ""
        resultText = when {
            realLineScore >= 85 -> ResourceStrings.getFormattedString(
                R.string.practice_question_result_excellent_tips,
                realLineScore
            )!!
            realLineScore in 70..84 -> ResourceStrings.getFormattedString(
                R.string.practice_question_result_great_tips,
                realLineScore
            )!!
            realLineScore in 60..69 -> ResourceStrings.getFormattedString(
                R.string.practice_question_result_good_tips,
                realLineScore
            )!!
            else -> ResourceStrings.getFormattedString(R.string.practice_question_result_fail_tips, realLineScore)!!
        }
        return resultText
    }

    /**
     * 根据总分获取评语
     */
    fun getOralResultComment(realLineScore: Int): String {
        // Same tiers as getOralResultTextTip, without the score in the text.
        var resultComment = ""
        resultComment = when {
            realLineScore >= 85 -> ResourceStrings.getString(R.string.practice_question_result_excellent)!!
            realLineScore in 70..84 -> ResourceStrings.getString(R.string.practice_question_result_great)!!
            realLineScore in 60..69 -> ResourceStrings.getString(R.string.practice_question_result_good)!!
            else -> ResourceStrings.getString(R.string.practice_question_result_fail)!!
        }
        return resultComment
    }

    /**
     * 根据分数获取文字颜色资源
     */
    fun getOralHexTextColor(realLineScore: Int, applyScore: Boolean): Int {
        // Same scales and cut-offs as getOralTextColor, returning the color resource id for the
        // caller to resolve.
        var resultColor = 0

        if (applyScore) {
            resultColor = when {
                realLineScore >= 80 -> R.color.color_19BE9D
                realLineScore in 60..79 -> R.color.color_1A1A32
                else -> R.color.color_FC5F5F
            }
        } else {
            resultColor = when {
                realLineScore in 1..2 -> R.color.color_19BE9D
                realLineScore == 3 -> R.color.color_1A1A32
                else -> R.color.color_FC5F5F
            }
        }

        return resultColor
    }

    /**
     * 获取排序题的替换题目（查看答案）
     */
    fun getSortContentText(
        originDisplayText: String?,
        questionContentList: List<StemContent>?
    ): String? {
        //无内容
        if (originDisplayText.isNullOrEmpty() && (questionContentList == null || questionContentList.isEmpty())) {
            // null comes back only when both inputs are missing; otherwise the result is the built
            // string or originDisplayText.
            return null
        }
        //获取文本内容
        if (questionContentList != null && !questionContentList.isEmpty()) {
            val sb = StringBuilder()
            // Children are flattened across all content items: blank and click-filling slots
            // become ○, span text is copied and other tags are dropped, so spans [我, blank, 饭]
            // give 我○饭.
            for (item in questionContentList) {
                val childrenList = item.children
                if (childrenList != null) {
                    for ((index, value) in childrenList.withIndex()) {
                        val tag = value.tag
                        if (tag == SortStemChildrenTag.TAG_BLANK.tag || tag == SortStemChildrenTag.TAG_CLICK_FILLING.tag) {
                            sb.append("○")
                        } else if (tag == SortStemChildrenTag.TAG_SPAN.tag) {
                            // Only a span that is exactly one space or one non-breaking space is
                            // dropped; longer whitespace is kept, unlike in
                            // getAllOptionContentText.
                            if (!StringUtils.isEmpty(value.value)) {
                                if (value.value == " " || value.value == "\u00a0") {
                                } else {
                                    sb.append(value.value)
                                }
                            }
                        }
                    }
                }
            }
            val answerText = sb.toString()
            // When only dropped tags were found, the original display text is used instead.
            if (answerText.isNotEmpty()) {
                return answerText
            }
        }

        return originDisplayText
    }

    /**
     * 判断是否是中文
     */
    fun isChineseCharacter(str: String): Boolean {
        // find() looks for any character in U+4E00–U+9FA5, so "a中" is true; the pattern is
        // compiled again on every call.
        val pattern = Pattern.compile("[\u4E00-\u9FA5]")
        val matcher = pattern.matcher(str)
        return matcher.find()
    }

    /**
     * 匹配是否是英文字符
     */
    fun isEnglish(word: String?): Boolean {
        if (word.isNullOrEmpty()) return false

        // matches() needs the whole string to be ASCII letters, digits, whitespace or the listed
        // punctuation: "Hi, you!" passes, "café" fails.
        return Pattern.matches("^[a-zA-Z0-9\\s\\.,!?;:'\"()\\[\\]\\-\\/\\\\]+$", word)
    }

    /**
     * 计算原始汉字字数
     */
    fun countChineseCharacters(inputStr: String?): Int {
        if (inputStr.isNullOrBlank()) {
            return 0
        }
        var chineseCount = 0
        // Checks UTF-16 chars one by one against the same range, so "中a文" gives 2; null or blank
        // gives 0.
        for (i in 0 until inputStr.length) {
            val c = inputStr[i]
            if (isChineseCharacter(c.toString())) {
                chineseCount++
            }
        }
        return chineseCount
    }

    /**
     * 拖拽排序题选项原始文本替换拖拽填充
     */
    fun setSortCorrectAnswerDisplay(
        correctOptions: String?,
        optionContentList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        // The layout is always cleared first. When either input is missing, only a non-empty
        // correctOptions is shown, as a single item without pinyin.
        if (correctOptions.isNullOrEmpty() || optionContentList == null || optionContentList.isEmpty()) {

            if (!correctOptions.isNullOrEmpty()) {
                val itemBinding = ItemFlowTextBinding.bind(
                    LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
                )
                // 汉字样式处理
                PracticeCommonUtil.setOptionContentRichText(
                    itemBinding.tvText,
                    "",
                    correctOptions,
                    false,
                    contentFontColor = R.color.white
                )
                flowLayout.addView(itemBinding.root)
            }
            return
        }

        // Each token becomes one white item, with pinyin shown above the word only when the token
        // has any.
        for ((index, item) in optionContentList.withIndex()) {

            val itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )
            // 汉字样式处理
            PracticeCommonUtil.setOptionContentRichText(
                itemBinding.tvText,
                item.pinyin.toString(),
                item.word.toString(),
                !item.pinyin.isNullOrEmpty(),
                contentFontColor = R.color.white
            )
            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 拼装题正确答案展示
     */
    fun setAssemblyOptionsCorrectAnswerDisplay(correctOptions: String?, flowLayout: FlowLayout) {
        //移除旧View
        flowLayout.removeAllViews()

        // Exactly one item is always added, with empty text when there is no answer, so the layout
        // holds one child after the call.
        val itemBinding = ItemFlowTextBinding.bind(
            LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
        )
        if (!correctOptions.isNullOrEmpty()) {
            // 汉字样式处理
            setOptionContentRichText(
                itemBinding.tvText,
                hanziStr = correctOptions,
                showPinyin = false,
                contentFontColor = R.color.white
            )
        } else {
            setOptionContentRichText(
                itemBinding.tvText,
                hanziStr = "",
                showPinyin = false,
                contentFontColor = R.color.white
            )
        }
        flowLayout.addView(itemBinding.root)
    }

    /**
     * 配对排序题点击填充选项替换
     */
    fun setSortViewAnswerDisplay(
        originDisplayText: String?,
        questionContentList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //数据判空
        if (questionContentList == null || questionContentList.isEmpty()) {
            // An empty list returns before clearing, so the previous views stay.
            return
        }

        //原文判空
        val originDisplayResult = if (originDisplayText.isNullOrEmpty()) "" else originDisplayText

        //移除旧View
        flowLayout.removeAllViews()
        //解析填充内容
        for ((index, item) in questionContentList.withIndex()) {
            val itemBinding = ItemSortViewanswerFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context)
                    .inflate(R.layout.item_sort_viewanswer_flow_text, null)
            )
            // Tokens containing a line break get doubled breaks and full-width params. item.word
            // is rewritten in the caller's list, so each further call on the same list doubles
            // again: one break becomes two, then four.
            if (item.word.toString().contains("\n")) {
                item.word = PracticeCommonUtil.strLineBreakProcessing(item.word)
                itemBinding.root.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0
                )
            } else {
                itemBinding.root.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            // Only click-filling slots are colored by correctness, green when right and red when
            // wrong; every token is drawn without pinyin.
            when (item.mSortStemChildrenFillType) {
                SortStemChildrenFillType.TAG_CLICK_FILLING -> {
                    //设置样式
                    val contentTextColor = if (item.isCorrect) R.color.color_19BE9D else R.color.color_FC5F5F
                    // 汉字样式处理
                    PracticeCommonUtil.setViewAnswerContentRichText(
                        itemBinding.tvText,
                        originDisplayResult,
                        item.pinyin.toString(),
                        item.word.toString(),
                        false,
                        contentFontColor = contentTextColor
                    )
                }

                else -> {
                    // 汉字样式处理
                    PracticeCommonUtil.setViewAnswerContentRichText(
                        itemBinding.tvText,
                        originDisplayResult,
                        item.pinyin.toString(),
                        item.word.toString(),
                        false
                    )
                }
            }

            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 配对排序题和点击填空题选项的替换
     */
    fun setCommChildOptionTextDisplay(
        originContent: String?,
        wordExplainList: List<WordExplain>?,
        flowLayout: FlowLayout,
        pinyinFontColor: Int = R.color.color_1A1A32,
        canScroll: Int = Gravity.CENTER,
        gravity: Int = Gravity.CENTER
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        // Without a dictionary the whole text, breaks doubled, becomes one item without pinyin,
        // with canScroll applied as its text gravity and pinyinFontColor as its color.
        if (wordExplainList == null || wordExplainList.isEmpty()) {
            //解析填充内容
            val itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )
            itemBinding.tvText.gravity = canScroll

            //原始文字也有换行情况
            var originData = "${PracticeCommonUtil.strLineBreakProcessing(originContent)}"
            PracticeCommonUtil.setChildOptionContentRichText(
                itemBinding.tvText,
                originData,
                "",
                originData,
                false,
                contentFontColor = pinyinFontColor
            )

            flowLayout.addView(itemBinding.root)
            return
        }

        // With a dictionary, tokens go through item_flow_text2, which has its own pinyin view;
        // setExampleContentRichText makes it INVISIBLE, keeping its space, when the pinyin is
        // empty or one space.
        val realDisplayList =
            PracticeCommonUtil.simpleConvertTextToWordExplain(originContent, wordExplainList)

        flowLayout.gravity = gravity
        for ((index, item) in realDisplayList.withIndex()) {

            val viewRoot = LayoutInflater.from(flowLayout.context)
                .inflate(R.layout.item_flow_text2, null)
            val itemBinding = ItemFlowText2Binding.bind(viewRoot)
            val contenText = item.word ?: ""
            val pinyinText = item.pinyin ?: ""
            // Breaks inside a token are not doubled here, unlike the other display methods, but
            // the token still gets full-width params.
            if (contenText.contains("\n")) {
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0
                )
            } else {
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            // 汉字样式处理
            setExampleContentRichText(
                itemBinding.tvText,
                itemBinding.tvPinyin,
                pinyinText,
                contenText,
                contentFontColor = pinyinFontColor,
                pinyinFontColor = pinyinFontColor,
                contentFontSize = 18f,
                pinyinFontSize = 16f
            )
            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 拖拽排序题和点击填空题选项的替换
     */
    fun setCommOptionTextDisplay(
        originContent: String?,
        wordExplainList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        // Without a dictionary the text, breaks doubled, is shown as one item without pinyin.
        if (wordExplainList == null || wordExplainList.isEmpty()) {
            //解析填充内容
            val itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )
            //原始文字也有换行情况
            var originData = "${PracticeCommonUtil.strLineBreakProcessing(originContent)}"
            PracticeCommonUtil.setOptionContentRichText(
                itemBinding.tvText,
                "",
                originData,
                false
            )

            flowLayout.addView(itemBinding.root)
            return
        }

        val realDisplayList =
            PracticeCommonUtil.simpleConvertTextToWordExplain(originContent, wordExplainList)

        // Each token shows its pinyin above the word inside one TextView, at the fixed option
        // sizes of 16 and 18 sp.
        for ((index, item) in realDisplayList.withIndex()) {

            val viewRoot = LayoutInflater.from(flowLayout.context)
                .inflate(R.layout.item_flow_text, null)
            val itemBinding = ItemFlowTextBinding.bind(viewRoot)

            // The break doubling writes into a fresh bean made by the tokenizer, so the caller's
            // wordExplainList is left as it was.
            if (item.word.toString().contains("\n")) {
                item.word = PracticeCommonUtil.strLineBreakProcessing(item.word)
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0
                )
            } else {
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            // 汉字样式处理
            PracticeCommonUtil.setOptionContentRichText(
                itemBinding.tvText,
                item.pinyin.toString(),
                item.word.toString()
            )
            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 拖拽排序题和点击填空题选项的替换
     */
    fun setCommShortOptionTextDisplay(
        originContent: String?,
        wordExplainList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        if (wordExplainList == null || wordExplainList.isEmpty()) {
            //解析填充内容
            val itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )
            //原始文字也有换行情况
            var originData = "${PracticeCommonUtil.strLineBreakProcessing(originContent)}"
            PracticeCommonUtil.setOptionContentRichText(
                itemBinding.tvText,
                "",
                originData,
                false
            )

            flowLayout.addView(itemBinding.root)
            return
        }

        // All pinyin and all words are each joined without separators into one item; unmatched
        // characters add a space to the pinyin line, so (nǐ, 你), (hǎo, 好) and an unmatched 吗 give
        // "nǐhǎo " over "你好吗".
        val realDisplayList =
            PracticeCommonUtil.simpleConvertTextToWordExplain(originContent, wordExplainList)
        //拼音拼接
        val pinyinBuilder = StringBuilder()
        //字符拼接
        val wordBuilder = StringBuilder()

        for ((index, item) in realDisplayList.withIndex()) {
            pinyinBuilder.append(item.pinyin.toString())
            wordBuilder.append(item.word.toString())
        }

        //解析填充内容
        val itemBinding = ItemFlowTextBinding.bind(
            LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
        )
        // 汉字样式处理
        PracticeCommonUtil.setOptionContentRichText(
            itemBinding.tvText,
            pinyinBuilder.toString(),
            wordBuilder.toString(),
            true
        )
        flowLayout.addView(itemBinding.root)
    }

    /**
     * 配对排序题和点击填空题配文的替换
     */
    fun setCommStemDisplay(
        originContent: String?,
        wordExplainList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        // Without a dictionary, alignment follows the character count of the break-doubled text,
        // and the whole text is drawn without pinyin.
        if (wordExplainList == null || wordExplainList.isEmpty()) {

            //解析填充内容
            var itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )
            //原始文字也有换行情况
            var originData = "${PracticeCommonUtil.strLineBreakProcessing(originContent)}"
            //设置对齐方式
            val gravity = PracticeCommonUtil.getTextContentPosition(originData)

            //设置样式
            flowLayout.gravity = gravity
            itemBinding.tvText.gravity = gravity
            // Left-aligned long text uses fixed 16 and 18 sp without bold; centered text leaves
            // the sizes at 0, so setStemContentRichText derives them from the text length and
            // keeps its default bold.
            if (gravity == Gravity.LEFT) {
                PracticeCommonUtil.setStemContentRichText(
                    itemBinding.tvText,
                    originData,
                    " ",
                    originData,
                    false,
                    false,
                    pinyinFontSize = 16f,
                    contentFontSize = 18f
                )
            } else {
                PracticeCommonUtil.setStemContentRichText(
                    itemBinding.tvText,
                    originData,
                    " ",
                    originData,
                    false
                )
            }

            flowLayout.addView(itemBinding.root)
            return
        }

        // With a dictionary, alignment follows the token count rather than the text length.
        val realDisplayList =
            PracticeCommonUtil.simpleConvertTextToWordExplain(originContent, wordExplainList)
        //获取显示方向
        val gravity = PracticeCommonUtil.getTextContentPosition(realDisplayList)
        //设置样式
        flowLayout.gravity = gravity

        for ((index, item) in realDisplayList.withIndex()) {

            val viewRoot = LayoutInflater.from(flowLayout.context)
                .inflate(R.layout.item_flow_text, null)
            var itemBinding = ItemFlowTextBinding.bind(viewRoot)

            if (item.word.toString().contains("\n")) {
                item.word = PracticeCommonUtil.strLineBreakProcessing(item.word)
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0
                )
            } else {
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
            //设置显示位置
            if (gravity == Gravity.LEFT) {
                // Left-aligned tokens use fixed 16 and 18 sp without bold, as in the fallback.
                PracticeCommonUtil.setStemContentRichText(
                    itemBinding.tvText,
                    originContent.toString(),
                    item.pinyin.toString(),
                    item.word.toString(),
                    isBold = false,
                    pinyinFontSize = 16f,
                    contentFontSize = 18f
                )
            } else {
                // The whole originContent, not the token, is passed for sizing, so every token of
                // a text longer than four characters gets 20 sp word and 14 sp pinyin, while a
                // text of up to four gets 36 and 18.
                PracticeCommonUtil.setStemContentRichText(
                    itemBinding.tvText,
                    originContent.toString(),
                    item.pinyin.toString(),
                    item.word.toString()
                )
            }

            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 配对排序题和点击填空题配文的替换
     */
    fun setCommChildStemDisplay(
        originContent: String?,
        wordExplainList: List<WordExplain>?,
        flowLayout: FlowLayout
    ) {
        //移除旧View
        flowLayout.removeAllViews()

        // Always left-aligned; the fallback and the tokens both go through
        // setChildStemContentRichText at fixed 14 sp pinyin and 18 sp word, without bold.
        if (wordExplainList == null || wordExplainList.isEmpty()) {

            //解析填充内容
            var itemBinding = ItemFlowTextBinding.bind(
                LayoutInflater.from(flowLayout.context).inflate(R.layout.item_flow_text, null)
            )

            //原始文字也有换行情况
            var originData = "${PracticeCommonUtil.strLineBreakProcessing(originContent)}"
            //设置样式
            flowLayout.gravity = Gravity.LEFT
            itemBinding.tvText.gravity = Gravity.LEFT
            PracticeCommonUtil.setChildStemContentRichText(
                itemBinding.tvText,
                originData,
                " ",
                originData,
                false,
                false
            )

            flowLayout.addView(itemBinding.root)
            return
        }

        //设置样式
        flowLayout.gravity = Gravity.LEFT
        val realDisplayList =
            PracticeCommonUtil.simpleConvertTextToWordExplain(originContent, wordExplainList)
        for ((index, item) in realDisplayList.withIndex()) {

            val viewRoot = LayoutInflater.from(flowLayout.context)
                .inflate(R.layout.item_flow_text, null)
            var itemBinding = ItemFlowTextBinding.bind(viewRoot)

            if (item.word.toString().contains("\n")) {
                item.word = PracticeCommonUtil.strLineBreakProcessing(item.word)
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    0
                )
            } else {
                viewRoot.layoutParams = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            PracticeCommonUtil.setChildStemContentRichText(
                itemBinding.tvText,
                originContent.toString(),
                item.pinyin.toString(),
                item.word.toString(),
                isBold = false
            )
            flowLayout.addView(itemBinding.root)
        }
    }

    /**
     * 配对排序题和点击填空题配文的替换
     */
    fun pinyinWriteWordConvertTextToWordExplain(
        originContent: String?,
        wordExplainList: MutableList<WordExplain>?
    ): MutableList<WordExplain> {
        if (originContent.isNullOrEmpty() && (wordExplainList == null || wordExplainList.isEmpty())) {
            return ArrayList()
        }

        if (originContent.isNullOrEmpty()) {
            return wordExplainList!!
        }

        // Same scan as sortConvertTextToWordExplain but tagged with
        // PinyinWriteWordChildrenFillType, so the ○ produced by
        // convertPinyinWriteWordStemContentText becomes a blank slot.
        return try {
            val resultList: MutableList<WordExplain> = ArrayList()
            //过滤非文字的中括号
            val originData = Regex("\\[.*?\\]").replace(originContent, "")

            //去重Bean
            val explainCacheMap = ArrayMap<String?, WordExplain>()

            var index = 0
            var whileIndex = 0
            while (index < originData.length) {
                var isBreak = false
                var nextIndex = 0
                if (wordExplainList != null && wordExplainList.isNotEmpty()) {
                    for ((count, value) in wordExplainList.withIndex()) {
                        if (count < whileIndex) continue
                        if (originData.startsWith(value.word.toString(), index)) {

                            nextIndex = index + value.word.toString().length
                            whileIndex++

                            val explain = WordExplain(
                                value.pinyin,
                                value.position,
                                value.word,
                                mPinyinWriteWordChildrenFillType = PinyinWriteWordChildrenFillType.TAG_TEXT,
                                wordKey = "${value.word}|${value.pinyin}|${value.position}"
                            )

                            // The key has no offset, so a repeated word, pinyin and position keep
                            // the pinyin only on their first token.
                            if (explainCacheMap.containsKey(explain.wordKey)) {
                                explain.pinyin = " "
                            }

                            resultList.add(explain)
                            explainCacheMap[explain.wordKey] = explain

                            isBreak = true
                            break
                        }
                    }
                }
                // An unmatched ○ marks a blank; other characters stay text, each keeping its
                // offset in wordSerialNumber.
                if (!isBreak) {
                    val charText = originData[index].toString()
                    resultList.add(
                        WordExplain(
                            position = -1,
                            word = charText,
                            wordSerialNumber = index,
                            mPinyinWriteWordChildrenFillType = if (charText == "○") PinyinWriteWordChildrenFillType.TAG_BLANK else PinyinWriteWordChildrenFillType.TAG_TEXT,
                            wordKey = "notFound|${index}"
                        )
                    )
                    nextIndex = index + 1
                }

                index = nextIndex
            }
            resultList
        } catch (e: Exception) {
            if (wordExplainList == null || wordExplainList.isEmpty()) ArrayList() else wordExplainList
        }
    }

    /**
     * 阅读填空题将{}替换为带序号的括号
     */
    fun setReadingFillStemTextDisplay(stemContent: String?): String {
        if (stemContent.isNullOrEmpty()) {
            return stemContent.toString()
        }
        // Blanks are numbered from 1 in order: "a{}b{}" becomes "a（1）b（2）", and a { not followed
        // by } is copied as is.
        val sb = StringBuilder()
        var number = 1
        var index = 0
        while (index < stemContent.length) {
            if (stemContent[index] == '{') {
                val nextIndex = index + 1
                if (nextIndex < stemContent.length && stemContent[nextIndex] == '}') {
                    sb.append("（")
                    sb.append(number)
                    sb.append("）")
                    index += 2
                    number++
                    continue
                }
            }
            sb.append(stemContent[index])
            index++
        }
        return sb.toString()
    }

    /**
     * 设置例句拼音和汉字样式
     */
    fun setExampleContentRichText(
        textView: TextView,
        pinyinView: TextView,
        pinyinStr: String = "",
        hanziStr: String = "",
        heightLightStr: String = "",
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        contentFontColor: Int = R.color.color_1A1A32,
        heightLightColor: Int = R.color.color_FFB433,
        pinyinFontColor: Int = R.color.color_1A1A32,
        contentFontSize: Float = 18f,
        pinyinFontSize: Float = 16f
    ) {
        // The pinyin view is touched only when showPinyin is set; empty or single-space pinyin is
        // made INVISIBLE, which keeps its space in the layout.
        if (showPinyin) {
            val pinyinBuilder = SpannableStringBuilder()
            pinyinBuilder.append(pinyinStr)
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(pinyinFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(pinyinFontSize))
            pinyinBuilder.setSpan(pinyinColorSpan, 0, pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pinyinBuilder.setSpan(pinyinSizeSpan, 0, pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pinyinView.text = pinyinBuilder
            pinyinView.visibility = if (pinyinStr.isEmpty() || pinyinStr == " ") View.INVISIBLE else View.VISIBLE
        }
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(hanziStr)
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(contentFontSize))
        // Color, size and style each cover the whole word; the highlight color is added after
        // them.
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 高亮文字
        val heightLightStart = hanziStr.indexOf(heightLightStr)
        if (heightLightStart != -1) {
            builder.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(heightLightColor)),
                heightLightStart,
                heightLightStart + heightLightStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = builder
    }

    /**
     * 设置例句拼音和汉字样式（拼音为空时隐藏拼音）
     */
    fun setExampleContentHeightLightRichText(
        textView: TextView,
        pinyinView: TextView,
        pinyinStr: String = "",
        hanziStr: String = "",
        heightLightStr: String = "",
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        contentFontColor: Int = R.color.color_1A1A32,
        heightLightColor: Int = R.color.color_FFB433,
        pinyinFontColor: Int = R.color.color_1A1A32,
        contentFontSize: Float = 18f,
        pinyinFontSize: Float = 16f
    ) {
        // Differs from setExampleContentRichText only here: empty pinyin is GONE, taking no space,
        // and single-space pinyin stays visible.
        if (showPinyin) {
            val pinyinBuilder = SpannableStringBuilder()
            pinyinBuilder.append(pinyinStr)
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(pinyinFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(pinyinFontSize))
            pinyinBuilder.setSpan(pinyinColorSpan, 0, pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pinyinBuilder.setSpan(pinyinSizeSpan, 0, pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            pinyinView.text = pinyinBuilder
            pinyinView.visibility = if (pinyinStr.isEmpty()) View.GONE else View.VISIBLE
        }
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(hanziStr)
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(contentFontSize))
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, 0, hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 高亮文字
        val heightLightStart = hanziStr.indexOf(heightLightStr)
        if (heightLightStart != -1) {
            builder.setSpan(
                ForegroundColorSpan(ColorUtils.getColor(heightLightColor)),
                heightLightStart,
                heightLightStart + heightLightStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = builder
    }

    /**
     * 选项拼音和汉字样式
     */
    private fun setOptionContentRichText(
        textView: TextView,
        pinyinStr: String = "",
        hanziStr: String = "",
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        contentFontColor: Int = R.color.color_1A1A32
    ) {
        // Pinyin and word share one TextView, split by a line break; spans are placed by indexOf,
        // and with pinyin shown the pinyin always starts at 0.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else hanziStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(contentFontColor))
            // Sizes are fixed by the option getters at 16 sp pinyin and 18 sp word, and both lines
            // use contentFontColor.
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getOptionPinyinTextSize()))
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getOptionHanziTextSize()))
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * 子题选项拼音和汉字样式
     */
    private fun setChildOptionContentRichText(
        textView: TextView,
        originStr: String,
        pinyinStr: String = "",
        hanziStr: String = "",
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        contentFontColor: Int = R.color.color_1A1A32
    ) {
        // Same layout, sizes and colors as setOptionContentRichText.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else hanziStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(contentFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getOptionPinyinTextSize()))
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getOptionHanziTextSize()))
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * 子题配文拼音和汉字样式
     */
    private fun setChildStemContentRichText(
        textView: TextView,
        originStr: String,
        pinyinStr: String,
        hanziStr: String,
        showPinyin: Boolean = true,
        isBold: Boolean = true,
        contentFontColor: Int = R.color.color_1A1A32
    ) {
        // With pinyin hidden the text is originStr, not hanziStr, and the word spans start where
        // hanziStr first occurs in it; sizes are fixed at 14 sp pinyin and 18 sp word, bold by
        // default.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else originStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(contentFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(14f))
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * 口语拼音和汉字样式，颜色由分数决定
     */
    private fun setOralRichText(
        textView: TextView,
        originStr: String,
        pinyinStr: String = "",
        hanziStr: String = "",
        score: Int,
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        applyScore: Boolean = false
    ) {
        // Both lines take their color from getOralTextColor, and the sizes come from the length of
        // originStr, not of the syllable.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else hanziStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(getOralTextColor(score, applyScore))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getStemPinyinTextSize(originStr)))
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(getStemHanziTextSize(originStr)))
        builder.setSpan(ForegroundColorSpan(getOralTextColor(score, applyScore)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * 配文拼音和汉字样式，字号不大于0时按原文长度计算
     */
    private fun setStemContentRichText(
        textView: TextView,
        originStr: String,
        pinyinStr: String,
        hanziStr: String,
        showPinyin: Boolean = true,
        isBold: Boolean = true,
        contentFontColor: Int = R.color.color_1A1A32,
        pinyinFontSize: Float = 0f,
        contentFontSize: Float = 0f
    ) {
        // A size above 0 wins; 0, the default, derives each size from the length of originStr
        // through the stem size getters.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else originStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(contentFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(
                if (pinyinFontSize > 0f) SizeUtils.sp2px(pinyinFontSize)
                else SizeUtils.sp2px(getStemPinyinTextSize(originStr))
            )
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(
            if (contentFontSize > 0f) SizeUtils.sp2px(contentFontSize)
            else SizeUtils.sp2px(getStemHanziTextSize(originStr))
        )
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * 查看答案拼音和汉字样式
     */
    private fun setViewAnswerContentRichText(
        textView: TextView,
        originStr: String,
        pinyinStr: String = "",
        hanziStr: String = "",
        showPinyin: Boolean = true,
        isBold: Boolean = false,
        contentFontColor: Int = R.color.color_1A1A32
    ) {
        // Fixed sizes of 16 sp pinyin and 18 sp word, whatever the text length.
        val allText = if (showPinyin) "$pinyinStr\n$hanziStr" else hanziStr
        val pinyinStart = if (showPinyin) allText.indexOf(pinyinStr) else -1
        val hanziStart = allText.indexOf(hanziStr)
        val styleSpan = if (isBold) StyleSpan(Typeface.BOLD) else StyleSpan(Typeface.NORMAL)
        val builder = SpannableStringBuilder()
        builder.append(allText)
        if (showPinyin) {
            val pinyinColorSpan = ForegroundColorSpan(ColorUtils.getColor(contentFontColor))
            val pinyinSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(16f))
            builder.setSpan(pinyinColorSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(pinyinSizeSpan, pinyinStart, pinyinStart + pinyinStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val hanziSizeSpan = AbsoluteSizeSpan(SizeUtils.sp2px(18f))
        builder.setSpan(ForegroundColorSpan(ColorUtils.getColor(contentFontColor)), hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(hanziSizeSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(styleSpan, hanziStart, hanziStart + hanziStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /**
     * More than four UTF-16 characters gives 20 sp, otherwise 36 sp; e.g. five characters give 20.
     */
    fun getStemHanziTextSize(texts: String): Float {
        return if (texts.length > 4) 20f else 36f
    }

    /**
     * Pinyin counterpart on the same threshold: 14 sp above four characters, 18 sp otherwise.
     */
    fun getStemPinyinTextSize(texts: String): Float {
        return if (texts.length > 4) 14f else 18f
    }

    /**
     * Fixed word size for options, paired with the 16 sp pinyin size below.
     */
    fun getOptionHanziTextSize(): Float {
        return 18f
    }

    fun getOptionPinyinTextSize(): Float {
        return 16f
    }

    /**
     * A new 26-element array on each call, index 0 holding a and index 25 holding z.
     */
    fun getLowercaseLetters(): CharArray {
        val characters = CharArray(26)
        var index = 0

        // 遍历小写字母 a 到 z 的 ASCII 码范围
        for (ascii in 'a'.code..'z'.code) {
            characters[index++] = ascii.toChar()
        }

        return characters
    }

    /**
     * Same as getLowercaseLetters for A to Z; each call returns a new array, so callers may change
     * it.
     */
    fun getUppercaseLetters(): CharArray {
        val uppercaseCharArray = CharArray(26)
        var index = 0
        for (c in 'A'..'Z') {
            uppercaseCharArray[index++] = c
        }
        return uppercaseCharArray
    }

    /**
     * 平滑滚动到指定位置
     */
    fun smoothMoveToPosition(mRv: RecyclerView?, mIndex : Int) {
        // A null RecyclerView does nothing.
        if (mRv == null) return

        // Any exception inside, such as a target beyond the attached children whose getChildAt
        // returns null, falls back to smoothScrollToPosition.
        try {
            val firstItem = mRv.getChildLayoutPosition(mRv.getChildAt(0))

            // Targets above the first laid-out item scroll by position; otherwise the target's
            // child index is its offset from the first, so first 10 and target 13 read child 3,
            // whose top smoothScrollBy moves to the top edge.
            if (mIndex < firstItem) {
                // 滚动到指定位置
                mRv.smoothScrollToPosition(mIndex)
            } else {
                //计算所需滚动距离
                val top = mRv.getChildAt(mIndex - firstItem).top
                //滚动到指定位置
                mRv.smoothScrollBy(0, top)
            }
        } catch (e: Exception) {
            // 滚动到指定位置
            mRv.smoothScrollToPosition(mIndex)
        }
    }

    /**
     * 文本末尾显示展开/收起
     */
    fun setTextEndDisplayExpand(
        originText: String, //原始文字
        textView: TextView, //TextView
        mTextRow: Int, //行数
        expandText: String,
        collapseText: String,
        mColor: Int,
        mIsExpand: Boolean
    ) {
        // Posted so it runs after the pending layout pass, when textView.layout exists; truncation
        // reads the TextView's current text and layout, not originText, so the view should already
        // show originText.
        textView.post {
            try {
                val expandTextBuilder = SpannableStringBuilder()
                val collapseTextBuilder = SpannableStringBuilder()

                //收起文字
                collapseTextBuilder.append(originText)
                // collapseTextBuilder holds the full text plus collapseText, and its link switches
                // the view to expandTextBuilder.
                collapseTextBuilder.append(collapseText)
                val collapseTextStart = collapseTextBuilder.indexOf(collapseText)
                applyClickableSpan(
                    collapseTextBuilder,
                    collapseTextStart,
                    collapseTextStart + collapseText.length,
                    mColor
                ) {
                    // The lambda captures expandTextBuilder, which is filled below before any
                    // click can happen.
                    textView.text = expandTextBuilder
                }

                //展开文字
                expandTextBuilder.append(getTruncatedText(textView, originText, mTextRow, expandText))
                // expandTextBuilder holds the first mTextRow lines, shortened by the label's
                // length, plus expandText; its link switches back to the full text.
                expandTextBuilder.append(expandText)
                val expandTextStart = expandTextBuilder.indexOf(expandText)
                applyClickableSpan(
                    expandTextBuilder,
                    expandTextStart,
                    expandTextStart + expandText.length,
                    mColor
                ) {
                    textView.text = collapseTextBuilder
                }

                // 设置点击效果
                textView.movementMethod = LinkMovementMethod.getInstance()
                // mIsExpand true starts with the full text and its collapse link.
                textView.text = if (mIsExpand) collapseTextBuilder else expandTextBuilder
            } catch (e: Exception) {
                // Any failure, including a truncation that throws, shows originText with no links.
                textView.text = originText
            }
        }
    }

    /**
     * 给指定区间设置颜色和点击事件
     */
    private fun applyClickableSpan(
        builder: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        action: () -> Unit
    ) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }
        }
        // Color and click handler cover the same range, and the given action runs on each click of
        // that range.
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 获取能显示的的文字子串
     */
    private fun getTruncatedText(
        mTextView: TextView,
        mOriginText: String,
        mRow: Int,
        mExpandText: String
    ): String {
        // Takes the first min(lineCount, mRow) lines of the TextView's current text, then drops as
        // many trailing characters as the label is long: two 20-character lines and a 2-character
        // label leave 38. With no layout the builder stays empty and the negative end throws,
        // which the caller's catch handles.
        val sb = StringBuilder()
        val layout = mTextView.layout
        if (layout != null) {
            val maxLines = layout.lineCount.coerceAtMost(mRow)
            for (i in 0 until maxLines) {
                val start = layout.getLineStart(i)
                val end = layout.getLineEnd(i)
                sb.append(mTextView.text.subSequence(start, end).toString())
            }
        }
        return sb.subSequence(0, sb.length - mExpandText.length).toString()
    }

    /**
     * 毫秒转换为 分:秒 格式
     */
    @SuppressLint("DefaultLocale")
    fun longToMinuteSecond(longTimer: Long): String {
        // Whole seconds, truncated: 125,999 ms gives 125 s, shown as 02:05; minutes are not
        // capped, so 3,600,000 ms gives 60:00.
        val totalSeconds = longTimer / 1000
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun longToDateStringWithSimpleDateFormat(timestamp: Long, pattern: String = "yyyy.MM.dd"): String {
        // A new formatter on each call, in the device locale and default time zone; the default
        // pattern joins a four-digit year, month and day with dots.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = Date(timestamp)
        return sdf.format(date)
    }

    fun stringToLongWithSimpleDateFormat(
        timeStr: String,
        pattern: String = "yyyy-MM-dd HH:mm:ss"
    ): Long? {
        // parse reads from the start of the text and may ignore trailing characters; text that
        // cannot be parsed from the start yields null after the stack trace is printed.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            val date = sdf.parse(timeStr)
            date?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 判断点击位置是否在输入框之外
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only an EditText can make this true; null or any other view returns false.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Edges count as outside because every comparison is strict.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * Whole-string match, unlike the find() in isChineseCharacter; the regex is compiled on each
     * call, and an invalid pattern throws PatternSyntaxException.
     */
    fun matcherString(value: String, strRegex: String): Boolean {
        val pattern = Pattern.compile(strRegex)
        val matcher = pattern.matcher(value)
        return matcher.matches()
    }

    /**
     * 父题按子题拆分成多道题
     */
    fun accordingFatherChildQuestionSplit(
        dataList: MutableList<PractiseBean>,
        isNeedSpecialQuestionIndex: Boolean = false
    ): MutableList<PractiseBean> {
        return try {

            // Works on a snapshot, so dataList itself is not reordered while splitting; each
            // question is keyed as id|index, so the same id at two positions stays distinct.
            val realSrcList = ArrayList(dataList).toList()

            val realResultList: MutableMap<String, List<PractiseBean>?> =
                LinkedHashMap<String, List<PractiseBean>?>()
            val parentQuestionCache: MutableMap<String, List<PractiseBean>?> =
                LinkedHashMap<String, List<PractiseBean>?>()
            // mutableMapOf keeps insertion order, so iterating these keys later reproduces the
            // original question order.
            val idsSerialNumberCache = mutableMapOf<String?, PractiseBean>()


            for ((ratioIndex, questionItem) in realSrcList.withIndex()) {

                // Every question is recorded here, split or not, so the final pass can walk all
                // positions.
                idsSerialNumberCache["${questionItem.id}|${ratioIndex}"] = questionItem

                // Only essay-reading and reading-fill questions of parent type with at least one
                // child are split; all others pass through.
                if (questionItem.questionCode == PracticeQuestionCode.CODE_ESSAY_READING.type ||
                    questionItem.questionCode == PracticeQuestionCode.CODE_READING_FILL.type
                ) {

                    if (questionItem.type == PracticeQuestionType.TYPE_PARENT_QUESTIONS.type) {
                        if (questionItem.childQuestions != null && questionItem.childQuestions!!.isNotEmpty()) {

                            //拷贝子题数据
                            val cloneQuestion = ArrayList<PractiseBean>(questionItem.childQuestions).toList()

                            parentQuestionCache["${questionItem.id}|${ratioIndex}"] = cloneQuestion
                        }
                    }
                }
            }

            //父题拆解子题列表
            for (value in parentQuestionCache.keys) {

                val parentId = value.substringBefore("|")
                // The key is parsed back into id and original index, and the index locates the
                // parent in the snapshot.
                val parentPosition = value.substringAfter("|").toInt()

                val childQuestionList = mutableListOf<PractiseBean>()

                //子题循环拆分
                for ((ratioIndex, childQuestionItem) in parentQuestionCache[value]!!.withIndex()) {

                    // The child bean itself is numbered 1, 2, 3 in order; it is the same object
                    // the parent's list holds.
                    childQuestionItem.childSerialNumber = ratioIndex + 1

                    val templateQuestion = realSrcList[parentPosition]

                    // Each child gets its own copy of the parent; the clear below throws when the
                    // copy's list is null or read-only, and the outer catch then returns dataList
                    // unchanged.
                    val clonePractiseBean = templateQuestion.copy()
                    val newChildQuestionList = ArrayList<PractiseBean>()
                    newChildQuestionList.add(childQuestionItem)

                    //置空子题列表
                    (clonePractiseBean.childQuestions as MutableList<PractiseBean>).clear()

                    // The copy carries just this child, and its child fields let it be told apart
                    // from the parent's other copies.
                    clonePractiseBean.childQuestions = newChildQuestionList
                    clonePractiseBean.childQuestionId = childQuestionItem.id
                    clonePractiseBean.childCollect = childQuestionItem.collect
                    clonePractiseBean.childQuestionCode = childQuestionItem.questionCode
                    clonePractiseBean.childQuestionType = childQuestionItem.type
                    clonePractiseBean.childStemType = childQuestionItem.stemType
                    clonePractiseBean.childSingleType = childQuestionItem.singleType

                    if (isNeedSpecialQuestionIndex) {
                        val sort = childQuestionItem.sort
                        // With the flag set, a non-null sort, converted to Int, replaces the
                        // 1-based count as the number; without sort the count stays.
                        val specialIndex = if (sort != null) sort.toInt() else ratioIndex + 1
                        childQuestionItem.specialSubQuestionIndex = specialIndex
                        childQuestionItem.childSerialNumber = specialIndex
                    }

                    childQuestionList.add(clonePractiseBean)
                }//子题循环结束

                // Rebuilt in the same id|index format, so the lookup against the
                // idsSerialNumberCache keys below finds it.
                realResultList["$parentId|${parentPosition}"] = childQuestionList
            }//父题循环结束

            val parentQuestionSecondFinalList = mutableListOf<PractiseBean>()
            // Assembly in original order: each split parent is replaced in place by its copies and
            // the rest are kept, so [A, P with three children, B] becomes [A, P1, P2, P3, B].
            for (itemKey in idsSerialNumberCache.keys) {
                if (realResultList.containsKey(itemKey)) {
                    //子题
                    val childQuestionSecondFinalList = realResultList[itemKey]
                    childQuestionSecondFinalList?.forEach {
                        parentQuestionSecondFinalList.add(it)
                    }
                } else {
                    //不拆分的其他的题目
                    val normalQuestionSecondFinalList = idsSerialNumberCache[itemKey]!!
                    parentQuestionSecondFinalList.add(normalQuestionSecondFinalList)
                }
            }

            parentQuestionSecondFinalList
        } catch (e: Exception) {
            // Any failure returns the input list as given.
            dataList
        }
    }

    /**
     * 单一课时题型拆分
     */
    fun handlePartPractiseQuestionsList(
        dataList: List<HskCourseQuestionBean>,
        isNeedSpecialQuestionIndex: Boolean = false
    ) {

        // Each course item's list is replaced by its split form; the split gets a copy, so when it
        // fails and returns its input, the clear that follows does not empty the list about to be
        // assigned.
        for (mCourseItem in dataList) {
            //解析父题拆解子题列表
            val childQuestionList = accordingFatherChildQuestionSplit(
                ArrayList(mCourseItem.questionList),
                isNeedSpecialQuestionIndex
            )
            // questionList must be a mutable var for this clear and the reassignment.
            mCourseItem.questionList.clear()
            mCourseItem.questionList = childQuestionList
        }
    }
}
