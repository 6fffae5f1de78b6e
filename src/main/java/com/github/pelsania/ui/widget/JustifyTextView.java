/*
 * Draws each laid-out line itself, so that lines ending inside a paragraph stretch to the full
 * content width, while paragraph-final lines and the last line are drawn left-aligned. onDraw
 * walks the layout's lines and advances the baseline by a fixed step. For each line it asks
 * shouldJustify, then either passes the line to drawJustifiedLine or draws it plainly at the left
 * padding.
 */
package com.github.pelsania.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores lineStart. A line counts as indented when it is longer than three characters and
     * begins with two ASCII spaces.
     */
    public final boolean startsWithIndent(int lineStart, String curLine) {
        if (curLine.length() <= 3 || curLine.charAt(0) != ' ' || curLine.charAt(1) != ' ') {
            return false;
        }
        return true;
    }

    public final void drawJustifiedLine(Canvas canvas, int lineNo, String curLine, float textWidth, int lineBase) {
        float cursorX = (float) getPaddingLeft();
        if (startsWithIndent(lineNo, curLine)) {
            canvas.drawText("  ", cursorX, (float) lineBase, getPaint());
            cursorX += Layout.getDesiredWidth("  ", getPaint());
            // Drops the two spaces that were just drawn.
            curLine = curLine.substring(2);
        }
        int gaps = curLine.length() - 1;
        int i = 2;
        // A leading double ideographic space is drawn as-is before spreading the rest
        if (curLine.length() > 2 && curLine.charAt(0) == '\u3000' && curLine.charAt(1) == '\u3000') {
            String indent = curLine.substring(0, 2);
            float charWidth = Layout.getDesiredWidth(indent, getPaint());
            canvas.drawText(indent, cursorX, (float) lineBase, getPaint());
            cursorX += charWidth;
            gaps = curLine.length() - 3;
        } else {
            i = 0;
        }
        // Spreads the unused width evenly over the gaps between characters. For example, with a
        // measured width of 300, padding of 10 on each side, a textWidth of 250 and a
        // five-character line, (300 - 250 - 20) / 4 gives 7.5 pixels after each character.
        // textWidth is measured on the whole line, indent included.
        float extra_per_char = ((((float) getMeasuredWidth()) - textWidth) - ((float) getPaddingLeft()) - ((float) getPaddingRight())) / gaps;
        // A one-character line has zero gaps, so the step is infinite, but it is only added after
        // the single character has been drawn.
        for (; i < curLine.length(); i++) {
            String c = String.valueOf(curLine.charAt(i));
            float charWidth2 = Layout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, cursorX, (float) lineBase, getPaint());
            cursorX += charWidth2 + extra_per_char;
        }
    }

    public void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        int lineTop;
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        // The first baseline is approximated as the top padding plus the text size.
        int y = (int) (((float) getPaddingTop()) + getTextSize());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int textHeight = (int) Math.ceil((double) (metrics.descent - metrics.ascent));
        // The line step comes from the layout's first two baselines. For a single line, it is the
        // font height scaled by the spacing multiplier, plus the added spacing.
        if (layout.getLineCount() > 1) {
            lineTop = layout.getLineBaseline(1) - layout.getLineBaseline(0);
        } else {
            lineTop = (int) ((((float) textHeight) * layout.getSpacingMultiplier()) + layout.getSpacingAdd());
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            float width = Layout.getDesiredWidth(text, start, end, getPaint());
            String lineText = text.substring(start, end);
            if (shouldJustify(lineText, end, getText().length())) {
                drawJustifiedLine(canvas, start, lineText, width, y);
            } else {
                canvas.drawText(text.substring(start, end), (float) getPaddingLeft(), (float) y, paint);
            }
            y += lineTop;
        }
    }

    public static boolean shouldJustify(String line, int lineEnd, int length) {
        // Layout line text keeps its trailing newline, which is how lines that end a paragraph are
        // recognised here; the final line is recognised by lineEnd reaching length.
        if (line == null || line.length() == 0 || lineEnd == length || line.charAt(line.length() - 1) == '\n') {
            return false;
        }
        return true;
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
