/*
 * Reads the router's intent extras into StripePayActivity's fields, each under a snake_case key
 * such as "pay_price". A field keeps its current value when its extra is absent, so the defaults
 * declared in the activity apply.
 */
package com.cyvarix.taoliapp.pay.stripe

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the router extras of the intent into the activity's fields.
 */
class `StripePayActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance()
      .navigation(SerializationService::class.java)
    val t = target as StripePayActivity
    t.orderType = t.intent.getIntExtra("order_type", t.orderType)
    // A null extras bundle or a missing or null string keeps the previous value, so the id never
    // becomes null.
    t.ixrotorProductId =
      t.intent.extras?.getString("ixrotor_product_id", t.ixrotorProductId) ?: t.ixrotorProductId
    t.payChannel = t.intent.getIntExtra("pay_channel", t.payChannel)
    t.payType = t.intent.getIntExtra("pay_type", t.payType)
    t.payProductId =
      t.intent.extras?.getString("pay_product_id", t.payProductId) ?: t.payProductId
    t.payPrice = t.intent.getDoubleExtra("pay_price", t.payPrice)
  }
}
