package com.cyvarix.taoliapp.discover.pager

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The autowired injector of /app/discover-pager (what ARouter's compiler writes for DiscoverPagerFragment's @Autowired
 * field): top_tab_name from the fragment's arguments, kept when the argument is missing.
 */
class `DiscoverPagerFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        (target as DiscoverPagerFragment).also {
            val arguments = it.arguments ?: return
            it.topTabName = arguments.getString("top_tab_name", it.topTabName)
        }
    }
}
