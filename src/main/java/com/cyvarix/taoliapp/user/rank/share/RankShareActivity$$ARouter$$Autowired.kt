package com.cyvarix.taoliapp.user.rank.share

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route's extras into the rank share screen's @Autowired fields (ARouter's injector form; /app/rank/share). */
class `RankShareActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as RankShareActivity
    substitute.userLevel = substitute.intent.getIntExtra("user_level", substitute.userLevel)
    substitute.userRank = substitute.intent.getIntExtra("user_rank", substitute.userRank)
  }
}
