/*
 * Card view that inflates a title, subtitle, bar chart and a fallback prompt made of text plus an
 * icon. It passes gradient colors from XML attributes, and labels from callers, down to the
 * BarChartView. It switches between the chart and the prompt depending on whether there is data.
 */
package com.cyvarix.taoliapp.study.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.CollectionUtils;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.domain.entity.StudyDurationEntity;
import com.cyvarix.taoliapp.fx.common.util.LayoutDirectionKt;

import java.util.List;

public class BarChartLayout extends CardView {

    public TextView titleView;
    public TextView subTitleView;
    public BarChartView chartView;
    public TextView quickToLearnText;
    public ImageView quickToLearnIcon;

    public BarChartLayout(@NonNull Context context) {
        this(context, null);
    }

    public BarChartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initViews runs once for each creation path, after CardView
     * setup.
     */
    public BarChartLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views become children of this card, and the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.study_data_layout_bar_chart, this, true);

        titleView = findViewById(R.id.tv_title);
        subTitleView = findViewById(R.id.tv_sub_title);
        chartView = findViewById(R.id.view_bar_chart);
        quickToLearnText = findViewById(R.id.tv_quick_to_learn);
        quickToLearnIcon = findViewById(R.id.iv_quick_to_learn);

        // Without XML attributes the chart keeps the default cylinder colors it set itself.
        if (attrs != null) {
            // The ChartView styleable is read from this layout's own attributes. Each color falls
            // back to the same default resource the chart uses.
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChartView);
            final int start = ta.getColor(R.styleable.ChartView_cylinderStartColor, getResources().getColor(R.color.bar_chart_view_cylinder_start));
            final int end = ta.getColor(R.styleable.ChartView_cylinderEndColor, getResources().getColor(R.color.bar_chart_view_cylinder_end));
            chartView.setCylinderColors(start, end);

            // recycle releases the TypedArray; it must not be read after this.
            ta.recycle();
        }
    }


    public void setTitles(@Nullable String title, @Nullable String subTitle) {
        LayoutDirectionKt.setText(titleView, title);
        LayoutDirectionKt.setText(subTitleView, subTitle);
    }

    public void setChartLabels(@NonNull String name, @NonNull String unit, @NonNull String units) {
        chartView.setLabels(name, unit, units);
    }

    /**
     * The chart and the prompt are mutually exclusive: true shows only the chart, and false shows
     * only the prompt icon and text.
     */
    public void setDataVisible(boolean visible) {
        LayoutDirectionKt.setVisible(chartView, visible);
        LayoutDirectionKt.setVisible(quickToLearnIcon, !visible);
        LayoutDirectionKt.setVisible(quickToLearnText, !visible);
    }

    /**
     * Null or empty data shows the prompt and leaves the chart's previous entries in place,
     * because the chart's setData is skipped.
     */
    public void setData(@Nullable List<StudyDurationEntity> data) {
        final boolean hasData = CollectionUtils.isNotEmpty(data);
        setDataVisible(hasData);

        if (hasData) {
            chartView.setData(data);
        }
    }

}
