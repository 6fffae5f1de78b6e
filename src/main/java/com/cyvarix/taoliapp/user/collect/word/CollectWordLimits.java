/*
 * Constant holder whose only member, MAX_COUNT, is 20.
 */
package com.cyvarix.taoliapp.user.collect.word;

public final class CollectWordLimits {
    public static final int MAX_COUNT = 20;
}
