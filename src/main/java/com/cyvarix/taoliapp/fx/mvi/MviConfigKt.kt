/*
 * Shared tag prefix for MVI log output; every tag built in MviConfig starts with it.
 */
@file:JvmName("MviConfigKt")

package com.cyvarix.taoliapp.fx.mvi

internal const val TAG_PREFIX = "MVI >"
