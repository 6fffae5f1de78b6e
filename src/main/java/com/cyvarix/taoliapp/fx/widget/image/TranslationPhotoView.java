package com.cyvarix.taoliapp.fx.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;

import app.drawing.TranslationDrawer;

/**
 * The photo of the photo translation: a PhotoView that draws its {@link TranslationDrawer} (the
 * translated text boxes, or the touch-pick mask) over the image through the image matrix, and
 * hands each touch to the photo-touch listener. A drag that the drag-consume listener claims is
 * kept for drawing instead of moving the photo. Touches are taken in dispatchTouchEvent: PhotoView's own touch
 * listener consumes every touch on a photo, so onTouchEvent never sees them.
 */
public class TranslationPhotoView extends PhotoView {

    public interface OnPhotoTouchListener {
        void onTouch(@Nullable MotionEvent event);
    }

    public interface OnViewDragConsumeListener {
        boolean onDrag(float dx, float dy);
    }

    @Nullable
    private TranslationDrawer translationDrawDelegate;
    @Nullable
    private OnPhotoTouchListener photoTouchListener;
    @Nullable
    private OnViewDragConsumeListener dragConsumeListener;
    private float downX;
    private float downY;

    public TranslationPhotoView(Context context) {
        this(context, null);
    }

    public TranslationPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public TranslationDrawer getTranslationDrawDelegate() {
        return translationDrawDelegate;
    }

    public void setTranslationDrawDelegate(@Nullable TranslationDrawer delegate) {
        translationDrawDelegate = delegate;
        invalidate();
    }

    public void setOnPhotoTouchListener(@Nullable OnPhotoTouchListener listener) {
        photoTouchListener = listener;
    }

    public void setOnViewDragConsumeListener(@Nullable OnViewDragConsumeListener listener) {
        dragConsumeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (translationDrawDelegate != null) {
            translationDrawDelegate.draw(canvas);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        if (photoTouchListener != null) {
            photoTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragConsumeListener != null
                && dragConsumeListener.onDrag(event.getX() - downX, event.getY() - downY)) {
            return true;
        }
        return super.dispatchTouchEvent(event) || photoTouchListener != null;
    }
}
