/*
 * Sets up the base grouped adapter for groups that show a footer and no header. showHeader returns
 * false and showFooter returns true. The header layout id is 0, and header binding is left empty.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.content.Context;

import java.util.List;

public abstract class FooterGroupRecyclerViewAdapter<T> extends GroupRecyclerViewAdapter<T> {

    public FooterGroupRecyclerViewAdapter(Context context, T[][] groups) {
        super(context, groups);
    }

    public FooterGroupRecyclerViewAdapter(Context context, List<List<T>> groups) {
        super(context, groups);
    }

    public FooterGroupRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean showHeader() {
        return false;
    }

    @Override
    public boolean showFooter() {
        return true;
    }

    @Override
    public int getHeaderLayoutId(int groupPosition) {
        return 0;
    }

    /**
     * Left empty because, with showHeader false, there is no header view to fill.
     */
    @Override
    public void onBindHeaderViewHolder(GroupViewHolder holder, T header, int groupPosition) {
    }
}
