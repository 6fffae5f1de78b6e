/*
 * Forwards live-room and IM actions to the provider found by route path, looking it up again on
 * every call. When the provider is missing, each method logs a warning under TAG and does nothing
 * else, and isImLoggedIn then returns false.
 */
package app.device

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.LiveRoomProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper

object LiveRoomExporter {


    const val TAG = "FeatExporter#LiveRoom"

    fun getProvider(): LiveRoomProvider? {
        return ARouter.getInstance().build("/bizliveroom/exporter/live-room").navigation() as? LiveRoomProvider
    }

    fun logout() {
        val provider = getProvider()
        if (provider == null) {
            LogHelper.logWarning("logout: provider is null!", TAG)
            return
        }
        provider.logout()
    }

    fun loginIm(imAccount: String, imToken: String, successBlock: () -> Unit) {
        // The warning runs when getProvider gives null; successBlock is handed to the provider and
        // is never called here.
        getProvider()?.joinRoom(imAccount, imToken, successBlock) ?: LogHelper.logWarning(
            "loginIm: provider is null!",
            TAG
        )
    }

    fun createLiveRoom(context: Context?) {
        val provider = getProvider()
        if (provider == null) {
            LogHelper.logWarning("createLiveRoom: provider is null!", TAG)
            return
        }
        provider.openLiveRoom(context)
    }

    fun joinLiveRoom(
        context: Context?,
        ixrotorLiveRoomJsonStr: String,
        isVisibleToUserBlock: () -> Boolean
    ) {
        val provider = getProvider()
        if (provider == null) {
            LogHelper.logWarning("joinLiveRoom: provider is null!", TAG)
            return
        }
        // The JSON string and the visibility callback are passed through unread, and the provider
        // decides access.
        provider.verifyRoomAccess(context, ixrotorLiveRoomJsonStr, isVisibleToUserBlock)
    }

    fun isImLoggedIn(): Boolean {
        val provider = getProvider()
        if (provider == null) {
            LogHelper.logWarning("isImLoggedIn: provider is null!", TAG)
            return false
        }
        // The answer comes from the provider's isLive, not from a separate IM check.
        return provider.isLive()
    }
}
