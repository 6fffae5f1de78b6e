// Stand-in for MobSDK tools (com.mob.tools.network): progress of an upload.
package com.mob.tools.network;

import java.io.IOException;

public interface OnReadListener {
    void onRead(long read) throws IOException;
}
