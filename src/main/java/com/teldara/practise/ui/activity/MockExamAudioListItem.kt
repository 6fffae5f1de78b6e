/*
 * Rows of the audio list: a section title, an indexed subtitle, or an audio entry.
 */
package com.teldara.practise.ui.activity

sealed class MockExamAudioListItem(

) {
    data class Title(val text: String) : MockExamAudioListItem()
    data class SubTitle(val index: Int, val text: String) : MockExamAudioListItem()
    /**
     * playState and progress are vars, so one row can be changed in place without rebuilding it.
     */
    data class AudioItem(
        val audioPosition: Int,
        val isLastPosition: Boolean, // 是否是组最后的音频
        val isLastGroup: Boolean, // 是否是组最后的分组
        val index: String,
        val audioUrl: String?,
        var playState: Int = 0,
        var progress: Float = 0f
    ) : MockExamAudioListItem()
}
