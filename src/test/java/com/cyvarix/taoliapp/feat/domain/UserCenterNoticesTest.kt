package com.cyvarix.taoliapp.feat.domain

import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.ok
import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.manager.EventCenter
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user center tells the app's listeners when the signed-in user changes: through the notifier the app registers
 * under /app/exporter/user-notify, whose user manager posts its USER_INFO_CHANGED (the app package's EventCenter); on the
 * manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
class UserCenterNoticesTest {

    private val backend = StartTestSupport.backend()

    /** A listener of the user manager's events: what the user center holds when it is told. */
    class Listener {
        val heard = mutableListOf<String?>()

        @Subscribe
        fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
            heard += UserCenter.userEntity?.nickname
        }
    }

    @After
    fun tearDown() {
        app.prefs.UserCenter.reset() // the user store's memory outlives a test
        backend.close()
    }

    @Test
    fun theSignedInUsersProfileIsToldToTheListeners() = runBlocking {
        backend.answer("POST", "/ixrotor/oauth/token",
            ok("""{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin@example.com"}"""))
        backend.answer("GET", "/member/app-api/v1/members/me", ok("""{"mid":"42","username":"lin@example.com","nickname":"Lin"}"""))
        val listener = Listener().also { EventBus.getDefault().register(it) }

        val member = RepoModule.provideMember()
        assertTrue(member.ixrotorLogin("lin@example.com", "u-1", false, "6666").isOk())
        assertEquals(emptyList<String?>(), listener.heard) // no profile yet
        val profile = member.getUserEntity()
        assertTrue(profile.isOk())

        // told once the profile is kept, and each time with the profile already readable
        assertTrue(listener.heard.isNotEmpty())
        assertEquals(listOf("Lin"), listener.heard.distinct())
        EventBus.getDefault().unregister(listener)
    }
}
