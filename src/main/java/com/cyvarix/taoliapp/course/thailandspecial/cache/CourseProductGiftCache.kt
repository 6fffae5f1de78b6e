/*
 * Keeps gift lists per string key in one process-wide in-memory map until remove or release clears
 * them.
 */
package com.cyvarix.taoliapp.course.thailandspecial.cache

import com.cyvarix.taoliapp.bean.GoodsGift

object CourseProductGiftCache {

    private val giftMap = HashMap<String, List<GoodsGift>>()

    fun save(key: String, vipGifts: List<GoodsGift>?) {
        // Null is stored as an empty list, so get returns null only for keys with no entry.
        giftMap[key] = vipGifts ?: arrayListOf()
    }

    fun get(key: String): List<GoodsGift>? {
        return giftMap[key]
    }

    fun remove(key: String) {
        giftMap.remove(key)
    }

    fun release() {
        giftMap.clear()
    }
}
