package viewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.pelsania.alib.R;
import com.github.pelsania.ui.widget.twidget.ext.LineExt;

import java.util.ArrayList;
import java.util.List;

import ui.helper.BackgroundBuilder;
import ui.helper.CornerTag;
import ui.helper.GradientViewHelper;
import ui.helper.SlantBackground;
import ui.helper.ViewHelperPart;

/**
 * The drawing helper of the T widgets: reads the view's TViewHelper attributes into the parts they
 * switch on (background, corner tag, slanted background, gradient, edge line) and hands the view's
 * drawing, state and size changes to each part in the order they were added.
 */
public class TViewHelper {

    public final View view;

    private final List<ViewHelperPart> parts = new ArrayList<>();

    public TViewHelper(View view) {
        this.view = view;
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TViewHelper, defStyleAttr, defStyleRes);
        try {
            BackgroundBuilder.attachTo(view, this, a);
            CornerTag.attach(view, this, a);
            SlantBackground.attach(view, this, a);
            GradientViewHelper.Companion.create(view, this, a);
            LineExt.attach(view, this, a);
        } finally {
            a.recycle();
        }
    }

    public void add(ViewHelperPart part) {
        parts.add(part);
        view.invalidate();
    }

    /** The background part, when the view's attributes or a caller added one. */
    public BackgroundBuilder getBackground() {
        for (ViewHelperPart part : parts) {
            if (part instanceof BackgroundBuilder) {
                return (BackgroundBuilder) part;
            }
        }
        return null;
    }

    /** Drawn after the view's content (and a group's children). */
    public void drawOverlay(Canvas canvas) {
        for (ViewHelperPart part : parts) {
            part.drawOverlay(canvas);
        }
    }

    /** Drawn before the view's own content. */
    public void drawUnderlay(Canvas canvas) {
        for (ViewHelperPart part : parts) {
            part.drawUnderlay(canvas);
        }
    }

    public void refreshState() {
        for (ViewHelperPart part : parts) {
            part.refreshState();
        }
    }

    public void onEnabledChanged(boolean enabled) {
        for (ViewHelperPart part : parts) {
            part.onEnabledChanged(enabled);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        for (ViewHelperPart part : parts) {
            part.setBounds(0, 0, w, h);
        }
    }
}
