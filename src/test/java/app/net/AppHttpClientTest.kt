/*
 * Sends requests through the app's client to the Backend rule's server. A canned answer is
 * registered per method and path with server.answer, the repository call is made, and server.last
 * returns the request that arrived so its headers can be checked. The second test only touches
 * InterceptorRegistry, which is shared state, and clears it in finally.
 */
package app.net

import android.app.Application
import com.cyvarix.taoliapp.StartTestSupport
import app.api2.MemberRepository
import com.cyvarix.taoliapp.feat.domain.remote.okhttp.OkHttpInterceptorInjector
import interceptor.InterceptorRegistry
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's HTTP client as RetrofitBox builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppHttpClientTest {

    @get:Rule
    val backend = StartTestSupport.Backend()
    private val server get() = backend.server

    @Test
    fun requestCarriesTheAppHeadersAndIsParsedIntoTheEntity() = runBlocking {
        server.answer(
            "POST", "/member/app-api/v1/init/config",
            """{"code":"200","msg":"","data":{"privacyPolicy":"https://policy.example/p","domainH5":null}}"""
        )

        val config = MemberRepository.getConfig().getData()

        assertEquals("https://policy.example/p", config.privacyProtocolUrl)
        // domainH5 was null in the answer but comes out as an empty string, and privacyPolicy is
        // read as privacyProtocolUrl.
        assertEquals("", config.domainH5)
        val sent = server.last("/member/app-api/v1/init/config")!!
        assertEquals("ixrotor_app", sent.header("a-client"))
        assertEquals("android", sent.header("osType"))
        assertEquals(IxrotorHttpHeader.BASIC_AUTH_TOKEN, sent.header("Authorization"))
        // The exact value is not fixed here; the test only requires it to be present and
        // non-blank.
        assertTrue(sent.header("a-uuid").isNotBlank())
    }

    @Test
    fun interceptorsAddedThroughTheDomainsProviderJoinTheChainTheyWereAddedFor() {
        // Both interceptors pass the request on unchanged, so they serve only as identities for
        // the membership checks.
        val interceptor = Interceptor { it.proceed(it.request()) }
        val networkInterceptor = Interceptor { it.proceed(it.request()) }
        try {
            OkHttpInterceptorInjector().apply {
                addInterceptor(interceptor)
                addNetworkInterceptor(networkInterceptor)
            }

            assertTrue(interceptor in InterceptorRegistry.getInterceptors())
            assertFalse(interceptor in InterceptorRegistry.getNetworkInterceptors())
            assertTrue(networkInterceptor in InterceptorRegistry.getNetworkInterceptors())
            assertFalse(networkInterceptor in InterceptorRegistry.getInterceptors())
        } finally {
            // Without this, the added interceptors would stay in the registry for later tests,
            // even when an assertion fails.
            InterceptorRegistry.clear()
        }
    }
}
