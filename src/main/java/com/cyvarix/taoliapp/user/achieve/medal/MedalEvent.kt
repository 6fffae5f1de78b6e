/*
 * Two medal event types: FlagEvent carries a mutable enabled flag, defaulting to false.
 */
package com.cyvarix.taoliapp.user.achieve.medal

sealed class MedalEvent {

    class FlagEvent(
        var enabled: Boolean = false
    ) : MedalEvent()

}
