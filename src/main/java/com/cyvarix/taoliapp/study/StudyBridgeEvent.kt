package com.cyvarix.taoliapp.study

/**
 * Two events: one sets the refreshing flag, one replaces selected type ids.
 */
sealed class StudyBridgeEvent {

    class Refresh(val refreshing: Boolean) : StudyBridgeEvent()

    class SelectTypes(val typeIds: MutableList<Int>) : StudyBridgeEvent()
}
