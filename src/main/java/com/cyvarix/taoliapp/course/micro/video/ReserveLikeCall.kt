package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import container.AppContainer

class ReserveLikeCall(private val video: VideoEntity) {
    /**
     * Records the like or unlike of the video (by its idCompat): the tap turns its like state over.
     */
    suspend operator fun invoke() = AppContainer.instance.videoRepository
        .recordVideoOperation(UserCenter.userId, UserCenter.username, video.getIdCompat(), !video.isLiked())
}
