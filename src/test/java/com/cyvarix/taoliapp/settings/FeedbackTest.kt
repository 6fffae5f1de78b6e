/*
 * Stores a login and a user profile, follows the feedback route, and builds the started screen
 * with create only, then reads the URL its web view first loaded. That URL must hold the
 * customer-service path and the user's id and name as visitor_id and username.
 */
package com.cyvarix.taoliapp.settings

import android.webkit.WebView
import app.prefs.UserCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Feedback (/app/settings/feedback): the customer-service page opens with the signed-in user as the visitor. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @After
    fun tearDown() = UserCenter.reset() // the user store's memory outlives a test

    @Test
    fun theCustomerServicePageOpensForTheSignedInUser() {
        StartTestSupport.rebindRouter()
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // Both the login and the profile carry m-7 and lin, the values the asserted query must
        // show.
        UserCenter.updateUser(UserEntity(userId = "m-7", username = "lin"))
        ARouter.getInstance().build("/app/settings/feedback").navigation()
        // The wait's result is asserted, so a screen that never starts fails here rather than
        // later on a missing intent.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        val loaded = shadowOf(screen.findViewById<WebView>(R.id.ixrotorWebView)!!).lastLoadedUrl // before resume tells the page's script
        // The ampersands on both sides require visitor_id and username to appear together, in that
        // order, with other parameters before and after them.
        assertTrue(loaded, loaded.contains("/customer-service/") && loaded.contains("&visitor_id=m-7&username=lin&"))
    }
}
