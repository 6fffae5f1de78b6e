/*
 * Waits 200 ms, then shows the share-success toast from string resources.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.R
import kotlinx.coroutines.delay

class ShareSuccessEffect(private val model: MicroVideoDetailViewModel) {
    suspend operator fun invoke() {
        delay(200L)
        model.updateToastEffect(textRes = R.string.share_success)
    }
}
