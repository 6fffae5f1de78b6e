package com.cyvarix.taoliapp.router.egg

/**
 * A token string, visible only inside this module.
 */
internal const val EGG_TOKEN = "wwsswxwl"
