/*
 * Empty sealed effect type for the bridge view model; it declares no effects.
 */
package com.cyvarix.taoliapp.study.main

sealed class StudyBridgeEffect
