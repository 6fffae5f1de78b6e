/*
 * Runs grantedBlock at once if the permission is already held; otherwise requests it, then runs
 * grantedBlock only if it was granted, and deniedBlock if not.
 */
package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.PermissionUtils

fun executeByPermission(permission: String, deniedBlock: () -> Unit, grantedBlock: () -> Unit) {
    if (PermissionUtils.isGranted(permission)) {
        grantedBlock.invoke()
    } else {
        PermissionUtils.permission(permission).callback { all, _, _, _ ->
            if (all) {
                grantedBlock.invoke()
            } else {
                deniedBlock.invoke()
            }
        }.request()
    }
}
