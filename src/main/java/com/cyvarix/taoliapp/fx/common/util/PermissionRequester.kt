/*
 * Requests one or several runtime permissions through PermissionUtils and then runs one of two
 * callbacks. If everything is already granted, the granted block runs at once on the calling
 * thread and no request is made. Otherwise the request callback runs the granted block only when
 * every permission is granted. In any other case it posts the denied block to the main thread 200
 * ms later, so a partial grant counts as a denial.
 */
package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.PermissionUtils

/**
 * 申请单个权限，已授权时直接执行 grantedBlock
 *
 * @param permission 权限名称
 * @param deniedBlock 权限被禁止时执行的代码块
 * @param grantedBlock 权限被允许时执行的代码块
 */
@Deprecated(
    message = "this function is deprecated!",
    replaceWith = ReplaceWith("executeByAudioPermissionStatement()")
)
fun requestPermission(
    permission: String,
    deniedBlock: () -> Unit,
    grantedBlock: () -> Unit
) {
    // This early return means the system dialog is never shown for permissions already held.
    if (PermissionUtils.isGranted(permission)) {
        grantedBlock()
        return
    }

    // 申请权限
    PermissionUtils.permission(permission)
        .callback { allGranted: Boolean, grantedList: List<String>, deniedList: List<String>, permanentDeniedList: List<String> ->
            onSinglePermissionResult(grantedBlock, deniedBlock, allGranted, grantedList, deniedList, permanentDeniedList)
        }
        .request()
}

/**
 * 处理单个权限请求结果，被拒绝时延迟 200ms 执行 deniedBlock
 */
private fun onSinglePermissionResult(
    grantedBlock: () -> Unit,
    deniedBlock: () -> Unit,
    allGranted: Boolean,
    grantedList: List<String>,
    deniedList: List<String>,
    permanentDeniedList: List<String>
) {
    // Only allGranted decides the branch; a permanent denial takes the same path as an ordinary
    // one.
    if (allGranted) {
        grantedBlock()
    } else {
        // The denied block runs 200 ms later on the main thread, not inside the permission
        // callback.
        postToMainThreadDelayed(200L) { deniedBlock() }
    }
}

/**
 * 批量申请权限
 *
 * @param permissions 权限列表
 * @param deniedBlock 权限被禁止时执行的代码块
 * @param grantedBlock 权限被允许时执行的代码块
 */
fun requestPermissions(
    permissions: Array<String>,
    deniedBlock: () -> Unit,
    grantedBlock: () -> Unit
) {
    // The spread passes every entry of the array to a single check, so all must be granted to skip
    // the request.
    if (PermissionUtils.isGranted(*permissions)) {
        grantedBlock()
        return
    }

    // 申请权限
    PermissionUtils.permission(*permissions)
        .callback { allGranted: Boolean, grantedList: List<String>, deniedList: List<String>, permanentDeniedList: List<String> ->
            onMultiplePermissionResult(grantedBlock, deniedBlock, allGranted, grantedList, deniedList, permanentDeniedList)
        }
        .request()
}

/**
 * 处理多个权限请求结果，被拒绝时延迟 200ms 执行 deniedBlock
 */
private fun onMultiplePermissionResult(
    grantedBlock: () -> Unit,
    deniedBlock: () -> Unit,
    allGranted: Boolean,
    grantedList: List<String>,
    deniedList: List<String>,
    permanentDeniedList: List<String>
) {
    if (allGranted) {
        grantedBlock()
    } else {
        postToMainThreadDelayed(200L) { deniedBlock() }
    }
}
