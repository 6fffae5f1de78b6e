/*
 * Builds AnswerResult entries for a list of practice questions, taking each recorded answer from
 * the question's own answerList. Every record produced here is marked TYPE_CORRECT, with skipNext
 * "NO" and zero duration. createAnswerResultList is the only public entry. It maps each bean's
 * questionCode to a PracticeQuestionCode, and getQuestionResultBean then picks a per-type builder
 * that returns a QuestionResultBean and, in most cases, a PracticeProcessAnswerRecordBean.
 * Builders write the same record object back onto the bean they processed, and several rewrite
 * option fields (optionKey, optionStyle, contentText), so input beans are changed in place. The
 * record is then copied into a YourAnswerInfo that is flagged to hide the user's answer.
 */
package com.teldara.practise.helper

import com.blankj.utilcode.util.GsonUtils
import com.teldara.practise.R
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PracticeProcessAnswerRecordBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.enums.AnswerRecordType
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.ext.isPCNormalExc
import com.teldara.practise.util.PracticeCommonUtil

import app.strings.ResourceStrings

object AnswerResultHelper {

    /**
     * Computed on first use and shared by every call. Option keys index into it by option
     * position, so no option list read here may be longer than this list, or the lookup throws.
     */
    private val uppercaseLetters by lazy { PracticeCommonUtil.getUppercaseLetters() }

    /**
     * When isPCNormalExc holds, the first child question replaces the parent as the bean given to
     * the builder; a null or empty childQuestions keeps the parent. The record therefore lands on
     * that child, and createAnswerResultList later copies it onto the parent too.
     */
    private fun getQuestionResultBean(questionDetail: PractiseBean, code: PracticeQuestionCode): QuestionResultBean {
        var bean = questionDetail
        if (questionDetail.isPCNormalExc()) {
            questionDetail.childQuestions?.let { its ->
                val firstBean = its.firstOrNull()
                bean = firstBean ?: bean
            }
        }
        // Several codes share builders: make-sentence, essay and abbreviated-article use the text
        // builder, sort-sentence reuses the sort builder, and essay-reading reuses the
        // reading-fill builder.
        val questionResultBean = when (code) {
            PracticeQuestionCode.CODE_COMMON_SINGLE -> {
                //单选题
                createSingleQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_COMMON_JUDGE -> {
                //判断题
                createJudgeQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_COMMON_ORAL -> {
                //口语题
                createOralQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_ASSEMBLY_OPTIONS -> {
                createAssemblyOptionsQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_COMMON_SORT -> {
                // 排序题
                createSortQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_COMMON_MATCH -> {
                // 匹配题
                createMatchQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_PINYIN_WRITE_WORD -> {
                // 看拼音写汉字
                createPinYinWriteQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_MAKE_SENTENCE -> {
                //看图说话 看图写话
                createTextQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_WRITE_ESSAY -> {
                // 命题作文
                createTextQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_ABBREVIATED_ARTICLE -> {
                // 缩写文章
                createTextQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_SORT_SENTENCE -> {
                // 选词成句 的排序
                createSortQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_READING_FILL -> {
                // 填空类题
                createReadingFillQuestionResultBean(bean)
            }

            PracticeQuestionCode.CODE_ESSAY_READING -> {
                // 阅读理解的选项
                createReadingFillQuestionResultBean(bean)
            }

            else -> {
                // Codes without a branch get a result marked correct but with no record, so the
                // caller builds a default YourAnswerInfo and sets the bean's record to null.
                emptyQuestionResultBean()
            }
        }
        return questionResultBean
    }

    /**
     * 阅读理解 的答案
     */
    private fun createReadingFillQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        // The result is marked correct and given a record only when an option matches an answer
        // id; otherwise isCorrect keeps the QuestionResultBean default and no record is set.
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        // Null when answerList is null; map keeps every entry, including duplicate or null
        // optionIds, in answer order.
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        val practiceOption = findReadingFillPractiseOption(bean)
        if (practiceOption != null) {
            resultBean.apply {
                isCorrect = true
                this.practiseOption = practiceOption
            }
            // Stores the matched option's letter key as both answerContent and extraAnswer; unlike
            // the other records it also fills parentId from bean.pid and optionId from the option.
            val answerRecord = createReadingFillAnswerRecord(bean, practiceOption)
            // The same record object goes on the bean and on the result, so readers of either see
            // one instance.
            bean.practiceProcessAnswerRecordBean = answerRecord
            resultBean.practiceProcessAnswerRecordBean = answerRecord
        }
        return resultBean
    }

    /**
     * 阅读理解 的答案
     */
    private fun createReadingFillAnswerRecord(bean: PractiseBean, practiceOption: PractiseOption): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = practiceOption.optionKey,
                extraAnswer = practiceOption.optionKey,
                duration = 0L,
                parentId = bean.pid,
                optionId = practiceOption.id
        )
        return record
    }

    /**
     * 阅读理解 的答案
     */
    private fun findReadingFillPractiseOption(bean: PractiseBean): PractiseOption? {
        // When both lists are non-empty, every answer rescans all options, and each option gets
        // its optionKey rewritten to the letter at its index even if nothing matches. If several
        // answers match, the last matching answer's option is returned. Example: options [a, b, c]
        // and one answer whose optionId equals b's id give b, with optionKey uppercaseLetters[1].
        val options = bean.optionList
        val answers = bean.answerList
        var practiceOption: PractiseOption? = null
        if (!options.isNullOrEmpty() && !answers.isNullOrEmpty()) {
            answers.forEach { answer ->
                options.forEachIndexed { index, option ->
                    option.optionKey = uppercaseLetters[index].toString()
                    option.takeIf { it.id == answer.optionId }?.run {
                        practiceOption = this
                    }
                }
            }
        }
        return practiceOption
    }

    /**
     * 排序题的答案
     */
    private fun createSortQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        // Marked correct unconditionally, even with a null or empty answerList, in which case no
        // record is built.
        resultBean.isCorrect = true
        answerList?.takeIf { it.isNotEmpty() }?.run {
            val answer = first()
            resultBean.answer = answer
            // Only the first answer's answerText is recorded and later answers are ignored; this
            // record carries no score, whereas the text and oral records set 100.
            val record = createSortAnswerRecord(bean, answer.answerText)
            bean.practiceProcessAnswerRecordBean = record
            resultBean.practiceProcessAnswerRecordBean = record
        }
        return resultBean
    }

    /**
     * 排序题的答案
     */
    private fun createSortAnswerRecord(bean: PractiseBean, answerContent: String?): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = answerContent,
                extraAnswer = answerContent,
                duration = 0L
        )
        return record
    }

    /**
     * 匹配题的答案
     */
    private fun createMatchQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        // Marked correct unconditionally, whether or not any pair text is built below.
        resultBean.isCorrect = true
        // These two lists are read only by the fallback path used when there are no child
        // questions.
        val optList1 = bean.leftOptList
        val optList2 = bean.rightOptList
        val builder = StringBuilder()
        // forEachIndexed returns Unit, which is non-null, so the elvis fallback runs only when
        // childQuestions is null or empty; the two ways of building pairs never mix.
        bean.childQuestions?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, practiceBean ->
            val childAnswer = practiceBean.answerList?.firstOrNull()
            // Only each child's first answer counts; a child with no answer or no options adds
            // nothing.
            childAnswer?.let { answer ->
                practiceBean.optionList?.takeIf { it.isNotEmpty() }?.run {
                    var targetPosition: Int? = null
                    // Every option of the child gets its letter key; if several option ids match,
                    // the last index wins.
                    this.forEachIndexed { optIndex, practiceOption ->
                        practiceOption.optionKey = uppercaseLetters[optIndex].toString()
                        if (practiceOption.id == answer.optionId) {
                            targetPosition = optIndex
                        }
                    }
                    // Pair text is the child's 1-based position, a dash, then the matched option's
                    // letter: the child at index 0 matching option index 2 gives "1-" followed by
                    // uppercaseLetters[2].
                    val anserContent = if (targetPosition != null) {
                        val position = index + 1
                        "$position-${uppercaseLetters[targetPosition!!]}"
                    } else {
                        null
                    }
                    // Pairs are space-separated. A child without a match is skipped, and later
                    // children keep their own position numbers.
                    anserContent?.run {
                        builder.apply {
                            if (isEmpty()) {
                                append(this@run)
                            } else {
                                append(" ${this@run}")
                            }
                        }
                    }
                }
            }
        } ?: run {
            // Each answerText is read as "leftId,rightId". Texts that do not split into exactly
            // two parts, or whose ids are missing from leftOptList or rightOptList, are skipped.
            answerList?.forEach {
                val answer = it.answerText
                if (!answer.isNullOrEmpty()) {
                    val ids = answer.split(",")
                    if (ids.size == 2) {
                        val id1 = ids[0]
                        val id2 = ids[1]
                        val item1 = optList1?.find { it.id == id1 }
                        val item2 = optList2?.find { it.id == id2 }
                        if (item1 != null && item2 != null) {
                            val option1 = optList1?.indexOf(item1)
                            val option2 = optList2?.indexOf(item2)
                            // The !! hold because item1 and item2 were just found in those same
                            // lists. Example: left id at index 1 and right id at index 0 give "2-"
                            // followed by uppercaseLetters[0].
                            val content1 = "${option1!! + 1}-${uppercaseLetters[option2!!]}"
                            builder.apply {
                                if (isEmpty()) {
                                    append(content1)
                                } else {
                                    append(" $content1")
                                }
                            }
                        }
                    }
                }
            }
        }
        // When no pair was built, no record is set and the bean keeps whatever record it already
        // had.
        if (builder.isNotEmpty()) {
            val answerContent = builder.toString()
            // With pair text s, the stored value is the JSON of the two-element list [s, s], used
            // for both answerContent and extraAnswer.
            val content = GsonUtils.toJson(arrayListOf(answerContent, answerContent))!!
            val record = createMatchAnswerRecord(bean, content)
            bean.practiceProcessAnswerRecordBean = record
            resultBean.practiceProcessAnswerRecordBean = record
        }
        return resultBean
    }

    /**
     * 匹配题的答案
     */
    private fun createMatchAnswerRecord(bean: PractiseBean, answerContent: String): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = answerContent,
                extraAnswer = answerContent,
                duration = 0L
        )
        return record
    }

    /**
     * 看拼音写汉字 的答案
     */
    private fun createPinYinWriteQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        resultBean.isCorrect = true
        // A record is made whenever answerList has entries, even if all their texts are empty;
        // that gives an empty answerContent.
        if (answerList.isNullOrEmpty().not()) {
            // Null or empty texts are dropped, so texts "x", "", "y" give "x,y" in both
            // answerContent and extraAnswer.
            val anserContentList = arrayListOf<String?>()
            answerList?.forEach {
                val answerContent = it.answerText
                if (answerContent.isNullOrEmpty().not()) {
                    anserContentList.add(it.answerText)
                }
            }
            val record = createPinYinWriteAnswerRecord(bean, anserContentList)
            bean.practiceProcessAnswerRecordBean = record
            resultBean.practiceProcessAnswerRecordBean = record
        }
        return resultBean
    }

    /**
     * 看拼音写汉字 的答案
     */
    private fun createPinYinWriteAnswerRecord(bean: PractiseBean, anserContentList: ArrayList<String?>): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                // 这两个答案是一样的
                answerContent = anserContentList.joinToString(separator = ","),
                extraAnswer = anserContentList.joinToString(separator = ","),
                duration = 0L
        )
        return record
    }

    /**
     * 口语题的答案
     */
    private fun createOralQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        resultBean.isCorrect = true
        // Unlike the other builders, this one creates a record even when answerList is null or
        // empty.
        val record = createOralAnswerRecord(bean)
        bean.practiceProcessAnswerRecordBean = record
        resultBean.practiceProcessAnswerRecordBean = record
        return resultBean
    }

    /**
     * 口语题的答案
     */
    private fun createOralAnswerRecord(bean: PractiseBean): PracticeProcessAnswerRecordBean {
        // Uses the URL of the first question audio, or an empty string when there is no audio or
        // its URL is null; the record also carries score 100.
        val voiceContent = bean.questionAudios?.firstOrNull()?.url ?: ""
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                score = 100,
                skipNext = "NO",
                answerContent = voiceContent,
                extraAnswer = voiceContent,
                duration = 0L
        )
        return record
    }

    /**
     * 组合选项的答案
     */
    private fun createAssemblyOptionsQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        // A null result or a null list from PractiseBeanHelper.createAssemblyOptionsAnswers
        // becomes an empty list, and then only isCorrect is set.
        val assemblyOption = PractiseBeanHelper.createAssemblyOptionsAnswers(bean)
        val orignalAnswers = assemblyOption?.assemblyOptionsList
        // toMutableList gives the result its own list, separate from the one returned by the
        // helper.
        val answers = (orignalAnswers ?: arrayListOf()).toMutableList()
        resultBean.answerAssemblyOptionsItemList = answers
        resultBean.isCorrect = true  //默认正确
        if (answers.isNotEmpty()) {
            // answerContent and extraAnswer come from two functions that currently build the same
            // string format.
            val recordBean = createAssemblyOptionsAnswerRecord(bean, getAssemblyOptionsAnswerContent(answers), getAssemblyExtraAnswerContent(answers))
            bean.practiceProcessAnswerRecordBean = recordBean
            resultBean.practiceProcessAnswerRecordBean = recordBean
        }
        return resultBean
    }

    /**
     * Each item becomes "index_text" when selected and "_" otherwise, joined with commas. The
     * index counts every item, not just selected ones: selected "x", unselected, selected "y" give
     * "0_x,_,2_y".
     */
    private fun getAssemblyExtraAnswerContent(answers: List<AssemblyOptionsItemBean>): String {
        val contentList = arrayListOf<String>()
        answers.forEachIndexed { index, assemblyOptionsItemBean ->
            if (assemblyOptionsItemBean.isSelected) {
                contentList.add("${index}_${assemblyOptionsItemBean.text}")
            } else {
                contentList.add("_")
            }
        }
        return getAnswerContentStr(contentList)
    }

    /**
     * 文字作答题的答案
     */
    private fun createTextQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        resultBean.isCorrect = true
        // Only the first answer's text is recorded; with no answers the result is still correct
        // but has no record.
        answerList?.takeIf { it.isNotEmpty() }?.run {
            val answer = first()
            resultBean.answer = answer
            val recordBean = createTextAnswerRecord(bean, answer.answerText)
            bean.practiceProcessAnswerRecordBean = recordBean
            resultBean.practiceProcessAnswerRecordBean = recordBean
        }
        return resultBean
    }

    /**
     * Same fields as the sort record, plus score 100.
     */
    private fun createTextAnswerRecord(bean: PractiseBean, answerContent: String?): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                score = 100,
                skipNext = "NO",
                answerContent = answerContent,
                extraAnswer = answerContent,
                duration = 0L
        )
        return record
    }

    /**
     * 单选题的答案
     */
    private fun createSingleQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        // This lookup also assigns letter keys and optionStyle to all options; the result becomes
        // correct only when an option matches.
        val practiceOption = findSinglePractiseOption(bean)
        if (practiceOption != null) {
            // answerContent is the letter that findSinglePractiseOption assigned to the matched
            // option.
            resultBean.apply { isCorrect = true; this.practiseOption = practiceOption }
            val answerRecord = createSingleAnswerRecord(bean, practiceOption)
            bean.practiceProcessAnswerRecordBean = answerRecord
            resultBean.practiceProcessAnswerRecordBean = answerRecord
        }
        return resultBean
    }

    /**
     * 单选题的答案
     */
    private fun createSingleAnswerRecord(bean: PractiseBean, practiceOption: PractiseOption): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = practiceOption.optionKey,
                extraAnswer = practiceOption.optionKey,
                duration = 0L
        )
        return record
    }

    /**
     * 判断题的答案
     */
    private fun createJudgeQuestionResultBean(bean: PractiseBean): QuestionResultBean {
        val resultBean = QuestionResultBean()
        val answerList = bean.answerList
        val answerOptionIdList = answerList?.map { it.optionId }
        resultBean.answerOptionIdList = answerOptionIdList
        // The option returned here already has its optionKey and contentText replaced by the
        // localized true/false text.
        val practiceOption = findJudgePractiseOption(bean)
        if (practiceOption != null) {
            resultBean.apply { isCorrect = true; this.practiseOption = practiceOption }
            val answerRecord = createJudgeAnswerRecord(bean, practiceOption)
            bean.practiceProcessAnswerRecordBean = answerRecord
            resultBean.practiceProcessAnswerRecordBean = answerRecord
        }
        return resultBean
    }

    /**
     * 组合选项的答案
     */
    private fun createAssemblyOptionsAnswerRecord(bean: PractiseBean, answerContent: String, extraAnswerContet: String): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = answerContent,
                extraAnswer = extraAnswerContet,
                duration = 0L
        )
        return record
    }

    /**
     * optionKey here holds the localized correct or wrong string, not a letter, so that string is
     * what gets stored.
     */
    private fun createJudgeAnswerRecord(bean: PractiseBean, option: PractiseOption): PracticeProcessAnswerRecordBean {
        // 需设置为： NO
        val record = PracticeProcessAnswerRecordBean(
                answer = AnswerRecordType.TYPE_CORRECT.type,
                id = bean.id,
                skipNext = "NO",
                answerContent = option.optionKey,
                extraAnswer = option.optionKey,
                duration = 0L
        )
        return record
    }

    /**
     * Same output format as getAssemblyExtraAnswerContent; see the example there.
     */
    private fun getAssemblyOptionsAnswerContent(answers: List<AssemblyOptionsItemBean>): String {
        val contentList = arrayListOf<String>()
        answers.forEachIndexed { index, assemblyOptionsItemBean ->
            if (assemblyOptionsItemBean.isSelected) {
                contentList.add("${index}_${assemblyOptionsItemBean.text}")
            } else {
                contentList.add("_")
            }
        }
        return getAnswerContentStr(contentList)
    }

    /**
     * Comma-joins entries, adding a comma only when the builder already holds text, so an empty
     * first entry would make the next one start without a comma. Entries from the assembly
     * functions are never empty, so the result matches joinToString(",").
     */
    private fun getAnswerContentStr(answers: List<String>): String {
        val builder = StringBuilder()
        answers.forEachIndexed { index, answerContent ->
            builder.apply {
                // append returns the non-null builder, so after the first branch runs the elvis
                // branch is not also taken.
                this.takeIf { isEmpty() }?.run {
                    append(answerContent)
                } ?: run {
                    append(",${answerContent}")
                }
            }
        }
        return builder.toString()
    }

    /**
     * Works like findReadingFillPractiseOption but also copies the question's optionStyle onto
     * every option; the last matching answer wins.
     */
    private fun findSinglePractiseOption(bean: PractiseBean): PractiseOption? {
        val options = bean.optionList
        val answers = bean.answerList
        var practiceOption: PractiseOption? = null
        if (!options.isNullOrEmpty() && !answers.isNullOrEmpty()) {
            answers.forEach { answer ->
                options.forEachIndexed { index, option ->
                    option.optionKey = uppercaseLetters[index].toString()
                    option.optionStyle = bean.optionStyle
                    option.takeIf { it.id == answer.optionId }?.run {
                        practiceOption = this
                    }
                }
            }
        }
        return practiceOption
    }

    /**
     * Options get no letter keys here. The first answer whose optionId matches any option decides,
     * and the function returns at once from inside forEach, which is allowed because forEach is
     * inline.
     */
    private fun findJudgePractiseOption(bean: PractiseBean): PractiseOption? {
        val options = bean.optionList
        val answers = bean.answerList
        var practiceOption: PractiseOption? = null
        if (!options.isNullOrEmpty() && !answers.isNullOrEmpty()) {
            answers.forEach { answer ->
                options.find { it.id == answer.optionId }?.let { option ->
                    practiceOption = option
                    // Position parity picks the label: even positions get the localized correct
                    // string and odd ones the wrong string, written to both optionKey and
                    // contentText. Index 0 gives correct and index 3 gives wrong.
                    val index = options.indexOf(option)
                    if (index != -1) {
                        // 偶数位为“对”，奇数位为“错”
                        if (index % 2 == 0) {
                            practiceOption!!.optionKey = ResourceStrings.getString(R.string.practice_question_jude_correct)
                            practiceOption!!.contentText = ResourceStrings.getString(R.string.practice_question_jude_correct)
                        } else {
                            practiceOption!!.optionKey = ResourceStrings.getString(R.string.practice_question_jude_wrong)
                            practiceOption!!.contentText = ResourceStrings.getString(R.string.practice_question_jude_wrong)
                        }
                    }
                    return practiceOption
                }
            }
        }
        return practiceOption
    }

    /**
     * Used for codes without a dedicated builder: correct, with no option, answer or record.
     */
    private fun emptyQuestionResultBean(): QuestionResultBean {
        return QuestionResultBean().apply {
            isCorrect = true
        }
    }

    /**
     * A null record yields a YourAnswerInfo with only its defaults.
     */
    private fun createYourAnswerInfo(record: PracticeProcessAnswerRecordBean?): YourAnswerInfo {
        val yourAnswerInfo = YourAnswerInfo()
        if (record != null) {
            yourAnswerInfo.apply {
                this.answerContent = record.answerContent
                this.extraAnswer = record.extraAnswer
                this.score = record.score
                this.title = record.title
                this.questionId = record.id
                // correct is the record's answer parsed as Int, or 0 when it is null or empty; a
                // non-numeric value would make toInt throw.
                this.correct = record.answer.takeIf { it.isNullOrEmpty().not() }?.run { toInt() } ?: 0
            }
        }
        return yourAnswerInfo
    }

    /**
     * Null or empty input returns an empty list; otherwise there is exactly one AnswerResult per
     * question, in input order.
     */
    fun createAnswerResultList(questionList: List<PractiseBean>?): List<AnswerResult> {
        val resultList = arrayListOf<AnswerResult>()
        if (questionList.isNullOrEmpty().not()) {
            questionList!!.forEachIndexed { index, practiseBean ->
                var questionResultBean: QuestionResultBean? = null
                // Every result gets hasParsed and the question fields. When questionCode is null
                // or empty, no yourAnswerInfo is set and the bean's record fields are not touched.
                val answerResult = AnswerResult()
                answerResult.apply {
                    hasParsed = true
                    questionDetail = practiseBean
                    questionId = practiseBean.id
                    val questionCode = practiseBean.questionCode
                    this.questionCode = questionCode
                    if (questionCode.isNullOrEmpty().not()) {
                        // The !! holds because of the emptiness check above. Whatever getEnum
                        // returns goes to getQuestionResultBean, where codes without a branch get
                        // the empty result.
                        val practiceQuestionCode = PracticeQuestionCode.getEnum(questionCode!!)
                        questionResultBean = getQuestionResultBean(practiseBean, practiceQuestionCode)
                        val record = questionResultBean?.practiceProcessAnswerRecordBean
                        // Built from the builder's record, then flagged with isHideUserAnswer for
                        // every question that has a code.
                        val yourAnswerInfo = createYourAnswerInfo(record)
                        // 是否隐藏 用户的回答详情（比如 选择的选项都不显示）
                        yourAnswerInfo.isHideUserAnswer = true
                        this.yourAnswerInfo = yourAnswerInfo

                        // Replaces the bean's record with the result's record. For codes without a
                        // builder this is null and clears any earlier record; for isPCNormalExc
                        // questions the parent receives the child's record.
                        practiseBean.practiceProcessAnswerRecordBean = record
                        // 当前题目（或子题目）的 QuestionResultBean
                        practiseBean.questionResultBean = questionResultBean
                        practiseBean.practiceProcessAnswerRecordBean = record
                    }
                }
                resultList.add(answerResult)
            }
        }
        return resultList
    }
}
