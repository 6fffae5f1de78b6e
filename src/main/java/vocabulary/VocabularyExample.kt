/*
 * Holds a word, its sentence data, an id and an index; index defaults to -1.
 */
package vocabulary

import com.cyvarix.taoliapp.feat.domain.entity.SentenceData

data class VocabularyExample(
    var id: String? = "",//ID串
    var index: Int = -1,//索引
    var word: String? = null,
    var sentenceData: SentenceData? = null
)
