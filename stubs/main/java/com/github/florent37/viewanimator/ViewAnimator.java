// Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served): property animations of
// one or more views chained in one builder and played together as an AnimatorSet.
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

public class ViewAnimator {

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

    private final AnimatorSet animatorSet;

    private ViewAnimator(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    public static Builder animate(View... views) {
        return new Builder(views);
    }

    public void cancel() {
        animatorSet.cancel();
    }

    public static class Builder {
        private final List<ValueAnimator> animators = new ArrayList<>();
        private View[] views;
        private long duration = 3000L;
        private long startDelay = 0L;
        private int repeatCount = 0;
        private Interpolator interpolator;
        private AnimationListener.Start startListener;
        private AnimationListener.Stop stopListener;

        Builder(View[] views) {
            this.views = views;
        }

        public Builder andAnimate(View... views) {
            this.views = views;
            return this;
        }

        private Builder property(String name, float... values) {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, name, values));
            }
            return this;
        }

        public Builder alpha(float... values) { return property("alpha", values); }

        public Builder scaleX(float... values) { return property("scaleX", values); }

        public Builder scaleY(float... values) { return property("scaleY", values); }

        public Builder scale(float... values) {
            scaleX(values);
            return scaleY(values);
        }

        public Builder translationX(float... values) { return property("translationX", values); }

        public Builder translationY(float... values) { return property("translationY", values); }

        public Builder rotation(float... values) { return property("rotation", values); }

        public Builder pivotX(float pivotX) {
            for (View view : views) {
                view.setPivotX(pivotX);
            }
            return this;
        }

        public Builder pivotY(float pivotY) {
            for (View view : views) {
                view.setPivotY(pivotY);
            }
            return this;
        }

        /** Slides each view in from its own width to the left, fading in. */
        public Builder slideLeft() {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, "translationX", -view.getWidth(), 0f));
                animators.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
            }
            return this;
        }

        /** Slides each view in from its own width to the right, fading in. */
        public Builder slideRight() {
            for (View view : views) {
                animators.add(ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0f));
                animators.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
            }
            return this;
        }

        /** Blinks: fully shown, hidden, shown, hidden, shown. */
        public Builder flash() { return alpha(1f, 0f, 1f, 0f, 1f); }

        public Builder fadeIn() { return alpha(0f, 1f); }

        /** Animates the layout height of each view through the values (pixels). */
        public Builder height(float... values) {
            return custom((view, value) -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) value;
                view.setLayoutParams(params);
            }, values);
        }

        public <V extends View> Builder custom(AnimationListener.Update<V> update, float... values) {
            for (View view : views) {
                ValueAnimator animator = ValueAnimator.ofFloat(values);
                @SuppressWarnings("unchecked") V target = (V) view;
                animator.addUpdateListener(a -> update.update(target, (Float) a.getAnimatedValue()));
                animators.add(animator);
            }
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder startDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        /** Repeats each animation this many more times; ValueAnimator.INFINITE (-1) never ends. */
        public Builder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder onStart(AnimationListener.Start listener) {
            this.startListener = listener;
            return this;
        }

        public Builder onStop(AnimationListener.Stop listener) {
            this.stopListener = listener;
            return this;
        }

        public ViewAnimator start() {
            for (ValueAnimator animator : animators) {
                animator.setRepeatCount(repeatCount);
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new ArrayList<Animator>(animators));
            set.setDuration(duration);
            set.setStartDelay(startDelay);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (startListener != null) startListener.onStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (stopListener != null) stopListener.onStop();
                }
            });
            set.start();
            return new ViewAnimator(set);
        }
    }
}
