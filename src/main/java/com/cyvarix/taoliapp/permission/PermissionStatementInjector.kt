/*
 * Lets the exporter feature request permissions through a router path, forwarding the list and
 * both callbacks unchanged to RecordPermissionHelper.
 */
package com.cyvarix.taoliapp.permission

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.PermissionStatementProvider
import permission.RecordPermissionHelper

@Route(path = "/app/exporter/permission-statement")
class PermissionStatementInjector : PermissionStatementProvider {

  /**
   * There is nothing to set up, so router initialisation does no work here.
   */
  override fun init(context: Context?) {

  }

  override fun requestPermissions(permissions: List<String>, deniedBlock: (List<String>) -> Unit, grantedBlock: () -> Unit) {
    RecordPermissionHelper.requestPermissions(permissions, deniedBlock, grantedBlock)
  }
}
