// Stand-in for the Aliyun player SDK (com.aliyun.player): buffer and network settings of a player.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
    public long mMaxBackwardBufferDurationMs;
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
}
