// Stand-in for the Aliyun player SDK (com.aliyun.player): cache settings of a player.
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
