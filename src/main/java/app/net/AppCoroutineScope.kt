package app.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope of work that outlives a screen (reports, uploads, app start requests); one failed job
 * does not cancel the others, and failures go to [CoroutineErrorHandler].
 */
object AppCoroutineScope {

    @JvmStatic
    val instance: AppCoroutineScope get() = this

    @get:JvmName("scopeValue")
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineErrorHandler())

    @JvmStatic
    fun scope(): CoroutineScope = scope

    @JvmStatic
    fun get(): CoroutineScope = scope

    @JvmStatic
    fun getScope(): CoroutineScope = scope
}
