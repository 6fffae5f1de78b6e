/*
 * Kinds of object a request is bound to, recorded by the builder's with overloads and used to pick
 * the Glide.with overload.
 */
package com.cyvarix.taoliapp.fx.imageloader;

enum WithObjType {
    FRAGMENT_ACTIVITY, FRAGMENT, ACTIVITY, VIEW, CONTEXT
}
