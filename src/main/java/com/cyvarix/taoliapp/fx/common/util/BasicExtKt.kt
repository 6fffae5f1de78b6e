/*
 * Null-tolerant conversions between strings and numbers or booleans. Failures are caught by
 * executeCatchableOrDef or executeCatchableOrNull, which swallow exceptions.
 */
@file:JvmName("BasicExtKt")

package com.cyvarix.taoliapp.fx.common.util

fun Int?.toStrOrDef(def: String): String = executeCatchableOrDef(def) { this?.toString() ?: def }

fun Long?.toStrOrDef(def: String): String = executeCatchableOrDef(def) { this?.toString() ?: def }

/**
 * A null receiver gives def, and so does unparsable text: "abc".toIntOrDef(0) throws
 * NumberFormatException inside the block, which is caught and returns 0.
 */
fun String?.toIntOrDef(def: Int): Int = executeCatchableOrDef(def) { this?.toInt() ?: def }

fun String?.toIntOrDefNull(): Int? = executeCatchableOrNull { this?.toInt() }

fun String?.toLongOrDef(def: Long): Long = executeCatchableOrDef(def) { this?.toLong() ?: def }

fun String?.toLongOrDefNull(): Long? = executeCatchableOrNull { this?.toLong() }

/**
 * String.toBoolean() does not throw; any non-null text other than "true" (case-insensitive) gives
 * false, so def applies only to null.
 */
fun String?.toBooleanOrDef(def: Boolean): Boolean = executeCatchableOrDef(def) { this?.toBoolean() ?: def }

fun String?.toBooleanOrNull(): Boolean? = executeCatchableOrNull { this?.toBoolean() }
