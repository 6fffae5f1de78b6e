/*
 * Payment dispatch screen behind the /app/pay/in-app-purchase route. onCreate fills its fields
 * from the launching extras, connects BillingPayApi and sends one PayRequest.PayParams to the view
 * model, adding the ISO3 country code. Each state emission shows or hides a loading dialog, and a
 * Failed event exports the payment result, disconnects and finishes the activity. The layout is an
 * empty binding with its title bar switched off.
 */
package com.cyvarix.taoliapp.pay.billing

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.device.ResultExporter
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.EmptyActivityBinding
import app.locale.LocaleUtils
import com.cyvarix.taoliapp.fx.mvi.MviActivity
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import kotlin.jvm.JvmField

/**
 * @Description 统一支付调度
 */
@Route(path = "/app/pay/in-app-purchase")
class BillingPayActivity :
    MviActivity<EmptyActivityBinding, BillingPayState, PayEvent, PayRequest, BillingPayViewModel>() {

    @Autowired(name = "is_purchase_vip_type")
    @JvmField
    var purchaseVipType = false

    @Autowired(name = "pay_price")
    @JvmField
    var payPrice = 0.0

    @Autowired(name = "from")
    @JvmField
    var from = ""

    /**
     * These defaults remain when the route omits the matching extra, so a launch without them
     * requests order type 3 on channel 2.
     */
    @Autowired(name = "order_type")
    @JvmField
    var orderType = 3

    @Autowired(name = "ixrotor_product_id")
    @JvmField
    var ixrotorProductId = ""

    @Autowired(name = "pay_channel")
    @JvmField
    var payChannel = 2

    /**
     * Defaults to the first value of the googlePay channel pair.
     */
    @Autowired(name = "pay_type")
    @JvmField
    var payType = AppRoutes.PayRoutes.PayChannelPairs.googlePay.first

    @Autowired(name = "pay_product_id")
    @JvmField
    var payProductId = ""

    @Autowired(name = "pay_product_tag")
    @JvmField
    var payProductTag = ""

    override val bindingInflater: (LayoutInflater) -> EmptyActivityBinding
        get() = EmptyActivityBinding::inflate

    override val viewModel: BillingPayViewModel by viewModels()

    /**
     * Activity 初始化
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before PayParams is built below; otherwise the request would carry
        // only the default field values.
        RouterExt.injectActivity(this)

        //建立连接
        BillingPayApi.connect()

        //发起支付请求
        viewModel.process(
            PayRequest.PayParams(
                from,
                orderType,
                purchaseVipType,
                ixrotorProductId,
                payChannel,
                payType,
                payProductId,
                payProductTag,
                countryCode = LocaleUtils.getIso3CountryCode()
            )
        )
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        // Closed here, after the base hook has run, so this screen shows no title bar.
        closeFeat(FEAT_FLAG_TITLE_BAR)
    }

    override fun renderViewEffect(effect: PayEvent) {
        // Only Failed is handled; any other PayEvent passes with no action, and the reported
        // payType is this activity's field rather than a value from the event.
        when (effect) {
            is PayEvent.Failed -> {
                //付款完成
                ResultExporter.setPaymentResult(
                    this,
                    effect.ixrotorProductId,
                    effect.orderNum,
                    payType,
                    effect.code,
                    effect.message,
                )
                //断开连接
                BillingPayApi.disconnect()
                // Disconnecting and finishing happen only on this branch, pairing with the connect
                // call made in onCreate.
                finish()
            }
        }
    }

    /**
     * Loading dialog follows isLoading on every state emission.
     */
    override fun renderViewState(state: BillingPayState) {
        if (state.isLoading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }
}
