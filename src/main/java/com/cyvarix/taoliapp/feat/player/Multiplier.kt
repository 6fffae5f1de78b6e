/*
 * Playback speed choices, each carrying a float rate from 0.5 to 2.
 */
package com.cyvarix.taoliapp.feat.player

enum class Multiplier(val value: Float) {
    MULTIPLIER_0_5(0.5f),
    MULTIPLIER_0_75(0.75f),
    MULTIPLIER_1(1f),
    MULTIPLIER_1_25(1.25f),
    MULTIPLIER_1_5(1.5f),
    MULTIPLIER_2_0(2f);
}
