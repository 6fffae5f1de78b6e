/*
 * Declares the sealed root type for effects of the study data screen.
 */
package com.cyvarix.taoliapp.study.data

sealed class StudyDataEffect
