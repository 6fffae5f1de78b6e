// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with cancel and OK
// over a wheel of options; OK hands the selected option to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends Dialog {
    private final TextView cancelView;
    private final TextView okView;
    private final View topLineView;
    private final WheelView wheelView;
    private final List<Object> data = new ArrayList<>();
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        FrameLayout header = new FrameLayout(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(pad, pad, pad, pad);
        header.addView(cancelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(pad, pad, pad, pad);
        header.addView(okView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        root.addView(header);
        topLineView = new View(activity);
        topLineView.setBackgroundColor(0xFFDDDDDD);
        root.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        wheelView = new WheelView(activity);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            int position = wheelView.getCurrentItem();
            if (onOptionPickedListener != null && position < data.size()) {
                onOptionPickedListener.onOptionPicked(position, data.get(position));
            }
            dismiss();
        });
    }

    /** The width of the dialog in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        List<String> texts = new ArrayList<>();
        for (Object o : items) {
            texts.add(String.valueOf(o));
        }
        wheelView.setItems(texts);
    }

    public void setDefaultPosition(int position) {
        // The wheel clamps the position to the items already set, so in this stub a call made
        // before setData is lost and the wheel starts at 0; the library keeps the position and
        // applies it once the data is set.
        wheelView.setCurrentItem(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public View getTopLineView() {
        return topLineView;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
