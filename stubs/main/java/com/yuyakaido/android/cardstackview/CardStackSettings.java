// Stand-in for CardStackView (com.yuyakaido.android.cardstackview): how the next swipe by code goes: direction, duration, interpolator.
package com.yuyakaido.android.cardstackview;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class CardStackSettings {
    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    private CardStackSettings(Builder b) {
        direction = b.direction;
        duration = b.duration;
        interpolator = b.interpolator;
    }

    public static class Builder {
        private Direction direction = Direction.Right;
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator = new AccelerateInterpolator();

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public CardStackSettings build() {
            return new CardStackSettings(this);
        }
    }
}
