// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): where the cards behind the top one show.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top, Bottom, Left, Right
}
