/*
 * Gives one throttled-click setup many names: each function passes its view, interval and block
 * unchanged to setThrottleClickListener and keeps no state of its own. The single-view functions
 * differ only in their name and the name of their block, so swapping one for another changes
 * nothing. The array and vararg forms call setThrottleClickListener once per view with the same
 * block, whose View argument tells which view was clicked.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.view.View
import view.click.setThrottleClickListener

// Click debouncing: every name below sets one listener on the view that drops a click coming
// sooner than the interval after the last accepted one on that same view.

const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Being top-level functions without JvmOverloads, these reach Java as static methods of ClickExtKt
 * that take the view first, and Java callers must pass the interval; the 500 default exists only
 * for Kotlin callers.
 */
fun View.setDebouncingClicks(interval: Long = DEFAULT_CLICK_INTERVAL, onClick: (View) -> Unit) =
    setThrottleClickListener(interval, onClick)

/**
 * The JvmName is required: this extension on Array<out View> and the vararg function below both
 * compile to a static method taking View[], a long and a Function1, and without a second JVM name
 * the two would clash.
 */
@JvmName("setDebouncingClicksOfArray")
fun Array<out View>.setDebouncingClicks(interval: Long = DEFAULT_CLICK_INTERVAL, onClick: (View) -> Unit) =
    forEach { it.setThrottleClickListener(interval, onClick) }

/**
 * Since views is a vararg, interval can only be given by name, as in setDebouncingClicks(a, b,
 * interval = 800) { }, because a positional number would be read as one more view and fail to
 * compile; a call with no views sets nothing.
 */
fun setDebouncingClicks(vararg views: View, interval: Long = DEFAULT_CLICK_INTERVAL, onClick: (View) -> Unit) =
    views.setDebouncingClicks(interval, onClick)

/**
 * This and each alias below takes a single view and names its lambda block rather than onClick,
 * which matters only to callers who pass the lambda by name.
 */
fun View.setOnSingleClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * onSingleClick gives no one-shot listener: nothing here removes the listener after the first
 * click.
 */
fun View.onSingleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setDebouncedClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnDebouncedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setDebouncedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onDebouncedClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.throttleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * A member wins over an extension of the same signature, so inside a View subclass that declares
 * its own onClick(Long, (View) -> Unit) a call resolves to that member and not to this alias.
 */
fun View.onClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setDebounceClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clickWithDelay(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setThrottledClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.singleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onThrottleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onViewClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnDebounceClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnIntervalClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clickWithTrigger(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnDebouncedClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnSafeClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setSafeClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * With a trailing lambda, view.click { } uses the default of 500, and view.click(1000) { } passes
 * 1000 through unchanged.
 */
fun View.click(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clickWithDebounce(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onSafeClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnDebounceClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnFastClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnThrottledClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setThrottledClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clickNoRepeat(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clickView(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onClickDebounced(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onIntervalClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setDebounceClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnClickWithDebounce(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * Despite the name, this function schedules nothing itself; the interval goes to
 * setThrottleClickListener as in every other alias.
 */
fun View.setOnClickWithDelay(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnSingleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.debouncingClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.delayClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * No coroutine is launched here; the block goes straight to setThrottleClickListener like the
 * rest.
 */
fun View.launchOnClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onDebounceClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.onThrottledClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setDelayedClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnClickDelayed(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnClickListenerWithDelay(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * Fast here sets no shorter default: the interval is still DEFAULT_CLICK_INTERVAL unless one is
 * passed.
 */
fun View.setOnFastClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setOnThrottledClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * The plural name still covers one view; for several views use the array or vararg
 * setDebouncingClicks.
 */
fun View.setOnThrottledClicks(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setSafeClickListeners(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setSingleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.setSingleClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.throttledClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

fun View.clicks(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)

/**
 * Like clicks, this sets the listener on one view only and adds nothing beyond the same forwarding
 * call.
 */
fun View.clicksDebounce(interval: Long = DEFAULT_CLICK_INTERVAL, block: (View) -> Unit) = setThrottleClickListener(interval, block)
