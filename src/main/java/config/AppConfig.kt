package config

import app.net.ServerEnv

/**
 * Where the app's H5 pages are served: the app's own server (the address the app is set to talk to).
 */
object AppConfig {

    /** Base address that the H5 page paths ("listen-instructions/", ...) are appended to. */
    @JvmStatic
    val channel: String
        get() = ServerEnv.baseUrl
}
