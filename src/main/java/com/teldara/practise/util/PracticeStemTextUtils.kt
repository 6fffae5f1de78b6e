/*
 * Picks text size and line spacing from text length for practice stems, option text and
 * essay-reading stems. Stem values come from a length table that getStemTextTriple overrides for
 * two question codes. isLongText uses the same 120-character threshold as that table.
 */
package com.teldara.practise.util

import com.teldara.practise.enums.PracticeQuestionCode

object PracticeStemTextUtils {

    const val TAG = "PracticeStemTextUtils"

    //阈值：判断是否为长篇文章的字符数
    private const val LONG_TEXT_THRESHOLD = 120


    /**
     * Checked in order: empty gives (14, 20, true), and 1–4 characters give (18, 36, true). Over
     * 28 gives (12, 16, false), and the over-120 branch yields the same values. Otherwise the
     * result is (14, 20, false). For example, length 50 gives (12f, 16f, false), and the flag is
     * true only for length 4 or less.
     */
    private fun getDefaultStemTextTriple( text: String? ): Triple<Float, Float, Boolean> {
        val textSize = 12f
        val lineSpace = 16f
        val defaultWordSize = 14f
        val defaultLineSpace= 20f
        val textLength = text?.length ?: 0
        return when {
            textLength == 0 -> Triple(defaultWordSize, defaultLineSpace,true)
            textLength <= 4 -> Triple(18f, 36f,true)
            textLength > LONG_TEXT_THRESHOLD -> {
                Triple(textSize, lineSpace,false)
            }

            textLength > 28 -> {
                Triple(textSize, lineSpace,false)
            }

            else -> Triple(defaultWordSize, defaultLineSpace,false)
        }
    }


    /**
     * 获取选项内容文本字体大小以及行间距
     */
    fun getChildOptionTextPair( textLength: Int ): Pair<Float, Float> {
        val textSize = 16f
        return when {
            // Six or more characters give size 14 with spacing 16; anything shorter gives size 16
            // with spacing 18.
            textLength > 5 -> {
                Pair(14f, textSize)
            }

            else -> Pair(textSize, 18f)
        }

    }


    //朗读短文
    fun getEssayReadingStemTextPair( textLength: Int ): Pair<Float, Float> {
        val textSize = 16f
        return when {
            // For example, length 30 gives (14, 16), length 10 gives (16, 18) and length 3 gives
            // (18, 36).
            textLength > 28 -> {
                Pair(14f, textSize)
            }

            textLength > 4 -> {
                Pair(textSize, 18f)
            }

            else -> Pair(18f, 36f)
        }
    }


    /**
     * 获取题干文字大小和行间距 - 根据文本长度自动判断
     */
    fun getStemTextTriple(
        content: String? ,
        questionCode: String? = null
    ) : Triple<Float, Float, Boolean>{
        val result = getDefaultStemTextTriple(content)
        // Pinyin-write-word keeps only the length flag, with a fixed size and spacing. Read-pinyin
        // keeps the length-based size but uses spacing 26.
        if(questionCode == PracticeQuestionCode.CODE_PINYIN_WRITE_WORD.type) {
            return Triple(16f, 20f,result.third)
        }else if(questionCode == PracticeQuestionCode.CODE_READ_PINYIN.type) {
            return Triple(result.first, 26f,result.third)
        }
        return result
    }

    /**
     * 判断文本是否为长篇文章
     */
    fun isLongText( text: String? ): Boolean {
        val textLength = text?.length ?: 0
        // Strictly greater than 120, so exactly 120 characters is not long; null counts as length
        // 0.
        return textLength > LONG_TEXT_THRESHOLD
    }


}
