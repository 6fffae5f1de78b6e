/*
 * Screen state: agree is null until the user chooses, then holds that choice.
 */
package com.cyvarix.taoliapp.home.protocol

data class ProtocolState(
    val agree: Boolean? = null
)
