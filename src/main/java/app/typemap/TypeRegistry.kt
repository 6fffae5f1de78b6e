/*
 * Holds a process-wide map from one class to another plus the enabled, mode and sequence values,
 * in mutable object fields read and written through plain accessors with no synchronization.
 * Registering the same host again replaces its earlier mapping, and getMapping returns null for an
 * unregistered class.
 */
package app.typemap

import androidx.collection.SimpleArrayMap

object TypeRegistry {
    private var classMap = SimpleArrayMap<Class<*>, Class<*>>()
    private var enabled: Boolean = true
    private var mode: Int = -1
    private var sequence: Int = 0

    fun getMapping(cls: Class<*>): Class<*>? = classMap[cls]

    fun isEnabled(): Boolean = enabled

    fun getMode(): Int = mode

    fun getSequence(): Int = sequence

    fun register(host: Class<*>, clsName: Class<*>){
        classMap.put(host,clsName)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setSequence(sequence: Int) {
        this.sequence = sequence
    }
}
