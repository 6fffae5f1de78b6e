package com.cyvarix.taoliapp.roadmap.beginner

import com.alibaba.android.arouter.facade.template.ISyringe

/** ARouter's injector for /app/beginner-guide: a missing extra keeps the field's default. */
class `BeginnerActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as BeginnerActivity
        substitute.fromAction = substitute.intent.getIntExtra("from_action", substitute.fromAction)
    }
}
