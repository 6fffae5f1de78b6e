/*
 * Asks the view model to show the rank dialog only when flag is true, otherwise does nothing.
 */
package com.cyvarix.taoliapp.roadmap.main

public class LookRankDialogAction(
    private val flag: Boolean,
    private val model: RoadmapViewModel,
) {
    public suspend operator fun invoke() {
        if (flag) {
            model.showDialog("rank-dialog")
        }
    }
}
