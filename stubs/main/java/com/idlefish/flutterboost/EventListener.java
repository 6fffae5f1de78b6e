// Stand-in for FlutterBoost (com.idlefish.flutterboost): a listener of events sent from Flutter.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<String, Object> args);
}
