/*
 * Adds a title bar to the view-binding activity. When isFeatOn(FEAT_FLAG_TITLE_BAR) holds in
 * onCreate, it inflates LayoutTitleBarBinding, keeps the TitleBar and its root, registers itself
 * as the bar's listener and adds the root to the view from getContentView. The other methods reach
 * titleBar only through safe calls, so with the flag off they do nothing and isTitleBarVisible
 * stays false. switchFullscreen sets the bar's top margin, calls the switchContentFullscreen hook
 * and sets the status bar, all in one call.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.fx.common.util.getContentView
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.databinding.LayoutTitleBarBinding
import com.cyvarix.taoliapp.fx.ux.UxResources

abstract class N6TitleBarActivity<VB : ViewBinding> : N5ViewBindingActivity<VB>(), OnTitleBarListener {
    var titleBar: TitleBar? = null
    var titleBarContainer: ViewGroup? = null

    /**
     * Hook that switchFullscreen calls after it sets the title bar margin; the base version does
     * nothing.
     */
    open fun switchContentFullscreen(fullscreen: Boolean) {
        // To be implemented by subclasses
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (isFeatOn(FEAT_FLAG_TITLE_BAR)) {
            val layoutTitleBarBinding = LayoutTitleBarBinding.inflate(layoutInflater)
            titleBar = layoutTitleBarBinding.titleBar
            titleBarContainer = layoutTitleBarBinding.root
            titleBar?.setOnTitleBarListener(this)
            getContentView(this).addView(layoutTitleBarBinding.root)
        } else {
            logDebug("$this.TitleBar is OFF")
        }
    }

    /**
     * Tapping the left view finishes the activity unless a subclass overrides this.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        finish()
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // To be implemented by subclasses
    }

    override fun onTitleClick(titleBar: TitleBar) {
        // To be implemented by subclasses
    }

    /**
     * INVISIBLE rather than GONE, so the bar keeps its space in the layout.
     */
    open fun hideTitleBar() {
        titleBar?.visibility = View.INVISIBLE
    }

    /**
     * False when the feature is off and titleBar is null, or when the bar has been hidden.
     */
    val isTitleBarVisible: Boolean
        get() = titleBar != null && titleBar!!.visibility == View.VISIBLE

    fun setLineVisible(visible: Boolean) {
        titleBar?.setLineVisible(visible)
    }

    fun setTitleBarTitle(@StringRes textRes: Int) {
        setTitleBarTitle(textRes.getStringResource())
    }

    fun setTitleBarTitleSize(size: Float) {
        titleBar?.titleView?.textSize = size
    }

    /**
     * Clears the background and hides the divider whatever the argument; transparent is only
     * passed on to setStatusBarTransparentOfNX.
     */
    fun setTitleBarTransparent(transparent: Boolean = true) {
        titleBar?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        titleBar?.lineView?.visibility = View.INVISIBLE
        setStatusBarTransparentOfNX(transparent)
    }

    open fun showTitleBar() {
        titleBar?.visibility = View.VISIBLE
    }

    fun switchFullscreen(fullscreen: Boolean, lightMode: Boolean) {
        titleBar?.run {
            // The cast requires the bar's layout params to be FrameLayout.LayoutParams, or it
            // throws; fullscreen sets the top margin to 0, otherwise the margin is
            // BarUtils.getStatusBarHeight().
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = if (fullscreen) 0 else BarUtils.getStatusBarHeight()
            layoutParams = params
        }
        switchContentFullscreen(fullscreen)

        if (fullscreen) {
            hideTitleBar()
            setStatusBarTransparentOfNX(false)
            setStatusBarLightModeOfNX(lightMode)
        } else {
            showTitleBar()
            // Leaving fullscreen sets a white status bar in light mode, whatever lightMode says.
            setStatusBarColorIntOfNX(Color.WHITE)
            setStatusBarLightModeOfNX(true)
        }
    }

    fun switchTitleBarTitleVisible(visible: Boolean) {
        titleBar?.titleView?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }

    fun switchTitleLeftIconVisible(visible: Boolean) {
        titleBar?.leftView?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }

    fun setTitleRightIcon(@DrawableRes iconRes: Int, listener: View.OnClickListener?) {
        titleBar?.setRightIcon(iconRes)
        if (listener != null) {
            titleBar?.rightView?.setOnClickListener(listener)
        }
    }

    fun switchTitleRightIconVisible(visible: Boolean) {
        titleBar?.rightView?.visibility = if (!visible) View.INVISIBLE else View.VISIBLE
    }

    fun setTitleRightText(@StringRes textRes: Int) {
        titleBar?.setRightTitle(textRes)
    }

    /**
     * Returns the title view so callers can style it; null when there is no bar.
     */
    fun setTitleBarTitle(text: String): TextView? {
        titleBar?.setTitle(text)
        return titleBar?.titleView
    }

    /**
     * The left icon becomes the close drawable in every case; close only decides whether
     * setTitleBarTransparent(transparent) also runs. JvmOverloads gives Java callers the
     * default-argument forms.
     */
    @JvmOverloads
    fun updateTitleLeftIconToClose(close: Boolean = false, transparent: Boolean = true) {
        titleBar?.setLeftIcon(UxResources.closeDrawable)
        if (close) {
            setTitleBarTransparent(transparent)
        }
    }
}
