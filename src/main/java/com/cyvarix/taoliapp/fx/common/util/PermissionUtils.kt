/*
 * Wraps Android runtime permission checks, requests and rationale queries for the camera and for
 * external storage read and write, each through the AndroidX compat classes. Check methods compare
 * the grant state with PERMISSION_GRANTED; request methods send a single permission with a
 * caller-chosen request code, which the caller must match in its result callback. The storage
 * checks also report true on Android 13 (TIRAMISU) and above, whatever the grant state.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions(activity: Activity, permissions: List<String>, requestCode: Int) {
        // Asynchronous: the answer arrives later in the activity's onRequestPermissionsResult with
        // the same requestCode, not as a return value.
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    /**
     * 检查读取存储权限
     * Android 13+ 直接返回 true
     * Android 13以下检查 READ_EXTERNAL_STORAGE
     */
    fun hasReadStoragePermission(context: Context): Boolean {
        // The grant check runs first; on API 33+ the version clause makes the result true even
        // when the permission is denied.
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * 检查写入存储权限
     * Android 13+ 直接返回 true
     * Android 13以下检查 WRITE_EXTERNAL_STORAGE
     */
    fun hasWriteStoragePermission(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /**
     * 检查相机权限
     * 始终需要权限（即使 Android 13+）
     */
    fun isCameraPermissionGranted(context: Context): Boolean {
        return hasPermission(context, Manifest.permission.CAMERA)
    }

    /**
     * 请求相机权限
     */
    fun requestCameraPermission(activity: Activity, requestCode: Int) {
        requestPermissions(activity, listOf(Manifest.permission.CAMERA), requestCode)
    }

    /**
     * 请求读取存储权限
     */
    fun requestReadStoragePermission(activity: Activity, requestCode: Int) {
        requestPermissions(activity, listOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }

    /**
     * 请求写入存储权限
     */
    fun requestWriteStoragePermission(activity: Activity, requestCode: Int) {
        requestPermissions(activity, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode)
    }

    /**
     * 应该显示相机权限说明
     */
    fun shouldShowCameraRationale(activity: Activity): Boolean {
        // Returns false both before the first request and after the user chose not to be asked
        // again, so false alone does not mean granted.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
    }

    /**
     * 应该显示读取存储权限说明
     */
    fun shouldShowReadStorageRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * 应该显示写入存储权限说明
     */
    fun shouldShowWriteStorageRationale(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
