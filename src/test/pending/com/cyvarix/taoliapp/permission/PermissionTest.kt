package com.cyvarix.taoliapp.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import app.route.navigate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: the permission screen (/app/permission) asks the system for the permissions of its type and reports the answer. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private fun ask(type: String, grant: Boolean): PermissionActivity {
        StartTestSupport.rebindRouter()
        "/app/permission?type=$type".navigate()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(activity).callOnRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return activity
    }

    @Test
    fun grantedIsReported() {
        val activity = ask("record", grant = true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun deniedIsReported() {
        val activity = ask("record", grant = false)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
