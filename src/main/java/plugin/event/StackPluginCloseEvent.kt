/*
 * Event data holding a mutable integer status that defaults to zero.
 */
package plugin.event

data class StackPluginCloseEvent(
    var status: Int = 0
)
