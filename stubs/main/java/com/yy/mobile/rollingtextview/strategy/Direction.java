// Stand-in for RollingText (com.yy.mobile.rollingtextview.strategy): which way a character column rolls.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP, SCROLL_DOWN, SCROLL_LEFT, SCROLL_RIGHT
}
