// Stand-in for MobSDK tools (com.mob.tools.network): request settings.
package com.mob.tools.network;

public class NetworkHelper {

    public static class NetworkTimeOut {
        public int readTimout;
        public int connectionTimeout;
    }
}
