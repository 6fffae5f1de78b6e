/*
 * Extension functions for Android views: they set layout params, margins, padding, visibility and
 * text, run code once layout is done, throttle clicks through one shared timestamp, and find the
 * hosting Activity and fragment by unwrapping the view's context. Setters change the layout params
 * and then assign them back, and the reassignment is what makes the view request a new layout.
 * Margin setters need the view to already hold MarginLayoutParams, while the size setters create
 * params when there are none. getFragment builds on getActivity, and observeLifecycle builds on
 * getFragment.
 */
package ui.view.ext

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import kotlin.collections.lastOrNull

import com.github.pelsania.common.ReflectUtils
import com.github.pelsania.ui.activity.HostActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.thread.AppUtils.getCachedColor

/**
 * Shared by every view that uses setOnSafeClickListener, so a click on one view soon after a
 * handled click on another view is also dropped.
 */
var lastClickTime: Long = 0L

/**
 * The cast throws if the view has no layout params or they are not MarginLayoutParams; the same
 * holds for the other margin setters.
 */
fun View.setRightMargin(rightMargin: Int) {
    val layoutParams = this.layoutParams
    (layoutParams as ViewGroup.MarginLayoutParams).rightMargin = rightMargin
    this.layoutParams = layoutParams
}

fun TextView.setTextColorRes(resId: Int) {
    setTextColor(getCachedColor(resId))
}

/**
 * The text is set even when the view is hidden, so an empty value also clears any old text.
 */
fun TextView.setTextOrHide(value: String) {
    if (!TextUtils.isEmpty(value)) {
        this.show()
    } else {
        this.hide()
    }
    this.text = value
}

fun View.setTopMargin(topMargin: Int) {
    val layoutParams = this.layoutParams
    (layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
    this.layoutParams = layoutParams
}

/**
 * A view without params gets new ones whose height is WRAP_CONTENT.
 */
fun View.setWidth(width: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.show(): View = apply {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * false gives GONE, not INVISIBLE, so the view takes no space in the layout.
 */
fun View.setVisible(visible: Boolean): View = apply {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

fun View.observeLifecycle(observer: LifecycleObserver) {
    // When the host fragment has child fragments, the observer is attached to the one picked by
    // lastOrNull() instead of the host; otherwise it falls back to the host fragment's lifecycle.
    this.getFragment()?.childFragmentManager?.fragments?.apply {
        if (this.size > 0) {
            getFragment()?.childFragmentManager?.fragments?.lastOrNull()?.lifecycle?.addObserver(observer)
            return@observeLifecycle
        }
    }
    // Reached when the host fragment has no child fragments; if there is no host fragment, no
    // observer is added at all.
    this.getFragment()?.lifecycle?.addObserver(observer)
}

/**
 * f runs at once if the view is already laid out; otherwise it runs only after the next global
 * layout pass.
 */
fun View.onLaidOut(f: View.() -> Unit) {
    if (isLaidOut) {
        f()
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before calling f, so f runs once even if f triggers
                // another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                f()
            }
        })
    }
}

/**
 * Only onProgressChanged forwards to result, and it does so on every change, whether from the user
 * or from code; the !! assumes the framework passes a non-null SeekBar.
 */
fun SeekBar.setOnSeekChangeListener(result: SeekBar.() -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            result.invoke(seekBar!!)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        @SensorsDataInstrumented
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    })
}

/**
 * The block runs only if more than 200 ms have passed since the last handled click, counted from
 * when that block finished. For example, a click handled at 1000 ms followed by clicks at 1150 and
 * 1250 runs the block for the click at 1250 only. The analytics tracking call still runs for
 * dropped clicks.
 */
fun View.setOnSafeClickListener(block: View.() -> Unit) {
    this.setOnClickListener { _view ->
        if ((System.currentTimeMillis() - lastClickTime) > 200) {
            block(_view)
            lastClickTime = System.currentTimeMillis()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(_view)
    }
}

/**
 * Follows the baseContext chain through ContextWrapper layers and returns null if the chain ends
 * without reaching an Activity.
 */
fun View.getActivity(): Activity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.setSize(width: Int, height: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(width, height)
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.matchParent() {
    setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun View.wrapContent() {
    setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun View.setBottomMargin(bottomMargin: Int) {
    val layoutParams = this.layoutParams
    (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
    this.layoutParams = layoutParams
}

/**
 * A view with no Activity gives null, but the cast throws if the Activity is not a HostActivity.
 */
fun View.getFragment(): Fragment? {
    val activity = this.getActivity() as HostActivity?
    return activity?.requireHostFragment<Any>()
}

/**
 * LinearLayout.getGravity exists only from API 24, so older versions read the private field by
 * reflection, and the !! throws if that read returns null.
 */
fun LinearLayout.getGravityCompat(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        gravity
    } else {
        ReflectUtils.getField<Int>(this, "mGravity")!!
    }
}

fun View.getStringRes(resId: Int): String {
    return resources.getString(resId)
}

fun View.hide(): View = apply {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.invisible(): View = apply {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

fun View.setOnLongClickBlock(block: (View) -> Boolean) {
    setOnLongClickListener { view ->
        block(view)
    }
}

fun View.setHeight(height: Int) {
    val layoutParams = this.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.height = height
    this.layoutParams = layoutParams

    this.layoutParams = layoutParams
}

fun View.setLeftMargin(leftMargin: Int) {
    val layoutParams = this.layoutParams
    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = leftMargin
    this.layoutParams = layoutParams
}

/**
 * The top and bottom setters use relative padding and keep start and end, while the left and right
 * setters use absolute padding.
 */
fun View.setPaddingBottom(bottom: Int) {
    return setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom)
}

fun View.setPaddingLeft(left: Int) {
    return setPadding(left, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(right: Int) {
    return setPadding(paddingLeft, paddingTop, right, paddingBottom)
}

fun View.setPaddingTop(top: Int) {
    return setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom)
}
