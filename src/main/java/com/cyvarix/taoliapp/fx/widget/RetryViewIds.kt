package com.cyvarix.taoliapp.fx.widget

/**
 * The id of the retry button that the error, empty and no-network state layouts share, under the
 * names its callers use.
 */
object RetryViewIds {
    object Retry {
        fun id(): Int = R.id.tv_refresh_btn
    }

    val retry: Int get() = Retry.id()
    val retryId: Int get() = Retry.id()
    val retryViewId: Int get() = Retry.id()

    fun retryId(): Int = Retry.id()
    fun retryViewId(): Int = Retry.id()
    fun retryButtonId(): Int = Retry.id()
}
