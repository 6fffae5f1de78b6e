/*
 * Fills a view with a four-sided shape whose left and right edges can slant, built from the tSBg
 * attributes. attach adds it only when a background color attribute is set. loadAttributes reads
 * the color and margins, computePoints turns the margins into corner points, and drawSlant fills
 * the closed path. ViewGroups paint it beneath their children, while other views paint it over
 * their content.
 */
package ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.github.pelsania.alib.R;

import viewhelper.TViewHelper;

public class SlantBackground extends ViewHelperPart {

    public int backgroundColor;

    /**
     * 指定背景颜色
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        // Invalidating redraws the shape in the new color.
        view.invalidate();
    }

    public int position;

    public static boolean hasBackground(TypedArray a) {
        return a.hasValue(R.styleable.TViewHelper_tSBgBackground);
    }

    public static void attach(final View view, TViewHelper helper, TypedArray a) {
        if (hasBackground(a))
            helper.add(new SlantBackground(view, a));
    }

    // 宽出来的尺寸
    public float margin;

    /**
     * A positive value moves the top-left corner inward by that many pixels, and a negative value
     * moves the bottom-left corner inward.
     */
    public float marginLeft;

    /**
     * A positive value moves the bottom-right corner inward, and a negative value moves the
     * top-right corner inward.
     */
    public float marginRight;

    public Paint paint;

    public final Path path = new Path();

    public float extraOffset;

    public SlantBackground(View view, TypedArray attrs) {
        super(view, attrs);
    }

    private void drawSlant(Canvas canvas) {
        // Clearing the reused Path keeps shapes from earlier draws out of this fill.
        path.reset();
        final float[][] points = computePoints(position);
        path.moveTo(points[0][0], points[0][1]);
        path.lineTo(points[1][0], points[1][1]);
        path.lineTo(points[2][0], points[2][1]);
        path.lineTo(points[3][0], points[3][1]);
        path.close();
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
    }

    @Override
    public void drawUnderlay(Canvas canvas) {
        if (view instanceof ViewGroup) {
            drawSlant(canvas);
        }
    }

    @Override
    public void loadAttributes(Context context, TypedArray a) {
        backgroundColor = a.getColor(R.styleable.TViewHelper_tSBgBackground, Color.BLACK);
        margin = a.getDimensionPixelSize(R.styleable.TViewHelper_tSBgMargin, 0);
        marginLeft = a.getDimensionPixelSize(R.styleable.TViewHelper_tSBgMarginLeft, 0);
        marginRight = a.getDimensionPixelSize(R.styleable.TViewHelper_tSBgMarginRight, 0);
        // When tSBgMargin is set, it replaces both side margins with one value. For example, 16 px
        // insets the top-left and bottom-right corners equally, which gives a parallelogram.
        if (a.hasValue(R.styleable.TViewHelper_tSBgMargin)) {
            marginLeft = marginRight = margin = a.getDimensionPixelSize(R.styleable.TViewHelper_tSBgMargin, 0);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        if (!(view instanceof ViewGroup)) {
            drawSlant(canvas);
        }
    }

    /**
     * Points run top-left, top-right, bottom-right, bottom-left. On a 200×100 view with marginLeft
     * 20 and marginRight -20, they are (20,0), (180,0), (200,100), (0,100), a shape narrower at
     * the top. Zero margins give the full rectangle.
     */
    public final float[][] computePoints(int direction) {
        float[][] points = new float[4][2];
        if (marginLeft > 0) {
            points[0] = new float[]{marginLeft, 0};
            points[3] = new float[]{0, view.getHeight()};
        } else {
            points[0] = new float[]{0, 0};
            points[3] = new float[]{-marginLeft, view.getHeight()};
        }
        if (marginRight > 0) {
            points[1] = new float[]{view.getWidth(), 0};
            points[2] = new float[]{view.getWidth() - marginRight, view.getHeight()};
        } else {
            points[1] = new float[]{view.getWidth() + marginRight, 0};
            points[2] = new float[]{view.getWidth(), view.getHeight()};
        }

        return points;
    }
}
