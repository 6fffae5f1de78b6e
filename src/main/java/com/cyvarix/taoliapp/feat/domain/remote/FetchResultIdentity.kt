/*
 * A function object that returns any value, including null, unchanged.
 */
package com.cyvarix.taoliapp.feat.domain.remote

internal object FetchResultIdentity : (Any?) -> Any? {
    override fun invoke(v: Any?) = v
}
