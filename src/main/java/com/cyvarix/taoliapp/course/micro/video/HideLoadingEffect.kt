/*
 * Dismisses the view model's loading dialog when run as an effect.
 */
package com.cyvarix.taoliapp.course.micro.video

class HideLoadingEffect(private val model: MicroVideoDetailViewModel) {
    suspend operator fun invoke() {
        model.hideLoadingDialog()
    }
}
