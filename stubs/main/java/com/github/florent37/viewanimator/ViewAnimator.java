package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ViewAnimator (com.github.florent37:viewanimator, not served by the registry): a chain
 * that builds property animators for views and plays them together in one AnimatorSet.
 */
public class ViewAnimator {

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private long duration = 300;
    private long startDelay = 0;
    private int repeatCount = 0;
    private Interpolator interpolator;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;
    private AnimatorSet animatorSet;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    public ViewAnimator start() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            for (Animator animator : builder.animators) {
                if (animator instanceof ValueAnimator) ((ValueAnimator) animator).setRepeatCount(repeatCount);
                animators.add(animator);
            }
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        if (interpolator != null) animatorSet.setInterpolator(interpolator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) startListener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) stopListener.onStop();
            }
        });
        animatorSet.start();
        return this;
    }

    public void cancel() {
        if (animatorSet != null) animatorSet.cancel();
    }

    public interface AnimationListener {
        interface Start {
            void onStart();
        }

        interface Stop {
            void onStop();
        }

        interface Update<V extends View> {
            void update(V view, float value);
        }
    }

    public static class AnimationBuilder {
        private final ViewAnimator viewAnimator;
        private final View[] views;
        final List<Animator> animators = new ArrayList<>();

        AnimationBuilder(ViewAnimator viewAnimator, View... views) {
            this.viewAnimator = viewAnimator;
            this.views = views;
        }

        public AnimationBuilder property(String propertyName, float... values) {
            for (View view : views) animators.add(ObjectAnimator.ofFloat(view, propertyName, values));
            return this;
        }

        public AnimationBuilder alpha(float... values) { return property("alpha", values); }
        public AnimationBuilder translationX(float... values) { return property("translationX", values); }
        public AnimationBuilder translationY(float... values) { return property("translationY", values); }
        public AnimationBuilder rotation(float... values) { return property("rotation", values); }
        public AnimationBuilder scaleX(float... values) { return property("scaleX", values); }
        public AnimationBuilder scaleY(float... values) { return property("scaleY", values); }
        public AnimationBuilder pivotX(float... values) { return property("pivotX", values); }
        public AnimationBuilder pivotY(float... values) { return property("pivotY", values); }
        public AnimationBuilder scale(float... values) { return scaleX(values).scaleY(values); }
        public AnimationBuilder fadeIn() { return alpha(0f, 1f); }
        public AnimationBuilder flash() { return alpha(1f, 0f, 1f, 0f, 1f); }

        public AnimationBuilder height(float... values) {
            return custom((view, value) -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) value;
                view.setLayoutParams(params);
            }, values);
        }

        public AnimationBuilder custom(final AnimationListener.Update update, float... values) {
            for (final View view : views) {
                ValueAnimator animator = ValueAnimator.ofFloat(values);
                animator.addUpdateListener(a -> update.update(view, (Float) a.getAnimatedValue()));
                animators.add(animator);
            }
            return this;
        }

        public AnimationBuilder andAnimate(View... views) { return viewAnimator.addAnimationBuilder(views); }
        public AnimationBuilder duration(long duration) { viewAnimator.duration = duration; return this; }
        public AnimationBuilder startDelay(long startDelay) { viewAnimator.startDelay = startDelay; return this; }
        public AnimationBuilder repeatCount(int repeatCount) { viewAnimator.repeatCount = repeatCount; return this; }
        public AnimationBuilder interpolator(Interpolator interpolator) { viewAnimator.interpolator = interpolator; return this; }
        public AnimationBuilder onStart(AnimationListener.Start listener) { viewAnimator.startListener = listener; return this; }
        public AnimationBuilder onStop(AnimationListener.Stop listener) { viewAnimator.stopListener = listener; return this; }
        public ViewAnimator start() { return viewAnimator.start(); }
    }
}
