/*
 * Adds status-bar control to the activity chain: its properties and setter functions are
 * deprecated and pass through to StatusBarUtils. The steepUI flag switches immersive mode on and
 * saves the current system UI visibility flags the first time. Switching it off writes those flags
 * back through systemUiVisibility. Whenever the window regains focus, the flag is assigned to
 * itself so immersive mode is applied again after the system clears it.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import androidx.annotation.ColorRes

import com.cyvarix.taoliapp.fx.common.util.StatusBarUtils
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue

abstract class N2StatusBarActivity : N1HelperActivity() {
    /**
     * 沉浸式状态栏.
     *
     * 窗口重新获得焦点时（如按下手机物理按键后状态栏被清除）会重新设置.
     */
    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("setSysBasVisible\u3001setStatusBarVisible... function of class SystemUiExt")
    )
    /**
     * Example: with the flag false, setting true stores the current flags and calls steep. Setting
     * true again skips the save and calls steep again. Setting false then restores the stored
     * flags.
     */
    var steepUI: Boolean = false
        set(value) {
            if (value) {
                // The current flags are saved before first applying the immersive UI, so turning it off
                // can restore them; off does nothing if it was never turned on.
                if (!field) oldSystemUiVisibility = systemUiVisibility
                StatusBarUtils.steep(this)
            } else {
                oldSystemUiVisibility?.let { systemUiVisibility = it }
            }

            // Stored last so that the !field check above still sees the previous value.
            field = value
        }

    /**
     * Null until immersive mode is first turned on; it is not cleared when turned off, and the
     * next off-to-on switch overwrites it.
     */
    private var oldSystemUiVisibility: Int? = null

    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("setSysBasVisible\u3001setStatusBarVisible... function of class SystemUiExt")
    )
    /**
     * Every read and write goes through StatusBarUtils; the activity keeps no copy of the value.
     */
    var systemUiVisibility: Int
        get() = StatusBarUtils.getSystemUiVisibility(this)
        set(value) = StatusBarUtils.setSystemUiVisibility(this, value)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Self-assignment is deliberate: it triggers the setter, and when true it reapplies
            // immersive mode, keeping the flags saved when it was first turned on.
            steepUI = steepUI
        }
    }

    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("statusBarTransparent function of class SystemUiExt")
    )
    fun setStatusBarTransparentOfNX(aBool: Boolean) {
        StatusBarUtils.transparent(this, aBool)
    }

    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("setAppearanceLightStatusBar function of class SystemUiExt")
    )
    fun setStatusBarLightModeOfNX(aBool: Boolean) {
        StatusBarUtils.setFontIconDark(this, aBool)
    }

    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("setStatusBarColorRes function of class SystemUiExt")
    )
    fun setStatusBarColorResOfNX(@ColorRes resId: Int) {
        setStatusBarColorIntOfNX(scaleIntValue(resId))
    }

    @Deprecated(
        message = "Maintenance is stopped because of an adaptation problem",
        replaceWith = ReplaceWith("setStatusBarColor function of class SystemUiExt")
    )
    fun setStatusBarColorIntOfNX(color: Int) {
        StatusBarUtils.setColor(this, color)
    }
}
