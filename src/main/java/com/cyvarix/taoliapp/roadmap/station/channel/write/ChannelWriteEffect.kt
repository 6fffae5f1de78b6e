/*
 * One-off signals sent to the view beside state; the view model shown emits FinishEffect and
 * NoStrokesEffect.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.write

sealed class ChannelWriteEffect {
    object FinishEffect : ChannelWriteEffect() /*  播放完毕  */
    object ResetEffect : ChannelWriteEffect()
    object NoStrokesEffect : ChannelWriteEffect() /*  没有笔顺  */
}
