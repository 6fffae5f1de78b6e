/*
 * Tests the achievement centre against a backend created for each test instance and closed in
 * tearDown, with a login and user stored before each test and cleared after. Each test navigates
 * through AppRoutes, takes the started intent from the application shadow and builds the activity
 * from it, so the screen reads the route's extras. The certificate test answers with one earned
 * and one unearned entry, checks what is listed and counted and what category was sent, checks
 * placement, then taps the picture and builds the detail screen.
 */
package com.cyvarix.taoliapp.user.achieve

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.WholeScreen
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.user.achieve.certificate.CertificateDetailActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The achievement centre as the user tab opens it (/app/user/achievement-center): its certificate page lists the
 * certificates the user has earned (not the ones still to earn) and counts them in the header; a tapped certificate
 * opens its detail screen (/app/user/certificate-detail), which shows the certificate the route carries.
 */
@RunWith(RobolectricTestRunner::class)
class AchieveCenterTest {

    private val backend = StartTestSupport.backend()
    private val achievements = "/oper/app-api/v1/prize/achievements"

    @Before
    fun signIn() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "u-7"))
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "u-7", nickname = "Lan"))
    }

    @After
    fun tearDown() {
        // Clears the stored login and user so they don't carry into the next test.
        UserCenter.reset()
        backend.close()
    }

    /**
     * Polls until the application has recorded a started activity and keeps its intent;
     * nextStartedActivity removes the intent it returns, so each call consumes one start.
     */
    private fun started(): Intent {
        var intent: Intent? = null
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null })
        return intent!!
    }

    /**
     * Forces a 1080 by 1920 layout so the list creates and binds its rows before their visible
     * texts are collected.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return StartTestSupport.visibleTexts(this)
    }

    @Test
    fun theEarnedCertificatesAreListedAndATappedOneOpensItsDetail() {
        // HSK 2 has isGet false and an empty date, so it must not be listed; both entries share
        // category 313.
        backend.answer("POST", achievements, """{"code":"200","msg":"","data":[
            {"name":"HSK 1","date":"2026-05-01","certUrl":"c1.png","isGet":true,"category":313},
            {"name":"HSK 2","date":"","certUrl":"c2.png","isGet":false,"category":313}]}""")
        // No page index is passed here; the medal test passes 1 and checks the pager page.
        AppRoutes.UserRoutes.CertificateRoutes.navigateAchievementCenter()
        val center = Robolectric.buildActivity(AchieveCenterActivity::class.java, started()).setup().get()

        val earned = app.getString(R.string.achieve_finish_study, "HSK 1")
        var list: RecyclerView? = null
        // rv_list is looked up again on each try because the pager page that holds it may not
        // exist yet.
        assertTrue(waitUntil {
            list = center.findViewById(R.id.rv_list)
            list?.texts()?.contains(earned) == true
        })
        assertFalse(list!!.texts().contains(app.getString(R.string.achieve_finish_study, "HSK 2")))
        // The header counts 1, matching only the entry with isGet true.
        assertEquals(app.getString(R.string.achieve_earned_certificates, 1),
            center.findViewById<TextView>(R.id.tv_obtain_achieve)!!.text.toString())
        // The request body is JSON whose category is 313, the same value the answer's entries
        // carry.
        assertEquals(313, JSONObject(backend.last(achievements)!!.body).getInt("category"))

        // the page as a phone lays it out: back, the count, the tabs and the earned certificate's picture, its words, date
        // and the line under it on screen
        WholeScreen.assertOnScreen(center.window.decorView, center.findViewById(R.id.iv_back), center.findViewById(R.id.tv_obtain_achieve),
            center.findViewById(R.id.tab_layout), *listOf(R.id.iv_pic, R.id.tv_desc, R.id.tv_time, R.id.view_divider)
                .map { list!!.getChildAt(0).findViewById<View>(it) }.toTypedArray())
        // The first child is the HSK 1 row, the only one listed.
        list!!.getChildAt(0).findViewById<View>(R.id.iv_pic)!!.performClick()
        // Built from the intent the tap started, so the title it shows is whatever the route
        // carried.
        val detail = Robolectric.buildActivity(CertificateDetailActivity::class.java, started()).setup().get()
        assertEquals(earned, detail.findViewById<TextView>(R.id.tv_obtain_certificate)!!.text.toString())
        // the certificate's page: its title, the two course entries, save and share on screen
        WholeScreen.assertOnScreen(detail.window.decorView, *listOf(R.id.iv_back, R.id.iv_certificate, R.id.tv_obtain_certificate,
            R.id.tv_cn_corner, R.id.tv_oral, R.id.tv_save, R.id.tv_share).map { detail.findViewById<View>(it) }.toTypedArray())
    }

    @Test
    fun theMedalTabIndexOpensTheMedalPage() {
        // An empty list is enough, since only the pager's current page is checked.
        backend.answer("POST", achievements, """{"code":"200","msg":"","data":[]}""")
        AppRoutes.UserRoutes.CertificateRoutes.navigateAchievementCenter(1)
        val center = Robolectric.buildActivity(AchieveCenterActivity::class.java, started()).setup().get()
        assertEquals(1, center.findViewById<ViewPager2>(R.id.vp2)!!.currentItem)
    }
}
