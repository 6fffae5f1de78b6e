package com.cyvarix.taoliapp.study.data

/**
 * Declares no subclasses, so this screen accepts no user intents.
 */
sealed class ViewIntent
