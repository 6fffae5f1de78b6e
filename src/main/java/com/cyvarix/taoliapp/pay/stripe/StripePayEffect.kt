/*
 * One-off outcomes sent to StripePayActivity: toasts, or reporting the pay result and closing.
 */
package com.cyvarix.taoliapp.pay.stripe

sealed class StripePayEffect {
  class HadPaid(val message: String) : StripePayEffect()
  class PayError(val message: String) : StripePayEffect()
  class NotifyFlutter(val courseId: String, val orderNum: String, val result: Int) :
    StripePayEffect()
}
