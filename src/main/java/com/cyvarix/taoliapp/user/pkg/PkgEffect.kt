/*
 * Effects for the view; LoadingEffect switches a loading flag on or off.
 */
package com.cyvarix.taoliapp.user.pkg

sealed class PkgEffect {
    class LoadingEffect(val loading: Boolean) : PkgEffect()
}
