/*
 * ARouter service contract supplying an optional map of user parameters.
 */
package com.cyvarix.taoliapp.feat.exporter

import com.alibaba.android.arouter.facade.template.IProvider

interface StatProvider : IProvider {
    fun getUserParams(): Map<String, Any>?
}
