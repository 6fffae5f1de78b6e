/*
 * Keeps the feature flags in one Int mask; closeFeat clears bits and isFeatOn tests them.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

open class UiFeatFlagSwitcher : FeatFlagSwitcher {

    private var featFlags: Int = 0x00

    override fun provideFeatFlags(featFlags: Int) {
        this.featFlags = featFlags
    }

    override fun closeFeat(featFlag: Int) {
        featFlags = featFlags and featFlag.inv()
    }

    override fun isFeatOn(featFlag: Int): Boolean {
        // Every bit of featFlag must be set. With a mask of 0xC0, 0x40 is on but 0x140 is not, and
        // FEAT_FLAG_NONE is always on.
        val result = featFlags and featFlag

        return result == featFlag
    }
}
