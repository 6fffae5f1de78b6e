/*
 * Draws a diagonal band across one corner of a view, optionally with text along it, configured
 * from TypedArray attributes. attach adds a CornerTag to the helper only when at least one tag
 * attribute is present. loadAttributes fills the fields and the Paint, computePoints builds the
 * band's four corners, and drawTag fills the band and lays the text along its outer edge.
 * ViewGroups get the tag in drawUnderlay and other views in drawOverlay, so each view draws it
 * once.
 */
package ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.github.pelsania.alib.R;

import com.cyvarix.taoliapp.fx.common.util.DensityUtil;

import viewhelper.TViewHelper;

public class CornerTag extends ViewHelperPart {

    public String text;

    public int textSize;

    public int textColor;

    public int backgroundColor;

    public void setText(String text) {
        this.text = text;

        // Invalidating schedules a redraw so the new text shows. Null text keeps the band but
        // draws no text.
        view.invalidate();
    }

    /**
     * 0 左上角
     * 1 右上角
     * 2 左下角
     * 3 右下角
     */
    public int position;

    /**
     * True when any of the seven tag attributes is set, even if no text is given.
     */
    public static boolean hasTag(TypedArray a) {
        return a.hasValue(R.styleable.TViewHelper_tTagText)
                || a.hasValue(R.styleable.TViewHelper_tTagTextColor)
                || a.hasValue(R.styleable.TViewHelper_tTagTextSize)
                || a.hasValue(R.styleable.TViewHelper_tTagBackground)
                || a.hasValue(R.styleable.TViewHelper_tTagMargin)
                || a.hasValue(R.styleable.TViewHelper_tTagPosition)
                || a.hasValue(R.styleable.TViewHelper_tTagWidth)
                ;
    }

    public static void attach(final View view, TViewHelper helper, TypedArray a) {
        if (hasTag(a))
            helper.add(new CornerTag(view, a));
    }

    /**
     * Distance in pixels from the corner to the band's inner edge, measured along each side.
     */
    public float margin;

    /**
     * Band thickness along each side, so the outer edge sits width + margin from the corner.
     */
    public float width;

    public Paint textPaint;

    public final Rect textBounds = new Rect();

    public final Path path = new Path();

    public CornerTag(View view, TypedArray attrs) {
        super(view, attrs);
    }

    /**
     * Returns the outer-edge start, the outer-edge end, then the inner edge back, so the path's
     * first segment is the outer diagonal. For position 0 with width 20 and margin 10, the points
     * are (0,30), (30,0), (10,0), (0,10). Any position other than 0, 1 or 2 falls to the
     * bottom-right case.
     */
    private float[][] computePoints(int position) {
        float witdth = width + margin;

        switch (position) {
            case 0:
                return new float[][]{
                        {0, witdth},
                        {witdth, 0},
                        {margin, 0},
                        {0, margin},
                };
            case 1:
                return new float[][]{
                        {view.getWidth() - witdth, 0},
                        {view.getWidth(), witdth},
                        {view.getWidth(), margin},
                        {view.getWidth() - margin, 0},
                };
            case 2:
                return new float[][]{
                        {0, view.getHeight() - witdth},
                        {witdth, view.getHeight()},
                        {margin, view.getHeight()},
                        {0, view.getHeight() - margin},
                };
            default:
                return new float[][]{
                        {view.getWidth() - witdth, view.getHeight()},
                        {view.getWidth(), view.getHeight() - witdth},
                        {view.getWidth(), view.getHeight() - margin},
                        {view.getWidth() - margin, view.getHeight()},
                };
        }

    }

    private void drawTag(Canvas canvas) {
        float witdth = width + margin;

        // The shared Path is cleared first, so earlier draws don't add extra segments.
        path.reset();
        final float[][] points = computePoints(position);
        path.moveTo(points[0][0], points[0][1]);
        path.lineTo(points[1][0], points[1][1]);
        path.lineTo(points[2][0], points[2][1]);
        path.lineTo(points[3][0], points[3][1]);
        path.close();
        textPaint.setColor(backgroundColor);
        canvas.drawPath(path, textPaint);

        // Without text only the band is drawn.
        if (text == null) {
            return;
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.setColor(textColor);
        // Centers the text along the outer edge, whose length is (width + margin)·√2. With width +
        // margin at 30, the midpoint lies 30/√2 ≈ 21.2 along it, and half the text width is taken
        // off.
        float v = witdth / (float) Math.sqrt(2) - textBounds.width() / 2;
        // Measured across the diagonal, the band is width/√2 thick. Shifting by half of that,
        // together with half the text height, centers the text inside the band.
        float h = textBounds.height() / 2 - width / 2f / (float) Math.sqrt(2);
        // In the bottom corners the outer edge runs the other way relative to the band, so the
        // perpendicular shift changes sign.
        if (position == 2 || position == 3) {
            h = textBounds.height() / 2 + width / 2f / (float) Math.sqrt(2);
        }
        canvas.drawTextOnPath(text, path, v, h, textPaint);
    }

    @Override
    public void drawUnderlay(Canvas canvas) {
        if (view instanceof ViewGroup) {
            drawTag(canvas);
        }
    }

    @Override
    public void loadAttributes(Context context, TypedArray a) {
        text = a.getString(R.styleable.TViewHelper_tTagText);
        // Defaults are 13 dp text, white text on a black band, zero margin and width, and position
        // 0.
        textSize = a.getDimensionPixelSize(R.styleable.TViewHelper_tTagTextSize, DensityUtil.dp2px(13f));
        textColor = a.getColor(R.styleable.TViewHelper_tTagTextColor, Color.WHITE);
        backgroundColor = a.getColor(R.styleable.TViewHelper_tTagBackground, Color.BLACK);
        margin = a.getDimensionPixelSize(R.styleable.TViewHelper_tTagMargin, 0);
        width = a.getDimensionPixelSize(R.styleable.TViewHelper_tTagWidth, 0);
        position = a.getInteger(R.styleable.TViewHelper_tTagPosition, 0);
        // drawTag depends on this Paint and reuses it for both band and text, switching its color
        // between the two.
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (!(view instanceof ViewGroup)) {
            drawTag(canvas);
        }
    }

}
