/*
 * ARouter interceptor that catches any navigation whose full URL begins with /app/liveroom. It
 * turns the URL's query parameters into a JSON string, hands that to LiveRoomExporter.joinLiveRoom
 * and then interrupts the original navigation. Every other route is passed on unchanged. It holds
 * no state, and init only logs.
 */
package com.cyvarix.taoliapp.router;

import app.route.RouterExt;

import android.content.Context;
import android.net.Uri;

import app.device.LiveRoomExporter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;
import com.cyvarix.taoliapp.fx.common.util.LogHelper;

import kotlin.text.StringsKt;

import bridge.LogTags;

import org.jetbrains.annotations.Nullable;

@Interceptor(priority = 10)
public final class LiveRoomInterceptor implements IInterceptor {

    // 传给直播间跳转的回调，固定返回 true
    public static final boolean isRedirectEnabled() {
        return true;
    }

    // 转义查询参数，避免破坏 JSON 结构
    private static String escapeJson(String value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void init(@Nullable Context context) {
        LogHelper.logDebug("Router#Interceptor#LiveRoom#init: context=" + context, null, false, false,
                LogTags.isEnabled());
    }

    @Override
    public void process(@Nullable Postcard postcard, @Nullable InterceptorCallback callback) {
        LogHelper.logDebug("Router#Interceptor#LiveRoom#process: path=" + (postcard != null ? postcard.getPath() : null)
                               + ", extra=" + (postcard != null ? postcard.getExtras() : null), null, false, false,
                LogTags.isEnabled());

        // With no postcard there is no URL to match, so the route falls through to the continue
        // branch.
        final String routerUrl = postcard != null ? RouterExt.getFullUrl(postcard) : null;

        // The callback is required here because interrupting is the only way this code stops the
        // original navigation; with a null callback neither branch reports back.
        if (routerUrl != null && routerUrl.startsWith("/app/liveroom")
                && callback != null) {
            final Uri uri = Uri.parse(routerUrl);
            // The JSON keys are fixed, and each value is the escaped query parameter on the same
            // row. trimIndent strips the shared leading spaces and the blank first and last lines.
            LiveRoomExporter.INSTANCE.joinLiveRoom(
                    AppContextKt.getAppContext(),
                    StringsKt.trimIndent(
                            // language=json
                            "\n"
                                    + "                    {\n"
                                    + "                        \"id\": \"" + escapeJson(uri.getQueryParameter("live_id")) + "\",\n"
                                    + "                        \"rtcRoom\": \"" + escapeJson(uri.getQueryParameter("channel")) + "\",\n"
                                    + "                        \"imRoom\": \"" + escapeJson(uri.getQueryParameter("chat_room_id")) + "\",\n"
                                    + "                        \"anchorUid\": \"" + escapeJson(uri.getQueryParameter("owner")) + "\",\n"
                                    + "                        \"playRestrict\": \"" + escapeJson(uri.getQueryParameter("playRestrict")) + "\",\n"
                                    + "                        \"freeTrial\": \"" + escapeJson(uri.getQueryParameter("freeTrial")) + "\",\n"
                                    + "                    }\n"
                                    + "                "
                    ),
                    LiveRoomInterceptor::isRedirectEnabled
            );
            // Interrupting after the join call keeps ARouter from also opening the original
            // liveroom route.
            callback.onInterrupt(new Exception("拦截并重定向到直播详情"));

            return;
        }
        if (callback != null) {
            callback.onContinue(postcard);
        }
    }
}
