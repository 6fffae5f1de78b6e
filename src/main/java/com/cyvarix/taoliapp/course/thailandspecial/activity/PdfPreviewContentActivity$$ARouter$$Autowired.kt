/*
 * Fills PdfPreviewContentActivity's routed fields from its intent: product id, tag and title
 * strings, an isBuy flag, an image list and an integer business type.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PdfPreviewContentActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =  ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.cyvarix.taoliapp.course.thailandspecial.activity.PdfPreviewContentActivity
    // String fields keep their defaults when the intent has no extras bundle or lacks the key.
    substitute.productId = if (substitute.intent.extras == null) substitute.productId else substitute.intent.extras!!.getString("product_id",substitute.productId)
    substitute.productTag = if (substitute.intent.extras == null) substitute.productTag else substitute.intent.extras!!.getString("product_tag",substitute.productTag)
    substitute.isBuy = substitute.intent.getBooleanExtra("isBuy",substitute.isBuy)
    substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title",substitute.title)
    // The image list falls back through ?:, so a missing extra keeps the existing list instead of
    // writing null into a non-null field.
    substitute.pdfImageList = substitute.intent.getSerializableExtra("imageList") as java.util.ArrayList<String>? ?: substitute.pdfImageList
    // getIntExtra returns the field's current value when absent, which is TYPE_UNKNOWN's type
    // unless something set it earlier.
    substitute.jumpPdfBusinessType = substitute.intent.getIntExtra("jumpPdfBusinessType",substitute.jumpPdfBusinessType)

  }
}
