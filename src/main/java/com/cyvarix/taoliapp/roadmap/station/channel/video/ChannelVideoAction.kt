/*
 * Actions sent into the channel video screen: reset, load a station's video by its station,
 * chapter and grade identifiers, or clear.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video

sealed class ChannelVideoAction {
    object Reset : ChannelVideoAction()

    class Load(
        val stationId: String,
        val stationPosition: Int,
        val chapterId: String,
        val gradeCode: Int,
        val gradeId: String
    ) : ChannelVideoAction()

    object Clear : ChannelVideoAction()
}
