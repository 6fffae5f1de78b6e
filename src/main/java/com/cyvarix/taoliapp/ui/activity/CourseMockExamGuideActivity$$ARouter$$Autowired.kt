/*
 * Copies route extras from the launching intent into the fields of a CourseMockExamGuideActivity.
 * Each field keeps its current value when its key is missing.
 */
package com.cyvarix.taoliapp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseMockExamGuideActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if it is given any other target.
        val substitute = target as CourseMockExamGuideActivity
        // String extras are read only when the extras bundle exists, while getIntExtra already
        // falls back to the default when there is none.
        substitute.paperId = if (substitute.intent.extras == null) substitute.paperId else substitute.intent.extras!!.getString("id", substitute.paperId)
        substitute.hskLevel = substitute.intent.getIntExtra("hskLevel", substitute.hskLevel)
        substitute.examType = substitute.intent.getIntExtra("type", substitute.examType)
        substitute.coverUrl = if (substitute.intent.extras == null) substitute.coverUrl else substitute.intent.extras!!.getString("cover_url", substitute.coverUrl)
        substitute.courseName = if (substitute.intent.extras == null) substitute.courseName else substitute.intent.extras!!.getString("course_name", substitute.courseName)
    }

}
