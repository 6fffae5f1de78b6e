/*
 * Hides the practice loading dialog unless silent, and ignores the result value.
 */
package com.cyvarix.taoliapp.practice

internal class HideLoadingLambda(
    private val silent: Boolean,
    private val model: PracticeViewModel,
) {

    suspend operator fun invoke(result: Int) {
        if (!silent) {
            model.hideLoadingDialog()
        }
    }

}
