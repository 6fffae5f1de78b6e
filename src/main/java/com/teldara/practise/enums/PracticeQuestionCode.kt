/*
 * Turns a question code string into a constant, and that constant picks the strategy for a
 * PractiseBean by building the arguments for PracticeStrategyType.getEnum. The companion getEnum
 * finds the constant by its code string, and getPracticeStrategyType is then called on it. Each
 * overriding constant reads the bean's own questionCode and type, replacing nulls with the unknown
 * values. The constants differ only in how they fill the stem, option and child-question
 * arguments. These values come from PracticeQuestionStemType and PracticeQuestionOptionType, and
 * are read from the bean, derived from its content, or fixed per constant.
 */
package com.teldara.practise.enums

import com.teldara.practise.bean.PractiseBean

/**
 * type is the code string that the companion getEnum matches, and desc is a Chinese label; every
 * constant except CODE_UNKNOWN overrides getPracticeStrategyType.
 */
enum class PracticeQuestionCode(val type: String, val desc: String) {

    /**
     * This is the fallback for unmatched codes, and its type string is also the default question
     * code whenever a bean's questionCode is null.
     */
    CODE_UNKNOWN("unknown", "未知"),                                                // 未知
    CODE_COMMON_SINGLE("single", "普通单选题") {           //普通单选
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            // This reads the bean's questionCode, not this constant's type, so the code passed on
            // is whatever the bean holds even if it differs from the constant that was chosen.
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // A child-question bean is treated as a common question here, and the new type is
            // written back into the bean, so this call changes its argument and any later read of
            // mPractiseBean.type sees the common type.
            if (theQuestionType == PracticeQuestionType.TYPE_CHILD_QUESTIONS.type) {
                theQuestionType = PracticeQuestionType.TYPE_COMMON_QUESTIONS.type
                mPractiseBean.type = theQuestionType
            }

            var theStemType = mPractiseBean.stemType
            if (theStemType == null) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            }

            // The bean's singleType is passed as the option type in the fourth argument, and a
            // null becomes OPTION_TYPE_UNKNOWN (-1).
            var theOptionType = mPractiseBean.singleType
            if (theOptionType == null) {
                theOptionType = PracticeQuestionOptionType.OPTION_TYPE_UNKNOWN.type
            }

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType, theOptionType)
        }
    },
    CODE_COMMON_JUDGE("judge", "普通判断题") {            //普通判断
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Judge questions pass the bean's stemType but no option argument.
            var theStemType = mPractiseBean.stemType
            if (theStemType == null) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            }

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_COMMON_ORAL("oral", "普通录音题") {           // 普通录音
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // The stem type is derived from content, and bean.stemType is ignored. Any audio gives
            // STEM_TYPE_TEXT_AND_AUDIO (5); otherwise non-empty contentText or content gives
            // STEM_TYPE_TEXT (2); only when all three are null or empty is it STEM_TYPE_UNKNOWN
            // (-1). For example, an empty audio list, null contentText and content "abc" give 2.
            val audios = mPractiseBean.questionAudios
            var theStemType: Int
            // 音频类型
            if (!audios.isNullOrEmpty()) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.type
            } else {
                // 文本类型
                if (mPractiseBean.contentText.isNullOrEmpty()) {
                    // 未知类型
                    if (mPractiseBean.content.isNullOrEmpty()) {
                        theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
                    } else {
                        theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type
                    }
                } else {
                    theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type
                }
            }
            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    /**
     * Reading pinyin uses the same content-based stem rule as CODE_COMMON_ORAL.
     */
    CODE_READ_PINYIN("read_pinyin", "读拼音") {   // 读拼音
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            val audios = mPractiseBean.questionAudios
            // 音频类型
            val theStemType = if (!audios.isNullOrEmpty()) {
                PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.type
            } else {
                // 文本类型
                if (mPractiseBean.contentText.isNullOrEmpty()) {
                    // 未知类型
                    if (mPractiseBean.content.isNullOrEmpty()) {
                        PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
                    } else {
                        PracticeQuestionStemType.STEM_TYPE_TEXT.type
                    }
                } else {
                    PracticeQuestionStemType.STEM_TYPE_TEXT.type
                }
            }

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_ASSEMBLY_OPTIONS("assembly_options", "拼合题") {          //  拼合题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // The stem is always text, whatever the bean's stemType or content.
            val theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_COMMON_SORT("sort", "普通排序题") {                //普通排序题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // This uses the same derivation as CODE_COMMON_ORAL: audio wins, then either text
            // field, else unknown.
            val audios = mPractiseBean.questionAudios
            val theStemType: Int
            // 音频类型
            if (!audios.isNullOrEmpty()) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.type
            } else {
                // 文本类型
                if (mPractiseBean.contentText.isNullOrEmpty()) {
                    // 未知类型
                    if (mPractiseBean.content.isNullOrEmpty()) {
                        theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
                    } else {
                        theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type
                    }
                } else {
                    theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type
                }
            }
            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_COMMON_MATCH("match", "普通匹配题") {            //普通匹配题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Match questions resolve on question code and type alone, with no stem or option
            // argument.
            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType)
        }
    },
    CODE_PINYIN_WRITE_WORD("pinyin_write_word", "看拼音写汉字") {                  //看拼音写汉字
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // The stem is always text, as in CODE_ASSEMBLY_OPTIONS.
            val theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },  // 看拼音写汉字
    CODE_MAKE_SENTENCE("make_sentence", "造句") {             //造句
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Unlike the fixed-stem constants, this passes the bean's own stemType through, using
            // STEM_TYPE_UNKNOWN when it is null.
            var theStemType = mPractiseBean.stemType
            if (theStemType == null) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            }

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_WRITE_ESSAY("write_essay", "写短文") {              //写短文
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Resolution is the same as in CODE_MAKE_SENTENCE: code, type and the bean's stemType.
            var theStemType = mPractiseBean.stemType
            if (theStemType == null) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            }

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_ABBREVIATED_ARTICLE("abbreviated_article", "缩写文章") {    //缩写文章
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // The stem is always text, and the bean's stemType is never read.
            val theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType)
        }
    },
    CODE_SORT_SENTENCE("sort_sentence", "句子排序题") {           // 句子排序题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Stem and option are both fixed to text (2 and 2), so only the bean's code and type
            // change the result.
            val theStemType = PracticeQuestionStemType.STEM_TYPE_TEXT.type

            val theSingleType = PracticeQuestionOptionType.OPTION_TYPE_TEXT.type

            return PracticeStrategyType.getEnum(theQuestionCode, theQuestionType, theStemType, theSingleType)
        }
    },
    CODE_READING_FILL("reading_fill", "阅读填空题") {            //阅读填空题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            // Child arguments start as unknown values and are filled only for a parent question
            // with at least one child; a parent whose childQuestions is null or empty still
            // resolves with every child argument unknown.
            var theChildQuestionCode = CODE_UNKNOWN.type
            var theChildQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            var theChildQuestionStem = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            var theChildSingleType = PracticeQuestionOptionType.OPTION_TYPE_UNKNOWN.type
            if (mPractiseBean.type == PracticeQuestionType.TYPE_PARENT_QUESTIONS.type && !mPractiseBean.childQuestions.isNullOrEmpty()) {
                // 子题的题型、题干类型和选项类型
                theChildQuestionCode = mPractiseBean.childQuestionCode ?: CODE_UNKNOWN.type
                // Child values come from summary fields on the parent bean, not from the
                // childQuestions entries, and each null falls back to its unknown value.
                theChildQuestionType = mPractiseBean.childQuestionType ?: PracticeQuestionType.TYPE_UNKNOWN.type
                theChildQuestionStem = mPractiseBean.childStemType ?: PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
                theChildSingleType = mPractiseBean.childSingleType ?: PracticeQuestionOptionType.OPTION_TYPE_UNKNOWN.type
            }
            // No stem argument is given, so the child values are passed by name to skip the stem
            // and option parameters, which keep whatever defaults getEnum declares.
            return PracticeStrategyType.getEnum(
                theQuestionCode,
                theQuestionType,
                childQuestionCode = theChildQuestionCode,
                childQuestionType = theChildQuestionType,
                childStemType = theChildQuestionStem,
                childOptionType = theChildSingleType
            )
        }
    },
    CODE_ESSAY_READING("essay_reading", "短文阅读题") {              //短文阅读题
        override fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
            var theQuestionCode = mPractiseBean.questionCode
            if (theQuestionCode == null) {
                theQuestionCode = CODE_UNKNOWN.type
            }

            var theQuestionType = mPractiseBean.type
            if (theQuestionType == null) {
                theQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            }

            var theStemType = mPractiseBean.stemType
            if (theStemType == null) {
                theStemType = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            }

            // The child rule is the same as in CODE_READING_FILL, but here the parent's stemType
            // is passed as well.
            var theChildQuestionCode = CODE_UNKNOWN.type
            var theChildQuestionType = PracticeQuestionType.TYPE_UNKNOWN.type
            var theChildQuestionStem = PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
            var theChildSingleType = PracticeQuestionOptionType.OPTION_TYPE_UNKNOWN.type
            if (mPractiseBean.type == PracticeQuestionType.TYPE_PARENT_QUESTIONS.type && !mPractiseBean.childQuestions.isNullOrEmpty()) {
                // 子题的题型、题干类型和选项类型
                theChildQuestionCode = mPractiseBean.childQuestionCode ?: CODE_UNKNOWN.type
                theChildQuestionType = mPractiseBean.childQuestionType ?: PracticeQuestionType.TYPE_UNKNOWN.type
                theChildQuestionStem = mPractiseBean.childStemType ?: PracticeQuestionStemType.STEM_TYPE_UNKNOWN.type
                theChildSingleType = mPractiseBean.childSingleType ?: PracticeQuestionOptionType.OPTION_TYPE_UNKNOWN.type
            }

            // The parent's stem goes in positionally, and the child values are named so that the
            // parent option parameter keeps its default.
            return PracticeStrategyType.getEnum(
                theQuestionCode,
                theQuestionType,
                theStemType,
                childQuestionCode = theChildQuestionCode,
                childQuestionType = theChildQuestionType,
                childStemType = theChildQuestionStem,
                childOptionType = theChildSingleType
            )
        }
    };

    /**
     * Only CODE_UNKNOWN uses this base implementation, since every other constant overrides it, so
     * an unrecognised code maps to PracticeStrategyType.TYPE_UNKNOWN without reading the bean.
     */
    open fun getPracticeStrategyType(mPractiseBean: PractiseBean): PracticeStrategyType {
        return PracticeStrategyType.TYPE_UNKNOWN
    }

    /**
     * key and value are read-only aliases for type and desc.
     */
    val key: String
        get() = type

    val value: String
        get() = desc

    companion object {
        /**
         * This scans values() in declaration order with case-sensitive equality and returns the
         * first match; any unmatched string, including "unknown" itself, yields CODE_UNKNOWN, so
         * the result is never null and nothing is thrown.
         */
        fun getEnum(type: String): PracticeQuestionCode {
            for (enumType in values()) {
                if (type == enumType.type) {
                    return enumType
                }
            }
            return CODE_UNKNOWN
        }
    }
}
