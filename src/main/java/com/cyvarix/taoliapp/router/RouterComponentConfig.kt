/*
 * Holds one mutable, process-wide flag, loggable, which starts false.
 */
package com.cyvarix.taoliapp.router

object RouterComponentConfig {

    var loggable: Boolean = false
}
