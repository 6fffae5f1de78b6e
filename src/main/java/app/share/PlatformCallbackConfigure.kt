package app.share

import mobtech.PlatformCallbacks

/** The block a share call takes: it fills in the callbacks (onComplete, onError, ...) before the share starts. */
typealias PlatformCallbackConfigure = PlatformCallbacks.() -> Unit
