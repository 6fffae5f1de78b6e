/*
 * A bind outcome: either an oemNum string or Dismissed.
 */
package com.cyvarix.taoliapp.user.bind

sealed class BindResult {
    class OemNum(val oemNum: String) : BindResult()
    object Dismissed : BindResult()
}
