/*
 * Inputs that VideoListViewModel.process dispatches on; the view model stores the fields of
 * PlaybackProgress and PageLoaded as filter values.
 */
package com.cyvarix.taoliapp.study.video.list

sealed class VideoListIntent {
    class PlaybackProgress(val page: Int, val scrollX: Double, val scrollY: Double) : VideoListIntent()

    class PageLoaded(val page: Int, val hasMore: Boolean) : VideoListIntent()

    class TypeFilterChanged(val typeIds: List<Int>) : VideoListIntent()

    class ItemClicked(val index: Int) : VideoListIntent()

    class TagSelected(val tagId: String) : VideoListIntent()
}
