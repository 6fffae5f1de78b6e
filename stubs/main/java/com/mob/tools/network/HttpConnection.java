// Stand-in for MobSDK tools (com.mob.tools.network): the connection a response callback reads.
package com.mob.tools.network;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;

    Map<String, List<String>> getHeaderFields() throws IOException;
}
