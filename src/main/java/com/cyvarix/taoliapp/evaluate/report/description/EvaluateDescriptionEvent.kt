/*
 * Empty event type, so the description view model receives no events.
 */
package com.cyvarix.taoliapp.evaluate.report.description

sealed class EvaluateDescriptionEvent {
}
