/*
 * Dubbing screen events: one without data, a playing flag, a selected dubber id.
 */
package com.cyvarix.taoliapp.study.video.dubber

sealed class DubEvent {

    object Empty : DubEvent()

    class PlayingChanged(val value: Boolean) : DubEvent()
    class DubberSelected(val dubberId: String) : DubEvent()
}
