/*
 * Zero-argument callback set as TranslateFragment's dismissCallback; invoking it sends
 * CloseTranslate to the activity's view model.
 */
package com.cyvarix.taoliapp.study.video.detail

import kotlin.jvm.internal.Lambda

internal class VideoDetailActivityRenderTranslateLambda(
    private val activity: VideoDetailActivity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.viewModel.process(VideoDetailEffect.CloseTranslate)
    }
}
