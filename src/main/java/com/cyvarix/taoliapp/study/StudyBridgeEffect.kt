/*
 * Sealed effect type for the study bridge view model, with no subclasses declared.
 */
package com.cyvarix.taoliapp.study

sealed class StudyBridgeEffect
