/*
 * Shows chat-style messages in a vertical list, each drawn with a start-aligned or end-aligned
 * layout according to its direction. New messages are appended to the shared list and announced
 * with an insert notification, so the default animator animates them. Removal works on one
 * position or a range, and cleanMessage empties the list.
 */
package com.cyvarix.taoliapp.study.collect;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvarix.taoliapp.R;

import java.util.ArrayList;
import java.util.List;

public class MessageListView extends RecyclerView {
    
    /**
     * The same list object is given to the adapter, so every change here must be followed by a
     * notify call.
     */
    private final List<Message> mMessageList = new ArrayList<>();
    private final MessageAdapter mAdapter;
    
    public MessageListView(Context context) {
        this(context, null);
    }
    
    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MessageAdapter(mMessageList);
        setAdapter(mAdapter);
    }
    
    public void cleanMessage() {
        mMessageList.clear();
        mAdapter.notifyDataSetChanged();
    }
    
    /**
     * The position must be within the list; otherwise List.remove throws before the adapter is
     * notified.
     */
    public void removeMessage(int position) {
        mMessageList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }
    
    /**
     * Removes the same index count times because later items shift down after each removal; for
     * position 2 and count 3 this removes the items first at 2, 3 and 4.
     */
    public void removeMessage(int position, int count) {
        for (int i = position; i < position + count; i++) {
            mMessageList.remove(position);
        }
        mAdapter.notifyItemRangeRemoved(position, count);
    }
    
    public void addLeftMessage(String msg) {
        mMessageList.add(Message.createLeftMessage(msg));
        mAdapter.notifyItemInserted(mMessageList.size() - 1);
    }
    
    public void addRightMessage(String msg) {
        mMessageList.add(Message.createRightMessage(msg));
        mAdapter.notifyItemInserted(mMessageList.size() - 1);
    }
    
    /**
     * Maps each message direction to its own item layout; convert only fills in the text, because
     * the layout already sets the alignment.
     */
    private static class MessageAdapter extends BaseMultiItemQuickAdapter<Message, BaseViewHolder> {
        MessageAdapter(List<Message> data) {
            super(data);
            addItemType(Message.LEFT, R.layout.layout_item_message_start);
            addItemType(Message.RIGHT, R.layout.layout_item_message_end);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, Message item) {
            helper.setText(R.id.text, item.msg);
        }
    }
    
    /**
     * The message direction doubles as the adapter's item type, so LEFT and RIGHT must match the
     * types registered in MessageAdapter.
     */
    public static class Message implements MultiItemEntity {
        private static final int LEFT = 0;
        private static final int RIGHT = 1;
        
        public static Message createLeftMessage(String msg) {
            return new Message(LEFT, msg);
        }
        
        public static Message createRightMessage(String msg) {
            return new Message(RIGHT, msg);
        }
        
        private int direction;
        private String msg;
        
        private Message(int direction, String msg) {
            this.direction = direction;
            this.msg = msg;
        }
        
        public int getDirection() {
            return direction;
        }
        
        /**
         * A new direction changes the item type, and so the layout used, but the adapter only
         * picks it up after that row is notified.
         */
        public void setDirection(int direction) {
            this.direction = direction;
        }
        
        public String getMsg() {
            return msg;
        }
        
        public void setMsg(String msg) {
            this.msg = msg;
        }
        
        @Override
        public int getItemType() {
            return direction;
        }
    }
}
