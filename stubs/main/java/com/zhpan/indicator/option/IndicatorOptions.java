// Stand-in for the BannerViewPager indicator (com.zhpan.indicator): the page position an indicator draws.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    private int currentPosition;
    private float slideProgress;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getSlideProgress() {
        return slideProgress;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }
}
