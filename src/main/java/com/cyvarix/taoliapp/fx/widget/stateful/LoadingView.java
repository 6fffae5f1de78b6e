/*
 * Inflates a loading layout holding a Lottie animation and ties playback to this view's
 * visibility, so the animation runs only while the view is shown.
 */
package com.cyvarix.taoliapp.fx.widget.stateful;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.fx.widget.R;

public class LoadingView extends FrameLayout {

    public final LottieAnimationView lottieView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_loading, this, true);
        lottieView = findViewById(R.id.lottie_anima);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Both INVISIBLE and GONE pause playback; becoming VISIBLE again calls playAnimation.
        if (visibility == VISIBLE) {
            lottieView.playAnimation();
        } else {
            lottieView.pauseAnimation();
        }
    }
}
