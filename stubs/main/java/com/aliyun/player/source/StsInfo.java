// Stand-in for the Aliyun player SDK (com.aliyun.player): a StsInfo source description.
package com.aliyun.player.source;

public class StsInfo {
}
