/*
 * Copies the launching intent's extras into the fields of ExamIntroActivity that are marked
 * Autowired. The lookup of SerializationService runs first, on each inject call.
 */
package com.cyvarix.taoliapp.exam.intro

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ExamIntroActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    val substitute: ExamIntroActivity = target as ExamIntroActivity
    // A missing extras bundle or a missing key leaves from at its current value, because it is
    // both the getString default and the elvis fallback.
    substitute.from = substitute.getIntent().extras?.getString("from",substitute.from) ?: substitute.from

    substitute.examReportParcelable = substitute.getIntent().getParcelableExtra("exam_report_parcelable")
  }
}
