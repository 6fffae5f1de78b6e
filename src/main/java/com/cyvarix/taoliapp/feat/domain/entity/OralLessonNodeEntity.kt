/*
 * Holds one node of an oral lesson as read by Gson, where the keys timesId, content and contentEn
 * fill lessonId, text and translateText. Every derived property is a getter, so each read
 * recomputes from the stored strings and nothing is cached. Text and translation are split on 「」
 * markers by getMenoTextList, times go through parseTimeToMillis, and pinyin with text goes to
 * parseSegmentCaps.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.mapper.parseSegmentCaps
import app.mapper.parseTimeToMillis
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class OralLessonNodeEntity(
    val id: String = "",
    @SerializedName("timesId")
    val lessonId: String = "",
    val chapterNumber: Int = 0,
    val chapterSort: Int = 0,
    val chapterType: Int = 0,
    val videoId: String = "",
    val pinyin: String = "",

    @SerializedName("content")
    val text: String = "",

    @SerializedName("contentEn")
    val translateText: String = "",

    val exampleAudioUrl: String = "",
    val startTime: String = "",
    val endTime: String = "",

    val dialogSort: Int = 0,
) : IProguard {
    /**
     * Only text appears in the string form, so nodes with equal text print alike.
     */
    override fun toString(): String {
        return "OralLessonNodeEntity(text='$text', )"
    }

    // Splits the text into parts, flagging those enclosed in 「」 with true.
    private fun getMenoTextList(text: String): List<Pair<Boolean, String>> {
        val startChar = '「'
        val endChar = '」'
        val builder = StringBuilder()
        var inBracket = false
        val menoList = mutableListOf<Pair<Boolean, String>>()
        // Example: "a「b」c" gives (false,"a"), (true,"b"), (false,"c"); an empty string gives an
        // empty list, and an empty 「」 pair adds nothing.
        text.forEach { char ->
            when (char) {
                // Each marker flushes the pending run under the flag in force before it, so marker
                // characters never reach the output.
                startChar -> {
                    if (builder.isNotEmpty()) {
                        menoList.add(inBracket to builder.toString())
                        builder.clear()
                    }
                    inBracket = true
                }

                endChar -> {
                    if (builder.isNotEmpty()) {
                        menoList.add(inBracket to builder.toString())
                        builder.clear()
                    }
                    inBracket = false
                }

                else -> {
                    builder.append(char)
                }

            }
        }
        if (builder.isNotEmpty()) {
            menoList.add(false to builder.toString())
        }
        return menoList
    }

    val menoTexts get() = getMenoTextList(text)
    val menoTranslateTexts get() = getMenoTextList(translateText)

    fun getEndTimestampOr(default: Long): Long {
        // A parsed value of zero or below falls back to default.
        return parseTimeToMillis(endTime).takeIf { it > 0 } ?: default
    }

    val endTimestampOrMax get() = getEndTimestampOr(Long.MAX_VALUE)

    val segments get() = parseSegmentCaps(pinyin, text)
    val startTimestamp get() = parseTimeToMillis(startTime)

    val isLeftNode: Boolean
        get() = chapterType == 4
}
