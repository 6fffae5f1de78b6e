/*
 * Supplies the built-in study card palettes as three styles, each built from ARGB hex strings that
 * Color.parseColor turns into color ints.
 */
@file:JvmName("StudyCardColorStyleKt")

package com.cyvarix.taoliapp.wordbook.main

import android.graphics.Color

/**
 * Each call parses the strings again and returns a new list. The indicator and track colors repeat
 * the text color's RGB with alpha bytes 80 and 33 hex, so they draw as translucent tints of it.
 */
internal fun defaultStyles(): List<StudyCardColorStyle> =
    listOf(
        StudyCardColorStyle(
            txtColor = Color.parseColor("#2A78EB"),
            bgColor = Color.parseColor("#E0EFFD"),
            indicatorColor = Color.parseColor("#802A78EB"),
            trackColor = Color.parseColor("#332A78EB"),
        ),
        StudyCardColorStyle(
            txtColor = Color.parseColor("#F5C536"),
            bgColor = Color.parseColor("#FAF2D4"),
            indicatorColor = Color.parseColor("#80F5C536"),
            trackColor = Color.parseColor("#33F5C536"),
        ),
        StudyCardColorStyle(
            txtColor = Color.parseColor("#976ADE"),
            bgColor = Color.parseColor("#EBDBFD"),
            indicatorColor = Color.parseColor("#80976ADE"),
            trackColor = Color.parseColor("#33976ADE"),
        ),
    )
