package com.cyvarix.taoliapp.router.egg;

import tn.k_2;

/**
 * 彩蛋相关常量
 */
public final class EggCode {

    /**
     * A fixed character sequence that triggers the egg; changing it changes the input that unlocks
     * it.
     */
    @k_2
    public final static String SEQUENCE= "wwsswxwl";
}
