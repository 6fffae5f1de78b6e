/*
 * Runs a Zalo OAuth login with PKCE and hands the caller a Base64-encoded profile. login clears
 * any previous session, creates a verifier and its SHA-256 challenge, and starts authentication
 * with the challenge and app info. The listener exchanges the returned code, together with the
 * stored verifier, for an access token. That token is written to accessToken and mirrored into
 * ZaloTokenStore, and then the id, name and picture profile is fetched. Errors at every step go
 * through notifyError, which posts onError to the UI thread and drops the callback. All state
 * lives in this single object, so a second login replaces the pending callback and verifier.
 */
package zalo.auth

import android.text.TextUtils
import android.util.Base64
import callbacks.LoginCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.zing.zalo.zalosdk.oauth.LoginVia
import com.zing.zalo.zalosdk.oauth.OAuthCompleteListener
import com.zing.zalo.zalosdk.oauth.OauthResponse
import com.zing.zalo.zalosdk.oauth.ZaloSDK
import com.zing.zalo.zalosdk.oauth.model.ErrorResponse
import org.json.JSONObject
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

object ZaloAuthorizer {
    private const val TAG = "ZaloAuthorizer"

    /**
     * Error code reported when the call that exchanges the OAuth code throws before the SDK
     * answers.
     */
    private const val ERROR_UNKNOWN = 8

    /**
     * Built once on first use and sent with every authentication request started by login.
     */
    private val appInfo: JSONObject by lazy { buildAppInfo() }

    /**
     * Set by login and cleared by deliverError, so only the latest login's callback is notified.
     */
    private var callback: LoginCallback? = null

    /**
     * The verifier has to survive from login until exchangeOAuthCode, because the token request
     * sends it so the server can match it against the challenge sent earlier.
     */
    private var codeVerifier: String? = null
    private var codeChallenge: String? = null

    /**
     * Written only together with ZaloTokenStore, by saveAccessToken and clearSession.
     */
    var accessToken = ""

    private val oauthListener = object : OAuthCompleteListener() {
        override fun onAuthenError(response: ErrorResponse) {
            super.onAuthenError(response)
            notifyError(
                response.errorCode,
                response.errorMsg ?: "Unknown error"
            )
        }

        override fun onGetOAuthComplete(response: OauthResponse) {
            super.onGetOAuthComplete(response)
            val oauthCode = response.oauthCode
            logInfo("oauthCode=$oauthCode", TAG)
            if (!TextUtils.isEmpty(oauthCode)) {
                // The isEmpty check above rules out null, so the assertion cannot fail here.
                exchangeOAuthCode(oauthCode!!)
            } else {
                notifyError(
                    response.errorCode,
                    response.errorMessage ?: "Unknown error"
                )
            }
        }
    }

    fun login(callback: LoginCallback) {
        // clear all login info
        logout()

        // pkce
        generatePkce()

        this.callback = callback
        // codeChallenge is null only if hashing threw; then no authentication starts and the
        // callback is never called.
        codeChallenge?.let {
            ZaloSDK.Instance.authenticateZaloWithAuthenType(
                getTopActivity(), LoginVia.APP_OR_WEB, it,
                appInfo, oauthListener
            )
        }
    }

    fun logout() {
        clearSession()
        ZaloSDK.Instance.unauthenticate()
    }

    private fun generatePkce() {
        codeVerifier = generateCodeVerifier()
        codeChallenge = createCodeChallenge(codeVerifier!!)
    }

    fun generateCodeVerifier(): String? {
        val random = SecureRandom()
        // 32 random bytes encode to 43 URL-safe characters without padding, which is within the
        // PKCE verifier length of 43 to 128.
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    fun createCodeChallenge(codeVerifier: String): String? {
        try {
            val bytes: ByteArray = codeVerifier.toByteArray(Charset.forName("US-ASCII"))
            // The verifier is ASCII, and its 32-byte SHA-256 digest also encodes to 43 characters.
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(bytes, 0, bytes.size)
            val digestBytes = messageDigest.digest()

            return Base64.encodeToString(
                digestBytes,
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun exchangeOAuthCode(oauthCode: String) {
        try {
            ZaloSDK.Instance.getAccessTokenByOAuthCode(
                getTopActivity(), oauthCode, codeVerifier
            ) { handleTokenResponse(it) }
        } catch (e: Exception) {
            logMessage(e.message)
            notifyError(ERROR_UNKNOWN, e.message ?: "get accessToken by oauth code error")
        }
    }

    private fun handleTokenResponse(data: JSONObject) {
        logInfo("get access token data received", TAG)
        // optInt yields 0 when "error" is absent, so a response without that key counts as
        // success.
        val errorCode = data.optInt("error")
        if (errorCode == 0) {
            // The token is saved directly, so the accessToken check below sees the new value.
            clearSession()
            saveAccessToken(data)

            if (!TextUtils.isEmpty(accessToken)) {
                val fields = arrayOf("id", "name", "picture")
                ZaloSDK.Instance.getProfile(getTopActivity(), accessToken, {
                    handleProfileResult(errorCode, it)
                }, fields)

            } else {
                notifyError(errorCode, "accessToken is empty")
            }

        } else {
            notifyError(errorCode, "")
        }
    }

    /**
     * errorCode is always 0 here, because this runs only from the success branch of
     * handleTokenResponse.
     */
    private fun handleProfileResult(errorCode: Int, data: JSONObject) {
        logInfo("onResult: data =$data", TAG)
        try {
            // Base64.CRLF breaks the output with "\r\n" every 76 characters; removing those
            // sequences leaves one continuous line.
            Base64.encodeToString(data.toString().toByteArray(), Base64.CRLF).replace("\r\n", "").apply {
                callback?.onSuccess(this)
            }
        } catch (e: Exception) {
            notifyError(errorCode, e.message ?: "")
        }
    }

    private fun notifyError(errorCode: Int, errorMsg: String) {
        logInfo("$errorCode $errorMsg", TAG)
        ThreadUtils.runOnUiThread {
            deliverError(errorCode, errorMsg)
        }
    }

    private fun deliverError(errorCode: Int, errorMsg: String) {
        callback?.onError(errorCode, errorMsg)
        // With the callback cleared, further errors from the same login are logged but not
        // delivered.
        callback = null
    }

    fun storeAccessToken(data: JSONObject) {
        // The write is posted to the main thread, so accessToken still holds its old value when
        // this returns.
        MainThreadUtils.post { saveAccessToken(data) }
    }

    private fun saveAccessToken(data: JSONObject) {
        accessToken = data.optString("access_token")
        ZaloTokenStore.accessToken = accessToken
    }

    private fun clearSession() {
        accessToken = ""
        ZaloTokenStore.accessToken = ""
    }

    private fun buildAppInfo(): JSONObject {
        val jsonObj = JSONObject()
        jsonObj.put("app_ver", AppUtils.getAppVersionName())
        jsonObj.put("app_name", AppUtils.getAppName())
        return jsonObj
    }
}
