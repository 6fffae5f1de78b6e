/*
 * Sets process-wide default creators for the refresh header and footer, so call init before any
 * SmartRefreshLayout is built.
 */
package com.cyvarix.taoliapp.fx.widget.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

object SmartRefreshLayoutInit {

    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            IxrotorHeaderView(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            IxrotorFooterView(context)
        }
    }

}
