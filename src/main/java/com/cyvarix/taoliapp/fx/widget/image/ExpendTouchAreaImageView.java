/*
 * A wider touch frame around a single ImageView. The constructor inflates a fixed layout into
 * itself and reads the image, tint and size from XML attributes. It then applies them to the child
 * found by id, and setImageResource later swaps the drawable on that same child.
 */
package com.cyvarix.taoliapp.fx.widget.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvarix.taoliapp.fx.widget.R;

public class ExpendTouchAreaImageView extends FrameLayout {

    /**
     * The inflated child that shows the drawable; it is assigned once in the constructor and
     * exposed so callers can style it directly.
     */
    public final ImageView imageView;

    public ExpendTouchAreaImageView(@NonNull Context context) {
        this(context, null);
    }

    public ExpendTouchAreaImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public ExpendTouchAreaImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout's children inside this FrameLayout, so
        // the lookup of R.id.img below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_expend_touch_area, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpendTouchAreaImageView);
        int img = ta.getResourceId(R.styleable.ExpendTouchAreaImageView_etaiv_img, 0);
        int tintColor = ta.getColor(R.styleable.ExpendTouchAreaImageView_etaiv_img_tint, 0);
        // Checked separately because getColor falls back to 0 when the attribute is unset, so a
        // tint is applied only when the attribute is present.
        boolean hasTint = ta.hasValue(R.styleable.ExpendTouchAreaImageView_etaiv_img_tint);
        int imgWidth = (int) ta.getDimension(R.styleable.ExpendTouchAreaImageView_etaiv_imgWidth, 0);
        int imgHeight = (int) ta.getDimension(R.styleable.ExpendTouchAreaImageView_etaiv_imgHeight, 0);
        ta.recycle();

        imageView = findViewById(R.id.img);
        imageView.setImageResource(img);
        if (hasTint) {
            imageView.setImageTintList(ColorStateList.valueOf(tintColor));
        }

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // A size of 0 means wrap content, whether the attribute is absent or is a dimension below
        // one pixel that the int cast truncates, as 0.6px becomes 0.
        lp.width = imgWidth == 0 ? LayoutParams.WRAP_CONTENT : imgWidth;
        lp.height = imgHeight == 0 ? LayoutParams.WRAP_CONTENT : imgHeight;
    }
}
