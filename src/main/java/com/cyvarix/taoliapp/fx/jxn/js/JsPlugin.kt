/*
 * Holds native callbacks under generated string ids until the script replies with that id.
 */
package com.cyvarix.taoliapp.fx.jxn.js

import androidx.collection.ArrayMap
import java.util.concurrent.atomic.AtomicInteger

class JsPlugin {

    /**
     * callbackIdNodes
     */
    private val nativeCallbackMap = ArrayMap<String, NativeCallback>()

    /**
     * id 生成器
     */
    private var idGenerator = AtomicInteger(0)


    /**
     * 生成唯一id，并缓存
     */
    fun recordNode(nativeCallback: NativeCallback): String {
        val id = generateId()
        nativeCallbackMap[id] = nativeCallback
        return id
    }

    /**
     * 取出缓存NativeCallback
     */
    fun removeNode(idStr: String): NativeCallback? {
        // Removing on lookup means each id is answered at most once.
        return nativeCallbackMap.remove(idStr)
    }


    /**
     * 生成唯一id，超过 1000 后从头开始
     */
    private fun generateId(): String {
        // Ids run from 1 to 1001: returning 1001 resets the counter, so the next call yields 1
        // again.
        val id = idGenerator.incrementAndGet()
        if (id > 1000) {
            idGenerator.set(0)
        }
        return id.toString()
    }
}
