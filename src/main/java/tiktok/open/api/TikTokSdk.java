/*
 * Holds one static SdkConfig, set by initConfig, and builds share and auth handlers from its
 * client key. initConfig must succeed before getShareHandler, which returns null until a valid
 * config is stored.
 */
package tiktok.open.api;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.tiktok.api.OpenApi;
import com.bytedance.sdk.open.tiktok.api.OpenApiImpl;
import com.bytedance.sdk.open.tiktok.authorize.AuthApi;
import com.bytedance.sdk.open.tiktok.share.ShareApi;

public class TikTokSdk {
  public static tiktok.open.api.SdkConfig currentConfig;

  public static OpenApi getShareHandler(Activity activity) {
    if (currentConfig == null) {
      return null;
    }
    // Each call creates new ShareApi, AuthApi and OpenApiImpl objects for the given activity; none
    // are reused between calls.
    ShareApi genericShareApi = new ShareApi(activity, currentConfig.clientKey);
    AuthApi authApi = new AuthApi(activity, currentConfig.clientKey);
    return new OpenApiImpl(activity, authApi, genericShareApi);
  }


  /***
   * 初始化配置信息
   */
  public static boolean initConfig(tiktok.open.api.SdkConfig config) {
    // A null config or an empty key returns false and keeps any config stored earlier.
    if (config == null || TextUtils.isEmpty(config.clientKey)) {
      return false;
    }
    currentConfig = config;
    return true;
  }
}
