/*
 * Fixes a grouped adapter to show a header for every group and no footer. Subclasses still provide
 * the header layout and the binding for headers and children. The footer layout id is fixed at
 * zero and footer binding does nothing.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.content.Context;

import java.util.List;

public abstract class HeaderGroupRecyclerViewAdapter<T> extends GroupRecyclerViewAdapter<T> {

    public HeaderGroupRecyclerViewAdapter(Context context) {
        super(context);
    }

    public HeaderGroupRecyclerViewAdapter(Context context, T[][] t) {
        super(context, t);
    }

    public HeaderGroupRecyclerViewAdapter(Context context, List<List<T>> list) {
        super(context, list);
    }

    /**
     * 返回当前Adapter是否显示Header
     *
     */
    @Override
    public boolean showHeader() {
        return true;
    }

    /**
     * 返回当前Adapter是否显示Footer
     *
     */
    @Override
    public boolean showFooter() {
        return false;
    }

    /**
     * 注意此方法由于showFooter方法返回值为false，所以此方法不再使用
     */
    @Override
    public int getFooterLayoutId(int viewType) {
        // Returning 0 is harmless here only because showFooter is false.
        return 0;
    }

    @Override
    public void onBindFooterViewHolder(GroupViewHolder footerViewHolder, T footerData, int footerPosition) {
    }
}
