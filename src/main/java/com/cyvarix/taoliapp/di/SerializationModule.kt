/*
 * Keeps one IxrotorSerialization, created when this object is first used, and gives that same
 * instance to every caller of obtain().
 */
package com.cyvarix.taoliapp.di

import com.cyvarix.taoliapp.fx.common.serialization.IxrotorSerialization

import kotlin.jvm.JvmStatic

object SerializationModule {

    private val serialization: IxrotorSerialization = IxrotorSerialization()

    @JvmStatic
    fun obtain(): IxrotorSerialization {
        return serialization
    }
}
