/*
 * A sealed set of two singleton effects: play the hanzi, or show the finish effect.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

sealed class WriteEffect {
    object PlayHanzi : WriteEffect()

    object ShowFinishEffect : WriteEffect()
}
