/*
 * Shows a list of text options as checkable cells and tracks which ones are selected, in either
 * multiple-choice or single-choice mode. setData replaces the options and clears the selection.
 * Item clicks and both selected overloads then toggle one option; in single mode, checking an
 * option first unchecks the one checked before it. Each change is reported by position through the
 * optional OnCheckedListener and redrawn with item notifications.
 */
package com.cyvarix.taoliapp.study.collect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvarix.taoliapp.R;

import java.util.ArrayList;
import java.util.List;

public class GridSelectorView extends RecyclerView {

    private boolean multiple = true;
    private final List<Option> data = new ArrayList<>();
    /**
     * The adapter is given this same list, so changes to data appear once a notify call is made.
     */
    private final BaseQuickAdapter<Option, BaseViewHolder> mAdapter = new BaseQuickAdapter<Option, BaseViewHolder>(R.layout.layout_item_collect_option, data) {
        @Override
        protected void convert(BaseViewHolder helper, Option item) {
            CheckedTextView checkedTextView = helper.findView(R.id.text_checkbox);
            if (checkedTextView != null) {
                checkedTextView.setChecked(item.isSelected());
                checkedTextView.setText(item.getText());
            }
        }
    };

    /**
     * Used only in single mode: the position of the checked option, or -1 when nothing is checked.
     */
    private int oldCheckedIndex = -1;
    private OnCheckedListener checkedListener;

    public GridSelectorView(Context context) {
        this(context, null);
    }

    public GridSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selected(position);
            }
        });
        setAdapter(mAdapter);
    }
    
    public void setOnCheckListener(OnCheckedListener listener) {
        this.checkedListener = listener;
    }

    /**
     * The first notify tells the adapter the list is empty before it is refilled. A null list
     * throws in the loop after the old options have already been cleared.
     */
    public void setData(boolean multiple, List<String> data) {
        this.multiple = multiple;
        this.data.clear();
        oldCheckedIndex = -1;
        mAdapter.notifyDataSetChanged();

        for (String text : data) {
            this.data.add(new Option(text));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first option whose text matches, or -1; TextUtils.equals treats two nulls as
     * equal.
     */
    private int indexOf(String text) {
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            Option model = data.get(i);
            if (TextUtils.equals(model.getText(), text)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Unknown text gives -1, which selected(int) ignores.
     */
    public void selected(String text) {
        int index = indexOf(text);
        selected(index);
    }

    /**
     * Example in single mode with option 1 checked: selected(3) unchecks 1 and reports
     * onUncheck(1), reports onChecked(3), checks 3 and stores 3. Calling selected(3) again
     * unchecks it and stores -1.
     */
    public void selected(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        Option model = data.get(index);
        if (model.isSelected()) {
            model.setSelected(false);
            if (checkedListener != null) {
                checkedListener.onUncheck(index);
            }
        } else {
            if (!multiple) {
                if (oldCheckedIndex != -1) {
                    data.get(oldCheckedIndex).setSelected(false);
                    mAdapter.notifyItemChanged(oldCheckedIndex);
                    if (checkedListener != null) {
                        checkedListener.onUncheck(oldCheckedIndex);
                    }
                }
            }
            // onChecked runs before the option is marked selected, so a listener that reads the
            // option's state still sees it unchecked.
            if (checkedListener != null) {
                checkedListener.onChecked(index);
            }
            model.setSelected(true);
        }
        mAdapter.notifyItemChanged(index);
        // After unchecking in single mode no index is stored, so the next check clears nothing.
        if (!multiple) {
            oldCheckedIndex = model.isSelected() ? index : -1;
        }
    }

    private static class Option {
        private String text;
        private boolean selected;

        private Option(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public interface OnCheckedListener {

        void onChecked(int position);

        void onUncheck(int position);
    }
}
