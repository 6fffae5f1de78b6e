/*
 * Closed set of events for the station intro flow. The object cases carry no data, and each is one
 * shared instance. Each class case carries a single count, index, position, flag or list, except
 * ShowDialog.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

sealed class StationIntroEvent {
    class ShowProgress(val progress: Int) : StationIntroEvent()

    class ShowOptions(val options: List<Int>) : StationIntroEvent()

    /**
     * The only event with several values: the grade, station and chapter ids, with no index.
     */
    class ShowDialog(val gradeId: String, val stationId: String, val chapterId: String) :
        StationIntroEvent()

    object ShowLoading : StationIntroEvent()

    object Finish : StationIntroEvent()

    class ShowToast(val count: Int) : StationIntroEvent()

    object Dismiss : StationIntroEvent()

    object Clear : StationIntroEvent()

    class ShowCount(val total: Int) : StationIntroEvent()

    class SetFlag(val enabled: Boolean) : StationIntroEvent()

    object Reset : StationIntroEvent()

    object Close : StationIntroEvent()

    class ShowIndex(val index: Int) : StationIntroEvent()

    class ShowPosition(val position: Int) : StationIntroEvent()

    object ViewReport : StationIntroEvent()
}
