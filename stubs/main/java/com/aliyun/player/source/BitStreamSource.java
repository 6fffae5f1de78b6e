// Stand-in for the Aliyun player SDK (com.aliyun.player): a BitStreamSource source description.
package com.aliyun.player.source;

public class BitStreamSource {
}
