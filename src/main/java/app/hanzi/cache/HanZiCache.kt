/*
 * Keeps one app-wide, in-memory list of HanZiDataItem that callers can append to, clear or swap
 * wholesale; nothing is saved to storage.
 */
package app.hanzi.cache

import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem

/**
 * app 级临时缓存（集中管理）
 */
object HanZiCache {

    /**
     * The backing list; getItems returns it without copying, so later adds and clears show through
     * to callers.
     */
    private val items: ArrayList<HanZiDataItem> = ArrayList()

    /* ===================== 只读对外 ===================== */
    fun getItems(): List<HanZiDataItem> = items

    /* ===================== 数据控制 ===================== */

    fun addItems(list: List<HanZiDataItem>) {
        items.addAll(list)
    }

    fun clearItems() {
        items.clear()
    }

    /* ===================== 业务语义 ===================== */
    fun replaceItems(list: List<HanZiDataItem>) {
        items.clear()
        items.addAll(list)
    }
}
