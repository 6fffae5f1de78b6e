/*
 * Contract for holding a bit mask of feature flags, clearing flags and testing them.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

interface FeatFlagSwitcher {
    fun provideFeatFlags(featFlags: Int)

    fun closeFeat(featFlag: Int)

    fun isFeatOn(featFlag: Int): Boolean
}
