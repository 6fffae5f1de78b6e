/*
 * The sealed side-effect type for the practice view model; it declares no subtypes.
 */
package com.cyvarix.taoliapp.evaluate.practice

sealed class EvaluatePracticeEffect {
}
