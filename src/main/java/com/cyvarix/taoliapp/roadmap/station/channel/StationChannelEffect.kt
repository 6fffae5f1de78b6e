/*
 * Two stateless singleton effects, Back and NavToPractice, forming a closed set.
 */
package com.cyvarix.taoliapp.roadmap.station.channel

sealed class StationChannelEffect {
    object Back : StationChannelEffect()
    object NavToPractice : StationChannelEffect()
}
