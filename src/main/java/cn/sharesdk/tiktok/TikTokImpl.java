/*
 * Holds process-wide TikTok session state and connects the TikTok open SDK to ShareSDK listeners.
 * Callers configure the singleton through setters for the platform, listener, client key and
 * secret, request handler and share params, then call authorize, which sends an auth request
 * through the injected OpenApi. Results come back through handleResponse. Share results go
 * straight to the PlatformActionListener. A successful auth code is exchanged for tokens on a
 * background thread by fetchAccessToken and getAuthorizeToken, and the parsed fields reach the
 * AuthorizeListener as a Bundle. getUserInfo then posts a JSON request with the stored or given
 * token and open id and parses the reply.
 */
package cn.sharesdk.tiktok;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.authorize.AuthorizeListener;
import cn.sharesdk.framework.network.SSDKNetworkHelper;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.framework.utils.FileUtils;

import com.mob.MobSDK;
import com.mob.tools.network.HttpConnection;
import com.mob.tools.network.HttpResponseCallback;
import com.mob.tools.network.KVPair;
import com.mob.tools.network.NetworkHelper;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import com.bytedance.sdk.open.tiktok.api.OpenApi;
import com.bytedance.sdk.open.tiktok.authorize.Auth;
import com.bytedance.sdk.open.tiktok.model.BaseResponse;
import com.bytedance.sdk.open.tiktok.share.ShareResponse;

public class TikTokImpl {

    private String openId;
    private String accessToken;

    private SSDKNetworkHelper networkHelper;
    private AuthorizeListener authorizeListener;

    private String clientKey;
    private Platform platform;
    private OpenApi requestHandler;
    private String clientSecret;
    private PlatformActionListener platformActionListener;

    private Platform.ShareParams shareParams;
    /**
     * Default scope list used by authorize; setScopes ignores a null or empty argument, so in that
     * case the previous list is kept.
     */
    private String[] scopes = new String[]{"user.info.basic"};

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile TikTokImpl instance;

    private TikTokImpl() {
        this.networkHelper = SSDKNetworkHelper.getInstance();
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both passed the first check from each creating an object.
     */
    public static TikTokImpl getInstance() {
        if (instance == null) {
            synchronized (TikTokImpl.class) {
                if (instance == null) {
                    instance = new TikTokImpl();
                }
            }
        }
        return instance;
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public void setShareParams(Platform.ShareParams shareParams) {
        this.shareParams = shareParams;
    }

    /**
     * Reports through the listener whether either of the two packages is installed. It asks DH for
     * both package infos in one chained request, and for each one DH returns null it falls back to
     * FileUtils.getPackageInfo. It answers true if at least one is found. Any throwable inside the
     * responder yields false, and a null listener receives nothing.
     */
    @SuppressLint("WrongConstant")
    public static void checkAppInstalled(ShareSDKCallback<Boolean> listener) {
        DH.DHRequester dhRequester = DH.requester(MobSDK.getContext());

        final String packageNameUS = "com.zhiliaoapp.musically";
        final String packageNameCN = "com.ss.android.ugc.trill";
        dhRequester.getPInfoForce(true, packageNameUS, 0)
                .getPInfoForce(true, packageNameCN, 0)
                .request(new DH.DHResponder() {
                    @Override
                    public void onResponse(DH.DHResponse res) {
                        try {
                            if (listener != null) {
                                // Indexes 0 and 1 follow the order of the chained getPInfoForce
                                // calls above, so 0 is packageNameUS and 1 is packageNameCN.
                                PackageInfo packageInfoUS = res.getPInfoForce(0);
                                if (packageInfoUS == null) {
                                    packageInfoUS = FileUtils.getPackageInfo(packageNameUS, 0);
                                }
                                PackageInfo packageInfoCN = res.getPInfoForce(1);
                                if (packageInfoCN == null) {
                                    packageInfoCN = FileUtils.getPackageInfo(packageNameCN, 0);
                                }
                                listener.onCallback((packageInfoUS != null || packageInfoCN != null) ? true : false);
                            }
                        } catch (Throwable t) {
                            SSDKLog.getInstance().debug("TiktokImpl isAppInstalled catch" + t);
                            if (listener != null) {
                                listener.onCallback(false);
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches a result delivered by TikTokHandlerActivity.onResp. Type 4 is handled as a share
     * response and type 2 as an auth response; any other type is only logged.
     */
    public void handleResponse(BaseResponse resp) {


        // A null response carries no type to branch on, so it is reported as a share error.
        if (resp == null) {
            if (platformActionListener != null) {
                Throwable throwable = new Throwable("Tiktok Illegal redirection from external application.");
                platformActionListener.onError(getPlatform(), Platform.ACTION_SHARE, throwable);
            }
            return;
        }

        if (resp.getType() == 4) {
            ShareResponse response = (ShareResponse) resp;
            if (platformActionListener != null) {
                int errorCode = response.errorCode;
                // Code 0 completes and -2 cancels; any other code goes to onError. For example,
                // errorCode -3 with subErrorCode 5 gives the message " subErrorCode: 5 errorCode:
                // -3 errorMsg: " followed by the response text.
                if (errorCode == 0) {
                    // The share params are echoed back under the key "ShareParams" only when
                    // setShareParams supplied them; otherwise onComplete receives null data.
                    if (shareParams != null) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("ShareParams", shareParams);
                        platformActionListener.onComplete(platform, Platform.ACTION_SHARE, data);
                    } else {
                        platformActionListener.onComplete(platform, Platform.ACTION_SHARE, null);
                    }

                } else if (errorCode == -2) {
                    platformActionListener.onCancel(platform, Platform.ACTION_SHARE);
                } else {


                    String errorMsg = String.valueOf(errorCode);

                    String desc = response.errorMsg;
                    String subCode = String.valueOf(response.subErrorCode);
                    Throwable throwable = new Throwable(" subErrorCode: " + subCode + " errorCode: " + errorMsg + " errorMsg: " + desc);
                    platformActionListener.onError(platform, Platform.ACTION_SHARE, throwable);
                }
            } else {
                SSDKLog.getInstance().debug("TiktokImpl listener is null");
            }
        } else if (resp.getType() == 2) {
            Auth.AuthResponse response = (Auth.AuthResponse) resp;
            // On success the auth code goes to fetchAccessToken, whose outcome arrives later on
            // another thread. Cancel and error go straight to the listener stored by authorize.
            if (response.isSuccess()) {
                String authCode = response.authCode;
                fetchAccessToken(authCode);
            } else if (response.isCancel()) {
                if (authorizeListener != null) {
                    authorizeListener.onCancel();
                }
            } else {
                Throwable throwable = new Throwable("errorCode :" + response.errorCode + "errorMsg:" + response.errorMessage);
                if (authorizeListener != null) {
                    authorizeListener.onError(throwable);
                }
            }
        } else {
            SSDKLog.getInstance().logThrowable(new Throwable("Tiktok no share response type "));
        }
    }


    /**
     * Runs the code-for-token exchange on a new thread because getAuthorizeToken does a blocking
     * HTTP post. A thrown exchange or a null body ends in onError. Otherwise the top-level
     * "message" picks the path: "success" copies six data fields into a Bundle for onComplete,
     * "error" builds a Throwable from description and error_code, and any other message produces
     * no callback.
     */
    private void fetchAccessToken(final String code) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String string = null;
                    try {
                        string = getAuthorizeToken(code, clientKey, clientSecret);
                    } catch (Throwable throwable) {
                        if (authorizeListener != null) {
                            authorizeListener.onError(throwable);
                        }
                        return;
                    }
                    if (string == null) {
                        if (authorizeListener != null) {
                            authorizeListener.onError(new Throwable("Authorize token is empty"));
                        }
                        return;
                    }

                    HashMap<String, Object> stringObjectHashMap = new Hashon().fromJson(string);
                    HashMap<String, Object> datas = (HashMap<String, Object>) stringObjectHashMap.get("data");
                    String message = String.valueOf(stringObjectHashMap.get("message"));
                    if (message.equals("success")) {
                        Bundle bundle = new Bundle();
                        // String.valueOf turns an absent key into the text "null" rather than a
                        // null entry, so all six Bundle keys are present.
                        String access_token = String.valueOf(datas.get("access_token"));
                        String expires_in = String.valueOf(datas.get("expires_in"));
                        String refresh_token = String.valueOf(datas.get("refresh_token"));
                        String open_id = String.valueOf(datas.get("open_id"));
                        String scope = String.valueOf(datas.get("scope"));
                        String error_code = String.valueOf(datas.get("error_code"));
                        bundle.putString("access_token", access_token);
                        bundle.putString("expires_in", expires_in);
                        bundle.putString("refresh_token", refresh_token);
                        bundle.putString("open_id", open_id);
                        bundle.putString("scope", scope);
                        bundle.putString("error_code", error_code);
                        authorizeListener.onComplete(bundle);
                    } else if (message.equals("error")) {
                        String errorDesc = String.valueOf(datas.get("description"));
                        String errorCode = String.valueOf(datas.get("error_code"));
                        authorizeListener.onError(new Throwable("error_code" + errorCode + " errorDesc " + errorDesc));
                    }
                } catch (Throwable throwable) {
                    if (authorizeListener != null) {
                        authorizeListener.onError(throwable);
                    }
                }
            }
        }.start();
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setScopes(String[] scope) {
        if (scope != null && scope.length > 0) {
            this.scopes = scope;
        }
    }

    /**
     * Stores the listener that the later auth response and token exchange report to. It then asks
     * the OpenApi set by setRequestHandler, which must run first, to authorize with the scopes
     * joined by commas. For example, {"user.info.basic", "video.list"} becomes
     * "user.info.basic,video.list".
     */
    public void authorize(AuthorizeListener authorizeListener) {
        this.authorizeListener = authorizeListener;

        Auth.AuthRequest request = new Auth.AuthRequest();
        request.scope = join(scopes, ",");
        request.state = "xxx";
        requestHandler.authorize(request);
    }

    public void setRequestHandler(OpenApi requestHandler) {
        this.requestHandler = requestHandler;
    }

    /**
     * Exchanges an auth code for tokens by posting the client key, the client secret, the code and
     * the authorization_code grant type as form pairs, and returns the raw response body. A
     * failure is logged and rethrown so that fetchAccessToken can report it.
     */
    public String getAuthorizeToken(String code, String client_key, String client_secret) throws Throwable {
        String api = "/oauth/access_token/";
        String url = "https://open-api.tiktok.com" + api;
        ArrayList<KVPair<String>> params = new ArrayList<KVPair<String>>();
        params.add(new KVPair<String>("client_key", client_key));
        params.add(new KVPair<String>("client_secret", client_secret));
        params.add(new KVPair<String>("code", code));
        params.add(new KVPair<String>("grant_type", "authorization_code"));
        try {
            return networkHelper.httpPost(url, params, api, 70);
        } catch (Throwable t) {
            SSDKLog.getInstance().log("getAuthorizeToken Error" + t);
            throw t;
        }
    }


    private String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        return join(array, separator, 0, array.length);
    }

    /**
     * Concatenates array[startIndex..endIndex) with the separator between elements. A null element
     * adds nothing but keeps its separators, so {"a", null, "b"} with "," gives "a,,b". An empty
     * or reversed range returns "". The builder is presized at 16 characters per element.
     */
    private String join(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = "";
        }
        int bufSize = (endIndex - startIndex);
        if (bufSize <= 0) {
            return "";
        }

        bufSize *= 16;

        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = startIndex; i < endIndex; ++i) {
            if (i > startIndex) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }

    /**
     * Posts a JSON body holding the token, the open id and the requested field list, with
     * 30-second connect and read timeouts, and parses the reply with Hashon. A null argument falls
     * back to the value stored by setAccessToken or setOpenId. Any failure is logged and leads to
     * a null return.
     */
    public HashMap<String, Object> getUserInfo(String accessToken, String openId) {
        final String api = "/user/info/";
        final String url = "https://open-api.tiktok.com" + api;
        ArrayList<KVPair<String>> headers = new ArrayList<KVPair<String>>();
        headers.add(new KVPair("Content-Type", "application/json"));

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("access_token", accessToken != null ? accessToken : this.getAccessToken());
        params.put("open_id", openId != null ? openId : this.getOpenId());
        String[] fields = {"open_id", "union_id", "avatar_url", "avatar_large_url", "display_name"};
        params.put("fields", fields);

        NetworkHelper.NetworkTimeOut time = new NetworkHelper.NetworkTimeOut();
        time.readTimout = 30 * 1000;
        time.connectionTimeout = 30 * 1000;

        // A one-element array lets the anonymous callback write into a local that is final; the
        // result is read only after jsonPost returns.
        final String[] result = new String[]{null};
        try {
            ShareSDK.logApiEvent(api, 70);
            networkHelper.jsonPost(url, params, headers, time, new HttpResponseCallback() {
                public void onResponse(HttpConnection conn) throws Throwable {
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    try {
                        byte[] buf = new byte[1024];
                        int len;
                        // Copies the stream in 1 KB chunks until read returns -1, then decodes all
                        // bytes at once as UTF-8, so multi-byte characters split across chunks
                        // stay intact.
                        for (len = in.read(buf); len != -1; len = in.read(buf)) {
                            baos.write(buf, 0, len);
                        }
                        result[0] = baos.toString("UTF-8");
                    } finally {
                        in.close();
                        baos.close();
                    }
                }
            });
        } catch (Throwable t) {
            SSDKLog.getInstance().logError("Post USERINFO FAIL" + t);
        }
        return (result[0] != null) ? new Hashon().fromJson(result[0]) : null;
    }
}
