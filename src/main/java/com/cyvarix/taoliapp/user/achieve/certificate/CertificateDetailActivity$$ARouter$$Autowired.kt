package com.cyvarix.taoliapp.user.achieve.certificate

import com.alibaba.android.arouter.facade.template.ISyringe
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity

/** The route's extra into the certificate detail's @Autowired field (ARouter's injector form; /app/user/certificate-detail). */
class `CertificateDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as CertificateDetailActivity
    substitute.certificateEntity = substitute.intent.getSerializableExtra("arg_certificate_entity") as UserAchievementEntity?
  }
}
