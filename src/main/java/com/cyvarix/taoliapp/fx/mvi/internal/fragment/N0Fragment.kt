package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.os.Bundle
import com.cyvarix.taoliapp.fx.mvi.internal.FeatFlagSwitcher
import com.cyvarix.taoliapp.fx.mvi.internal.UiFeatFlagSwitcher
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.workaround.VisibleFragment

/**
 * Root of the fragment chain: visibility tracking, the feature flags the layers above read, and
 * [onPostAndroidFragmentCreate] to set them right after the framework's onCreate.
 */
abstract class N0Fragment : VisibleFragment(), FeatFlagSwitcher by UiFeatFlagSwitcher() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPostAndroidFragmentCreate()
    }

    open fun onPostAndroidFragmentCreate() {}
}
