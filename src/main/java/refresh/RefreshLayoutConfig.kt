/*
 * Registers app-wide creators so SmartRefreshLayout instances built afterwards without their own
 * header or footer get IxrotorHeaderView and IxrotorFooterView. installDefaultCreators must run
 * before those layouts are created.
 */
package refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cyvarix.taoliapp.fx.widget.refresh.IxrotorFooterView
import com.cyvarix.taoliapp.fx.widget.refresh.IxrotorHeaderView

object RefreshLayoutConfig {

    fun installDefaultCreators() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            IxrotorHeaderView(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            IxrotorFooterView(context)
        }
    }
}
