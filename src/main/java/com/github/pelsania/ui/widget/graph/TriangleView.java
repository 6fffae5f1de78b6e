/*
 * Draws a filled triangle across the whole view and rebuilds its path on every draw from the
 * current width, height and position. setColor and setPosition change the paint or the side, then
 * invalidate so the next onDraw picks up the change. The paint starts as a solid black fill, and
 * the tip starts at Top.
 */
package com.github.pelsania.ui.widget.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A filled triangle over the view's bounds whose tip points to the side named by its position
 * (the arrow of ArrowTipLayout).
 */
public class TriangleView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public Position position = Position.Top;

    public TriangleView(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPosition(Position position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path field is reused between draws, so it is cleared before the three new corners
        // are added.
        path.reset();
        if (position == Position.Top) {
            // The tip is at top-centre and the base runs along the bottom edge; a 20x10 view gives
            // (10,0), (20,10), (0,10).
            path.moveTo(w / 2, 0);
            path.lineTo(w, h);
            path.lineTo(0, h);
        } else if (position == Position.Bottom) {
            path.moveTo(0, 0);
            path.lineTo(w, 0);
            path.lineTo(w / 2, h);
        } else if (position == Position.Left) {
            path.moveTo(0, h / 2);
            path.lineTo(w, 0);
            path.lineTo(w, h);
        } else {
            // Right, and any other value including null, lands here, with the tip at the middle of
            // the right edge.
            path.moveTo(0, 0);
            path.lineTo(w, h / 2);
            path.lineTo(0, h);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    public enum Position {
        Left(0), Top(1), Right(2), Bottom(3);
        public final int value;

        Position(int value) {
            this.value = value;
        }
    }
}
