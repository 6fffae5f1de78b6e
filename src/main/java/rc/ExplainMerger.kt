package rc

import com.cyvarix.taoliapp.feat.domain.entity.WordExplain

/**
 * Joins a sentence's word explanations with the sentence text: the parts of the sentence that no
 * explanation covers (punctuation, spaces) are put between them as pieces without pinyin, so the
 * pieces read as the whole sentence.
 */
object ExplainMerger {

    fun merge(explains: List<WordExplain>?, pinyin: String, sentence: String): List<WordExplain>? {
        if (explains.isNullOrEmpty() || sentence.isEmpty()) return explains
        val merged = mutableListOf<WordExplain>()
        var cursor = 0
        for (explain in explains) {
            val word = explain.word.orEmpty()
            val start = sentence.indexOf(word, cursor).takeIf { word.isNotEmpty() } ?: -1
            if (start > cursor) {
                merged.add(WordExplain("", cursor, sentence.substring(cursor, start)))
            }
            merged.add(explain)
            if (start >= 0) cursor = start + word.length
        }
        if (cursor < sentence.length) {
            merged.add(WordExplain("", cursor, sentence.substring(cursor)))
        }
        return merged
    }
}
