/*
 * Returns the member repository's fetchTimedInfo response, typed only as IxrotorResp of Any.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer

private suspend fun lookRankFetcher(): IxrotorResp<Any> {
    return AppContainer.memberRepository().fetchTimedInfo()
}
