// Stand-in for the Aliyun player SDK (com.aliyun.player): a VidSts source description.
package com.aliyun.player.source;

public class VidSts {
}
