/*
 * Fetches the given course's video list through the shared video repository.
 */
package com.cyvarix.taoliapp.course.micro.video

import container.AppContainer

class FetchPlaylistCall(private val courseId: String) {
    suspend operator fun invoke() = AppContainer.instance.videoRepository.getVideoList(courseId)
}
