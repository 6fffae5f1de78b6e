/*
 * Copies the "type" and "productid" string extras from the launching intent into
 * JumpProductDetailsActivity's fields. Each field keeps its current value when the intent has no
 * extras bundle.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JumpProductDetailsActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.cyvarix.taoliapp.course.thailandspecial.activity.JumpProductDetailsActivity
    // getString with a default returns the field's existing value when the key is absent, so the
    // empty-string default stays in place.
    substitute.type = if (substitute.intent.extras == null) substitute.type else substitute.intent.extras!!.getString("type",substitute.type)
    substitute.productId = if (substitute.intent.extras == null) substitute.productId else substitute.intent.extras!!.getString("productid",substitute.productId)

  }
}
