/*
 * Runs a payment in a web page. On creation it sends the route arguments to PaymaxPayViewModel as
 * one pay request, then watches the state's redirectUrl and loads that URL in the embedded web
 * layout. Effects from the ViewModel end the page: a navigate effect records the payment result
 * through ResultExporter, and an error effect shows a toast, then both finish. The title bar's
 * left button sends an event to the ViewModel instead of closing the page. When orderType is 6, a
 * different result URL builder is used and each finish also records a result with code 0.
 */
package com.cyvarix.taoliapp.pay.paymax

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.device.ResultExporter
import app.route.AppRoutes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.feat.web.MviWebActivity2
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.observeMapped

@Route(path = "/app/pay/paymax")
class PaymaxPayActivity : MviWebActivity2<PaymaxPayState, PaymaxPayEffect, PaymaxPayEvent, PaymaxPayViewModel>() {

    /**
     * ARouter fills these fields from route extras under the named keys. Each initializer is the
     * value kept when that extra is absent.
     */
    @Autowired(name = "is_purchase_vip_type") @JvmField var isPurchaseVipType = false
    @Autowired(name = "pay_price") @JvmField var payPrice = 0.0
    @Autowired(name = "businessType") @JvmField var businessType = 0
    @Autowired(name = "order_type") @JvmField var orderType = 3
    @Autowired(name = "ixrotor_product_id") @JvmField var ixrotorProductId = ""
    @Autowired(name = "pay_channel") @JvmField var payChannel = 4
    @Autowired(name = "pay_type") @JvmField var payType = AppRoutes.PayRoutes.PayChannelPairs.card.first
    @Autowired(name = "pay_product_id") @JvmField var payProductId = ""

    override val mviViewModel: PaymaxPayViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // payChannel goes in as quantity, payType as pageNo and businessType as total. countryCode
        // comes from the device locale here, not from the route.
        mviViewModel.process(
            PaymaxPayEvent.PayRequestEvent(
                from = _from,
                type = orderType,
                flag = isPurchaseVipType,
                ixrotorProductId = ixrotorProductId,
                quantity = payChannel,
                pageNo = payType,
                payProductId = payProductId,
                countryCode = LocaleUtils.getIso3CountryCode(),
                total = businessType
            )
        )
    }

    override fun renderViewEffect(effect: PaymaxPayEffect) {
        when (effect) {
            is PaymaxPayEffect.NavigateEffect -> {
                // payType comes from the route arguments, while the product id, order number and
                // status come from the effect.
                ResultExporter.setPaymentResult(
                    this,
                    ixrotorProductId = effect.courseId,
                    orderNum = effect.orderNum,
                    payType =  payType, //从页面传递过来的支付方式
                    code =  effect.status,
                )
                finish()
            }
            is PaymaxPayEffect.ErrorEffect -> {
                showToastAtLeastNs(effect.message)
                finish()
            }
        }
    }

    override fun finish() {
        // This runs on every finish, including the ones after each effect. With orderType 6, the
        // code 0 result is set after the effect's own result.
        if (orderType == 6) {
            ResultExporter.setPaymentResult(
                this,
                ixrotorProductId = ixrotorProductId,
                orderNum = "",
                payType = payType,
                code = 0
            )
        }
        super.finish()
    }

    override fun injectUrl(): String {
        return if (orderType == 6) {
            PaymaxUrlBuilder.buildSystemCourseResultUrl(_from)
        } else {
            PaymaxUrlBuilder.buildResultUrl(_from)
        }
    }

    override fun observeViewStateCustom() {
        mviViewModel.viewState.observeMapped(this, PaymaxPayState::redirectUrl) { redirectUrl ->
            if (!redirectUrl.isBlank()) {
                switchFullscreen(false, true)
                hideTitleBar()
                isCloseEnable = false
                binding.ixrotorWebLayout.loadUrl(redirectUrl)
            } else {
                switchFullscreen(true, true)
                isCloseEnable = true
            }
        }
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // The left title button sends ViewResultEvent to the ViewModel rather than closing the
        // page directly.
        mviViewModel.process(PaymaxPayEvent.ViewResultEvent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
