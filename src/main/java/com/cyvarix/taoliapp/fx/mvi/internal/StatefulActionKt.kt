/*
 * Integer codes for stateful UI states, from 1 for loading to 5 for no network. StatefulUi limits
 * annotated values to these codes.
 */
@file:JvmName("StatefulActionKt")

package com.cyvarix.taoliapp.fx.mvi.internal

const val STATEFUL_UI_NO_NETWORK: Int = 5

const val STATEFUL_UI_ERROR: Int = 4

const val STATEFUL_UI_EMPTY: Int = 3

const val STATEFUL_UI_CONTENT: Int = 2

const val STATEFUL_UI_LOADING: Int = 1
