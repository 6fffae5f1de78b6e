/*
 * Effect type for the bridge view model. No subclasses are declared here.
 */
package com.cyvarix.taoliapp.practice

sealed class PracticeBridgeEffect
