package com.cyvarix.taoliapp.study.data

/**
 * Declares no subclasses, so this screen emits no one-time effects.
 */
sealed class ViewEffect
