/*
 * Paints the header of the group that owns the first visible row pinned over the top of a
 * RecyclerView, and turns taps and long presses on that area into the adapter's item click
 * callbacks. onDrawOver runs on every frame. It finds the group and its header position, picks a
 * view to paint (the live header row when one is found, or headerView bound again through
 * layoutHeaderView), shifts it up as the next group's header arrives, and records the painted area
 * in headerBounds. The first draw registers a gesture detector and a touch listener, and both test
 * events against those bounds. The list must use a LinearLayoutManager and a
 * GroupRecyclerViewAdapter, or the casts fail.
 */
package com.cyvarix.taoliapp.fx.widget.groupRecycleview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * 粘性头数据结构（左、上、右、下）
     */
    public Rect headerBounds = new Rect();

    /**
     * 当前的Adapter
     */
    public GroupRecyclerViewAdapter adapter;

    /**
     * headerTag 用于判断前后两次header是否相同
     */
    public String stickyHeaderTag;

    /**
     * nextHeaderTag 用于判断下一个header
     */
    public String nextHeaderTag;

    /**
     * 复用的Header布局View
     */
    public View headerView;

    /**
     * 当前吸顶绘制的Header
     */
    public View stickyHeader;

    /**
     * 下一个Group 用来和我们要放置的Group进行比较
     */
    public View nextHeader;

    /**
     * 第一个可见Item所在的Group位置
     */
    public int groupPosition;

    /**
     * 手势识别器
     */
    public GestureDetector gestureDetector;

    /**
     * 单击是否已被处理
     */
    public boolean pressHandled;

    /**
     * 长按是否已被处理
     */
    public boolean longPressHandled;

    /**
     * headerView的手势监听器
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            pressHandled = false;
            longPressHandled = false;
            // Returning true inside the header makes onInterceptTouchEvent claim the ACTION_DOWN,
            // so the rest of the gesture goes to the listener's onTouchEvent and not to the row
            // under the header.
            if (isInsideHeader(e)) {
                // 按下不放开的指令
                stickyHeader.setPressed(true);
                return true;
            }
            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            onHeaderLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (onHeaderTap(e)) {
                return true;
            }
            return super.onSingleTapUp(e);
        }
    };

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        RecyclerView.Adapter a = parent.getAdapter();

        if (lm == null || a == null) return;

        LinearLayoutManager llm = (LinearLayoutManager) lm;
        adapter = (GroupRecyclerViewAdapter) a;

        int itemCount = state.getItemCount();
        if (itemCount <= 0) {
            return;
        }

        int firstItemPosition = llm.findFirstVisibleItemPosition();
        int lastItemPosition = llm.findLastVisibleItemPosition();

        if (firstItemPosition == RecyclerView.NO_POSITION || lastItemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        groupPosition = adapter.getGroupPosition(firstItemPosition);
        int headerPosition = adapter.getGroupHeaderPosition(groupPosition);
        int nextHeaderPosition = adapter.getGroupHeaderPosition(groupPosition + 1);

        // 如果这是个最后一个Group 且没有下一个Group 则使用当前Header的位置
        if (nextHeaderPosition >= itemCount) {
            nextHeaderPosition = headerPosition;
        }

        // 获取HeaderPosition的itemView
        RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(headerPosition);
        if (holder != null) {
            // The tag holds the group index as an Integer; a row that is untagged or tagged with
            // another group becomes the new sticky view.
            boolean needUpdate = holder.itemView.getTag() == null || (int) holder.itemView.getTag() != groupPosition;
            if (needUpdate) {
                stickyHeader = holder.itemView;
                stickyHeader.setTag(groupPosition);
            }
        }

        // Nothing is painted until a header row has been found at least once, because the width
        // and height below come from that on-screen view.
        if (stickyHeader == null) return;
        int headerWidth = stickyHeader.getWidth();
        int headerHeight = stickyHeader.getHeight();
        // 判断之前放置的和当前放置是否是同一个 如果不是同一个则需要重新生成 同理下一个Header的处理如此
        if (stickyHeaderTag == null || stickyHeaderTag.equals(nextHeaderTag)) {
            stickyHeader = layoutHeaderView(parent, headerPosition, headerWidth, headerHeight);
            stickyHeader.setTag(groupPosition);
        }

        if ((int) stickyHeader.getTag() != groupPosition) {
            stickyHeader = layoutHeaderView(parent, headerPosition, headerWidth, headerHeight);
            stickyHeader.setTag(groupPosition);
        }

        // 获取下一个Group的HeaderView
        RecyclerView.ViewHolder nextViewHolder = parent.findViewHolderForLayoutPosition(nextHeaderPosition);
        if (nextViewHolder != null) {
            nextHeader = nextViewHolder.itemView;
            nextHeader.setTag(groupPosition + 1);
        }

        // 在绘制之前给当前的Group和下一个Group赋值Tag 方便比较
        stickyHeaderTag = Integer.toHexString(System.identityHashCode(stickyHeader));
        nextHeaderTag = Integer.toHexString(System.identityHashCode(nextHeader));

        // 下一个Header顶上来时当前Header的上移距离 初始设置为0
        int translationY = 0;

        if (nextHeader != null) {
            int nextHeaderTop = nextHeader.getTop();
            // Push-up example: header height 120 and next header top 80 give a shift of -40, so
            // the pinned header's bottom meets the incoming header's top.
            if (0 < nextHeaderTop && nextHeaderTop < headerHeight && groupPosition + 1 < adapter.getGroups().size()) {
                translationY = nextHeaderTop - headerHeight;
            }
        }
        c.translate(0, translationY);
        // View.draw paints in the view's own coordinates, so the header lands at the top-left of
        // the list whatever its layout position is.
        stickyHeader.draw(c);
        headerBounds.left = 0;
        headerBounds.top = 0;
        headerBounds.right = headerWidth;
        headerBounds.bottom = headerHeight + translationY;


        // Called on every frame, but the method registers only once.
        attachTouchListener(parent);
    }

    /**
     * 长按事件
     */
    public final void onHeaderLongPress(MotionEvent event) {
        if (!isInsideHeader(event) || adapter == null || adapter.onItemLongClickListener == null) {
            return;
        }
        // The detector's onLongPress and the ACTION_UP timing path can both reach here for one
        // gesture; the flag lets only the first one through.
        if (longPressHandled) {
            return;
        }
        longPressHandled = true;
        stickyHeader.setPressed(false);
        adapter.onItemLongClickListener.onItemLongClick(adapter, adapter.getItem(groupPosition, 0), groupPosition, 0);
    }

    /**
     * 单击事件
     */
    public final boolean onHeaderTap(MotionEvent event) {
        if (!isInsideHeader(event) || adapter == null || adapter.onItemClickListener == null) {
            return false;
        }
        if (pressHandled) {
            return false;
        }
        pressHandled = true;
        stickyHeader.setPressed(false);
        adapter.onItemClickListener.onItemClick(adapter, adapter.getItem(groupPosition, 0), groupPosition, 0);
        return true;
    }

    /**
     * 是否点在Header中
     */
    public final boolean isInsideHeader(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The tests are strict, so a touch exactly on the edge at x 0 or y 0 counts as outside the
        // header.
        return x > headerBounds.left && x < headerBounds.right && y > headerBounds.top && y < headerBounds.bottom;
    }

    /**
     * 注册一个监听器
     */
    public final void attachTouchListener(@NonNull RecyclerView parent) {
        // A non-null detector marks that registration is done, so each decoration adds one touch
        // listener.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(parent.getContext(), gestureListener);
            parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                public long lastTouchTime;

                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                    if (stickyHeader != null && stickyHeader.isPressed() && event.getAction() == MotionEvent.ACTION_UP) {
                        stickyHeader.setPressed(false);
                    }
                    // Interception follows the detector, which returns true from onDown only
                    // inside the header.
                    return gestureDetector.onTouchEvent(event);
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                    super.onTouchEvent(recyclerView, event);
                    if (stickyHeader == null) return;
                    // This runs only for gestures that were intercepted, so the flags are reset
                    // for each new press.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        pressHandled = false;
                        longPressHandled = false;
                        lastTouchTime = System.currentTimeMillis();
                        if (!stickyHeader.isPressed()) {
                            // 按下不放开的指令
                            stickyHeader.setPressed(true);
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long dTime = (System.currentTimeMillis() - lastTouchTime);
                        if (stickyHeader.isPressed()) {
                            // 松开后取消按下状态
                            stickyHeader.setPressed(false);
                        }
                        // Example: a release after 250 ms is a tap and one after 600 ms is a long
                        // press. Each branch sets the opposite flag so a later callback from the
                        // detector for the same gesture cannot fire as well.
                        if (dTime < 400) {
                            // click
                            longPressHandled = true;
                            onHeaderTap(event);
                        } else {
                            // longClick
                            pressHandled = true;
                            onHeaderLongPress(event);
                        }
                    }
                }
            });
        }
    }

    /**
     * 生成HeaderView
     */
    public final View layoutHeaderView(@NonNull RecyclerView parent, int position, int width, int height) {
        if (headerView == null) {
            // The parent is passed only to resolve layout params; false keeps the view detached
            // from the list.
            headerView = adapter.inflater.inflate(adapter.getHeaderLayoutId(0) ,parent, false);
        }

        GroupViewHolder holder = new GroupViewHolder(headerView);
        // Binding at the adapter position fills the shared view with this group's header data.
        adapter.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        // The view is measured exactly to the on-screen header's size and laid out above the top
        // edge, so its children have sizes before it is painted.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        itemView.measure(widthSpec, heightSpec);
        itemView.layout(0, -height, width, 0);
        return itemView;
    }
}
