/*
 * Receives the native plugin that should become the focus plugin.
 */
package com.cyvarix.taoliapp.fx.jxn

import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin

/**
 * JXN中转站
 */
interface WebHost {

    fun setFocusPlugin(plugin: NativePlugin)

}
