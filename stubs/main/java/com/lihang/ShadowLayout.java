// Stand-in for ShadowLayout (com.lihang): a FrameLayout that draws a rounded card with a soft shadow behind its children.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvarix.taoliapp.R;

public class ShadowLayout extends FrameLayout {
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cardRect = new RectF();
    private final Path cardPath = new Path();
    private int shadowColor;
    private float shadowLimit;
    private float cornerRadius;
    private int layoutBackground;
    private int[] specialCorner;
    private boolean shadowHiddenTop;
    private boolean shadowHiddenBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Only the six attributes below are read, unlike the ShadowLayout library, which has more,
        // such as the shadow offsets; the shadow is always centred here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = a.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
        shadowLimit = a.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 5 * density);
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        layoutBackground = a.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE);
        shadowHiddenTop = a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenTop, false);
        shadowHiddenBottom = a.getBoolean(R.styleable.ShadowLayout_hl_shadowHiddenBottom, false);
        a.recycle();
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        cardPaint.setStyle(Paint.Style.FILL);
        applyPadding();
    }

    /** Radii of the four corners, each in pixels; they replace the single corner radius. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        specialCorner = new int[]{leftTop, rightTop, leftBottom, rightBottom};
        invalidate();
    }

    public void setShadowHiddenTop(boolean hidden) {
        shadowHiddenTop = hidden;
        applyPadding();
    }

    public void setShadowHiddenBottom(boolean hidden) {
        shadowHiddenBottom = hidden;
        applyPadding();
    }

    private void applyPadding() {
        int limit = (int) shadowLimit;
        setPadding(limit, shadowHiddenTop ? 0 : limit, limit, shadowHiddenBottom ? 0 : limit);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        cardRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (cardRect.isEmpty()) {
            return;
        }
        cardPaint.setColor(layoutBackground);
        cardPaint.setShadowLayer(shadowLimit / 2f, 0, 0, shadowColor);
        cardPath.reset();
        if (specialCorner != null) {
            float lt = specialCorner[0], rt = specialCorner[1], lb = specialCorner[2], rb = specialCorner[3];
            cardPath.addRoundRect(cardRect, new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        } else {
            cardPath.addRoundRect(cardRect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.drawPath(cardPath, cardPaint);
    }
}
