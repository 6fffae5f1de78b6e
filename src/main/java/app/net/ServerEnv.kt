package app.net

import app.common.BuildTypeManager

/**
 * The server that the app talks to: the environment follows the runtime build type, and
 * [baseUrl] is the address of its API that RetrofitBox builds its clients on.
 */
object ServerEnv {

    /** Set before the first request (the start and the tests point it at their server). */
    @JvmStatic
    var baseUrl: String = "http://localhost/"

    @JvmStatic
    fun getEnv(): String = BuildTypeManager.runtimeBuildType

    @JvmStatic
    fun currentEnv(): String = getEnv()
}
