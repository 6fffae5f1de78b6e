/*
 * Builds WordExplain entries from pipe-separated pinyin and explanation strings; orParseExplains
 * reuses a non-empty existing list and only parses otherwise.
 */
package app.data

import com.cyvarix.taoliapp.feat.domain.entity.WordExplain

object WordExplainHelper {

    fun parseExplains(pinyin: String, sentenceExplain: String): List<WordExplain> {
        val explainList = mutableListOf<WordExplain>()
        val keys = pinyin.split("|")
        val values = sentenceExplain.split("|")
        // Pairing needs at least two segments and equal counts: "a|b" with "x|y" gives (a,0,x) and
        // (b,1,y); one segment or mismatched counts falls through to a single whole-sentence
        // entry, and an empty sentence yields an empty list.
        if (keys.size > 1 && keys.size == values.size) {
            keys.forEachIndexed { index, key ->
                explainList.add(WordExplain(pinyin = key, position = index, word = values[index]))
            }
        } else if (sentenceExplain.isNotEmpty()) {
            // Drops every run of characters outside U+4E00–U+9FA5 and the listed Chinese
            // punctuation, so Latin letters, digits and the pipes are removed.
            val filterSentence = Regex("[^\\u4e00-\\u9fa5，；、。！]+")
                .replace(sentenceExplain, "")
            explainList.add(WordExplain(pinyin = "", position = 0, word = filterSentence))
        }
        return explainList
    }

    fun orParseExplains(
        explains: List<WordExplain>?,
        pinyin: String,
        sentenceExplain: String
    ): List<WordExplain> {
        return if (explains.isNullOrEmpty()) {
            parseExplains(pinyin, sentenceExplain)
        } else {
            explains
        }
    }
}
