package com.cyvarix.taoliapp.feat.domain.remote

import app.net.ServerEnv
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig

/**
 * The server of the domain layer: the same base-URL setting and environment as app.net.ServerEnv,
 * and the web host of the app's H5 pages.
 */
object ServerConfig {

    val env: String
        get() = ServerEnv.getEnv()

    fun getBaseUrl(): String = ServerEnv.baseUrl

    /**
     * The official website, ending with "/".
     */
    fun webHost(): String = IxrotorConfig.officialWebsite.let { if (it.endsWith("/")) it else "$it/" }
}
