package com.cyvarix.taoliapp.permission

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.router.RouterIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 6: the permission screen (/app/permission, type "record") asks the system for its permissions and
 * reports the answer. Started directly with the route's extra until ARouter's app group is in the build;
 * the router set up as IxrotorApplication does (plain Application until IxrotorApplication compiles).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionTest {

    private fun ask(grant: Boolean): PermissionActivity {
        val app = RuntimeEnvironment.getApplication()
        RouterIndex.register()
        ARouter.init(app)
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val intent = Intent(app, PermissionActivity::class.java).putExtra("type", "record")
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return activity
    }

    @Test
    fun grantedIsReported() {
        val activity = ask(grant = true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun deniedIsReported() {
        val activity = ask(grant = false)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
