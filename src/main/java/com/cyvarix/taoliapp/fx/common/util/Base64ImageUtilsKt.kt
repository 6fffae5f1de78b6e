/*
 * Declares a log tag and the PNG data-URI prefix, both module-internal.
 */
@file:JvmName("Base64ImageUtilsKt")

package com.cyvarix.taoliapp.fx.common.util

internal const val TAG = "Base64ImageUtils"

internal const val PREFIX = "data:image/png;base64,"
