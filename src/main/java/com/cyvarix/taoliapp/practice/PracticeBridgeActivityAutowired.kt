/*
 * Copies launch extras into PracticeBridgeActivity's public fields through ARouter's
 * ISyringe.inject, using the keys type, station_id, chapter_id, station_position, grade and
 * grade_id. Each field's current value is passed as the fallback, so a missing extra leaves the
 * default in place.
 */
package com.cyvarix.taoliapp.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PracticeBridgeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any other target.
    val substitute = target as PracticeBridgeActivity
    substitute.type = substitute.intent?.extras?.getString("type", substitute.type)?: substitute.type
    
    substitute.stationId = substitute.intent?.extras?.getString("station_id", substitute.stationId)?: substitute.stationId
    
    substitute.chapterId = substitute.intent?.extras?.getString("chapter_id", substitute.chapterId)?: substitute.chapterId
    
    // Int extras use getIntExtra with the current value as default, so 0 stays when the key is
    // absent.
    substitute.stationPosition = substitute.intent.getIntExtra("station_position", substitute.stationPosition)
    
    substitute.gradeCode = substitute.intent.getIntExtra("grade", substitute.gradeCode)
    
    substitute.gradeId = substitute.intent?.extras?.getString("grade_id", substitute.gradeId)?: substitute.gradeId
    
  }
}
