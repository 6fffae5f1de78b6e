// Stand-in for ShareSDK (cn.sharesdk.framework): the stored account of one platform (token, user id, extra values), in memory.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();
    private long expiresTime;

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public String getToken() {
        return get("token");
    }

    public void putToken(String token) {
        put("token", token);
    }

    public String getUserId() {
        return get("userID");
    }

    public void putUserId(String userId) {
        put("userID", userId);
    }

    public synchronized void putExpiresIn(long expiresIn) {
        expiresTime = expiresIn > 0 ? System.currentTimeMillis() + expiresIn * 1000 : 0;
    }

    /** An account is valid while it holds a token that has not expired. */
    public synchronized boolean isValid() {
        String token = values.get("token");
        if (token == null || token.isEmpty()) {
            return false;
        }
        return expiresTime == 0 || expiresTime > System.currentTimeMillis();
    }

    public synchronized void removeAccount() {
        values.clear();
        expiresTime = 0;
    }

    public synchronized String exportData() {
        HashMap<String, Object> data = new HashMap<>(values);
        data.put("expiresTime", expiresTime);
        return new JSONObject(data).toString();
    }
}
