// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): a date picker shown over the activity (its layout's
// wheels with ids year, month, day, hour, min and second), with the dimmed outside closing it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final FrameLayout overlay;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private boolean keyBackCancelable = true;
    private OnDismissListener onDismissListener;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        // With no range set, this stub spans a hundred years either side of the set date; the
        // library falls back to a fixed span of years instead.
        start = options.startDate != null ? options.startDate : yearsFrom(options.date, -100);
        end = options.endDate != null ? options.endDate : yearsFrom(options.date, 100);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(options.outSideColor);
        overlay.setClickable(true);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyBackCancelable) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        View content = LayoutInflater.from(context).inflate(options.layoutRes, overlay, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        overlay.addView(content, lp);
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View v = id == 0 ? null : content.findViewById(id);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
                wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setTextSize(options.contentTextSize);
                wheels[i].setTextColorCenter(options.textColorCenter);
                wheels[i].setTextColorOut(options.textColorOut);
                wheels[i].setDividerColor(options.dividerColor);
                wheels[i].setDividerType(options.dividerType);
                wheels[i].setLabel(options.labels[i]);
                final int field = i;
                wheels[i].setOnItemSelectedListener(index -> refresh(field + 1));
            }
        }
        refresh(0);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static Calendar yearsFrom(Calendar date, int years) {
        Calendar c = (Calendar) date.clone();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Fills the wheels from 'from' on with the values allowed by the range, keeping the selected date. */
    private void refresh(int from) {
        Calendar selected = from == 0 ? (Calendar) options.date.clone() : selectedDate();
        for (int i = Math.max(0, from); i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int min = selected.getActualMinimum(FIELDS[i]);
            int max = selected.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            }
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(String.valueOf(FIELDS[i] == Calendar.MONTH ? v + 1 : v));
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(selected.get(FIELDS[i]) - min);
            selected.set(FIELDS[i], min + wheels[i].getCurrentItem());
        }
    }

    private Calendar selectedDate() {
        Calendar c = (Calendar) options.date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || wheels[i].getItemsCount() == 0) {
                continue;
            }
            int min = i == 0 ? start.get(Calendar.YEAR) : c.getActualMinimum(FIELDS[i]);
            int value = min + wheels[i].getCurrentItem();
            c.set(FIELDS[i], Math.min(value, c.getActualMaximum(FIELDS[i])));
        }
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        return c.after(end) ? (Calendar) end.clone() : c;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        if (overlay.getParent() == null) {
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            overlay.requestFocus();
        }
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    /**
     * The overlay is removed at once here; the library first plays an exit animation, then removes
     * the view and calls the dismiss listener.
     */
    public void dismiss() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            if (onDismissListener != null) {
                onDismissListener.onDismiss(this);
            }
        }
    }

    /** Hands the selected date to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selectedDate().getTime(), overlay);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }
}
