package com.cyvarix.taoliapp.router

import android.content.Intent
import android.net.Uri
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import app.prefs.UserCenter
import com.cyvarix.taoliapp.course.list.ColumnListActivity
import com.cyvarix.taoliapp.operate.qrcode.QrcodeActivity
import com.cyvarix.taoliapp.user.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A scheme link given to RouterActivity (as Android hands it from the VIEW filter) opens its
 * screen through ARouter, the link's query handed on as the screen's extras; a screen that needs login sends a signed-out user to login instead.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() = backend.close()

    private fun open(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertTrue(info.name == RouterActivity::class.java.name)
        Robolectric.buildActivity(RouterActivity::class.java, intent).setup()
        advance(2500)
        val started = mutableListOf<Intent>()
        waitUntil {
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it }
            started.size > 1
        }
        return started
    }

    @Test
    fun aScreenWithoutLoginOpens() {
        val started = open("taolizhongwen://www.taolizhongwen.com/app/course/column?type=1")
        val column = started.first { it.component!!.className == ColumnListActivity::class.java.name }
        // the link's query reaches the screen as its extra, of the type the route declares
        assertEquals(1, column.getIntExtra("type", 0))
    }

    @Test
    fun aSignedOutUserIsSentToLoginFirst() {
        UserCenter.reset()
        val started = open("taolizhongwen://www.taolizhongwen.com/app/operate/qrcode").map { it.component!!.className }
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
        assertTrue(started.toString(), QrcodeActivity::class.java.name !in started)
    }
}
