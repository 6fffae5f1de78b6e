// Stand-in for the Aliyun player SDK (com.aliyun.player): definitions of a VOD stream.
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_AUTO, DEFINITION_FD, DEFINITION_LD, DEFINITION_SD, DEFINITION_HD
}
