/*
 * Collects card details for a Stripe payment, asks the view model to create an order, confirms
 * that order's payment intent with the returned client secret, and hands the outcome back to the
 * view model. Control runs from the pay button (CreateOrder event), to a non-blank clientSecret in
 * state (payByStripe), to onActivityResult (success or error event), to effects that show toasts
 * or call notifyPayResult and finish. The `stripe` field links the confirmation to its result. The
 * router fields must be injected before onCreate reads them.
 */
package com.cyvarix.taoliapp.pay.stripe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityStripePayBinding
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.pay.notifyPayResult
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent

@Route(path = Router.Pay.STRIPE)
class StripePayActivity :
  MviActivity2<ActivityStripePayBinding, StripePayState, StripePayEffect, StripePayEvent, StripePayViewModel>() {

  override val bindingInflater: (LayoutInflater) -> ActivityStripePayBinding =
    ActivityStripePayBinding::inflate

  override val viewModel: StripePayViewModel by viewModels()

  /**
   * Defaults that stay in use when the intent lacks the matching extra; injectByRouter overwrites
   * them.
   */
  @JvmField
  var orderType = 3

  @JvmField
  var ixrotorProductId = ""

  @JvmField
  var payChannel = 4

  @JvmField
  var payType = Router.Pay.PayType.CARD.first

  @JvmField
  var payProductId = ""

  @JvmField
  var payPrice = 0.0

  /**
   * Stays null until a confirmation starts; onActivityResult needs the same instance to read the
   * payment result.
   */
  private var stripe: Stripe? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before the title and the price label are built, since both read the injected
    // fields.
    injectByRouter()
    setTitleBarTitle(Router.Pay.PayType.getName(payType))

    binding.also {
      // The pay button follows the card widget's validity, so an order can only be requested with
      // valid card input.
      it.input.setCardValidCallback { isValid, _ ->
        it.pay.isEnabled = isValid
      }
      it.pay.text = StringUtils.getString(R.string.pay_course, payPrice.toString())
      it.pay.setOnClickListener { _ ->
        viewModel.process(
          StripePayEvent.CreateOrder(
            orderType,
            ixrotorProductId,
            payChannel,
            payType,
            payProductId
          )
        )
      }
    }


  }

  override fun onLeftClick(titleBar: TitleBar) {
    // The title bar's back action goes to the view model as CancelPay rather than finishing here.
    viewModel.process(StripePayEvent.CancelPay)
  }

  override fun observeViewStateCustom() {
    viewModel.viewState.observeState(this, StripePayState::waiting) {
      switchLoadingDialogAtLeastNs(
        it,
        "Paying"
      )
    }

    viewModel.viewState.observeState(this, StripePayState::clientSecret) {
      // A blank secret is skipped, so only a non-blank one starts a confirmation.
      if (it.isNotBlank()) {
        payByStripe(it)
      }
    }
  }

  override fun renderViewEffect(effect: StripePayEffect) {
    when (effect) {
      is StripePayEffect.HadPaid -> {
        showToastAtLeastNs(effect.message)
      }
      is StripePayEffect.PayError -> {
        showToastAtLeastNs(effect.message)
      }
      is StripePayEffect.NotifyFlutter -> {
        // The activity closes only after the result has been passed on.
        notifyPayResult(effect.courseId, effect.orderNum, payType, effect.result)
        finish()
      }
    }
  }

  private fun payByStripe(clientSecret: String) {
    // The params are null when the card widget yields no payment method, and then no confirmation
    // is started.
    val params = binding.input.paymentMethodCreateParams?.let { params ->
      ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
        params,
        clientSecret
      )
    }
    if (params != null) {
      val config =
        PaymentConfiguration.getInstance(this)
      // Each confirmation builds a new Stripe client from the stored publishable key, replacing
      // any earlier one.
      stripe = Stripe(applicationContext, config.publishableKey).apply {
        confirmPayment(this@StripePayActivity, params)
      }
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // If no confirmation was started here, `stripe` is null and the result is ignored.
    stripe?.onPaymentResult(requestCode, data,
      object : ApiResultCallback<PaymentIntentResult> {
        override fun onSuccess(result: PaymentIntentResult) {
          val status = result.intent.status
          // Only Succeeded counts as paid. Any other status becomes an error that carries Stripe's
          // failure message, or the pay_fail string when that message is null.
          if (status == StripeIntent.Status.Succeeded) {
            viewModel.process(StripePayEvent.StripePaySuccess)
          } else {
            viewModel.process(
              StripePayEvent.StripePayError(
                message = result.failureMessage
                  ?: StringUtils.getString(R.string.pay_fail)
              )
            )
          }
        }

        override fun onError(e: Exception) {
          viewModel.process(
            StripePayEvent.StripePayError(
              message = e.message
                ?: StringUtils.getString(R.string.pay_fail)
            )
          )
        }
      })
  }
}
