// Stand-in for the Aliyun player SDK (com.aliyun.player): a VidMps source description.
package com.aliyun.player.source;

public class VidMps {
}
