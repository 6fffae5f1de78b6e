/*
 * Declares three top-level loop model codes: 0, 1 and 2.
 */
package com.cyvarix.taoliapp.study.video.detail

/**
 * loop model
 */
const val LOOP_MODEL_NORMAL = 0
const val LOOP_MODEL_REPEAT_1 = 1
const val LOOP_MODEL_REPEAT_3 = 2
