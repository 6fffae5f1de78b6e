/*
 * Holds one shared, mutable list of request paths whose responses should skip caching.
 * restoreDefaults fills it with the three fixed paths, addClosedKey and removeClosedKey edit it,
 * and isUriCacheClosed or isKeyClosed check a path against it by exact string match.
 */
package app.data

import java.net.URI
import app.async.Logger2

/**
 * 缓存开关控制器
 */
object CacheSwitchController {

    const val TAG = "CacheSwitchController"

    // 缓存关闭的Key列表
    @JvmField
    val closedKeys = ArrayList<String>()

    // 预定义的关闭缓存路径
    const val PATH_SKILL_DETAIL = "/oper/app-api/v2/preparation-skills/detail"
    const val PATH_UNIT_LIST = "/roadmap/app-api/v1/hsk-course/unit/list"
    const val PATH_LESSON_INFO = "/roadmap/app-api/v1/hsk-course/lesson/info"

    /**
     * 恢复默认设置
     * 添加所有需要禁用缓存的路径
     */
    fun restoreDefaults() {
        // Clearing first means repeated calls always leave exactly the three defaults and drop any
        // keys added at runtime.
        closedKeys.clear()
        closedKeys.add(PATH_SKILL_DETAIL)  // 技能详情缓存关闭
        closedKeys.add(PATH_UNIT_LIST)     // 单元列表缓存关闭
        closedKeys.add(PATH_LESSON_INFO)   // 课程信息缓存关闭
    }

    /**
     * 检查请求路径是否关闭了缓存
     * @param uri 请求的URI
     * @return 是否关闭缓存（true表示关闭，false表示开启）
     */
    fun isUriCacheClosed(uri: URI): Boolean {
        // Only the path is compared, so host and query are ignored: a request to PATH_UNIT_LIST
        // with any query string still matches, while a trailing slash does not.
        val path = uri.path ?: ""
        val result = closedKeys.contains(path)
        if (result) {
            Logger2.debug("${"{"}${TAG}${"}"} isCloseCache:true - path:${path}")
        }
        return result
    }

    /**
     * 添加不启用缓存的部分请求
     * @param key 请求路径
     */
    fun addClosedKey(key: String) {
        // The check keeps each key at most once, so a single removeClosedKey call removes it
        // entirely.
        if (!closedKeys.contains(key)) {
            closedKeys.add(key)
        }
    }

    /**
     * 移除不启用缓存的部分请求
     * @param key 请求路径
     */
    fun removeClosedKey(key: String) {
        if (closedKeys.contains(key)) {
            closedKeys.remove(key)
        }
    }

    /**
     * 检查特定请求是否关闭了缓存
     * @param key 请求路径
     * @return 是否关闭缓存（true表示关闭，false表示开启）
     */
    fun isKeyClosed(key: String): Boolean {
        return closedKeys.contains(key)
    }

    /**
     * 清空所有关闭缓存的Key
     */
    fun clearClosedKeys() {
        closedKeys.clear()
    }
}
