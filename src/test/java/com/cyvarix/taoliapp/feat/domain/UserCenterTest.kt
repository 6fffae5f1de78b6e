/*
 * Checks that UserCenter keeps a session made from a login token and a profile stored under its
 * account, across sign-out and sign-in. Each test starts and ends signed out. Switching to another
 * account must not show the first account's profile.
 */
package com.cyvarix.taoliapp.feat.domain

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user center keeps the signed-in user, per account, across sign-out and sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserCenterTest {

    private val login = """{"access_token":"t1","token_type":"bearer","refresh_token":"r1","mid":"42","username":"lin"}"""

    @Before
    fun setUp() {
        // The MMKV store is initialized before any UserCenter call. DomainRoutes.init returns at
        // once after its first run, so running it for every test registers the routes only once.
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        DomainRoutes.init(app)
        UserCenter.logout()
    }

    @After
    fun tearDown() = UserCenter.logout()

    @Test
    fun signedInUserIsKeptPerAccount() {
        UserCenter.loginEntityJson = login
        UserCenter.userEntity = UserEntity(userId = "42", username = "lin", nickname = "Lin")

        assertTrue(UserCenter.isLogin)
        assertEquals("42", UserCenter.userId)
        // The access token is the token type and the token joined by a space: "bearer" and "t1"
        // give "bearer t1".
        assertEquals("bearer t1", UserCenter.accessToken)
        assertEquals("r1", UserCenter.refreshToken)
        assertEquals("Lin", UserCenter.getNickOrUsername())

        UserCenter.logout()
        assertFalse(UserCenter.isLogin)
        assertNull(UserCenter.userEntity)
        // When no one is signed in, the id falls back to the literal "visitor".
        assertEquals("visitor", UserCenter.userIdOrVisitor)

        // signing in again with the account's token finds its stored profile
        UserCenter.loginEntityJson = login
        assertEquals("Lin", UserCenter.userEntity?.nickname)
    }

    @Test
    fun tokenWithoutAccountIsIgnored() {
        // An empty "mid" and then a non-JSON string are both set. Neither one may sign anyone in
        // or leave a token behind.
        UserCenter.loginEntityJson = """{"access_token":"t2","mid":"","username":"x"}"""
        UserCenter.loginEntityJson = "not json"

        assertFalse(UserCenter.isLogin)
        assertNull(UserCenter.accessToken)
    }

    @Test
    fun anotherAccountsSignInDoesNotShowThePreviousAccountsProfile() {
        UserCenter.loginEntityJson = login
        UserCenter.userEntity = UserEntity(userId = "42", username = "lin", nickname = "Lin")

        // another account signs in without signing out first
        UserCenter.loginEntityJson = """{"access_token":"t2","token_type":"bearer","refresh_token":"r2","mid":"43","username":"mei"}"""
        assertEquals("43", UserCenter.userId)
        // The switch to account "43" must drop the profile of "42". With no profile, the display
        // name falls back to the username "mei".
        assertNull(UserCenter.userEntity)
        assertEquals("mei", UserCenter.getNickOrUsername())
    }
}
