/*
 * Mutable holder for one optional ExplanationData, null by default.
 */
package vocabulary

import com.cyvarix.taoliapp.feat.domain.entity.ExplanationData

data class VocabularyParaphrase(
    var explanation: ExplanationData? = null
)
