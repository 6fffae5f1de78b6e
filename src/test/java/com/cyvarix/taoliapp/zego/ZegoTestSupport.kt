package com.cyvarix.taoliapp.zego

import app.net.RetrofitBox
import com.cyvarix.taoliapp.zego.api.ZeGoApi
import com.cyvarix.taoliapp.zego.repository.ZeGoRepository

/**
 * ZeGoRepository keeps its Retrofit service for the life of the process; Robolectric keeps the object across tests, so
 * each test (a new process with its own backend stand-in) points it at the current base URL, as a new process would.
 */
fun rebindZeGoRepository() {
    val lazy = ZeGoRepository::class.java.getDeclaredField("apiService\$delegate").apply { isAccessible = true }.get(ZeGoRepository)
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, RetrofitBox.createApi(ZeGoApi::class.java))
}
