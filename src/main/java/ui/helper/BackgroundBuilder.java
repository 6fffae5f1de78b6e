/*
 * Builds a view's background from TViewHelper XML attributes: fill and gradient colours, corners,
 * border, dashes, shadow, ripple, insets and a pressed drawable, plus a state-list image for
 * ImageView sources. attachTo adds a builder to the parent helper only when a relevant attribute
 * is set; the constructor then loads the attributes and, through rebuildDrawable and
 * applyBackground, sets the background. Later, refreshState tints the background, image and
 * compound drawables by pressed and enabled state, and the setters rebuild the drawable from the
 * current fields.
 */
package ui.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawable.ShadowGradientDrawable;
import com.cyvarix.taoliapp.fx.common.util.DensityUtil;
import viewhelper.TViewHelper;

import com.github.pelsania.alib.R;
import com.github.pelsania.common.DrawableUtils;

/**
 * 背景构造器 这里包括背景颜色/圆角/边框颜色、按下时的图片、按下时的背景颜色色值变化
 */
public class BackgroundBuilder extends ViewHelperPart {

    /**
     * Shadow and ripple colours start at 0, which equals Color.TRANSPARENT and turns the shadow
     * and the ripple off.
     */
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public float[] shadowRadii;
    public int rippleColor;
    public float radius;
    public float[] radii;

    /**
     * Pixel values parsed from comma-separated dp lists; null when the attribute is absent or
     * fails to parse.
     */
    public float[] dashIntervals;
    public int borderWidth;
    public int borderColor;
    public int solidEndColor;
    public int solidColor;
    /**
     * Read with default -1 and passed to the gradient drawable together with the start and end
     * colours.
     */
    public int solidColorSide;
    public int insetLeft, insetTop, insetRight, insetBottom;
    public Drawable pressedDrawable;
    public boolean oneState;
    /**
     * A positive inset applies to all four sides and takes precedence over the per-side insets.
     */
    public int inset;

    public static void attachTo(View vb, TViewHelper parent, TypedArray a) {
        // Without any listed attribute no builder is created, so this view's background is neither
        // built nor tinted.
        if (hasAnyBackgroundAttr(a)) {
            BackgroundBuilder builder = new BackgroundBuilder(vb, a);
            parent.add(builder);
        }
    }

    public static boolean hasAnyBackgroundAttr(TypedArray a) {
        return a.hasValue(R.styleable.TViewHelper_tBgRadius)
                || a.hasValue(R.styleable.TViewHelper_tBgBorderColor)
                || a.hasValue(R.styleable.TViewHelper_tBgBorderWidth)
                || a.hasValue(R.styleable.TViewHelper_tBgOneState)
                || a.hasValue(R.styleable.TViewHelper_tBgSolidColor)
                || a.hasValue(R.styleable.TViewHelper_tBgPressed)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgNormal)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgPressed)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgSelected)
                || a.hasValue(R.styleable.TViewHelper_tSrcImgDisabled)
                || a.hasValue(R.styleable.TViewHelper_tBgShadowColor)
                || a.hasValue(R.styleable.TViewHelper_tBgRippleColor)
                || a.hasValue(R.styleable.TViewHelper_tBgInset)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetLeft)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetRight)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetTop)
                || a.hasValue(R.styleable.TViewHelper_tBgInsetBottom);
    }

    public BackgroundBuilder(View vb, TypedArray a) {
        super(vb, a);
    }

    public BackgroundBuilder(View vb) {
        super(vb);
    }

    @Override
    public void loadAttributes(Context context, TypedArray a) {
        // Read before the early return so it also applies when the view keeps a background set
        // elsewhere.
        this.oneState = a.getBoolean(R.styleable.TViewHelper_tBgOneState, false);
        // An existing background, for example from android:background, is kept and every other
        // attribute below is skipped.
        if (view.getBackground() != null) return;
        // The default is the current field value, 0 here because the constructor runs this before
        // anything else sets it.
        shadowColor = a.getColor(R.styleable.TViewHelper_tBgShadowColor, shadowColor);
        float shadowRadius = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowRadius, 0);
        // One shadow radius is copied to all four corners; tBgShadowRadius2 below can replace it
        // per corner.
        shadowRadii = new float[] { shadowRadius, shadowRadius, shadowRadius, shadowRadius };
        shadowDx = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowDx, 0);
        shadowDy = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgShadowDy, 0);
        rippleColor = a.getColor(R.styleable.TViewHelper_tBgRippleColor, rippleColor);
        String dashInterval = a.getString(R.styleable.TViewHelper_tBgDashLine);
        // Example: "4,2" becomes {dpToPx(4), dpToPx(2)}. A bad number throws inside the try, the
        // exception is printed and dashIntervals keeps its previous value.
        if (!TextUtils.isEmpty(dashInterval)) {
            try {
                String[] interval = dashInterval.split(",");
                float[] intervals = new float[interval.length];
                for (int i = 0; i < interval.length; i++) {
                    intervals[i] = DensityUtil.dpToPx(Float.parseFloat(interval[i]));
                }
                dashIntervals = intervals;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String cornerRadius = a.getString(R.styleable.TViewHelper_tBgRadius2);
        if (!TextUtils.isEmpty(cornerRadius)) {
            try {
                // Same parsing as the dash list; the array length is whatever number of entries
                // the string holds.
                String[] radiusArray = cornerRadius.split(",");
                float[] radiusFArray = new float[radiusArray.length];
                for (int i = 0; i < radiusArray.length; i++) {
                    radiusFArray[i] = DensityUtil.dpToPx(Float.parseFloat(radiusArray[i]));
                }
                radii = radiusFArray;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String shadowRadius2 = a.getString(R.styleable.TViewHelper_tBgShadowRadius2);
        if (!TextUtils.isEmpty(shadowRadius2)) {
            try {
                String[] radiusArray = shadowRadius2.split(",");
                float[] radiusFArray = new float[radiusArray.length];
                for (int i = 0; i < radiusArray.length; i++) {
                    radiusFArray[i] = DensityUtil.dpToPx(Float.parseFloat(radiusArray[i]));
                }
                shadowRadii = radiusFArray;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        inset = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInset, 0);
        insetLeft = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetLeft, 0);
        insetRight = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetRight, 0);
        insetTop = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetTop, 0);
        insetBottom = a.getDimensionPixelOffset(R.styleable.TViewHelper_tBgInsetBottom, 0);
        // pressedDrawable is stored before the colour block so rebuildDrawable wraps the new shape
        // in the same pressed state; if no colour attribute follows, the pressed state sits over
        // an empty ColorDrawable.
        if (a.hasValue(R.styleable.TViewHelper_tBgPressed)) {
            pressedDrawable = a.getDrawable(R.styleable.TViewHelper_tBgPressed);
            applyBackground(DrawableUtils.createPressedState(new ColorDrawable(), pressedDrawable));
        }
        // 是否存在自定义的背景属性, 存在则设置drawable()
        if (a.hasValue(R.styleable.TViewHelper_tBgBorderColor)
                || a.hasValue(R.styleable.TViewHelper_tBgSolidColor)
                || a.hasValue(R.styleable.TViewHelper_tBgRippleColor)) {

            // These are read only here, so without a border, solid or ripple colour attribute they
            // stay 0 and radius and border width have no effect.
            radius = a.getDimensionPixelSize(R.styleable.TViewHelper_tBgRadius, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.TViewHelper_tBgBorderWidth, 0);
            borderColor = a.getColor(R.styleable.TViewHelper_tBgBorderColor, Color.TRANSPARENT);
            solidColor = a.getColor(R.styleable.TViewHelper_tBgSolidColor, Color.TRANSPARENT);
            solidEndColor = a.getColor(R.styleable.TViewHelper_tBgSolidEndColor, Color.TRANSPARENT);
            solidColorSide = a.getInt(R.styleable.TViewHelper_tBgSolidColorSide, -1);
                rebuildDrawable();

        }

        // getDrawable returns null for ids with no value, so createStateList receives null for
        // each unset state.
        if (view instanceof ImageView && hasAnyValue(a,
                R.styleable.TViewHelper_tSrcImgNormal,
                R.styleable.TViewHelper_tSrcImgPressed,
                R.styleable.TViewHelper_tSrcImgDisabled)) {

            Drawable d = DrawableUtils.createStateList(
                    a.getDrawable(R.styleable.TViewHelper_tSrcImgNormal),
                    a.getDrawable(R.styleable.TViewHelper_tSrcImgPressed),
                    a.getDrawable(R.styleable.TViewHelper_tSrcImgSelected),
                    a.getDrawable(R.styleable.TViewHelper_tSrcImgDisabled));

            ((ImageView) view).setImageDrawable(d);
        }
    }

    @Override
    public void refreshState() {
        super.refreshState();
        if (oneState) {//如果只有一种状态则不需要动态更新背景
            return;
        }
        // EditText views are never tinted.
        if (view instanceof EditText) {
            return;
        }

        boolean enabled = false;
        boolean pressed = false;
        // Only the pressed and enabled states are looked for; any other states are ignored.
        for (int state : view.getDrawableState()) {
            if (state == android.R.attr.state_pressed) {
                pressed = true;
            } else if (state == android.R.attr.state_enabled) {
                enabled = true;
            }
        }
        // The filter applies to whatever background the view has, including one set outside this
        // builder.
        applyStateFilter(view.getBackground(), enabled, pressed);
        if (view instanceof ImageView) {
            applyStateFilter(((ImageView) view).getDrawable(), enabled, pressed);
        }
        if (view instanceof TextView) {
            Drawable[] drawables = ((TextView) view).getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    applyStateFilter(drawable, enabled, pressed);
                }
            }
        }
        view.invalidate();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        // Re-tints right away so a disabled view gets the stronger wash.
        refreshState();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public boolean isOneState() {
        return oneState;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        rebuildDrawable();
    }

    public final void applyStateFilter(Drawable drawable, boolean enabled, boolean pressed) {
        if (drawable == null) {
            return;
        }
        // Enabled and pressed get a light white overlay (alpha 0x30 of 0xff); enabled and not
        // pressed clear any filter; disabled, pressed or not, gets a stronger white (alpha 0xa0).
        // SRC_ATOP limits the tint to the drawable's own opaque pixels.
        if (enabled && pressed) {
            drawable.setColorFilter(0x30ffffff, PorterDuff.Mode.SRC_ATOP);
        } else if (enabled && !pressed) {
            drawable.clearColorFilter();
        } else {
            drawable.setColorFilter(0xa0ffffff, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public final void applyBackground(Drawable background) {
        // The ripple wraps the background before any inset, so the inset moves the ripple too.
        if (rippleColor != Color.TRANSPARENT) {
            // With a transparent fill the content has no opaque pixels to bound the ripple, so a
            // white mask is used; with a fill colour the mask is null and the ripple follows the
            // content.
            Drawable mask = solidColor == Color.TRANSPARENT ? new ColorDrawable(Color.WHITE) : null;
            background = new RippleDrawable(ColorStateList.valueOf(rippleColor), background, mask);
        }
        // Example: inset 4 with insetLeft 10 gives 4 on every side; with inset 0, per-side insets
        // 10,0,0,0 inset only the left edge.
        if (inset > 0) {
            Drawable insetDrawable = new InsetDrawable(background, inset);
            view.setBackground(insetDrawable);
        } else if (insetLeft > 0 || insetRight > 0 || insetTop > 0 || insetBottom > 0) {
            Drawable insetDrawable = new InsetDrawable(background, insetLeft, insetTop, insetRight, insetBottom);
            view.setBackground(insetDrawable);
        } else {
            view.setBackground(background);
        }
    }

    public void setOneState(boolean oneState) {
        this.oneState = oneState;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        rebuildDrawable();
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        // Both gradient ends get the same colour, giving a flat fill.
        this.solidEndColor = solidColor;
        rebuildDrawable();
    }

    public final void rebuildDrawable() {
        // Each call builds a new drawable from every field, so a setter only needs to update its
        // field and call this.
        ShadowGradientDrawable d = new ShadowGradientDrawable();
        d.setFillColor(solidColor);
        d.setGradientColors(solidColor, solidEndColor, solidColorSide);
        d.setRadius(radius);
        d.setCornerRadii(radii);
        d.setStroke(borderWidth, borderColor);
        // The shadow is set only for a non-zero colour, so radii and offsets alone draw nothing.
        if (shadowColor != Color.TRANSPARENT) {
            d.setShadow(shadowRadii, shadowDx, shadowDy, shadowColor);
        }
        d.setDashIntervals(dashIntervals);
        // Keeps the pressed drawable from tBgPressed on top of the rebuilt shape.
        if (pressedDrawable != null) {
            applyBackground(DrawableUtils.createPressedState(d, pressedDrawable));
        } else {
            applyBackground(d);
        }
    }
}
