/*
 * Screen state: counter visibility, zero-based index with total size, and whether exit tips show.
 */
package com.cyvarix.taoliapp.practice

data class PracticeBridgeState(
  val orderVisible: Boolean = true,
  val index: Int = 0,
  val size: Int = 0,
  val exitTipsShowing: Boolean = false
)
