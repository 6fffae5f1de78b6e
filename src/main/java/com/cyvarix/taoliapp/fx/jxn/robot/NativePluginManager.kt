/*
 * Registers a plugin class for each model and creates one instance per model on first request.
 * That instance is reused until the model is unregistered or the cache is cleared.
 */
package com.cyvarix.taoliapp.fx.jxn.robot

import android.util.ArrayMap

/**
 * Native 逻辑处理插件管理者
 */
object NativePluginManager {

    //<model, clazz>
    private val pluginClazzMap = ArrayMap<String, Class<out NativePlugin>>()
    private val _pluginMap = ArrayMap<String, NativePlugin>()
    val pluginMap: Map<String, NativePlugin> = _pluginMap


    /**
     * 注册插件
     */
    fun register(model: String, pluginClazz: Class<out NativePlugin>) {
        // Only the first registration for a model counts, and later ones are ignored.
        if (!pluginClazzMap.contains(model)) {
            pluginClazzMap[model] = pluginClazz
        }
    }

    fun register(pluginClazzMap: Map<String, Class<out NativePlugin>>) {
        for ((key, value) in pluginClazzMap) {
            register(key, value)
        }
    }

    /**
     * 注销插件
     */
    fun unregister(model: String) {
        pluginClazzMap.remove(model)
        _pluginMap.remove(model)
    }

    /**
     * 获取插件
     */
    fun getPlugin(model: String): NativePlugin? {
        return if (pluginMap.contains(model)) {
            pluginMap[model]
        } else if (pluginClazzMap.contains(model)) {
            val clazz = pluginClazzMap[model]!!
            // The instance is created by reflection, so each plugin class needs an accessible
            // no-argument constructor. The instance is then cached for later calls.
            clazz.newInstance().also {
                _pluginMap[model] = it
            }
        } else
            null
    }

    fun clear() {
        // Only the instances are dropped and the registrations stay, so the next getPlugin builds
        // a fresh instance.
        _pluginMap.clear()
    }
}
