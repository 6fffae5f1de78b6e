/*
 * Helpers for 2D geometry on Android points and rectangles: the bounding box of several
 * rectangles, scaling a point about a pivot, and rotating points or rectangles about a pivot. A
 * rectangle is rotated by rotating its four corners with rotatePointCoords and taking their
 * axis-aligned bounding box. The static matrix, tmpPoint, matrixValues and corners fields are
 * scratch state shared by all calls, so calls must not run concurrently, and the PointF from
 * scalePoint is overwritten by the next scalePoint call.
 */
package com.github.pelsania.common;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public class GeometryUtils {
    public static Matrix matrix = new Matrix();
    public static PointF tmpPoint = new PointF();
    public static float[] matrixValues = new float[9];

    /**
     * Needs at least one rectangle, since objs[0] is read first; that one is copied so no input is
     * changed, and each edge then only moves outward.
     */
    public static RectF union(RectF... objs) {
        RectF unionRect = new RectF(objs[0]);
        for (int i = 1; i < objs.length; ++i) {
            if (objs[i].left < unionRect.left) {
                unionRect.left = objs[i].left;
            }
            if (objs[i].right > unionRect.right) {
                unionRect.right = objs[i].right;
            }
            if (objs[i].top < unionRect.top) {
                unionRect.top = objs[i].top;
            }
            if (objs[i].bottom > unionRect.bottom) {
                unionRect.bottom = objs[i].bottom;
            }
        }
        return unionRect;
    }

    /**
     * Stores (x, y) as the matrix translation so that postScale about (px, py) maps it to
     * scale*(x-px)+px; x=10, px=4, scale=2 gives 16.
     */
    public static PointF scalePoint(float x, float y, float px, float py, float scale) {
        matrix.reset();
        matrix.preTranslate(x, y);
        matrix.postScale(scale, scale, px, py);
        matrix.getValues(matrixValues);
        tmpPoint.set(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
        return tmpPoint;
    }

    /**
     * Any multiple of 360, negatives included, returns an unrotated copy; otherwise the offset
     * from the pivot is rotated, so (1,0) about (0,0) by 90 gives about (0,1).
     */
    public static PointF rotatePointCoords(float x, float y, float px, float py, float degrees) {
        if (0 == degrees % 360) {
            return new PointF(x, y);
        }

        PointF point = new PointF();
        double rad = Math.toRadians(degrees);
        point.x = (float) (Math.cos(rad) * (x - px) - Math.sin(rad) * (y - py) + px);
        point.y = (float) (Math.sin(rad) * (x - px) + Math.cos(rad) * (y - py) + py);
        return point;
    }

    public static PointF rotatePoint(PointF point, float px, float py, float degrees) {
        return rotatePointCoords(point.x, point.y, px, py, degrees);
    }

    public static PointF rotatePointAround(PointF point, PointF pivot, float degrees) {
        return rotatePoint(point, pivot.x, pivot.y, degrees);
    }

    public static PointF[] corners = new PointF[4];

    /**
     * Fills and returns output when it is given, else makes a new RectF; (0,0,2,1) turned 90 about
     * (0,0) has corners (0,0), (-1,0), (0,2), (-1,2), so the bounds are left -1, top 0, right 0,
     * bottom 2.
     */
    public static RectF rotateRect(RectF input, float px, float py, float degrees, RectF output) {
        if (0 == degrees % 360) {
            if (null == output) {
                return new RectF(input);
            }
            output.set(input);
            return output;
        }

        corners[0] = rotatePointCoords(input.left, input.top, px, py, degrees);
        corners[1] = rotatePointCoords(input.left, input.bottom, px, py, degrees);
        corners[2] = rotatePointCoords(input.right, input.top, px, py, degrees);
        corners[3] = rotatePointCoords(input.right, input.bottom, px, py, degrees);

        if (null == output) {
            output = new RectF(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        } else {
            output.set(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
        }
        for (int i = 1; i < 4; ++i) {
            if (corners[i].x < output.left) {
                output.left = corners[i].x;
            }
            if (corners[i].x > output.right) {
                output.right = corners[i].x;
            }
            if (corners[i].y < output.top) {
                output.top = corners[i].y;
            }
            if (corners[i].y > output.bottom) {
                output.bottom = corners[i].y;
            }
        }
        return output;
    }

    public static RectF rotateRectAround(RectF input, PointF pivot, float degrees) {
        return rotateRect(input, pivot.x, pivot.y, degrees, null);
    }
}
