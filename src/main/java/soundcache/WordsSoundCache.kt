package soundcache

import app.common.MmkvWrapper

/**
 * The generated pronunciation of each word (the server's Base64 audio) kept by word id, so a word
 * played again is decoded from here instead of being generated again.
 */
object WordsSoundCache {

    private const val STORE_NAME = "words_sound_cache"

    /** The Base64 audio kept for [wordId], or an empty string. */
    fun get(wordId: String): String =
        MmkvWrapper.getValue(key = wordId, defaultValue = "", mmkvId = STORE_NAME)

    fun save(wordId: String, base64: String) {
        MmkvWrapper.setValue(key = wordId, value = base64, mmkvId = STORE_NAME)
    }
}
