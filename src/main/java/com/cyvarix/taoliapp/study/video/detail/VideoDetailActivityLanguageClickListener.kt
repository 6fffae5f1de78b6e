/*
 * On a language item click, sends a ShowLanguage effect holding the clicked LanguageEntity to the
 * activity's view model.
 */
package com.cyvarix.taoliapp.study.video.detail

import com.cyvarix.taoliapp.feat.domain.entity.LanguageEntity

internal class VideoDetailActivityLanguageClickListener(
    private val activity: VideoDetailActivity
) : Function1<LanguageEntity, Unit> {
    override fun invoke(item: LanguageEntity) {
        activity.viewModel.process(VideoDetailEffect.ShowLanguage(item))
    }
}
