package com.cyvarix.taoliapp.fx.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab line of the course and category tabs: a LinePagerIndicator whose line runs from
 * {@link #getStartColor()} to {@link #getEndColor()}, left to right. Without both colours it is
 * drawn as the plain line.
 */
public class GradientLinePagerIndicator extends LinePagerIndicator {

    private Integer startColor;
    private Integer endColor;

    public GradientLinePagerIndicator(Context context) {
        super(context);
    }

    public int getStartColor() {
        return startColor == null ? 0 : startColor;
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public int getEndColor() {
        return endColor == null ? 0 : endColor;
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF line = getLineRect();
        if (startColor != null && endColor != null && line.width() > 0) {
            getPaint().setShader(new LinearGradient(line.left, 0, line.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
