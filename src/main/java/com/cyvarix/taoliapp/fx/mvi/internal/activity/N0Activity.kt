package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvarix.taoliapp.fx.mvi.internal.FeatFlagSwitcher
import com.cyvarix.taoliapp.fx.mvi.internal.UiFeatFlagSwitcher

/**
 * Root of the activity chain: holds the feature flags (title bar 0x40, stateful view 0x80,
 * EventBus 0x100) that the layers above read in their onCreate, and gives subclasses
 * [onPostAndroidActivityCreate] to set them right after the framework's onCreate.
 */
abstract class N0Activity : AppCompatActivity(), FeatFlagSwitcher by UiFeatFlagSwitcher() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPostAndroidActivityCreate()
    }

    open fun onPostAndroidActivityCreate() {}
}
