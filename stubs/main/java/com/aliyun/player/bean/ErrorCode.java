// Stand-in for the Aliyun player SDK (com.aliyun.player): player error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN
}
