/*
 * Fetches one video's detail through the shared repository. The language code is read from
 * StudyVideoConfig each time this call runs, not when the call is built.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import app.prefs.StudyVideoConfig
import container.AppContainer

class FetchVideoCall(private val videoId: String) {
    suspend operator fun invoke(): IxrotorResp<VideoEntity> {
        return AppContainer.videoRepository.getVideoDetail(
            videoId = videoId,
            language = StudyVideoConfig.translateLanguageCode,
        )
    }
}
