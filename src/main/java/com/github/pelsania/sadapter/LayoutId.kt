package com.github.pelsania.sadapter

import androidx.annotation.LayoutRes

/**
 * The item layout of an SAdapter subclass, read by SAdapter.resolveLayoutId when the adapter is built
 * without a layout id; a SectionAdapter subclass names its section header layout in section.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutId(@LayoutRes val value: Int, @LayoutRes val section: Int = 0)
