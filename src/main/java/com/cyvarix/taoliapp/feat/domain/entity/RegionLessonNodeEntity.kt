/*
 * Holds one lesson node, with Gson renaming the JSON keys timesId, content and contentEn. It also
 * derives values from its raw strings: the marked text runs of text and translateText, start and
 * end times through parseTimeToMillis, and segments from pinyin plus text through
 * parseSegmentCaps. Every field has a default, so JSON can omit any of them.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import app.mapper.parseSegmentCaps
import app.mapper.parseTimeToMillis
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class RegionLessonNodeEntity(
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
     * Scans once and splits on the 「 and 」 markers, flagging text between them true. For example,
     * "a「b」c" gives (false,"a"), (true,"b"), (false,"c"). Text left over at the end is always
     * flagged false.
     */
    private fun getMenoTextList(text: String): List<Pair<Boolean, String>> {
        val ans = mutableListOf<Pair<Boolean, String>>()
        // 当前正在填的部分
        val cur = StringBuilder()
        var isMeno = false
        for (c in text) {
            when (c) {
                // 开始符
                '「' -> {
                    // Flushing only non-empty text means adjacent or doubled markers add no empty
                    // pairs.
                    if (cur.isNotEmpty()) {
                        ans.add(isMeno to cur.toString())
                        cur.clear()
                    }

                    isMeno = true
                }

                // 结束符
                '」' -> {
                    if (cur.isNotEmpty()) {
                        ans.add(isMeno to cur.toString())
                        cur.clear()
                    }

                    isMeno = false
                }

                else -> {
                    cur.append(c)
                }
            }
        }

        if (cur.isNotEmpty()) {
            ans.add(false to cur.toString())
        }

        return ans
    }

    /**
     * 获取结束时间，如果结束时间<=0则返回fallback
     */
    fun getEndTimestampOr(fallback: Long): Long {
        // A parsed time of zero or below counts as absent, so the caller's fallback is used
        // instead.
        return parseTimeToMillis(endTime).takeIf { it > 0 } ?: fallback
    }

    /**
     * Long.MAX_VALUE as the fallback makes a missing end time compare as later than any real
     * timestamp.
     */
    fun getEndTimestampOrMax() = getEndTimestampOr(Long.MAX_VALUE)

    fun getMenoTexts() = getMenoTextList(text)
    fun getMenoTranslateTexts() = getMenoTextList(translateText)

    fun getSegments() = parseSegmentCaps(pinyin, text)
    fun getStartTimestamp() = parseTimeToMillis(startTime)

    fun isLeftNode(): Boolean {
        return chapterType == 4
    }

    override fun toString(): String {
        return "RegionLessonNodeEntity(text='$text', )"
    }
}
