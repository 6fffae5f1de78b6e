package com.github.pelsania.sadapter

import androidx.annotation.LayoutRes

/**
 * The item layout of an SAdapter subclass, read by SAdapter.resolveLayoutId when the adapter is built
 * without a layout id.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutId(@LayoutRes val value: Int)
