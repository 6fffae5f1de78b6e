package com.cyvarix.taoliapp.user.vip

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.user.vip.intro.VipIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The VIP intro's second tab: /app/user/vip/intro with init_page region (VipIntroRoutes.navigateRegion) opens on the
 * pager's second page, which is created and shown (the region page in the Vietnamese app, a member page otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class RegionVipIntroTest {

    private val backend = StartTestSupport.backend()

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun theRegionInitPageOpensTheSecondTab() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", refreshToken = "r-1", userId = "m-7", username = "lin"))
        val intent = Intent(app, VipIntroActivity::class.java).putExtra("from", "mine").putExtra("init_page", "/app/user/vip/intro/region")
        val screen = Robolectric.buildActivity(VipIntroActivity::class.java, intent).setup().get()

        assertTrue(waitUntil {
            StartTestSupport.advance(20)
            screen.supportFragmentManager.findFragmentByTag("f1")?.view?.isShown == true // FragmentStateAdapter's tag of page 1
        })
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.vipContainer)!!.currentItem)
    }
}
