/*
 * Shows a row of level bars that grow taller from left to right, with a cursor line under them and
 * a description line for the highlighted level. setLevels fills the shared options list and sizes
 * the bars from the view's measured width. setCurrLevel and setSelectedLevel then change each
 * Option's state, redraw the RecyclerView, move the MagicIndicator cursor through cursorHelper and
 * rewrite the description. setLevels has to run after layout and before either setter, because
 * both setters bounds-check against the options list. setCurrLevel clears any selection, so it
 * goes before setSelectedLevel.
 */
package com.cyvarix.taoliapp.study.collect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvarix.taoliapp.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TargetLevelSelectorView extends FrameLayout {

    /**
     * Backing list for both the bar adapter, which receives it directly, and the navigator's
     * getCount, so bars and cursor slots always have the same count.
     */
    private final List<Option> options = new ArrayList<>();
    private final BaseQuickAdapter<Option, BaseViewHolder> adapter;
    /**
     * One gap width is shared by the RecyclerView divider and the navigator title divider, so each
     * cursor slot lines up under its bar.
     */
    int indicatorDivider = SizeUtils.dp2px(8f);
    int indicatorHeight = SizeUtils.dp2px(8f);
    private final CommonNavigator commonNavigator;
    private final FragmentContainerHelper cursorHelper;

    /**
     * Width of each bar and each cursor slot; it stays 0 until setLevels computes it.
     */
    private int itemWidth;
    private final TextView levelDescTextView;
    /**
     * -1 means no current level; setSelectedLevel then accepts any in-range position.
     */
    private int currLevelIndex = -1;
    //已选择目标的等级索引
    private int selectedLevelIndex = -1;
    private OnSelectedListener listener;

    public TargetLevelSelectorView(Context context) {
        this(context, null);
    }

    public TargetLevelSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_target_level_selector, this);

        RecyclerView recyclerView = findViewById(R.id.ryc_v);
        MagicIndicator cursor = findViewById(R.id.cursor);
        levelDescTextView = findViewById(R.id.tv_level_desc);

        // Drives the cursor directly, without a ViewPager; a duration of 0 makes it jump to the
        // new slot instead of animating.
        cursorHelper = new FragmentContainerHelper(cursor);
        cursorHelper.setDuration(0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
                    state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // The last bar gets no trailing gap, so the row takes exactly size * itemWidth +
                // (size - 1) * indicatorDivider, which is the total that setLevels divides by.
                if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    //最后一个 item 不需要设置偏移量
                    outRect.setEmpty();
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        };
        // A horizontal DividerItemDecoration takes its offset from the drawable's intrinsic width,
        // so overriding it sets the gap to indicatorDivider.
        itemDecoration.setDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return indicatorDivider;
            }
        });
        recyclerView.addItemDecoration(itemDecoration);
        // Height added per level step; the bar at position i is this height times (i + 1).
        int oneLevelHeight = SizeUtils.dp2px(21f);
        int normalColor = ContextCompat.getColor(context, R.color.study_level_normal_color);
        int currOrTranColor = ContextCompat.getColor(context, R.color.study_level_curr_color);
        int selectedColor = ContextCompat.getColor(context, R.color.study_level_selected_color);
        adapter = new BaseQuickAdapter<Option, BaseViewHolder>(R.layout.layout_item_study_level, options) {
            @Override
            protected void convert(BaseViewHolder helper, Option item) {
                View llRvItem = helper.getView(R.id.ll_rv_item);
                TextView title = helper.getView(R.id.title);
                ImageView line = helper.getView(R.id.line);
                CardView pillar = helper.getView(R.id.pillar);
                TextView level = helper.getView(R.id.level);

                // Each bar is styled by its Option's single state. Only the current and selected
                // bars show a title and a line, and transition bars share the current color.
                if (item.isNormal()) {
                    title.setVisibility(GONE);
                    line.setVisibility(GONE);
                    pillar.setCardBackgroundColor(normalColor);
                } else if (item.isCurrent()) {
                    title.setVisibility(VISIBLE);
                    title.setTextColor(currOrTranColor);
                    title.setText(R.string.curr_level);

                    line.setVisibility(VISIBLE);
                    line.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.study_level_img_line));

                    pillar.setCardBackgroundColor(currOrTranColor);
                } else if (item.isTransition()) {
                    title.setVisibility(GONE);

                    line.setVisibility(GONE);

                    pillar.setCardBackgroundColor(currOrTranColor);
                } else if (item.isSelected()) {
                    title.setVisibility(VISIBLE);
                    title.setTextColor(selectedColor);
                    title.setText(R.string.my_target);

                    line.setVisibility(VISIBLE);

                    // The line drawable is tinted with the selected color, so the selected bar's
                    // marker differs from the current one.
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.study_level_img_line);
                    drawable.setColorFilter(new PorterDuffColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP));
                    line.setImageDrawable(drawable);

                    pillar.setCardBackgroundColor(selectedColor);
                }
                // Width is set on every bind, because itemWidth is only known after setLevels
                // runs.
                llRvItem.getLayoutParams().width = itemWidth;
                int itemPosition = getItemPosition(item);
                // For example, at position 3 the pillar is 4 × 21dp = 84dp tall, which gives the
                // staircase look.
                pillar.getLayoutParams().height = oneLevelHeight * (itemPosition + 1);

                level.setText(item.getLevel());
            }
        };
        // A tap goes through the same validation as a programmatic selection, including the toast
        // when the tap is at or below the current level.
        adapter.setOnItemClickListener((adapter, view, position) -> setSelectedLevel(position));
        recyclerView.setAdapter(adapter);


        // notifyDataSetChanged rebuilds the title container, so the divider has to be set again
        // afterwards for the slots to keep the same gaps as the bars.
        commonNavigator = new CommonNavigator(context) {
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                LinearLayout titleContainer = TargetLevelSelectorView.this.commonNavigator.getTitleContainer();
                titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                titleContainer.setDividerDrawable(new ColorDrawable() {
                    @Override
                    public int getIntrinsicWidth() {
                        return indicatorDivider;
                    }
                });

            }
        };
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Titles are transparent spacers of itemWidth, so only the indicator line is
                // visible.
                simplePagerTitleView.setNormalColor(Color.TRANSPARENT);
                simplePagerTitleView.setSelectedColor(Color.TRANSPARENT);
                simplePagerTitleView.setWidth(itemWidth);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(indicatorHeight);
                // MODE_EXACTLY with itemWidth makes the line exactly as wide as one bar, and the
                // half-height radius rounds its ends fully.
                linePagerIndicator.setLineWidth(itemWidth);
                linePagerIndicator.setRoundRadius(indicatorHeight / 2);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(selectedColor);
                return linePagerIndicator;
            }
        });
        cursor.setNavigator(commonNavigator);
        if (selectedLevelIndex >= 0) {
            cursorHelper.handlePageSelected(selectedLevelIndex);
            setLevelDesc(options.get(selectedLevelIndex).getDesc());
        } else if (currLevelIndex >= 0) {
            cursorHelper.handlePageSelected(currLevelIndex);
            setLevelDesc(options.get(currLevelIndex).getDesc());
        }
    }

    private boolean checkLevel(List<String> levels, List<String> descs) {
        // Valid only when both lists are non-null, levels is non-empty and the two sizes match,
        // because each level is paired with the description at the same index.
        return !((levels == null || descs == null) || levels.isEmpty() || levels.size() != descs.size());
    }

    public void setLevels(List<String> levels, List<String> descs) {
        if (!checkLevel(levels, descs)) return;

        int size = levels.size();
        // The width left after the gaps is split evenly, for example (1000 - 3 × 24) / 4 = 232 px
        // for four levels and a 24 px gap. The remainder is dropped by integer division. Before
        // layout getWidth() is 0, so the view must already be measured.
        itemWidth = (getWidth() - (indicatorDivider * (size - 1))) / size;
        options.clear();
        // Removal is signalled before the new items are added, and the insert is announced after
        // the navigator has been refreshed.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < size; i++) {
            options.add(new Option(levels.get(i), descs.get(i)));
        }

        commonNavigator.notifyDataSetChanged();
        adapter.notifyItemRangeInserted(0, options.size());
        // The cursor is handed -1, the same "none" value the index fields use. New options all
        // start NORMAL, but currLevelIndex and selectedLevelIndex keep their earlier values.
        cursorHelper.handlePageSelected(-1);
    }

    private boolean checkSelectedLevel(int position) {
        // A position equal to the current level is rejected as well; only strictly higher levels
        // are accepted, and the user is told why.
        if (position <= currLevelIndex) {
            ToastUtils.showShort(R.string.check_level_hint);
            return false;
        }
        return true;
    }

    /**
     * For example, with current 1 and a selection of 4, the states become 0 NORMAL, 1 CURRENT, 2
     * and 3 TRANSITION, and 4 SELECTED. With no current level, only the chosen bar is marked.
     * Out-of-range positions are ignored silently.
     */
    public void setSelectedLevel(int position) {
        if (!(position >= 0 && position < options.size())) {
            return;
        }
        // When a current level exists, the selection must lie above it.
        if (currLevelIndex >= 0 && !checkSelectedLevel(position)) {
            return;
        }
        // All states are reset first, so states left from an earlier selection cannot survive.
        for (Option option : options) {
            option.setState(Option.NORMAL);
        }
        // The current level keeps CURRENT, and every level strictly between it and the selection
        // becomes TRANSITION.
        if (currLevelIndex >= 0) {
            options.get(currLevelIndex).setState(Option.CURRENT);
            for (int i = currLevelIndex + 1; i < position; i++) {
                options.get(i).setState(Option.TRANSITION);
            }
        }
        selectedLevelIndex = position;
        options.get(position).setState(Option.SELECTED);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (cursorHelper != null) {
            cursorHelper.handlePageSelected(position);
        }
        setLevelDesc(options.get(position).getDesc());

        // The listener is told only after a selection passes every check and the view has been
        // updated.
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    /**
     * Marks a new current level and drops any selection, since the old target may no longer lie
     * above it. The cursor and description then move to the current level.
     */
    public void setCurrLevel(int position) {
        if (!(position >= 0 && position < options.size())) {
            return;
        }
        currLevelIndex = position;
        selectedLevelIndex = -1;
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setState(Option.NORMAL);
        }
        options.get(position).setState(Option.CURRENT);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (cursorHelper != null) {
            cursorHelper.handlePageSelected(position);
        }
        setLevelDesc(options.get(position).getDesc());
    }

    /**
     * Builds the description as the text, a 4dp space and a 16dp query icon centered on the line.
     * Because setClickSpan follows the image append, the click span belongs to the icon, and
     * tapping it opens the routed intro page.
     */
    private void setLevelDesc(String desc) {
        levelDescTextView.setVisibility(VISIBLE);
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.ic_query);
        drawable.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f));
        SpanUtils.with(levelDescTextView)
                .append(desc)
                .appendSpace(SizeUtils.dp2px(4f))
                .appendImage(drawable, SpanUtils.ALIGN_CENTER)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance().build("/app/evaluation/hsk-intro").navigation();
                    }
                })
                .create();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns -1 until a selection succeeds, and again after setCurrLevel.
     */
    public int getSelectedLevelIndex() {
        return selectedLevelIndex;
    }

    public int getCurrLevelIndex() {
        return currLevelIndex;
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    /**
     * Pairs a level label with its description and one display state. Because the state is a
     * single int, a bar is in exactly one of the four states at a time.
     */
    private static class Option {

        private static final int NORMAL = 0;
        private static final int CURRENT = 1;
        private static final int TRANSITION = 2;
        private static final int SELECTED = 3;

        private final String level;
        private final String desc;
        /**
         * New options start NORMAL, so freshly loaded levels draw as plain bars until a current
         * level or a selection is set.
         */
        private int State = NORMAL;

        public Option(String level, String desc) {
            this.level = level;
            this.desc = desc;
        }

        public String getLevel() {
            return level;
        }

        public String getDesc() {
            return desc;
        }

        private int getState() {
            return State;
        }

        private void setState(int state) {
            State = state;
        }

        private boolean isNormal() {
            return getState() == NORMAL;
        }

        private boolean isCurrent() {
            return getState() == CURRENT;
        }

        private boolean isTransition() {
            return getState() == TRANSITION;
        }

        private boolean isSelected() {
            return getState() == SELECTED;
        }
    }
}
