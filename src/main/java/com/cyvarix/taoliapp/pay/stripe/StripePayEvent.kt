/*
 * Inputs from StripePayActivity to its view model: the pay button's order request, Stripe's
 * confirmation outcome, and cancellation from the title bar.
 */
package com.cyvarix.taoliapp.pay.stripe

sealed class StripePayEvent {
  class CreateOrder(
    val orderType: Int,
    val ixrotorProductId: String,
    val payChannel: Int,
    val payType: Int,
    val payProductId: String
  ) : StripePayEvent()

  object StripePaySuccess : StripePayEvent()
  class StripePayError(val message: String) : StripePayEvent()
  object CancelPay : StripePayEvent()
}
