package com.cyvarix.taoliapp.translation;

import android.graphics.Path;
import android.graphics.PathMeasure;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPathMeasure;

/**
 * Robolectric's legacy PathMeasure answers getPosTan with (distance / length, distance / length) whatever the path, so a
 * stroke sampled along its length never lands on the picture. This one walks the path's first contour (its points from
 * Path.approximate, which the legacy Path keeps). Native graphics, which measure right, have no Linux Arm runtime.
 * Use it with {@code @Config(shadows = [ShadowWalkingPathMeasure::class])}.
 */
@Implements(PathMeasure.class)
public class ShadowWalkingPathMeasure extends ShadowPathMeasure {

    private float[] xy = new float[0];
    private float[] at = new float[0];

    @Implementation
    @Override
    protected void __constructor__(Path path, boolean forceClosed) {
        if (path == null) return;
        float[] a = path.approximate(0.5f); // fraction, x, y for each point
        int n = 0;
        xy = new float[a.length / 3 * 2];
        at = new float[a.length / 3];
        for (int i = 0; i < a.length; i += 3) {
            float x = a[i + 1], y = a[i + 2];
            if (n > 0 && a[i] == a[i - 3] && (x != xy[2 * n - 2] || y != xy[2 * n - 1])) break; // a second contour
            at[n] = n == 0 ? 0f : at[n - 1] + (float) Math.hypot(x - xy[2 * n - 2], y - xy[2 * n - 1]);
            xy[2 * n] = x;
            xy[2 * n + 1] = y;
            n++;
        }
        xy = java.util.Arrays.copyOf(xy, 2 * n);
        at = java.util.Arrays.copyOf(at, n);
    }

    @Implementation
    @Override
    protected float getLength() {
        return at.length == 0 ? 0f : at[at.length - 1];
    }

    @Implementation
    @Override
    protected boolean getPosTan(float distance, float[] pos, float[] tan) {
        if (at.length == 0) return false;
        float d = Math.max(0f, Math.min(distance, getLength()));
        int i = 1;
        while (i < at.length - 1 && at[i] < d) i++;
        int j = Math.max(0, i - 1);
        float span = at.length > 1 ? at[i] - at[j] : 0f;
        float f = span > 0 ? (d - at[j]) / span : 0f;
        float dx = at.length > 1 ? xy[2 * i] - xy[2 * j] : 0f, dy = at.length > 1 ? xy[2 * i + 1] - xy[2 * j + 1] : 0f;
        if (pos != null) {
            pos[0] = xy[2 * j] + f * dx;
            pos[1] = xy[2 * j + 1] + f * dy;
        }
        if (tan != null && span > 0) {
            tan[0] = dx / span;
            tan[1] = dy / span;
        }
        return true;
    }
}
