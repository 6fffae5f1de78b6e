/*
 * One-shot effects; NavigateBack makes the activity call finish.
 */
package com.cyvarix.taoliapp.practice.bridge

sealed class PracticeEffect {
    object NavigateBack : PracticeEffect()
}
