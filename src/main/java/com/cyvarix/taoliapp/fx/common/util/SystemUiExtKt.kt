/*
 * Kotlin extension helpers for the system bars, insets, orientation and status-bar offsets of an
 * Activity or View. Bar color and margin work is handed to BarUtils. Showing and hiding the status
 * bar, navigation bar and keyboard goes through a WindowInsetsControllerCompat taken fresh from
 * the activity's window on each call. Orientation queries read the current resource configuration,
 * and the orientation setters change requestedOrientation.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils

fun Activity.enableFullScreen() {
    BarUtils.transparentNavBar(this)
}

fun Activity.hideViews(vararg views: View) {
    views.forEach {
        it.hideView()
    }
}

/**
 * Hiding here removes a status-bar-height top margin from the view rather than changing its
 * visibility; showView adds that margin back.
 */
fun View.hideView() {
    BarUtils.subtractMarginTopEqualStatusBarHeight(this)
}

fun Activity.showViews(vararg views: View) {
    views.forEach {
        it.showView()
    }
}

fun View.showView() {
    BarUtils.addMarginTopEqualStatusBarHeight(this)
}

fun Activity.setViewsVisible(views: Array<out View>, isVisible: Boolean) {
    views.forEach { it.setViewVisible(isVisible) }
}

/**
 * true adds the status-bar top margin through showView and false removes it through hideView;
 * View.visibility is left untouched.
 */
fun View.setViewVisible(isVisible: Boolean) {
    if (isVisible) {
        showView()
    } else {
        hideView()
    }
}

/**
 * Nothing happens when getTopActivity returns null.
 */
fun View.setViewVisibleInTopActivity(isVisible: Boolean = true) {
    getTopActivity()?.let {
        it.setViewsVisible(arrayOf(this), isVisible)
    }
}

/**
 * The controller is tied to this activity's window and decor view, so the show and hide helpers
 * below act on this window only.
 */
fun Activity.getWindowInsetsController(): WindowInsetsControllerCompat {
    return WindowCompat.getInsetsController(window, window.decorView)
}

/**
 * Reads the configuration currently applied to resources, so the result follows the last
 * configuration change.
 */
fun Activity.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun View.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Activity.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun View.isPortrait(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.isUndefinedOrientation(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED
}

fun View.isUndefinedOrientation(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED
}

fun Activity.setLightNavigationBars(isLight: Boolean) {
    getWindowInsetsController().isAppearanceLightNavigationBars = isLight
}


fun Activity.setLightStatusBars(isLight: Boolean) {
    getWindowInsetsController().isAppearanceLightStatusBars = isLight
}

fun Activity.setDecorFitsSystemWindows(decorFitsSystemWindows: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

/**
 * The screen draws behind a transparent status bar (what N2StatusBarActivity's deprecated
 * setStatusBarTransparentOfNX points to); the views take the insets they need.
 */
fun statusBarTransparent(activity: Activity) {
    // Turning off decor fitting first lets the content draw under the bars; the transparent color
    // then lets that content show through the status bar.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    activity.window.statusBarColor = Color.TRANSPARENT
}

fun Activity.setImeVisible(imeVisible: Boolean) {
    if (imeVisible) getWindowInsetsController().show(WindowInsetsCompat.Type.ime())
    else getWindowInsetsController().hide(WindowInsetsCompat.Type.ime())
}

fun Activity.setNavigationBarsVisible(navigationBarsVisible: Boolean) {
    if (navigationBarsVisible) getWindowInsetsController().show(WindowInsetsCompat.Type.navigationBars())
    else getWindowInsetsController().hide(WindowInsetsCompat.Type.navigationBars())
}

fun Activity.setPortraitOrientation(portrait: Boolean) {
    requestedOrientation = if (!portrait) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * true asks for portrait and false for landscape; neither value lets the sensor rotate the screen.
 */
fun Activity.setPortraitLock(isActRotate: Boolean) {
    requestedOrientation = if (isActRotate) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

/**
 * true gives SCREEN_ORIENTATION_UNSPECIFIED, which leaves rotation to the system, while false
 * fixes the screen in landscape.
 */
fun Activity.setOrientationLock(isActRotate: Boolean) {
    requestedOrientation = if (isActRotate) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    } else {
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
}

fun Activity.setStatusBarsVisible(statusBarsVisible: Boolean) {
    if (statusBarsVisible) getWindowInsetsController().show(WindowInsetsCompat.Type.statusBars())
    else getWindowInsetsController().hide(WindowInsetsCompat.Type.statusBars())
}

/**
 * behavior takes a WindowInsetsControllerCompat BEHAVIOR_* value, which decides how hidden bars
 * come back, for example on a swipe.
 */
fun Activity.setSystemBarsBehavior2(behavior: Int) {
    getWindowInsetsController().systemBarsBehavior = behavior
}

fun Activity.setSystemBarsVisible(systemBarsVisible: Boolean) {
    if (systemBarsVisible) getWindowInsetsController().show(WindowInsetsCompat.Type.systemBars())
    else getWindowInsetsController().hide(WindowInsetsCompat.Type.systemBars())
}

/**
 * color is a resolved ARGB int such as Color.BLACK, not a resource id; setStatusBarColorRes below
 * does that lookup.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    BarUtils.setStatusBarColor(this, color)
}

fun Activity.setStatusBarColorRes(@ColorRes colorRes: Int) {
    setStatusBarColor(ColorUtils.getColor(colorRes))
}

