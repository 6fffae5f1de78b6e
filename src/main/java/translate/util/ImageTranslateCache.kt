/*
 * Holds at most one image translation result in memory; save replaces it, clear drops it, and only
 * this object can set it.
 */
package translate.util

import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean

/**
 * 图片翻译结果缓存
 */
object ImageTranslateCache {

    /**
     * 缓存的图片翻译结果
     */
    var cachedBean: ImageTranslateBean? = null
        private set

    /**
     * 清空缓存
     */
    fun clear() {
        cachedBean = null
    }

    /**
     * 缓存图片翻译结果
     */
    fun save(bean: ImageTranslateBean) {
        cachedBean = bean
    }
}
