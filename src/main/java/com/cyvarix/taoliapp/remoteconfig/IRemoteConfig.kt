/*
 * Contract for fetching remote config; the optional callback receives success.
 */
package com.cyvarix.taoliapp.remoteconfig

/**
 * 远程配置
 */
interface IRemoteConfig {

    fun fetchConfig(onSuccess: ((Boolean) -> Unit)? = null)

}
