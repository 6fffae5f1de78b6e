package com.cyvarix.taoliapp.pay.paymax

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Copies the route's extras into PaymaxPayActivity's @Autowired fields by their route names (the web screen's own
 * fields, such as from, title and url, are its base's); a missing extra leaves the field's default.
 */
class `PaymaxPayActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as PaymaxPayActivity
        t.isPurchaseVipType = t.intent.getBooleanExtra("is_purchase_vip_type", t.isPurchaseVipType)
        t.payPrice = t.intent.getDoubleExtra("pay_price", t.payPrice)
        t.businessType = t.intent.getIntExtra("businessType", t.businessType)
        t.orderType = t.intent.getIntExtra("order_type", t.orderType)
        t.ixrotorProductId = t.intent.extras?.getString("ixrotor_product_id", t.ixrotorProductId) ?: t.ixrotorProductId
        t.payChannel = t.intent.getIntExtra("pay_channel", t.payChannel)
        t.payType = t.intent.getIntExtra("pay_type", t.payType)
        t.payProductId = t.intent.extras?.getString("pay_product_id", t.payProductId) ?: t.payProductId
    }
}
