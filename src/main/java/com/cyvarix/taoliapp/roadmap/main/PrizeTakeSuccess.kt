/*
 * Returns a fixed IxrotorResp with code "200" and a fresh Any as data.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

private suspend fun prizeTakeSuccess(): IxrotorResp<Any> {
    return IxrotorResp("200", "", _data = Any())
}
