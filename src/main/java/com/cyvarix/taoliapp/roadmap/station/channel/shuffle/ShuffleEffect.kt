/*
 * Effects for a wrong tap (the expected answer and an unused slot holding it) and for completion.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.shuffle

sealed class ShuffleEffect {
    class ShowWrongAnswer(val answer: String, val index: Int) : ShuffleEffect()
    object Complete : ShuffleEffect()
}
