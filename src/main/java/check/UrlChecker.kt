package check

import interceptor.TokenInterceptor

/**
 * The requests that the offline cache leaves alone: the sign-in and token requests, whose answers
 * must never come from the cache.
 */
object UrlChecker {
    fun isExcluded(url: String): Boolean = url.contains(TokenInterceptor.TOKEN_PATH)
}
