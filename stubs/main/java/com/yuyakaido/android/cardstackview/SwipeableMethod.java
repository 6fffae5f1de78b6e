// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): how cards may be swiped: by code, by hand, both or not at all.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic, Manual, None;

    boolean canSwipeManually() {
        return this == AutomaticAndManual || this == Manual;
    }
}
