package com.cyvarix.taoliapp.user.dubber

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * My dubbing works (/app/user/dubber-list, what the study page's video entry opens): the works listed under their
 * tab, Manage shows Select all and Delete, and deleting sends the chosen works' ids and takes them off the list.
 */
@RunWith(RobolectricTestRunner::class)
class DubberListTest {

    @get:Rule
    val backend = StartTestSupport.Backend()
    private val server get() = backend.server

    @Test
    fun managingTheWorksDeletesTheChosenOnes() {
        server.answer("POST", "/behavior/app-api/v1/read-video/get-work-list",
            """{"code":"200","msg":"","data":[{"id":"w1","videoId":"v1","chTitle":"你好","enTitle":"Hello","publish":false}]}""")
        server.answer("DELETE", "/behavior/app-api/v1/read-video/delete", """{"code":"200","msg":"","data":true}""")
        val intent = Intent(app, DubberListActivity::class.java).putExtra("type", "type_draft")
        val screen = Robolectric.buildActivity(DubberListActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // the page as a phone lays it out: back, the two tabs, Manage and the work in the list
        WholeScreen.assertTextsSeen(root, "Hello")
        WholeScreen.assertOnScreen(root, *listOf(R.id.back, R.id.draft, R.id.publish, R.id.manager).map { screen.findViewById<View>(it) }.toTypedArray())

        screen.findViewById<View>(R.id.manager)!!.performClick()
        StartTestSupport.advance(100)
        assertEquals(app.getString(R.string.cancel), screen.findViewById<TextView>(R.id.manager)!!.text.toString())
        WholeScreen.assertOnScreen(root, screen.findViewById(R.id.selectAll), screen.findViewById(R.id.deletes), list.getChildAt(0))
        WholeScreen.assertTextsSeen(root, app.getString(R.string.dubber_work_select_all), app.getString(R.string.dubber_work_delete))
        screen.findViewById<CheckBox>(R.id.selectAll)!!.isChecked = true
        screen.findViewById<View>(R.id.deletes)!!.performClick()

        assertTrue(waitUntil { server.last("/behavior/app-api/v1/read-video/delete") != null })
        val sent = server.last("/behavior/app-api/v1/read-video/delete")!!
        assertEquals("DELETE", sent.method)
        // the stand-in answers both of the page's list requests (drafts and shown works) with the one work
        val ids = JSONObject(sent.body).getJSONArray("idList")
        assertEquals(setOf("w1"), (0 until ids.length()).map { ids.getString(it) }.toSet())
        assertTrue(waitUntil { (list.adapter?.itemCount ?: -1) == 0 })
        assertFalse(screen.findViewById<View>(R.id.deletes)!!.isShown)
    }
}
