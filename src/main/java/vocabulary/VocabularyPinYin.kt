/*
 * Holds an optional SoundData list and one optional SoundData, both null by default.
 */
package vocabulary

import com.cyvarix.taoliapp.feat.domain.entity.SoundData

data class VocabularyPinYin(
    var soundList: List<SoundData>? = null,
    var sound: SoundData? = null
)
