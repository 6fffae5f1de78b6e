/*
 * Requests one page of videos by category from the shared repository, with the page size taken
 * from the view model.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

class FetchVideosCall(
    private val page: Int,
    private val model: MicroVideoDetailViewModel,
) {
    suspend operator fun invoke(): IxrotorResp<List<VideoEntity>> {
        // pageSize is read from the model each time this runs.
        return AppContainer.instance.videoRepository.getVideosByCategory(
            page = page,
            size = model.pageSize,
        )
    }
}
