/*
 * Declares the sealed root type for events of the study data screen.
 */
package com.cyvarix.taoliapp.study.data

sealed class StudyDataEvent
