package com.cyvarix.taoliapp.feat.web

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The autowired injector of /web/view (what ARouter's compiler writes for IxrotorWebFragment's @Autowired fields; the
 * first commit lacks it): url and title from the fragment's arguments, each kept when its argument is missing.
 */
class `IxrotorWebFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        (target as IxrotorWebFragment).also {
            val arguments = it.arguments ?: return
            it._url = arguments.getString("url", it._url)
            it._title = arguments.getString("title", it._title)
        }
    }
}
