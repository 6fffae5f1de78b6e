/*
 * Sealed set of video list inputs: category setup, type filter updates and item clicks by
 * position.
 */
package com.cyvarix.taoliapp.study.video.list

sealed class VideoListEvent {
    class InitCat(val catId: Int, val isRcmd: Boolean) : VideoListEvent()
    class UpdateTypes(val typeIds: List<Int>) : VideoListEvent()

    class ItemClicked(val index: Int): VideoListEvent()
}
