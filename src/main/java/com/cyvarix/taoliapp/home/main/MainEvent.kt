/*
 * Events handled by the main view model: refresh, fetch, reset and tab visibility.
 */
package com.cyvarix.taoliapp.home.main

sealed class MainEvent {

    object Refresh : MainEvent()

    object Fetch : MainEvent()

    object Reset : MainEvent()

    class SetTabVisible(val tabVisible: Boolean) : MainEvent()

}
