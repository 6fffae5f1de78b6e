/*
 * Copies the "from", "video_id" and "video_json" String extras from the launching intent into a
 * DubActivity's fields, keeping each current value when the extras or that key are absent.
 */
package com.cyvarix.taoliapp.study.video.dubber

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DubActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast fails for any target other than DubActivity.
    val substitute = target as DubActivity
    substitute._from = substitute.intent.extras?.getString("from", substitute._from) ?: substitute._from
    substitute.videoId = substitute.intent.extras?.getString("video_id", substitute.videoId) ?: substitute.videoId
    substitute.videoJson = substitute.intent.extras?.getString("video_json", substitute.videoJson) ?: substitute.videoJson
  }
}
