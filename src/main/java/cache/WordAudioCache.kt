package cache

import com.tencent.mmkv.MMKV

/**
 * The synthesized audio of example sentences (base64 text, as the voice synthesis service answers)
 * kept per sentence id, so a sentence is synthesized once.
 */
object WordAudioCache {

    private const val STORE_ID = "word_audio_cache"

    private val store: MMKV get() = MMKV.mmkvWithID(STORE_ID)

    /** The kept base64 audio of [id], or "" when there is none. */
    fun generate(id: String): String = store.decodeString(id, "") ?: ""

    fun save(id: String, base64: String) {
        store.encode(id, base64)
    }
}
