/*
 * Process-wide registry mapping a model name to a plugin class, creating one instance per name on
 * first lookup and caching it. Clearing drops only instances and keeps classes, so the next lookup
 * builds fresh ones; unregistering drops both.
 */
package app.robot

import android.util.ArrayMap

object NativePluginManager {

    private val pluginClazzMap = ArrayMap<String, Class<out NativePlugin>>()

    private val pluginInstances = ArrayMap<String, NativePlugin>()

    fun registerPlugin(model: String, pluginClazz: Class<out NativePlugin>) {
        // Duplicate names are ignored, so the first class registered for a name wins.
        if (!pluginClazzMap.containsKey(model)) {
            pluginClazzMap[model] = pluginClazz
        }
    }


    fun registerPlugins(pluginClazzMap: Map<String, Class<out NativePlugin>>) {

        for ((model, pluginClazz) in pluginClazzMap.entries) {
            registerPlugin(model, pluginClazz)
        }
    }

    fun unregisterPlugin(model: String) {
        pluginClazzMap.remove(model)
        pluginInstances.remove(model)
    }


    fun getPlugin(model: String): NativePlugin? {

        return if (pluginInstances.containsKey(model)) {
            pluginInstances[model]
        } else {
            if (pluginClazzMap.containsKey(model)) {
                val pluginClazz = pluginClazzMap[model]
                // Reflective no-arg construction; a plugin class without an accessible no-arg
                // constructor throws here.
                val plugin = pluginClazz!!.newInstance()
                pluginInstances[model] = plugin
                plugin
            } else {
                null
            }
        }

    }

    fun getPlugins(): Map<String, NativePlugin> {
        return pluginInstances
    }

    fun clearPlugins() {
        pluginInstances.clear()
    }


}
