/*
 * Integer item view types for practice options: text, image and audio variants with two, three or
 * four choices, plus oral, ordering and unsupported types.
 */
@file:JvmName("PracticeOptionWrapperKt")

package com.cyvarix.taoliapp.practice.option

const val PRACTICE_OPTION_TEXT_2 = 60

const val PRACTICE_OPTION_TEXT_3 = 61

const val PRACTICE_OPTION_TEXT_4 = 62

const val PRACTICE_OPTION_IMAGE_2 = 63

const val PRACTICE_OPTION_IMAGE_3 = 64

const val PRACTICE_OPTION_IMAGE_4 = 65

const val PRACTICE_OPTION_AUDIO_2 = 66

const val PRACTICE_OPTION_AUDIO_3 = 67

const val PRACTICE_OPTION_AUDIO_4 = 68

const val PRACTICE_OPTION_ORAL = 69

const val PRACTICE_OPTION_ORDER = 70

const val PRACTICE_OPTION_UN_SUPPORT = 99
