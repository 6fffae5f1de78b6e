/*
 * Source-retained marker that lets lint check that an Int holds one of the five STATEFUL_UI_*
 * codes; it does not exist at runtime.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
@IntDef(
    value = [
        STATEFUL_UI_CONTENT,
        STATEFUL_UI_LOADING,
        STATEFUL_UI_ERROR,
        STATEFUL_UI_EMPTY,
        STATEFUL_UI_NO_NETWORK
    ],
)
annotation class StatefulUi
