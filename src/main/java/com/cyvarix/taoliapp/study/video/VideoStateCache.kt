/*
 * Remembers the latest collect flag for each video id in memory, keeping only recent entries;
 * collectCache returns null for unknown or evicted ids.
 */
package com.cyvarix.taoliapp.study.video

/**
 * 视频内部状态缓存
 */
object VideoStateCache {
    private val collects: ArrayList<Pair<String, Boolean>> = arrayListOf()

    fun cacheCollect(id: String, collect: Boolean) {
        // Trimming starts only above 10, so the list holds at most 11 entries, and the oldest one
        // goes even when this id is already present.
        if (collects.size > 10) {
            collects.removeFirst()
        }
        collects.find { it.first == id }?.let { collects.remove(it) }
        collects.add(id to collect)
    }

    fun collectCache(id: String): Boolean? {
        return collects.find { it.first == id }?.second
    }
}
