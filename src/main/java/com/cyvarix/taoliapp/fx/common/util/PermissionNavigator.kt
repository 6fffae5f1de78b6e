package com.cyvarix.taoliapp.fx.common.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings

/**
 * The screens a permission flow leads to: the system image picker and the app's page in the system settings.
 * Each is started for a result under the caller's request code.
 */
object PermissionNavigator {

    /** Opens the gallery to pick one image; the picked image's Uri comes back in onActivityResult's data. */
    @JvmStatic
    fun openImagePicker(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun requestPickImage(activity: Activity, requestCode: Int) = openImagePicker(activity, requestCode)

    /** Opens this app's details page in the system settings, where the user grants a denied permission. */
    @JvmStatic
    fun openAppSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openPermissionSettings(activity: Activity, requestCode: Int) = openAppSettings(activity, requestCode)
}
