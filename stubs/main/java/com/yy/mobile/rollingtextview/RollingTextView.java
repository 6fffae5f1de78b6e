// Stand-in for RollingText's rolling text view (com.yy.mobile.rollingtextview.RollingTextView): draws its text and,
// when the text changes, rolls each changed character up through the character orders added, over the animation duration.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> charOrders = new ArrayList<>();
    private CharSequence text = "";
    private CharSequence previousText = "";
    private long animationDuration = 750;
    private Interpolator animationInterpolator = new LinearInterpolator();
    private Object charStrategy;
    private float progress = 1f;
    private int gravity;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RollingTextView);
        paint.setTextSize(a.getDimension(R.styleable.RollingTextView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(R.styleable.RollingTextView_android_textColor, 0xFF000000));
        gravity = a.getInt(R.styleable.RollingTextView_android_gravity, Gravity.START);
        animationDuration = a.getInt(R.styleable.RollingTextView_duration, (int) animationDuration);
        CharSequence t = a.getText(R.styleable.RollingTextView_android_text);
        a.recycle();
        if (t != null) {
            text = t;
            previousText = t;
        }
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public Interpolator getAnimationInterpolator() {
        return animationInterpolator;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    /** The app's rolling strategy; kept, the columns roll up here whatever it is. */
    public Object getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(Object strategy) {
        charStrategy = strategy;
    }

    /** Characters that roll into each other in this order, e.g. "0123456789". */
    public void addCharOrder(CharSequence order) {
        charOrders.add(order.toString());
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence newText) {
        CharSequence target = newText == null ? "" : newText;
        if (target.toString().equals(text.toString())) {
            return;
        }
        previousText = text;
        text = target;
        if (animator != null) {
            animator.cancel();
        }
        requestLayout();
        if (animationDuration <= 0 || !isAttachedToWindow()) {
            progress = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        progress = 0f;
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(Math.max(paint.measureText(text.toString()), paint.measureText(previousText.toString())))
                + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /** The characters a column passes through from 'from' to 'to': along a char order when both are in it. */
    private List<Character> column(char from, char to) {
        List<Character> list = new ArrayList<>();
        for (String order : charOrders) {
            int a = order.indexOf(from);
            int b = order.indexOf(to);
            if (a >= 0 && b >= 0) {
                int step = a <= b ? 1 : -1;
                for (int i = a; i != b; i += step) {
                    list.add(order.charAt(i));
                }
                list.add(to);
                return list;
            }
        }
        list.add(from);
        list.add(to);
        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        String target = text.toString();
        String source = previousText.toString();
        float width = paint.measureText(target);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = getPaddingLeft();
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = (getWidth() - width) / 2f;
        } else if (horizontal == Gravity.RIGHT) {
            x = getWidth() - getPaddingRight() - width;
        }
        float baseline = getPaddingTop() - fm.ascent;
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + lineHeight);
        // columns are aligned on the right, like digits of a number
        int offset = source.length() - target.length();
        for (int i = 0; i < target.length(); i++) {
            char to = target.charAt(i);
            int si = i + offset;
            char from = si >= 0 && si < source.length() ? source.charAt(si) : ' ';
            String c = String.valueOf(to);
            if (progress >= 1f || from == to) {
                canvas.drawText(c, x, baseline, paint);
            } else {
                List<Character> col = column(from, to);
                float pos = progress * (col.size() - 1);
                int index = (int) pos;
                float frac = pos - index;
                canvas.drawText(String.valueOf(col.get(index)), x, baseline - frac * lineHeight, paint);
                if (index + 1 < col.size()) {
                    canvas.drawText(String.valueOf(col.get(index + 1)), x, baseline + (1 - frac) * lineHeight, paint);
                }
            }
            x += paint.measureText(c);
        }
        canvas.restore();
    }
}
