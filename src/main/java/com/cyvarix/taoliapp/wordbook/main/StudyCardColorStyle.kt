/*
 * Holds the four ARGB colors a study card is drawn with, each defaulting to 0.
 */
package com.cyvarix.taoliapp.wordbook.main

import androidx.annotation.ColorInt

data class StudyCardColorStyle(
    @ColorInt val txtColor: Int = 0,
    @ColorInt val bgColor: Int = 0,
    @ColorInt val indicatorColor: Int = 0,
    @ColorInt val trackColor: Int = 0,
)
