// Stand-in for MPAndroidChart (not served by any registry here): pie entries with their colours and value text styling.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    /**
     * This list starts empty, while MPAndroidChart starts it with one default colour; getColor
     * falls back to that same colour while the list is empty.
     */
    private final List<Integer> colors = new ArrayList<>();
    private float selectionShift = 12f;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 13f;
    private ValueFormatter valueFormatter;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** Slice selection shift in dp. */
    public void setSelectionShift(float shiftDp) {
        this.selectionShift = Math.max(0f, shiftDp);
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Resolves the colour resources to ARGB colours. */
    @SuppressWarnings("deprecation")
    public void setColors(int[] colorResIds, Context context) {
        colors.clear();
        if (colorResIds == null) {
            return;
        }
        for (int id : colorResIds) {
            colors.add(context.getResources().getColor(id));
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Colour for the slice at index, cycling through the colours. */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.rgb(140, 234, 255);
        }
        return colors.get(index % colors.size());
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float sizeDp) {
        this.valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
