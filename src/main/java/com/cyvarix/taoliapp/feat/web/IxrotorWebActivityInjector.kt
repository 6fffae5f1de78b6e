package com.cyvarix.taoliapp.feat.web

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The autowired injector of /web/index (what ARouter's compiler writes for IxrotorWebActivity's @Autowired fields; the
 * first commit lacks it): from, url and title from the intent's extras, each kept when its extra is missing.
 */
class `IxrotorWebActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        (target as IxrotorWebActivity).also {
            val extras = it.intent.extras ?: return
            it._from = extras.getString("from", it._from)
            it._url = extras.getString("url", it._url)
            it._title = extras.getString("title", it._title)
        }
    }
}
