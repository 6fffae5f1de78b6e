/*
 * Flattens a list of groups into one RecyclerView row sequence: every element of every group is a
 * row, and a row's adapter position is the sizes of the groups before it plus its index in its
 * group. getGroupPosition and getGroupHeaderPosition convert between the two by walking the group
 * sizes, and getItemViewType, onBindViewHolder and the click handlers all use that pair to find a
 * row's group, index and element. Subclasses supply the three layouts and the three bind calls,
 * and the header and footer flags decide only which view type an element gets. The adapter keeps
 * its own copies of the group lists, which removeItems and insertItems change before telling the
 * RecyclerView which rows moved.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of groups, one row per element of a group: with {@link #showHeader()} the group's first element is its header
 * row, with {@link #showFooter()} its last element is its footer row, and the elements between are its children. A child's
 * position is its index in the group (so with a header the children start at 1).
 */
public abstract class GroupRecyclerViewAdapter<T> extends RecyclerView.Adapter<GroupViewHolder> {

    /**
     * View types returned by getItemViewType and handed back to onCreateViewHolder to pick the
     * layout.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    public final Context context;
    public final LayoutInflater inflater;
    public OnItemClickListener<T> onItemClickListener;
    public OnItemLongClickListener<T> onItemLongClickListener;

    /**
     * The adapter's own lists, filled by copyGroups or the array constructor; every lookup reads
     * rows from here, so any change to them must be followed by a notify call.
     */
    private final List<List<T>> groups = new ArrayList<>();

    public GroupRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public GroupRecyclerViewAdapter(Context context, T[][] groups) {
        this(context);
        if (groups != null) {
            for (T[] group : groups) {
                // A null array gives no groups, and a null inner array gives an empty group, which
                // has no rows.
                this.groups.add(group == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(group)));
            }
        }
    }

    public GroupRecyclerViewAdapter(Context context, List<List<T>> groups) {
        this(context);
        copyGroups(groups);
    }

    public abstract boolean showHeader();

    public abstract boolean showFooter();

    public abstract int getHeaderLayoutId(int viewType);

    public abstract int getFooterLayoutId(int viewType);

    public abstract int getChildLayoutId(int viewType);

    public abstract void onBindHeaderViewHolder(GroupViewHolder holder, T header, int groupPosition);

    public abstract void onBindFooterViewHolder(GroupViewHolder holder, T footer, int groupPosition);

    public abstract void onBindChildViewHolder(GroupViewHolder holder, T child, int groupPosition, int childPosition);

    /** Replaces the groups and shows them. */
    public void setGroups(List<List<T>> groups) {
        copyGroups(groups);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the RecyclerView only
     * after a notify call.
     */
    public List<List<T>> getGroups() {
        return groups;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Asking for the first row of the group after the last one sums every group's size; for
        // sizes 3, 2 and 4 that is 9.
        return getGroupHeaderPosition(groups.size());
    }

    /** The group that the row at this adapter position belongs to (-1 past the end). */
    public int getGroupPosition(int position) {
        // Walks the running end of each group; for sizes 3, 2 and 4, position 4 is not below the
        // end 3 of group 0 but is below the end 5 of group 1, so it returns 1. An empty group does
        // not move the end, so no position maps to it.
        int start = 0;
        for (int g = 0; g < groups.size(); g++) {
            start += groups.get(g).size();
            if (position < start) return g;
        }
        return -1;
    }

    /** The adapter position of the group's first row; for a group past the last one, the row count. */
    public int getGroupHeaderPosition(int groupPosition) {
        int position = 0;
        // Clamping to the group count lets callers pass groups.size() to get the total row count.
        for (int g = 0; g < Math.min(groupPosition, groups.size()); g++) {
            position += groups.get(g).size();
        }
        return position;
    }

    public T getItem(int groupPosition, int childPosition) {
        if (!checkGroupPosition(groupPosition)) return null;
        List<T> group = groups.get(groupPosition);
        return childPosition >= 0 && childPosition < group.size() ? group.get(childPosition) : null;
    }

    /** Whether the element at childPosition of the group is its header row. */
    public boolean isHeader(int groupPosition, int childPosition) {
        return checkGroupPosition(groupPosition) && showHeader() && childPosition == 0;
    }

    /** Whether the element at childPosition of the group is its footer row. */
    public boolean isFooter(int groupPosition, int childPosition) {
        // With both flags on, a one-element group's only element is reported as both header and
        // footer; getItemViewType treats it as the header.
        return checkGroupPosition(groupPosition) && showFooter() && childPosition == groups.get(groupPosition).size() - 1;
    }

    /** The group's elements, header and footer rows included. */
    public List<T> getGroupItems(int groupPosition) {
        // A copy, so editing the result does not change the adapter.
        return checkGroupPosition(groupPosition) ? new ArrayList<>(groups.get(groupPosition)) : new ArrayList<>();
    }

    public boolean checkGroupPosition(int groupPosition) {
        return groupPosition >= 0 && groupPosition < groups.size();
    }

    /** The number of children of the group: its elements without the header and footer rows. */
    public int countGroupChildren(int groupPosition) {
        if (!checkGroupPosition(groupPosition)) return 0;
        // Clamped at 0, so a group shorter than its header and footer, such as one element with
        // both shown, has no children instead of -1.
        return Math.max(0, groups.get(groupPosition).size() - (showHeader() ? 1 : 0) - (showFooter() ? 1 : 0));
    }

    public List<T> getGroupItemsWithoutHeader(int groupPosition) {
        if (!checkGroupPosition(groupPosition)) return new ArrayList<>();
        List<T> group = groups.get(groupPosition);
        // Clamped to the size, so an empty group with headers shown gives an empty list instead of
        // failing in subList.
        int from = Math.min(showHeader() ? 1 : 0, group.size());
        return new ArrayList<>(group.subList(from, group.size()));
    }

    public List<T> getGroupItemsWithoutHeaderFooter(int groupPosition) {
        List<T> items = getGroupItemsWithoutHeader(groupPosition);
        // The last element is removed only when some remain, so a group holding just its header
        // loses nothing more; for elements [h, a, f] with both flags this leaves [a].
        if (showFooter() && !items.isEmpty()) items.remove(items.size() - 1);
        return items;
    }

    /** Removes count elements of the group from index start; notify animates the change, else the list is redrawn. */
    public boolean removeItems(int groupPosition, int start, int count, boolean notify) {
        if (!checkGroupPosition(groupPosition)) return false;
        List<T> group = groups.get(groupPosition);
        // Rejects a range that starts before 0, is empty, or runs past the group's end.
        if (start < 0 || count <= 0 || start + count > group.size()) return false;
        // Clearing the subList view removes the range from the group itself.
        group.subList(start, start + count).clear();
        if (notify) {
            // The first removed row's adapter position is the group's first row plus start;
            // removing 2 from index 0 of group 1, with sizes 3, 2 and 4, announces rows 3 and 4.
            notifyItemRangeRemoved(getGroupHeaderPosition(groupPosition) + start, count);
        } else {
            notifyDataSetChanged();
        }
        return true;
    }

    /** Inserts the elements into the group at index start; notify animates the change, else the list is redrawn. */
    public boolean insertItems(int groupPosition, int start, List<T> items, boolean notify) {
        if (!checkGroupPosition(groupPosition) || items == null || items.isEmpty()) return false;
        List<T> group = groups.get(groupPosition);
        // start may equal the size, which appends to the group.
        if (start < 0 || start > group.size()) return false;
        group.addAll(start, items);
        if (notify) {
            // Announced after the group has changed, so the adapter's counts already include the
            // new rows when the RecyclerView asks.
            notifyItemRangeInserted(getGroupHeaderPosition(groupPosition) + start, items.size());
        } else {
            notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = getGroupPosition(position);
        // Index within the group; the header test comes first, so a one-element group with both
        // flags shown is a header.
        int index = position - getGroupHeaderPosition(groupPosition);
        if (showHeader() && index == 0) return TYPE_HEADER;
        if (showFooter() && index == groups.get(groupPosition).size() - 1) return TYPE_FOOTER;
        return TYPE_CHILD;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than header or footer gets the child layout; the type itself is passed on
        // to the subclass as well.
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayoutId(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayoutId(viewType);
        } else {
            layoutId = getChildLayoutId(viewType);
        }
        return new GroupViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        final int groupPosition = getGroupPosition(position);
        final int index = position - getGroupHeaderPosition(groupPosition);
        // Bind resolves the element the same way getItemViewType does, so the type and the element
        // come from the same group and index.
        final T item = groups.get(groupPosition).get(index);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, item, groupPosition);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, item, groupPosition);
        } else {
            onBindChildViewHolder(holder, item, groupPosition, index);
        }
        // Whether a row gets a click listener is decided at bind time, so a listener set later
        // reaches only rows bound afterwards; passing null removes a listener left by an earlier
        // bind of this recycled view.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : (View v) -> {
                    // The position is read at click time rather than captured at bind, since
                    // inserts and removes shift rows without rebinding them; a row without a
                    // current position is ignored.
                    int p = holder.getAdapterPosition();
                    if (p == RecyclerView.NO_POSITION) return;
                    int g = getGroupPosition(p);
                    int i = p - getGroupHeaderPosition(g);
                    onItemClickListener.onItemClick(this, groups.get(g).get(i), g, i);
                });
        holder.itemView.setOnLongClickListener(onItemLongClickListener == null ? null
                : (View v) -> {
                    int p = holder.getAdapterPosition();
                    // Returns true, consuming the long press, only after the listener ran; a row
                    // without a position leaves the press unconsumed.
                    if (p == RecyclerView.NO_POSITION) return false;
                    int g = getGroupPosition(p);
                    int i = p - getGroupHeaderPosition(g);
                    onItemLongClickListener.onItemLongClick(this, groups.get(g).get(i), g, i);
                    return true;
                });
    }

    private void copyGroups(List<List<T>> source) {
        groups.clear();
        if (source == null) return;
        for (List<T> group : source) {
            // Each inner list is copied, so later changes to the caller's lists do not reach the
            // adapter; a null inner list becomes an empty group.
            groups.add(group == null ? new ArrayList<>() : new ArrayList<>(group));
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(GroupRecyclerViewAdapter<T> adapter, T data, int groupPosition, int childPosition);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(GroupRecyclerViewAdapter<T> adapter, T data, int groupPosition, int childPosition);
    }
}
