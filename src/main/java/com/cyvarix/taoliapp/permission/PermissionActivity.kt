/*
 * Shows a transparent screen that reads a routed type, looks up the permissions for it and asks
 * the user only for those not yet held. onCreate fills pendingPermissions and hands them to the
 * launcher, whose callback sets granted; finishActivity then turns granted into the screen's
 * result.
 */
package com.cyvarix.taoliapp.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.cyvarix.taoliapp.fx.common.util.LogHelper

/**
 * 主目标: 工具类的透明 Activity
 * 当前功能:
 *    请求权限功能
 */
@Route(path = "/app/permission")
class PermissionActivity : AppCompatActivity() {
    /**
     * Set from the route type in onCreate; it is lateinit, so reading it before that lookup
     * throws.
     */
    lateinit var permissions: Array<String>

    var granted = false

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // every reported permission must be granted; an empty answer keeps what onCreate found
        if (it.isNotEmpty()) granted = it.values.all { value -> value }
        finishActivity()
    }

    /**
     * Holds just the entries of permissions that are not yet granted, in the same order.
     */
    private val pendingPermissions: MutableList<String> = mutableListOf()

    @JvmField
    @Autowired(name = "type")
    var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Router injection fills type, so it has to run before the blank check.
        RouterExt.injectActivity(this)
        if (type.isBlank()) {
            finishWithError()
            return
        } else {
            permissions = AppRoutes.PermissionRoutes.permissionsFor(type)
        }
        // get permissions may need request on runtime
        permissions.forEach { permission ->
            if (!PermissionUtils.isGranted(permission)) {
                pendingPermissions.add(permission)
            }
        }
        if (pendingPermissions.isEmpty()) {
            // Nothing is left to ask, so the result counts as granted.
            granted = true
            finishActivity()
        }
        permissionLauncher.launch(pendingPermissions.toTypedArray())
    }

    private fun finishWithError() {
        // No result is set here, so the caller gets the default canceled result.
        LogHelper.logDebug("illegal permission arguments")
        finish()
    }

    /** Reports the result to the screen that asked: RESULT_OK when the permissions are granted. */
    private fun finishActivity() {
        setResult(if (granted) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
