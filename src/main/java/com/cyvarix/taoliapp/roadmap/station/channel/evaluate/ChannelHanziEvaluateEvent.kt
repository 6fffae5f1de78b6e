/*
 * Defines the events the hanzi evaluation screen can send; ValueChanged carries one integer.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.evaluate

sealed class ChannelHanziEvaluateEvent {
    class ValueChanged(val value: Int) : ChannelHanziEvaluateEvent()
}
