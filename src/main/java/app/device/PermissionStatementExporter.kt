/*
 * Passes a permission request to the routed provider, which reports denied permissions or a grant
 * through the callbacks. With no provider, nothing happens and neither callback is called.
 */
package app.device

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.PermissionStatementProvider

object PermissionStatementExporter {

    fun getProvider(): PermissionStatementProvider? {
        return ARouter.getInstance().build("/app/exporter/permission-statement")
            .navigation() as? PermissionStatementProvider
    }

    fun requestPermissions(
        permissions: List<String>,
        deniedBlock: (List<String>) -> Unit,
        grantedBlock: () -> Unit
    ) {
        getProvider()?.requestPermissions(permissions, deniedBlock, grantedBlock)
    }
}
