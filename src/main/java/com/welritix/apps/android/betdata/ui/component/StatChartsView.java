/*
 * Shows three pie charts, each with a title and a legend, all inflated from one layout whose look
 * is set by styled attributes read in init. legendSide picks whether each chart's left or right
 * legend group is used, and titleMode picks whether titles go above the charts or into those
 * legend groups. legendEnabled picks between the chart library's own legend and legend rows built
 * from a template. Callers pass each chart's values, color resource ids and labels through the
 * setChartNData methods, which fill the custom legend and then configure and draw the pie;
 * setChartTitles places the titles according to titleMode.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import android.support.percent.PercentRelativeLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.welritix.apps.android.football.R;

import app.data.media.IntegerValueFormatter;
import app.data.media.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatChartsView extends PercentRelativeLayout {

    public static final String TAG = Logger.getTag(StatChartsView.class);

    /**
     * Title mode and legend side codes as read from the styled attributes; getChartNLegend treats
     * any legend side other than 0 as the right group.
     */
    private static final int TITLE_MODE_TOP = 0;
    private static final int TITLE_MODE_LEGEND = 1;
    private static final int LEGEND_SIDE_LEFT = 0;

    public PieChart chart1;
    public PieChart chart2;
    public PieChart chart3;

    public TextView chart1Title;
    public TextView chart2Title;
    public TextView chart3Title;

    public ViewGroup chart1LegendLeft;
    public ViewGroup chart1LegendRight;

    public ViewGroup chart2LegendLeft;
    public ViewGroup chart2LegendRight;

    public ViewGroup chart3LegendLeft;
    public ViewGroup chart3LegendRight;

    /**
     * Found in init, where loadingView and errorView are set to GONE.
     */
    public View contentView, loadingView, errorView;

    /**
     * Filled from styled attributes in init and read again by later calls, so changing them after
     * construction affects later data and title calls but not the visibility set up in init.
     */
    public int titleMode;
    public int legendSide;
    public float pieValueTextSize;
    public float legendTextSize;
    public float chartExtraOffset;

    /** Show or hide legends for charts */
    public boolean legendEnabled;

    /**
     * Inflates the layout and reads attribute defaults, as if no XML attributes were given.
     */
    public StatChartsView(Context context) {
        super(context);

        init(context, null, 0);
    }

    /**
     * In top mode each title goes into its TextView and the matching legend title is cleared with
     * null; legend mode does the reverse. Any other titleMode changes nothing, and only the legend
     * group on the current legendSide is touched.
     */
    public void setChartTitles(String chart1Title, String chart2Title, String chart3Title) {
        switch (titleMode) {
            case TITLE_MODE_TOP:
                this.chart1Title.setText(chart1Title);
                setLegend1Title(null);
                this.chart2Title.setText(chart2Title);
                setLegend2Title(null);
                this.chart3Title.setText(chart3Title);
                setLegend3Title(null);
                break;
            case TITLE_MODE_LEGEND:
                this.chart1Title.setText(null);
                setLegend1Title(chart1Title);
                this.chart2Title.setText(null);
                setLegend2Title(chart2Title);
                this.chart3Title.setText(null);
                setLegend3Title(chart3Title);
                break;
        }
    }
    
    /**
     * Resolves the three string resource ids, then places the titles as the String overload does.
     */
    public void setChartTitles(int chart1Title, int chart2Title, int chart3Title) {
        setChartTitles(getResources().getString(chart1Title), getResources().getString(chart2Title), getResources().getString(chart3Title));
    }

    /**
     * Returns the left group when legendSide is 0 and the right group for any other value,
     * matching the group init made visible.
     */
    private ViewGroup getChart1Legend() {
        return legendSide == LEGEND_SIDE_LEFT ? chart1LegendLeft : chart1LegendRight;
    }

    private ViewGroup getChart2Legend() {
        return legendSide == LEGEND_SIDE_LEFT ? chart2LegendLeft : chart2LegendRight;
    }

    private ViewGroup getChart3Legend() {
        return legendSide == LEGEND_SIDE_LEFT ? chart3LegendLeft : chart3LegendRight;
    }

    private void setLegend1Title(String text) {
        Logger.isLoggable(TAG, "setLegend1Title text:" + text);
        setLegendTitle(getChart1Legend(), text);
    }

    private void setLegend2Title(String text) {
        Logger.isLoggable(TAG, "setLegend2Title text:" + text);
        setLegendTitle(getChart2Legend(), text);
    }

    private void setLegend3Title(String text) {
        Logger.isLoggable(TAG, "setLegend3Title text:" + text);
        setLegendTitle(getChart3Legend(), text);
    }

    /**
     * The legend group must contain a view with the title id, because the lookup result is used
     * without a null check.
     */
    private void setLegend1TitleVisibility(int visibility) {
        Logger.isLoggable(TAG, "setLegend1TitleVisibility visibility:" + (visibility == GONE ? "GONE" : "VISIBLE"));
        TextView title = (TextView)getChart1Legend().findViewById(R.id.stat_chart_legend_title);
        title.setVisibility(visibility);
    }

    private void setLegend2TitleVisibility(int visibility) {
        Logger.isLoggable(TAG, "setLegend2TitleVisibility visibility:" + (visibility == GONE ? "GONE" : "VISIBLE"));
        TextView title = (TextView)getChart2Legend().findViewById(R.id.stat_chart_legend_title);
        title.setVisibility(visibility);
    }

    private void setLegend3TitleVisibility(int visibility) {
        Logger.isLoggable(TAG, "setLegend3TitleVisibility visibility:" + (visibility == GONE ? "GONE" : "VISIBLE"));
        TextView title = (TextView)getChart3Legend().findViewById(R.id.stat_chart_legend_title);
        title.setVisibility(visibility);
    }

    /**
     * Label ids are resolved once for the legend and again inside drawPieChart.
     */
    public void setChart1Data(int[] values, int[] colorIds, int[] labelIds) {
        populateLegend(getChart1Legend(), colorIds, resolveStrings(labelIds));
        drawPieChart(chart1, values, colorIds, labelIds);
    }
    
    /**
     * labels needs at least as many entries as colorIds, because the legend reads labels[i] for
     * each color.
     */
    public void setChart1Data(int[] values, int[] colorIds, String[] labels) {
        populateLegend(getChart1Legend(), colorIds, labels);
        drawPieChart(chart1, values, colorIds, labels);
    }

    public void setChart2Data(int[] values, int[] colorIds, int[] labelIds) {
        populateLegend(getChart2Legend(), colorIds, resolveStrings(labelIds));
        drawPieChart(chart2, values, colorIds, labelIds);
    }
    
    public void setChart2Data(int[] values, int[] colorIds, String[] labels) {
        populateLegend(getChart2Legend(), colorIds, labels);
        drawPieChart(chart2, values, colorIds, labels);
    }

    public void setChart3Data(int[] values, int[] colorIds, int[] labelIds) {
        populateLegend(getChart3Legend(), colorIds, resolveStrings(labelIds));
        drawPieChart(chart3, values, colorIds, labelIds);
    }
    
    public void setChart3Data(int[] values, int[] colorIds, String[] labels) {
        populateLegend(getChart3Legend(), colorIds, labels);
        drawPieChart(chart3, values, colorIds, labels);
    }

    public final void drawPieChart(PieChart chart, int[] values, int[] colorIds, String[] labels) {
        List<PieEntry> entries = new ArrayList<PieEntry>();
        List<String> labelList = new ArrayList<String>();
        Context context = getContext();

        for (int i = 0; i < values.length; i++) {
            // Index i is attached to each entry as its data, while the value sets the slice's
            // share; for example, values {3, 1} give slices of 75% and 25%.
            entries.add(new PieEntry(values[i], i));
        }

        float chartPieValueTextSize = pieValueTextSize;
        float chartChartExtraOffset = chartExtraOffset;
        float chartLegendTextSize = legendTextSize;
        IntegerValueFormatter formatter = new IntegerValueFormatter();
        Collections.addAll(labelList, labels);
        boolean chartLegendEnabled = legendEnabled;

        PieDataSet dataSet = new PieDataSet(entries, null);
        // A shift of 0 keeps a highlighted slice from being pulled out of the pie.
        dataSet.setSelectionShift(0f);

        // Colors are resource ids, resolved to actual colors through the context.
        dataSet.setColors(colorIds, context);

        dataSet.setValueTextColor(Color.WHITE);
        // A size of 0 or less keeps the library's default value text size; the attribute default
        // is 5.
        if (chartPieValueTextSize > 0) {
            dataSet.setValueTextSize(chartPieValueTextSize);
        }
        dataSet.setValueFormatter(formatter);

        PieData data = new PieData(dataSet);

        // Entry labels, the centre hole and the description are turned off, so the pie shows only
        // the formatted values. It animates along X for 700 ms, starts rotated by 90 degrees and
        // ignores touch, so it cannot be spun or highlighted.
        chart.setDrawEntryLabels(false);
        chart.setHoleRadius(0f);
        chart.setDrawHoleEnabled(false);
        chart.setDescription(null);
        chart.animateX(700);
        chart.setRotationAngle(90);
        chart.setTouchEnabled(false);
        // The same extra offset from the styled attribute is applied to all four sides, shrinking
        // the pie inside its view.
        chart.setExtraOffsets(chartChartExtraOffset, chartChartExtraOffset, chartChartExtraOffset, chartChartExtraOffset);

        chart.setData(data);

        Legend legend = chart.getLegend();
        // With legendEnabled false the built-in legend is hidden, since populateLegend builds the
        // custom one instead. With true it sits on the right, centred vertically, with circle
        // forms, the text color resource and the legend text size.
        if (!chartLegendEnabled)
            legend.setEnabled(false);
        else {
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            legend.setTextColor(getResources().getColor(R.color.text));
            legend.setTextSize(chartLegendTextSize);
        }

        // requestLayout and invalidate make the new data and offsets take effect on the next
        // layout and draw pass.
        chart.requestLayout();
        chart.invalidate();
    }

    /**
     * Resolves each label id with getResources before delegating; an id that is not a string
     * resource makes getString throw.
     */
    public final void drawPieChart(PieChart chart, int[] values, int[] colorIds, int[] labelIds) {
        String[] labels = new String[labelIds.length];

        for (int i = 0; i < labelIds.length; i++) {
            labels[i] = getResources().getString(labelIds[i]);
        }

        drawPieChart(chart, values, colorIds, labels);
    }

    public final void populateLegend(ViewGroup legend, int[] colorIds, String[] labels) {
        // The custom legend is built only when the library legend is off; otherwise the group is
        // left untouched.
        if (legendEnabled) return;

        // Walks backwards so removing a child does not shift the indices still to be visited.
        // TextView children stay, while rows from an earlier call are ViewGroups and are dropped,
        // so repeated calls do not pile up rows.
        for (int i = legend.getChildCount() - 1; i >= 0; i--) {
            View child = legend.getChildAt(i);
            if (!(child instanceof TextView))
                legend.removeView(child);
        }
        // The row template follows legendSide so it matches the group it is added to.
        int template = legendSide == LEGEND_SIDE_LEFT ? R.layout.stat_chart_legend_item_left : R.layout.stat_chart_legend_item_right;
        Context context = getContext();
        Resources resources = context.getResources();

        // Adds one row per color id, in order; labels[i] must exist for each one.
        for (int i = 0; i < colorIds.length; i++) {
            // Inflated with the legend as parent so it gets fitting layout params, but not
            // attached; addView below attaches it.
            ViewGroup legendItem = (ViewGroup)LayoutInflater.from(getContext()).inflate(template, legend, false);

            View chartForm = legendItem.findViewById(R.id.legend_form);
            Drawable formBackground = resources.getDrawable(R.drawable.shape_circle);

            // SRC mode replaces the circle shape's own color with the resolved color resource, so
            // each row's dot shows its slice color.
            formBackground.setColorFilter(new PorterDuffColorFilter(getResources().getColor(colorIds[i]), PorterDuff.Mode.SRC));
            ViewCompat.setBackground(chartForm, formBackground);

            TextView chartFormText = (TextView)legendItem.findViewById(R.id.legend_form_label);
            chartFormText.setText(labels[i]);

            legend.addView(legendItem);
        }

        legend.requestLayout();
    }

    /**
     * Returns an array of the same length in the same order; for example, two ids give two
     * strings.
     */
    public final String[] resolveStrings(int[] ids) {
        String[] strings = new String[ids.length];

        for (int i = 0; i < ids.length; i++) {
            strings[i] = getContext().getString(ids[i]);
        }

        return strings;
    }

    /**
     * A null text clears the title, which setChartTitles uses for the mode not in use.
     */
    public final void setLegendTitle(ViewGroup legend, String text) {
        Logger.isLoggable(TAG, "setLegendTitle legend:" + legend.getId() + ", text:" + text);
        TextView title = (TextView)legend.findViewById(R.id.stat_chart_legend_title);

        title.setText(text);
    }

    public StatChartsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    public StatChartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters here: the views must be found before the attributes are applied, and
     * legendSide must be read before the title-visibility calls, which look up the title inside
     * the group chosen by legendSide.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.stat_charts, this);

        // contentView holds the charts, titles and legend groups, and the later lookups search
        // only inside it.
        contentView = findViewById(R.id.contentView);

        loadingView = findViewById(R.id.loadingView);

        errorView = findViewById(R.id.errorView);

        loadingView.setVisibility(GONE);

        errorView.setVisibility(GONE);

        chart1Title = (TextView)contentView.findViewById(R.id.chart_1_title_top);
        chart1 = (PieChart)contentView.findViewById(R.id.chart_1);

        chart2Title = (TextView)contentView.findViewById(R.id.chart_2_title_top);
        chart2 = (PieChart)contentView.findViewById(R.id.chart_2);

        chart3Title = (TextView)contentView.findViewById(R.id.chart_3_title_top);
        chart3 = (PieChart)contentView.findViewById(R.id.chart_3);

        chart1LegendLeft = (ViewGroup)contentView.findViewById(R.id.chart_1_legend_left);
        chart1LegendRight = (ViewGroup)contentView.findViewById(R.id.chart_1_legend_right);

        chart2LegendLeft = (ViewGroup)contentView.findViewById(R.id.chart_2_legend_left);
        chart2LegendRight = (ViewGroup)contentView.findViewById(R.id.chart_2_legend_right);

        chart3LegendLeft = (ViewGroup)contentView.findViewById(R.id.chart_3_legend_left);
        chart3LegendRight = (ViewGroup)contentView.findViewById(R.id.chart_3_legend_right);

        // Read attributes from XML
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.StatChartsView, 0, defStyleAttr);

        // Defaults are value text size 5, extra offset 0, legend text size 10 px, legend on the
        // right (1), titles on top (0) and the library legend off.
        pieValueTextSize = arr.getDimension(4, 5);
        chartExtraOffset = arr.getDimension(0, 0);
        legendTextSize = arr.getDimensionPixelSize(1, 10);
        legendSide = arr.getInt(2, 1);
        titleMode = arr.getInt(3, 0);
        legendEnabled = arr.getBoolean(5, false);

        arr.recycle();

        //If legend is enabled hide the legend items
        if (legendEnabled) {
            chart1LegendLeft.setVisibility(View.GONE);
            chart1LegendRight.setVisibility(View.GONE);

            chart2LegendLeft.setVisibility(View.GONE);
            chart2LegendRight.setVisibility(View.GONE);

            chart3LegendLeft.setVisibility(View.GONE);
            chart3LegendRight.setVisibility(View.GONE);
        }

        // Show selected legend side
        if (legendSide == LEGEND_SIDE_LEFT) {
            // Afterwards only the chosen side's three groups are visible, and the other side's
            // groups are GONE.
            chart1LegendLeft.setVisibility(VISIBLE);
            chart2LegendLeft.setVisibility(VISIBLE);
            chart3LegendLeft.setVisibility(VISIBLE);

            chart1LegendRight.setVisibility(GONE);
            chart2LegendRight.setVisibility(GONE);
            chart3LegendRight.setVisibility(GONE);
        } else {
            chart1LegendLeft.setVisibility(GONE);
            chart2LegendLeft.setVisibility(GONE);
            chart3LegendLeft.setVisibility(GONE);

            chart1LegendRight.setVisibility(VISIBLE);
            chart2LegendRight.setVisibility(VISIBLE);
            chart3LegendRight.setVisibility(VISIBLE);
        }

        // Show selected title mode
        if (titleMode == TITLE_MODE_LEGEND) {
            // Legend mode hides the top titles and shows the title inside each chosen legend
            // group; any other mode does the reverse, matching the top branch of setChartTitles.
            chart1Title.setVisibility(GONE);
            setLegend1TitleVisibility(VISIBLE);

            chart2Title.setVisibility(GONE);
            setLegend2TitleVisibility(VISIBLE);

            chart3Title.setVisibility(GONE);
            setLegend3TitleVisibility(VISIBLE);
        } else {
            chart1Title.setVisibility(VISIBLE);
            setLegend1TitleVisibility(GONE);

            chart2Title.setVisibility(VISIBLE);
            setLegend2TitleVisibility(GONE);

            chart3Title.setVisibility(VISIBLE);
            setLegend3TitleVisibility(GONE);
        }
    }
}
