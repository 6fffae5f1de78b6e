/*
 * Paints a view's corners in a solid mask colour outside a quarter circle of each corner radius,
 * so the view looks rounded against a background of that colour. drawOverlay builds two view-sized
 * bitmaps on each call, pie-shaped cutouts and square corner patches, and combines them in an
 * offscreen layer. Radii and colour come only from the field defaults or the setters, not from XML
 * attributes.
 */
package ui.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;

public class CornerMaskHelper extends ViewHelperPart {

    /**
     * Corner radii in pixels, 30 by default; each is also the side of the square patch painted at
     * that corner.
     */
    public int topLeftRadius = 30;
    public int bottomLeftRadius = 30;
    public int topRightRadius = 30;
    public int bottomRightRadius = 30;
    public int maskColor = 0xFFFFFFFF;

    public CornerMaskHelper(View vb, TypedArray a) {
        super(vb, a);
    }

    @Override
    public void loadAttributes(Context context, TypedArray a) {
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        Paint paint = new Paint();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // The offscreen layer lets SRC_OUT combine only the two masks, not the view content
        // already on the canvas.
        int layerId = canvas.saveLayer(0, 0, getViewWidth(), getViewHeight(), null, 0);
        // Bitmap.createBitmap throws when width or height is 0, so this needs a laid-out view.
        Bitmap cutoutMask = createCutoutMask(getViewWidth(), getViewHeight());
        canvas.drawBitmap(cutoutMask, 0, 0, paint);
        // SRC_OUT keeps the squares only where the pies left no alpha; with radius 30, each 30 by
        // 30 corner stays filled except the quarter disc centred 30 pixels in from both edges.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        Bitmap cornerMask = createCornerMask(getViewWidth(), getViewHeight());
        canvas.drawBitmap(cornerMask, 0, 0, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    @Override
    public void refreshState() {
        //nothing
    }

    public final Bitmap createCornerMask(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(maskColor);
        canvas.drawRect(new RectF(0, 0, topLeftRadius, topLeftRadius), paint);
        canvas.drawRect(new RectF(0, getViewHeight() - bottomLeftRadius, bottomLeftRadius, getViewHeight()), paint);
        canvas.drawRect(new RectF(getViewWidth() - topRightRadius, 0, getViewWidth(), topRightRadius), paint);
        canvas.drawRect(new RectF(getViewWidth() - bottomRightRadius, getViewHeight() - bottomRightRadius, getViewWidth(),getViewHeight()), paint);
        return bitmap;
    }

    public final Bitmap createCutoutMask(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Under SRC_OUT only this colour's alpha matters, so it never shows.
        paint.setColor(0xFFFFCC44);
        canvas.drawArc(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), 180, 90, true, paint);
        canvas.drawArc(new RectF(0, view.getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, view.getHeight()), 90, 90, true, paint);
        canvas.drawArc(new RectF(view.getWidth() - topRightRadius * 2, 0, view.getWidth(), topRightRadius * 2), 270, 90, true, paint);
        canvas.drawArc(new RectF(view.getWidth() - bottomRightRadius * 2, view.getHeight() - bottomRightRadius * 2, view.getWidth(), view.getHeight()), 0, 90, true, paint);
        return bitmap;
    }

    public int getViewHeight() {
        return view.getHeight();
    }

    public int getViewWidth() {
        return view.getWidth();
    }

    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
    }

    /**
     * Argument order is top-left, top-right, bottom-left, bottom-right; nothing here invalidates
     * the view, so new values show on the next draw.
     */
    public void setCornerRadii(int radiusLT, int radiusRT, int radiusLB, int radiusRB) {
        this.topLeftRadius = radiusLT;
        this.topRightRadius = radiusRT;
        this.bottomLeftRadius = radiusLB;
        this.bottomRightRadius = radiusRB;
    }
}
