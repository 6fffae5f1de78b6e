package com.cyvarix.taoliapp.fx.common.util

/**
 * Holds values under string keys in one shared mutable map; take hands each value out once,
 * removing it.
 */
object MemoryStore {

    var store: MutableMap<String, Any?> = mutableMapOf()

    fun contains(key:String):Boolean{
        return store.keys.contains(key)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> take(key:String):T?{
        val v = store[key]
        store.remove(key)
        // The cast is unchecked, so a wrong T surfaces at the caller.
        return v as T?
    }

    fun put(key:String, v:Any?){
        store[key] = v
    }

}
