// Stand-in for MobSDK tools (com.mob.tools.network): reads the response of a request.
package com.mob.tools.network;

public interface HttpResponseCallback {
    void onResponse(HttpConnection connection) throws Throwable;
}
