// Stand-in for ShareSDK (cn.sharesdk.framework.network): platform API requests; nothing reaches the network here, every request fails.
package cn.sharesdk.framework.network;

import com.mob.tools.network.HttpResponseCallback;
import com.mob.tools.network.KVPair;
import com.mob.tools.network.NetworkHelper;
import com.mob.tools.network.OnReadListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SSDKNetworkHelper extends NetworkHelper {
    private static final SSDKNetworkHelper instance = new SSDKNetworkHelper();

    public static SSDKNetworkHelper getInstance() {
        return instance;
    }

    /**
     * Each request here throws before sending, so no callback or listener is called; ShareSDK's
     * helper sends it.
     */
    public String httpPost(String url, ArrayList<KVPair<String>> values, String api, int platformId) throws Throwable {
        throw noNetwork(url);
    }

    public void jsonPost(String url, HashMap<String, Object> values, ArrayList<KVPair<String>> headers, NetworkTimeOut timeout, HttpResponseCallback callback) throws Throwable {
        throw noNetwork(url);
    }

    public String httpPut(String url, ArrayList<KVPair<String>> values, KVPair<String> file, ArrayList<KVPair<String>> headers, NetworkTimeOut timeout, OnReadListener listener) throws Throwable {
        throw noNetwork(url);
    }

    private static IOException noNetwork(String url) {
        return new IOException("no network: " + url);
    }
}
