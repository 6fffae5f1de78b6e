package com.cyvarix.taoliapp.user.pkg

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserCenter
import app.route.navigate
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.roadmap.main.widget.RoadmapBoxDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My package (/app/user/pkg, a route the backend's entries carry): the props the user has, received or not; props
 * still to collect are offered at once in the quick collection, which collects them all and then shows them; a
 * received prop's tap shows its details.
 */
@RunWith(RobolectricTestRunner::class)
class PkgTest {

    private val backend = StartTestSupport.backend()
    private val props = "/oper/app-api/v1/prize/list"
    private val receive = "/oper/app-api/v1/prize/receive"

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "u-7"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "u-7"))
    }

    @After
    fun tearDown() {
        UserCenter.reset()
        backend.close()
    }

    private inline fun <reified T : DialogFragment> PkgActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private fun View.laidOutTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return visibleTexts(this)
    }

    @Test
    fun thePropsAreListedAndTheUncollectedOnesCollectedAtOnce() {
        backend.answer("GET", props, """{"code":"200","msg":"","data":[
            {"id":"p1","name":"Lamp","receiveCount":2,"notReceiveCount":0,"notes":"Lights a station"},
            {"id":"p2","name":"Brush","receiveCount":0,"notReceiveCount":3,"notes":"Writes a stroke"}]}""")
        backend.answer("POST", receive, """{"code":"200","msg":"","data":true}""")
        "/app/user/pkg".navigate(app)
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        val pkg = Robolectric.buildActivity(PkgActivity::class.java, intent).setup().get()

        val list = pkg.requireViewById<RecyclerView>(R.id.list)
        assertTrue(waitUntil {
            pkg.window.decorView.laidOutTexts()
            visibleTexts(list).containsAll(listOf("Lamp", app.getString(R.string.pkg_get_num_prefix, 2),
                "Brush", app.getString(R.string.pkg_not_get)))
        })

        var offer: PkgQuickCollectionDialog? = null
        assertTrue(waitUntil { pkg.shown<PkgQuickCollectionDialog>()?.also { offer = it } != null })
        // the offer as a phone lays it out: its title, box, count, Collect and close on screen
        val window = offer!!.requireDialog().window!!.decorView
        WholeScreen.assertOnScreen(window, *listOf(R.id.title, R.id.box, R.id.unclaimedAmount, R.id.collect, R.id.close)
            .map { window.findViewById<View>(it) }.toTypedArray())
        val offered = visibleTexts(offer!!.requireDialog().window!!.decorView)
        assertTrue(offered.toString(), offered.contains(app.getString(R.string.pkg_get_num_prefix, 3)))
        offer!!.requireDialog().window!!.decorView.findViewById<View>(R.id.collect)!!.performClick()

        assertTrue(waitUntil { backend.last(receive) != null })
        assertEquals(1, JSONObject(backend.last(receive)!!.body).getInt("isReceiveAll"))
        var box: RoadmapBoxDialog? = null
        assertTrue(waitUntil { advance(50); pkg.shown<RoadmapBoxDialog>()?.also { box = it } != null })
        val collected = visibleTexts(box!!.requireDialog().window!!.decorView)
        assertTrue(collected.toString(), collected.containsAll(listOf("Brush", "Writes a stroke", app.getString(R.string.action_ok))))
        // the prize's card as a phone lays it out once the box has opened: its name over the picture, its words, OK at the foot
        val card = box!!.requireDialog().window!!.decorView
        val (title, cover, desc, ok) = listOf(R.id.title, R.id.cover, R.id.desc, R.id.putIn).map { card.findViewById<View>(it)!! }
        WholeScreen.assertSeenSoon(card, { title }, { cover }, { desc }, { ok })
        val (t, c, d, o) = listOf(title, cover, desc, ok).map { WholeScreen.placeOf(it)!! }
        assertTrue("$t $c $d $o", t.bottom <= c.top && c.bottom <= d.top && d.bottom <= o.top)
        // OK on the last prize closes it
        ok.performClick()
        assertTrue(waitUntil { advance(50); pkg.shown<RoadmapBoxDialog>() == null })
    }

    @Test
    fun aReceivedPropsTapShowsItsDetails() {
        backend.answer("GET", props, """{"code":"200","msg":"","data":[
            {"id":"p1","name":"Lamp","receiveCount":2,"notReceiveCount":0,"notes":"Lights a station"}]}""")
        val pkg = Robolectric.buildActivity(PkgActivity::class.java, Intent(app, PkgActivity::class.java)).setup().get()
        WholeScreen.assertTextsSeen(pkg.window.decorView, "Lamp", app.getString(R.string.pkg_get_num_prefix, 2))
        // the prop's cell as a phone lays it out: its picture, name and count on screen
        val cell = pkg.requireViewById<RecyclerView>(R.id.list).getChildAt(0)
        WholeScreen.assertOnScreen(pkg.window.decorView, *listOf(R.id.img, R.id.name, R.id.desc).map { cell.findViewById<View>(it) }.toTypedArray())
        val (img, name, count) = listOf(R.id.img, R.id.name, R.id.desc).map { WholeScreen.placeOf(cell.findViewById<View>(it)!!)!! }
        assertTrue("$img $name $count", img.bottom <= name.top && name.bottom <= count.top) // the picture, its name and count under it
        cell.performClick()

        // the prop's details as a phone lays them out: close, its picture, name and notes
        var detail: PkgPropDetailDialog? = null
        assertTrue(waitUntil { pkg.shown<PkgPropDetailDialog>()?.also { detail = it } != null })
        val window = detail!!.requireDialog().window!!.decorView
        WholeScreen.assertOnScreen(window, *listOf(R.id.close, R.id.cover, R.id.title, R.id.desc).map { window.findViewById<View>(it) }.toTypedArray())
        WholeScreen.assertTextsSeen(window, "Lamp", "Lights a station")
        window.findViewById<View>(R.id.close)!!.performClick()
        advance(100)
        assertNull(pkg.shown<PkgPropDetailDialog>())
    }
}
