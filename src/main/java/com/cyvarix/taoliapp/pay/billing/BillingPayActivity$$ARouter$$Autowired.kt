/*
 * Fills BillingPayActivity's fields from its launch intent when inject is given that activity,
 * reading each extra under the key named in the field's @Autowired annotation; a missing extra
 * leaves the field's current value in place.
 */
package com.cyvarix.taoliapp.pay.billing

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BillingPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        // Any other target type throws ClassCastException here.
        val t: BillingPayActivity = target as BillingPayActivity

        // getString returns the field's value when the key is absent, and the elvis keeps that
        // value when extras itself is null.
        t.from = t.intent.extras?.getString("from", t.from)?:t.from
        // Typed getters take the field as their default, so a launch with no order_type extra
        // keeps orderType at 3.
        t.orderType = t.intent.getIntExtra("order_type", t.orderType)
        t.purchaseVipType = t.intent.getBooleanExtra("is_purchase_vip_type", t.purchaseVipType)
        t.ixrotorProductId = t.intent.extras?.getString("ixrotor_product_id", t.ixrotorProductId)?:t.ixrotorProductId
        t.payChannel = t.intent.getIntExtra("pay_channel", t.payChannel)
        t.payType = t.intent.getIntExtra("pay_type", t.payType)
        t.payProductId = t.intent.extras?.getString("pay_product_id", t.payProductId)?:t.payProductId
        t.payProductTag = t.intent.extras?.getString("pay_product_tag", t.payProductTag)?:t.payProductTag
        t.payPrice = t.intent.getDoubleExtra("pay_price", t.payPrice)

    }
}
