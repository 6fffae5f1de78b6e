/*
 * Hides and restores the child items of a group in a grouped RecyclerView adapter while the group
 * header stays visible. Collapsing takes the group's children, without its header and also without
 * its footer when showFooter is true. It removes them starting at position 1 through removeItems
 * and stores them in cache under the group position. Expanding reinserts the cached list at
 * position 1 through insertItems and then drops the cache entry. Because the cache changes only on
 * success, a group has an entry only while it is collapsed.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableGroupRecyclerViewAdapter<T> extends GroupRecyclerViewAdapter<T> {

    /**
     * An entry exists only between a successful collapseGroup and the matching successful
     * expandGroup for the same position.
     */
    private Map<Integer, List<T>> cache = new HashMap<>(); // 收起时缓存的子元素

    public ExpandableGroupRecyclerViewAdapter(Context context, T[][] groups) {
        super(context, groups);
    }

    public ExpandableGroupRecyclerViewAdapter(Context context, List<List<T>> mGroups) {
        super(context, mGroups);
    }

    public ExpandableGroupRecyclerViewAdapter(Context context) {
        super(context);
    }

    /**
     * 收起
     *
     * @param groupPosition 分组位置
     */
    public boolean collapseGroup(int groupPosition) {
        return collapseGroup(groupPosition, true);
    }

    /**
     * 展开
     *
     * @param groupPosition 分组位置
     */
    public boolean expandGroup(int groupPosition) {
        return expandGroup(groupPosition, true);
    }

    /**
     * 判断是否展开
     *
     * @param groupPosition 分组位置
     */
    public boolean isExpand(int groupPosition) {
        if (groupPosition < 0) return true;
        if (cache.size() == 0) return true;
        if (!cache.containsKey(groupPosition)) return true;
        // A cached list is never empty, because collapseGroup returns before caching empty items,
        // so a group found here reports false.
        return CollectionUtils.isEmpty(cache.get(groupPosition)); // 在缓存中且有子元素->已收起
    }

    /**
     * 收起
     *
     * @param groupPosition 分组位置
     * @param notify        是否刷新
     */
    public boolean collapseGroup(int groupPosition, boolean notify) {
        if (!checkGroupPosition(groupPosition)) return false;
        List<T> items;
        if (showFooter())
            items = getGroupItemsWithoutHeaderFooter(groupPosition);
        else
            items = getGroupItemsWithoutHeader(groupPosition);
        if (CollectionUtils.isEmpty(items)) return false; // 没有子元素 或 子元素隐藏->不能收缩
        // 子元素从头部之后的位置 1 开始
        boolean removed = removeItems(groupPosition, 1, items.size(), notify);
        // Caching only after a successful removal stops expandGroup from reinserting children that
        // were never removed, which would duplicate them.
        if (removed) cache.put(groupPosition, items);
        return removed;
    }

    /**
     * 展开
     *
     * @param groupPosition 分组位置
     * @param notify        是否刷新
     */
    public boolean expandGroup(int groupPosition, boolean notify) {
        if (!checkGroupPosition(groupPosition)) return false;
        List<T> items = cache.get(groupPosition);
        // A group that was never collapsed has no entry, so get returns null and expanding does
        // nothing.
        if (CollectionUtils.isEmpty(items)) return false;
        boolean inserted = insertItems(groupPosition, 1, items, notify);
        if (inserted) cache.remove(groupPosition);
        return inserted;
    }


}
