/*
 * After a 200 ms pause, shows a toast whose text ErrorMapper builds from the share platform and
 * the thrown error.
 */
package com.cyvarix.taoliapp.course.micro.video

import kotlinx.coroutines.delay
import mobtech.ErrorMapper

class ShareErrorEffect(
    private val model: MicroVideoDetailViewModel,
    private val platform: Int,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        delay(200L)
        model.updateToastEffect(
            toastText = ErrorMapper.getShareErrorMessage(platform, error)
        )
    }
}
