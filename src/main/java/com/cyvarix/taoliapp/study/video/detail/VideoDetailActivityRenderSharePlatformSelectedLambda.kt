/*
 * One-argument callback that renderShareState sets as the share dialog's onPlatformSelected; it
 * forwards the platform Int to the view model as SelectTab.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.Lambda

internal class VideoDetailActivityRenderSharePlatformSelectedLambda(
    private val activity: VideoDetailActivity,
) : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(platform: Int) {
        activity.viewModel.process(VideoDetailEffect.SelectTab(platform))
    }
}
