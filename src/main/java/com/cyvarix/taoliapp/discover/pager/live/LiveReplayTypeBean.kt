/*
 * One replay-type choice: display name, type key and a mutable selection flag.
 */
package com.cyvarix.taoliapp.discover.pager.live

import com.cyvarix.taoliapp.fx.common.IProguard

data class LiveReplayTypeBean(
    val name: String,
    val type: String,
    var isSelected: Boolean = false
) : IProguard
