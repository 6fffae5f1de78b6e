/*
 * Tests, under Robolectric, that preferences written through IxrotorConfig and IxrotorUuid are
 * read back after MMKV.initialize runs a second time on the same Application, which stands for the
 * next process start. setUp opens the stores once before any write. Each test writes through the
 * app's own objects, calls startApp again, and then asserts on values read back from the stores.
 */
package app.prefs

import android.app.Application
import android.provider.Settings
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.UUID

/**
 * The app's preferences live in MMKV stores (the MMKV stand-in keeps them in files under filesDir/mmkv):
 * what one run writes, the next run of the Application reads back.
 */
@RunWith(RobolectricTestRunner::class)
class PrefsRestartTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        startApp()
    }

    /** What the app's start does for its stores: MMKV.initialize; a second call is a new process' start. */
    private fun startApp() {
        MMKV.initialize(app)
    }

    @Test
    fun settingsWrittenInOneRunAreReadInTheNext() {
        // The expected 1 holds only if the count reads 0 before this test's increment.
        IxrotorConfig.appStartCount = IxrotorConfig.appStartCount + 1
        IxrotorConfig.setProtocolAgreed(true)
        IxrotorConfig.isStatAutoTrackOn = true
        IxrotorConfig.applyConfig(ConfigEntity(domain = "https://cdn.test.example", officialWebsite = "https://www.test.example/"))
        val uuid = IxrotorUuid.getOrCreateAppUuid()

        startApp()

        // The store named ixrotor_app must exist as a file under filesDir/mmkv, so the values are
        // on disk and not only in memory.
        assertTrue("the stores are files", File(app.filesDir, "mmkv/ixrotor_app").exists())
        assertEquals(1L, IxrotorConfig.appStartCount)
        assertTrue(IxrotorConfig.isProtocolFullyAgreed)
        assertTrue(IxrotorConfig.isStatAutoTrackOn)
        assertEquals("https://cdn.test.example/", IxrotorConfig.domain)
        assertEquals("https://www.test.example/", IxrotorConfig.officialWebsite)
        assertEquals(uuid, IxrotorUuid.getOrCreateAppUuid())
    }

    @Test
    fun blankConfigValuesKeepTheStoredOnes() {
        IxrotorConfig.applyConfig(ConfigEntity(domain = "https://cdn.one.example/"))
        // An empty domain and a null website must not overwrite what the first call stored.
        IxrotorConfig.applyConfig(ConfigEntity(domain = "", officialWebsite = null))

        startApp()

        assertEquals("https://cdn.one.example/", IxrotorConfig.domain)
        // officialWebsite was never set with a value, so it reads as its default.
        assertEquals("https://m.learnapp.example/", IxrotorConfig.officialWebsite)
    }

    @Test
    fun revokingTheProtocolIsKeptAcrossARestart() {
        IxrotorConfig.setProtocolAgreed(true)
        // The later false must win, both in the native flag and in the full-agreement check.
        IxrotorConfig.setProtocolAgreed(false)

        startApp()

        assertFalse(IxrotorConfig.isProtocolAgreedInNative)
        assertFalse(IxrotorConfig.isProtocolFullyAgreed)
    }

    @Test
    fun theAppUuidIsMadeOnceAndStartsWithNine() {
        val first = IxrotorUuid.getOrCreateAppUuid()
        startApp()
        val again = IxrotorUuid.getOrCreateAppUuid()

        assertEquals(first, again)
        assertTrue(first, first.startsWith("9"))
        // 33 characters means the leading 9 plus 32 more.
        assertEquals(33, first.length)
    }

    @Test
    fun beforeConsentTheDeviceIdIsTheAppUuidThenTheAndroidIdOne() {
        // ANDROID_ID is set before any id is made, so the call after consent can read it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")

        val beforeConsent = IxrotorUuid.ensureAndGetDeviceId()
        assertEquals(IxrotorUuid.getOrCreateAppUuid(), beforeConsent)

        IxrotorConfig.setProtocolAgreed(true)
        // The result is "1" followed by the 32 hex digits of the name-based UUID of the Android
        // ID's bytes, dashes removed: 33 characters.
        val expected = "1" + UUID.nameUUIDFromBytes("a1b2c3d4e5f60718".toByteArray()).toString().replace("-", "")
        assertEquals(expected, IxrotorUuid.getDeviceId())

        // the stored fallback id is upgraded to the Android-ID one and kept across a restart
        assertEquals(expected, IxrotorUuid.ensureAndGetDeviceId())
        startApp()
        assertEquals(expected, IxrotorUuid.ensureAndGetDeviceId())
        // The fallback starts with 9 and the upgraded id starts with 1, so the two must differ.
        assertNotEquals(beforeConsent, IxrotorUuid.ensureAndGetDeviceId())
    }
}
