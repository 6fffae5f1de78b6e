/*
 * Each event replaces one part of StudyBridgeState: the refreshing flag, the type ids or the
 * difficulty range.
 */
package com.cyvarix.taoliapp.study.main

sealed class StudyBridgeEvent {

    class RefreshingChanged(val refreshing: Boolean) : StudyBridgeEvent()

    class TypeIdsChanged(val typeIds: List<Int>) : StudyBridgeEvent()

    class DiffRangeChanged(val type: Int, val min: Double, val max: Double) : StudyBridgeEvent()
}
