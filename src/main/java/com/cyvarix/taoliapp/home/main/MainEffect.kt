/*
 * One-shot effects from the main view model: idle, or the live flag.
 */
package com.cyvarix.taoliapp.home.main

sealed class MainEffect {

    object Idle : MainEffect()

    class LiveState(val liveState: Boolean) : MainEffect()

}
