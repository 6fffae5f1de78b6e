/*
 * Holds one fixed string constant, SEQUENCE, and no logic.
 */
package com.cyvarix.taoliapp.router.egg;

import org.jetbrains.annotations.NotNull;

/**
 * 彩蛋相关常量
 */
public final class EggCode {

    @NotNull
    public final static String SEQUENCE= "wwsswxwl";
}
