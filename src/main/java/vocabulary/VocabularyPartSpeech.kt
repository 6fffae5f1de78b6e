/*
 * Holds an optional ExplanationData list plus one optional ExplanationData entry.
 */
package vocabulary

import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData

data class VocabularyPartSpeech(
    var explanationList: List<ExplanationData>? = null,
    var explanation: ExplanationData? = null
)
