/*
 * Manages the locally cached lip-sync resources of digital humans through a single enum instance.
 * isLoaded and preload follow the same path: they initialise the native layer, build an
 * AuthRequest from the caller's credentials, the SDK version and this instance's device ID, ask
 * ResourceDownloader for the resource, and pass its code, message and resource info to
 * CallbackHelper, which reports to the caller's callback. unload instead deletes the cached files
 * for one ID synchronously.
 */
package im.zego.digitalmobile;

import android.content.Context;

import im.zego.digitalmobile.a.AuthRequest;
import im.zego.digitalmobile.c.ResourceDownloader;
import im.zego.digitalmobile.config.ZegoDigitalMobileAuth;
import im.zego.digitalmobile.g.CallbackHelper;
import im.zego.digitalmobile.h.CacheDirectory;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

import java.io.File;
import java.util.UUID;

/**
 * 获取数字人资源接口
 */
public enum ZegoDigitalHumanResource {
    /**
     * The enum form makes the JVM create this instance once and reuse it for every call.
     */
    INSTANCE;

    private static final String TAG = "ZegoDigitalHumanResource";

    /**
     * 设备唯一标识
     */
    private final String deviceID = UUID.randomUUID().toString();

    /**
     * 查询对口型资源是否下载
     *
     * @param auth      用户信息
     * @param digitalHumanId 数字人ID
     * @param callback  结果回调
     */
    public void isLoaded(Context context, ZegoDigitalMobileAuth auth, String digitalHumanId, IsLoadedCallback callback) {
        // DigitalMobileJNI 使用前建议先进行初始化
        DigitalMobileJNI.init(context);
        DigitalMobileJNI.log(1, TAG, "start check is resource loaded for digitalHumanID \"" + digitalHumanId + "\"");
        // The device ID is generated once when the enum is initialised, so every request in this
        // process shares it, and it differs after each restart.
        AuthRequest request = new AuthRequest(auth, BuildConfig.VERSION, deviceID);
        ResourceDownloader.INSTANCE.fetchResource(request, digitalHumanId, (code, message, resourceInfo) -> {
            // The application context, not the caller's own context, is passed on to the result
            // handler.
            CallbackHelper.handleIsLoadedResult(context.getApplicationContext(), digitalHumanId, callback, code, message, resourceInfo);
        });
    }

    /**
     * 下载模型资源
     *
     * @param auth      用户信息
     * @param digitalHumanId 数字人ID
     * @param callback  结果回调
     */
    public void preload(Context context, ZegoDigitalMobileAuth auth, String digitalHumanId, PreloadCallback callback) {
        // DigitalMobileJNI 使用前建议先进行初始化
        DigitalMobileJNI.init(context);
        DigitalMobileJNI.log(1, TAG, "start preload resource for digitalHumanID \"" + digitalHumanId + "\"");
        AuthRequest request = new AuthRequest(auth, BuildConfig.VERSION, deviceID);
        ResourceDownloader.INSTANCE.fetchResource(request, digitalHumanId, (code, message, resourceInfo) -> {
            // Same request as in isLoaded; only the handler differs, so the outcome goes to the
            // PreloadCallback methods instead.
            CallbackHelper.handlePreloadResult(context.getApplicationContext(), digitalHumanId, callback, code, message, resourceInfo);
        });
    }

    /**
     * 通过唯一一个数字人Id清理资源
     *
     * @param context 上下文
     * @param digitalHumanId 数字人ID
     */
    public void unload(Context context, String digitalHumanId) {
        DigitalMobileJNI.init(context);
        DigitalMobileJNI.log(1, TAG, "start clear digital human resource for digitalHumanID: " + digitalHumanId);
        // The cache root comes from CacheDirectory for this context. Deleting the ID's files is
        // left to CallbackHelper, and this method returns nothing, so no outcome reaches the
        // caller.
        File cacheDir = new File(CacheDirectory.getPath(context));
        CallbackHelper.clearResource(cacheDir, digitalHumanId);
        DigitalMobileJNI.log(1, TAG, "clear digital human resource for digitalHumanID end");
    }

    public interface IsLoadedCallback {
        void onResult(boolean isLoaded);

        void onError(int errorCode, String errMsg);

        /**
         * No-op implementation for callers that need an IsLoadedCallback but ignore its results.
         */
        class EmptyImpl implements IsLoadedCallback {
            @Override
            public void onResult(boolean isLoaded) {
            }

            @Override
            public void onError(int errorCode, String errMsg) {
            }
        }
    }

    public interface PreloadCallback {
        void onProgress(int progress);

        void onSuccess();

        void onError(int errorCode, String errMsg);
    }
}
