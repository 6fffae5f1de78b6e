/*
 * Shows the practice loading dialog unless silent, mirroring HideLoadingLambda.
 */
package com.cyvarix.taoliapp.practice

internal class ShowLoadingLambda(
    private val silent: Boolean,
    private val model: PracticeViewModel,
) {

    suspend operator fun invoke() {
        if (!silent) {
            model.showLoadingDialog()
        }
    }

}
