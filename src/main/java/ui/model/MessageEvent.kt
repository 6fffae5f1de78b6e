/*
 * Pairs an untyped code and payload in a mutable value class.
 */
package ui.model

 /**
  * type defaults to -1; equality compares all three fields.
  */
 data  class MessageEvent(
    var code: Any,
    var data: Any,
    var type: Int = -1
)
