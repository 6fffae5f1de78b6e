/*
 * After a 200 ms pause, shows the share-cancelled toast text from string resources.
 */
package com.cyvarix.taoliapp.course.micro.video

import com.cyvarix.taoliapp.R
import kotlinx.coroutines.delay

class ShareCancelEffect(private val model: MicroVideoDetailViewModel) {
    suspend operator fun invoke() {
        delay(200)
        model.updateToastEffect(textRes = R.string.share_cancel)
    }
}
