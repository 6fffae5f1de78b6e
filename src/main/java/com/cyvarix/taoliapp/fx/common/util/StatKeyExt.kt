package com.cyvarix.taoliapp.fx.common.util

/** The key under which a stat or profile value is recorded: the name as the trackers write it. */
fun buildStatKey(name: String): String = name
