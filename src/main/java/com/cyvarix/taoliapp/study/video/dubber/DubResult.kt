/*
 * Plain value holder for one dubbing outcome; every field has a default, and coin starts at 20.
 */
package com.cyvarix.taoliapp.study.video.dubber

data class DubResult(
    val id: String = "",
    val score: Int = 0,
    val growth: Int = 0,
    // 超越
    val rank: Double = 0.0,
    // 获得金币
    val coin: Int = 20
)
