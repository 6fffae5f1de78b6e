package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import container.AppContainer

class ReserveLikeCall(private val video: VideoEntity) {
    /**
     * Reports the video by its idCompat through markVideoFinished.
     */
    suspend operator fun invoke() = AppContainer.instance.videoRepository
        .markVideoFinished(videoId = video.getIdCompat())
}
