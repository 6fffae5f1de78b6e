// Stand-in for the Aliyun player SDK (com.aliyun.player): video filter settings.
package com.aliyun.player;

public class FilterConfig {
    public static class FilterOptions {
    }
}
