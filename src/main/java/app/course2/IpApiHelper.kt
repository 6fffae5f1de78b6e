/*
 * Looks up the device's public IP address and the country data for any given address, caching the
 * latest results in two shared fields. Both requests use one lazily built OkHttp client and are
 * enqueued through Firebase Performance's OkHttp wrapper, so each callback class runs on OkHttp's
 * background thread, stores its result and then calls the caller's lambda. Nothing chains the two
 * calls; the caller passes an address into fetchIpInfo.
 */
package app.course2

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.cyvarix.taoliapp.util.IPInfo
import app.async.Logger2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 获取当前公网 IP 及对应国家/地区信息（ip-api.com）。
 */
object IpApiHelper {

    const val tag = "IpApiHelper"
    const val publicIpUrl = "https://ifconfig.me/ip"
    const val ipApiUrl = "http://ip-api.com/json/"

    /**
     * Written from the callback threads; it keeps its last value when a later request fails,
     * because only successful responses assign it.
     */
    var countryCode: String = ""
    var publicIp: String = ""
    /**
     * Built on the first fetch and reused by both requests.
     */
    private val client by lazy { createHttpClient() }

    fun getCountryCodeAlt(): String = countryCode

    fun getPublicIpAlt(): String = publicIp

    private fun createHttpClient(): OkHttpClient = OkHttpClient()

    /**
     * 获取当前公网 IP，并写入 [publicIp]
     */
    fun fetchPublicIp(callback: (String?) -> Unit) {
        val request = Request.Builder()
            .url(publicIpUrl)
            .build()
        client.newCall(request).also {
            FirebasePerfOkHttpClient.enqueue(it, PublicIpCallback(callback))
        }
    }

    /**
     * 根据 IP 获取地区信息（含 countryCode），写入 [countryCode]
     */
    fun fetchIpInfo(ipAddress: String, callback: (IPInfo?) -> Unit) {
        val request = Request.Builder()
            .url("$ipApiUrl$ipAddress")
            .build()
        client.newCall(request).also {
            FirebasePerfOkHttpClient.enqueue(it, IpInfoCallback(callback))
        }
    }

    private class PublicIpCallback(
        private val callback: (String?) -> Unit,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                // A missing body gives null, which stores an empty string and hands null to the
                // callback; an empty body passes an empty string instead.
                val ip = response.body?.string()?.trim()
                Logger2.debug("$tag ip:$ip")
                publicIp = ip ?: ""
                callback(ip)
            } else {
                response.close()
                callback(null)
            }
        }
    }

    private class IpInfoCallback(
        private val callback: (IPInfo?) -> Unit,
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                try {
                    val json = response.body?.string()
                    val gson = Gson()
                    // Gson returns null for a null body, so the countryCode read below then throws
                    // and, like malformed JSON, ends in the catch with a null result.
                    val ipInfo = gson.fromJson(json, IPInfo::class.java)
                    countryCode = ipInfo.countryCode ?: ""
                    Logger2.debug("$tag countryCode:${getCountryCodeAlt()}")
                    callback(ipInfo)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(null)
                }
            } else {
                response.close()
                callback(null)
            }
        }
    }
}
