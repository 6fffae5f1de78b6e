// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): engine settings given before the engine is made.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
