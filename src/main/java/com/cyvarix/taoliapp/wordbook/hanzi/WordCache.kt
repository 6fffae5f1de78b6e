/*
 * Shares word data between screens through one in-memory cache: per-word last scores and audio
 * URLs, keyed by a prefix plus the word id, and the whole looked-up word list under its own key.
 * clearCache drops all of it together.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

import com.blankj.utilcode.util.CacheMemoryUtils
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean

object WordCache {

    const val KEY_CACHE_WORD_RESULT = "key_cache_word_result"
    const val KEY_WORD_AUDIO_URL = "key_word_audio_url"
    const val KEY_WORD_LAST_SCORE = "key_word_last_score"

    /**
     * The cache name doubles as the key of the word list, and 50 caps the entries shared by every
     * key.
     */
    private val cache = CacheMemoryUtils.getInstance(
        KEY_CACHE_WORD_RESULT,
        50
    )

    /**
     * 清空缓存
     */
    fun clearCache() {

        cache.clear()
    }

    /**
     * 获取上次评分
     */
    fun getLastScore(wordId: String): Int {

        // With no stored score this gives 0; for word "42" it reads key "key_word_last_score42".
        return cache.get(
            "$KEY_WORD_LAST_SCORE$wordId",
            0
        ) ?: 0
    }

    /**
     * 获取音频url
     */
    fun getAudioUrl(wordId: String): String? {

        return cache.get(
            "$KEY_WORD_AUDIO_URL$wordId",
            null
        )
    }

    /**
     * 设置上次评分
     */
    fun setLastScore(wordId: String, score: Int) {

        cache.put(
            "$KEY_WORD_LAST_SCORE$wordId",
            score
        )
    }

    /**
     * 设置音频url
     */
    fun setAudioUrl(wordId: String, url: String) {

        cache.put(
            "$KEY_WORD_AUDIO_URL$wordId",
            url
        )
    }

    /**
     * The looked-up words a vocabulary details screen pages through, kept by the screen that opens
     * it (too many for an intent).
     */
    fun save(words: LinkedHashMap<String, WordDataBean>?) {
        // Stores a copy, so later edits to the caller's map don't reach the cache; null is saved
        // as an empty map.
        cache.put(KEY_CACHE_WORD_RESULT, LinkedHashMap(words.orEmpty()))
    }

    fun load(): LinkedHashMap<String, WordDataBean> =
        cache.get<LinkedHashMap<String, WordDataBean>>(KEY_CACHE_WORD_RESULT) ?: linkedMapOf()
}
