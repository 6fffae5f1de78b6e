// Stand-in for the Aliyun player SDK (com.aliyun.player): a LiveSts source description.
package com.aliyun.player.source;

public class LiveSts {
}
