// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): the ways a card leaves the stack.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left, Right, Top, Bottom
}
