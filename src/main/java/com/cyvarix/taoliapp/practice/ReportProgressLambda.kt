/*
 * Runs the stored callback on each call and ignores the progress value.
 */
package com.cyvarix.taoliapp.practice

internal class ReportProgressLambda(
    private val callback: () -> Unit,
) {

    suspend operator fun invoke(progress: Any?) {
        callback.invoke()
    }

}
