/*
 * Error texts for state or effect read before initialization and for a missing observer. The
 * triple-quoted ones keep their leading and trailing newlines.
 */
@file:JvmName("MviViewModelKt")

package com.cyvarix.taoliapp.fx.mvi

internal const val STATE_ERROR_MESSAGE =
"""
viewState was queried before being initialized. 
You must initialize "viewState" inside init{} block
"""

internal const val EFFECT_ERROR_MESSAGE = "Effect was queried before being initialized"

internal const val OBSERVER_ERROR_MESSAGE =
"""
No observer attached. 
In case of MviCustomView.startObserving() function need to be called manually.
"""
