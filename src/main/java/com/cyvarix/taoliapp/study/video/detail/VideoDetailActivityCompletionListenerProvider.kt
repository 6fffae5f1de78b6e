/*
 * Each call supplies a new player completion listener that sends VideoDetailEffect.Rewind to the
 * activity's view model when playback completes.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.aliyun.player.IPlayer

internal class VideoDetailActivityCompletionListenerProvider(
    private val activity: VideoDetailActivity
) : Function0<IPlayer.OnCompletionListener> {
    override fun invoke(): IPlayer.OnCompletionListener = IPlayer.OnCompletionListener {
        activity.viewModel.process(VideoDetailEffect.Rewind)
    }
}
