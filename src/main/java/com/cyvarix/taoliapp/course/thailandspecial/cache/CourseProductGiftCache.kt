package com.cyvarix.taoliapp.course.thailandspecial.cache

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGift

object CourseProductGiftCache {

    /**
     * Entries live only in memory, so they are lost when the process ends.
     */
    private val giftMap = HashMap<String, List<CourseProductGift>>()

    fun save(key: String, vipGifts: List<CourseProductGift>?) {
        // A null list is stored as empty, so get returns null only for keys never saved or since
        // removed.
        giftMap[key] = vipGifts ?: arrayListOf()
    }

    fun get(key: String): List<CourseProductGift>? {
        return giftMap[key]
    }

    fun remove(key: String) {
        giftMap.remove(key)
    }

    fun release() {
        giftMap.clear()
    }
}
