package com.cyvarix.taoliapp.fx.mvi.internal.activity

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** System back (the default). */
const val BACK_PRESS_TYPE_NORMAL = -1

/** Back does nothing. */
const val BACK_PRESS_TYPE_UNABLE = 0

/** A second back within the interval closes the screen. */
const val BACK_PRESS_TYPE_AGAIN = 1

/**
 * Only these three Int values are accepted, and the check applies at compile time only, since
 * retention is SOURCE.
 */
@IntDef(value = [BACK_PRESS_TYPE_NORMAL, BACK_PRESS_TYPE_UNABLE, BACK_PRESS_TYPE_AGAIN])
@Retention(AnnotationRetention.SOURCE)
annotation class BackPressType
