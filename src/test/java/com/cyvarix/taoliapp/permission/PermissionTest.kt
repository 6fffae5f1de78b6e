/*
 * Navigates ARouter to /app/permission with type record and takes the Intent the shadow
 * application recorded. It builds PermissionActivity from that Intent and checks that the only
 * permission requested is RECORD_AUDIO. The test then passes a granted or denied answer to
 * onRequestPermissionsResult and checks that the activity finishes with RESULT_OK or
 * RESULT_CANCELED.
 */
package com.cyvarix.taoliapp.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The permission screen (/app/permission, type "record") asks the system for its permissions and
 * reports the answer. Opened by its route, on the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    /**
     * Shared by both tests: it opens the screen by its route, checks the request, then answers it
     * with the given grant.
     */
    private fun ask(grant: Boolean): PermissionActivity {
        ARouter.getInstance().build("/app/permission").withString("type", "record").navigation()
        // The start may happen later than navigation returns, so peek waits without consuming it;
        // the next line takes it.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // On grant, the shadow application also holds the permission, so a later permission check
        // agrees with the result passed in.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // onRequestPermissionsResult is deprecated on activities, and this call would otherwise
        // warn.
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
