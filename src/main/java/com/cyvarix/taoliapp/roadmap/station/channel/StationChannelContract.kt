package com.cyvarix.taoliapp.roadmap.station.channel

//STEP_0 初始，STEP_1 开屏，STEP_2 视频学习，STEP_3 合成，STEP_4 讲解
const val SC_STEP_0_INIT = 0
const val SC_STEP_1_SPLASH = 1
const val SC_STEP_2_VIDEO = 2
const val SC_STEP_3_MERGE = 3
const val SC_STEP_4_EXPLAIN = 4
/**
 * Not a screen step: one past SC_STEP_4_EXPLAIN, outside the 0 to 4 range.
 */
const val SC_NEXT = 5
