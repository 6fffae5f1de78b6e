package com.cyvarix.taoliapp.fx.protocol

// 1 表示 true，其余为 false
val Int.ixrotorBool: Boolean
    get() = this == 1

/**
 * false maps to 2, not 0. ixrotorBool treats everything but 1 as false, so the round trip holds.
 */
val Boolean.ixrotorInt: Int
    get() = if (this) 1 else 2
