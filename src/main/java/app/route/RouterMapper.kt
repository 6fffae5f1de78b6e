/*
 * Rewrites a path through pathMap by joining the pair's parts with a slash, e.g. ("m", "a") gives
 * "m/a"; unmapped paths and blank prefixes pass through.
 */
package app.route

import androidx.collection.ArrayMap
import kotlin.Pair

object RouterMapper {

    @JvmField
    val pathMap = ArrayMap<String, Pair<String, String>>()

    fun mapPath(srcPath: String): String = pathMap[srcPath]?.let { prefix ->
        joinPath(prefix.first, prefix.second)
    } ?: srcPath

    fun joinPath(prefixPath: String, srcPath: String): String =
        prefixPath.takeIf { it.isNotBlank() }?.let {
            "$it/$srcPath"
        } ?: srcPath
}
