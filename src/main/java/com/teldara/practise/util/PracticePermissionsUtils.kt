/*
 * Checks runtime permissions through PermissionUtils and reports the outcome through a granted
 * callback or a denied callback. Every entry point first removes the permissions that are already
 * granted, and runs grantedBlock at once if none are left. The dialog path shows a confirm dialog
 * worded for the first missing permission and requests the permissions only when the user
 * confirms. executePermissionVerify requests them straight away, with no dialog.
 */
package com.teldara.practise.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.teldara.practise.R
import com.teldara.practise.ext.CommonTitleConfirmDialog
import app.strings.StringResources

object PracticePermissionsUtils {
    /**
     * Runs the dialog flow for RECORD_AUDIO alone, so the dialog uses the audio title and
     * description from getPermissionPrompt.
     */
    fun executeAudioPermissionVerifyByDialog(
        tag: String,
        deniedBlock: (
            (
            foreverDeniedPermission: List<String>,
            deniedPermission: List<String>
        ) -> Unit
        ),
        grantedBlock: () -> Unit
    ) {
        executePermissionVerifyByDialog(
            tag, listOf(
                Manifest.permission.RECORD_AUDIO
            ), deniedBlock, grantedBlock
        )
    }

    fun executePermissionVerifyByDialog(
        tag: String,
        permissions: List<String>,
        deniedBlock: ((
            foreverDeniedPermission: List<String>,
            deniedPermission: List<String>
        ) -> Unit),
        grantedBlock: () -> Unit
    ) {
        // 过滤一下，把未授权的取出来
        val filter = permissions.filter { !PermissionUtils.isGranted(it) }
        // filter is a plain List and is never null, so this branch means every requested
        // permission is already granted, or the input list was empty.
        if (filter.isNullOrEmpty()) {
            grantedBlock.invoke()
        } else {
            // Only the first missing permission picks the wording, even when several are
            // requested. Any permission other than RECORD_AUDIO gets an empty title and an empty
            // description.
            val permissionMessage = getPermissionPrompt(filter.first())
            // The dialog is shown only when the top activity is a FragmentActivity. Otherwise
            // nothing appears and neither callback ever runs. A negative click reports every
            // missing permission as denied, with an empty forever-denied list.
            CommonTitleConfirmDialog(tag,
                permissionMessage.first,
                permissionMessage.second,
                positiveClick = {
                    // 确认后直接申请系统权限
                    PermissionUtils.permission(*filter.toTypedArray()).callback(object :
                        PermissionUtils.FullCallback {
                        override fun onDenied(
                            deniedForever: MutableList<String>,
                            denied: MutableList<String>
                        ) {
                            // Passes both lists from PermissionUtils unchanged, so callers can
                            // tell a permanent denial apart from a retryable one.
                            deniedBlock.invoke(deniedForever, denied)
                        }

                        override fun onGranted(granted: MutableList<String>) {
                            // FullCallback also reports onGranted on a partial grant, so
                            // grantedBlock runs only when every requested permission is granted.
                            if (granted.containsAll(filter)) grantedBlock.invoke()
                        }
                    }).request()
                },
                negativeClick = {
                    deniedBlock.invoke(mutableListOf(), filter)
                }).let { dialog -> (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { dialog.show(it) } }
        }
    }

    fun executePermissionVerify(
        permissions: List<String>,
        deniedBlock: ((
            foreverDeniedPermission: List<String>,
            deniedPermission: List<String>
        ) -> Unit),
        grantedBlock: () -> Unit
    ) {
        // 过滤一下，把未授权的取出来
        val filter = permissions.filter { !PermissionUtils.isGranted(it) }
        if (filter.isNullOrEmpty()) {
            grantedBlock.invoke()
        } else {
            PermissionUtils.permission(*filter.toTypedArray()).callback(object :
                PermissionUtils.FullCallback {
                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    deniedBlock.invoke(deniedForever, denied)
                }

                override fun onGranted(granted: MutableList<String>) {
                    // Uses the same all-or-nothing check as the dialog path: grantedBlock runs
                    // only when the granted list covers the whole filtered set. Denials arrive
                    // through onDenied.
                    if (granted.containsAll(filter)) grantedBlock.invoke()
                }
            }).request()
        }
    }

    /**
     * Returns a pair of (title, description) string resources for the confirm dialog. It falls
     * back to a pair of empty strings.
     */
    private fun getPermissionPrompt(permission: String): Pair<String, String> {
        return when (permission) {
            // 录音权限
            Manifest.permission.RECORD_AUDIO -> {
                Pair(
                    StringResources.getString(R.string.permission_statement_audio_name),
                    StringResources.getString(R.string.permission_statement_audio_desc)
                )
            }

            else -> "" to ""
        }
    }
}
