/*
 * A short-lived, translucent activity that receives the TikTok app's callback intent. It lets the
 * open SDK parse the intent and forwards any parsed response to the TikTokImpl singleton's
 * handleResponse. It finishes itself straight after, whether or not parsing succeeded.
 */
package cn.sharesdk.tiktok.tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.tiktok.TikTokImpl;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.bytedance.sdk.open.tiktok.api.ApiEventHandler;
import com.bytedance.sdk.open.tiktok.api.OpenApi;
import com.bytedance.sdk.open.tiktok.api.OpenApiFactory;
import com.bytedance.sdk.open.tiktok.model.BaseRequest;
import com.bytedance.sdk.open.tiktok.model.BaseResponse;

public class TikTokHandlerActivity extends Activity implements ApiEventHandler {
    private OpenApi requestHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            SSDKLog.getInstance().debug("Tiktok callback Start");
            // The theme is set before super.onCreate, which Android needs for the theme to take
            // effect.
            setTheme(android.R.style.Theme_Translucent);
            int sdkInt = Build.VERSION.SDK_INT;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (sdkInt < 35) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            super.onCreate(savedInstanceState);
            requestHandler = OpenApiFactory.create(this);
            // Passes this activity as the ApiEventHandler, so parsed results arrive in onResp or
            // onErrorIntent below.
            requestHandler.handleIntent(getIntent(), this);
        } catch (Throwable t) {
            SSDKLog.getInstance().logThrowable(t);
        }
        // Calling finish outside the try closes the activity even when setup or parsing throws.
        finish();
    }

    @Override
    public void onErrorIntent(Intent data) {
        SSDKLog.getInstance().debug("TikTokHandlerActivity onErrorIntent");
        finish();
    }

    @Override
    public void onReq(BaseRequest req) {
    }

    @Override
    public void onResp(BaseResponse resp) {
        try {
            // Any exception from handleResponse is logged here so that finish still runs.
            TikTokImpl.getInstance().handleResponse(resp);
        } catch (Throwable t) {
            SSDKLog.getInstance().logThrowable(t);
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
