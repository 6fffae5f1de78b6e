/*
 * Single entry point through which a view model receives events of type EVENT.
 */
package com.cyvarix.taoliapp.fx.mvi

interface ViewModelContract<EVENT : Any> {
    fun process(event: EVENT)
}
