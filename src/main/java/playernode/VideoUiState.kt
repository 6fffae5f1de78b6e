/*
 * Mutable UI state for one video screen: the video entity, playback flags, the loop mode and the
 * caption selection. Helpers read captions from the video and map loopMode to a label through
 * IxrotorPlayerLoopModel.
 */
package playernode

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerLoopModel

/**
 * @property video 视频详情
 * @property playable 是否可以播放
 * @property loopMode 播放模式，[IxrotorPlayerLoopModel]
 * @property captionType 字幕类型
 * @property captionIndex 当前选择的字幕
 * @property playCompleted 播放完成标志位
 */
data class VideoUiState(
    var video: VideoEntity,
    var playable: Boolean = true,
    var loopMode: Int = 0,
    var captionType: Int = 1,
    var captionIndex: Int = 0,
    var playCompleted: Boolean = false,
) {

    fun getCaptions(): List<SentenceCapEntity>? {
        return video.captions
    }

    /**
     * @return 获取当前播放模式的文本
     */
    fun getLoopModeLabel(): Int {
        // Whatever Int IxrotorPlayerLoopModel.labelOf returns for the raw mode value is passed
        // straight through.
        return IxrotorPlayerLoopModel.labelOf(loopMode)
    }

    /**
     * captionType defaults to 1, so a newly built state reports true.
     */
    fun isCaptionTypeOne() = captionType == 1

    override fun toString(): String {
        // Prints a summary of video (title, caption type, playlist size, or null when there is no
        // playlist) instead of the whole entity.
        return "VideoUiState(" +
                "videoName=${video.getTitleCompat()}, " +
                "videoCaptionType=${video.getCaptionType()}, " +
                "playlist.size=${video.playlist?.size}, " +
                "loopModel=$loopMode, " +
                "caption.type/index=$captionType/$captionIndex, " +
                "isPlayable=$playable" +
                "isPlayCompleted=$playCompleted" +
                ")"
    }
}
