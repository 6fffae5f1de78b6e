/*
 * Holds a fetch outcome: data on success, code and message on error, or empty.
 */
package app.config

sealed class FetchResult<out T> {
    data class Success<out T>(val data: T) : FetchResult<T>()
    data class Error(val code: String, val message: String) : FetchResult<Nothing>()
    object Empty : FetchResult<Nothing>()
}
