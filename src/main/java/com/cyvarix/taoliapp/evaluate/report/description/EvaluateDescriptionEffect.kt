/*
 * Empty effect type; the description screen emits no one-off effects.
 */
package com.cyvarix.taoliapp.evaluate.report.description

sealed class EvaluateDescriptionEffect {
}
