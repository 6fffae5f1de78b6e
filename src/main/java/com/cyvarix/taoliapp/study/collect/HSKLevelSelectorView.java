/*
 * Shows levels as a horizontal row of pillars whose heights grow with their position, and lets
 * exactly one level be selected at a time. setLevels divides the view's current width and height
 * among the levels, and the adapter applies those sizes to each row when it binds it. A tap or
 * setSelectedLevel moves the highlight, rebinds the old and new rows, and reports the new position
 * to the listener.
 */
package com.cyvarix.taoliapp.study.collect;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvarix.taoliapp.R;

import java.util.ArrayList;
import java.util.List;

public class HSKLevelSelectorView extends RecyclerView {
    
    private int selectedIndex = -1;
    private final List<String> levels = new ArrayList<>();
    private final BaseQuickAdapter<String, BaseViewHolder> adapter;
    private int itemWidth;
    private int levelHeight;
    /**
     * The gap between items in pixels, used both as the divider width and in the item width
     * calculation.
     */
    private final int divider = SizeUtils.dp2px(8);
    private OnSelectedListener listener;
    
    public HSKLevelSelectorView(Context context) {
        this(context, null);
    }
    
    public HSKLevelSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        
        // Gives no offset after the last item, so n items have n - 1 gaps, which matches the width
        // formula in setLevels.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = parent.getAdapter().getItemCount();
                // 最后一个位置
                if (position == count - 1) {
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        // Only the drawable's intrinsic width matters here, because the horizontal decoration
        // takes its offset from it.
        decoration.setDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return divider;
            }
        });
        addItemDecoration(decoration);
        
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_study_hsk_level, levels) {
            
            final int selectedLevelColor = ContextCompat.getColor(context, R.color.study_level_selected_color);
            final int normalLevelColor = ContextCompat.getColor(context, R.color.study_level_normal_color);
            final int normalTextColor = ContextCompat.getColor(context, R.color.study_level_text_normal_color);
            
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                View itemView = helper.getView(R.id.ll_rv_item);
                CardView pillar = helper.getView(R.id.pillar);
                TextView level = helper.getView(R.id.level);
                
                // The position is found by looking up the item's value in the list, and it
                // controls both the highlight and the pillar height.
                int position = getItemPosition(item);
                
                if (position == selectedIndex) {
                    pillar.setCardBackgroundColor(selectedLevelColor);
                    level.setTextColor(selectedLevelColor);
                } else {
                    pillar.setCardBackgroundColor(normalLevelColor);
                    level.setTextColor(normalTextColor);
                }
                
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // The existing params are changed in place, and the new size takes effect when the
                // row is laid out.
                params.width = itemWidth;
                
                ViewGroup.LayoutParams layoutParams = pillar.getLayoutParams();
                // Heights grow in equal steps: with levelHeight 40, the row at position 2 is 120
                // px tall.
                layoutParams.height = levelHeight * (position + 1);
                
                level.setText(item);
            }
            
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setSelectedLevel(position);
            }
        });
        setAdapter(adapter);
    }
    
    public int getSelectedLevelIndex() {
        return selectedIndex;
    }
    
    /**
     * Selecting the current position does nothing and does not call the listener. Otherwise only
     * the previous row, if there was one, and the new row are rebound.
     */
    public void setSelectedLevel(int position) {
        if (position == selectedIndex) {
            return;
        }
        int oldPosition = selectedIndex;
        selectedIndex = position;
        if (oldPosition >= 0) {
            adapter.notifyItemChanged(oldPosition);
        }
        adapter.notifyItemChanged(position);
        
        if (listener != null) {
            listener.onSelected(selectedIndex);
        }
    }
    
    /**
     * The sizes come from getWidth and getHeight, which are 0 before layout, so this is meant to
     * run once the view has its size. Example: width 1000, divider 24 and 4 levels give (1000 -
     * 72) / 4 = 232 px per item. 26 dp is taken off the height before it is split. An empty list
     * keeps the previous sizes, and the selected index is not reset.
     */
    public void setLevels(List<String> levels) {
        this.levels.clear();
        this.levels.addAll(levels);
        
        int size = levels.size();
        // 空列表时不计算尺寸，避免除以零
        if (size > 0) {
            itemWidth = (getWidth() - divider * (size - 1)) / size;
            levelHeight = (getHeight() - SizeUtils.dp2px(26)) / size;
        }
        adapter.notifyDataSetChanged();
    }
    
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }
    
    public interface OnSelectedListener{
        void onSelected(int position);
    }
}
