/*
 * Main screen state holding tab visibility, which starts as visible.
 */
package com.cyvarix.taoliapp.home.main

data class MainState(val isTabVisible: Boolean = true)
