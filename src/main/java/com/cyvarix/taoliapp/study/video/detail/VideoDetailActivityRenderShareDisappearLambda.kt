/*
 * Zero-argument callback holding the activity; invoking it sends Collect, and renderShareState
 * sets it as the share dialog's onDisappear.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.Lambda

internal class VideoDetailActivityRenderShareDisappearLambda(
    private val activity: VideoDetailActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.viewModel.process(VideoDetailEffect.Collect)
    }
}
