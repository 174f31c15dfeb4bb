// Stand-in for MPAndroidChart (not served by any registry here): a View that draws pie slices, values and a legend from its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint descriptionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Description description = new Description();
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float rotationAngle = 270f;
    private boolean touchEnabled = true;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        holePaint.setStyle(Paint.Style.FILL);
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        legendTextPaint.setTextAlign(Paint.Align.LEFT);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        descriptionPaint.setColor(Color.BLACK);
    }

    /** Stored only: the entries carry no labels to draw. */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    /** No animation: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Start angle of the first slice, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setTouchEnabled(boolean enabled) {
        // This stub only stores the flag and handles no touch events, while MPAndroidChart uses
        // touch to highlight and rotate slices.
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeft = left;
        this.extraTop = top;
        this.extraRight = right;
        this.extraBottom = bottom;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet dataSet = data == null ? null : data.getDataSet();
        // With no data set this stub simply draws nothing, where MPAndroidChart draws its no-data
        // text instead.
        if (dataSet == null) {
            return;
        }
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(0f, entry.getValue());
        }
        if (total <= 0f) {
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        RectF content = new RectF(
                getPaddingLeft() + extraLeft * density,
                getPaddingTop() + extraTop * density,
                getWidth() - getPaddingRight() - extraRight * density,
                getHeight() - getPaddingBottom() - extraBottom * density);

        if (legend.isEnabled()) {
            drawLegend(canvas, dataSet, content, density);
        }
        drawDescription(canvas, density);

        float radius = Math.min(content.width(), content.height()) / 2f
                - dataSet.getSelectionShift() * density;
        if (radius <= 0f) {
            return;
        }
        float cx = content.centerX();
        float cy = content.centerY();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.max(0f, entries.get(i).getValue());
            if (value == 0f) {
                continue;
            }
            float sweep = value / total * 360f;
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }

        float holeRadius = 0f;
        if (drawHole && holeRadiusPercent > 0f) {
            holeRadius = radius * Math.min(holeRadiusPercent, 100f) / 100f;
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
        }

        drawValues(canvas, dataSet, total, cx, cy, radius, holeRadius, density);
    }

    private void drawValues(Canvas canvas, PieDataSet dataSet, float total, float cx, float cy,
            float radius, float holeRadius, float density) {
        valuePaint.setColor(dataSet.getValueTextColor());
        valuePaint.setTextSize(dataSet.getValueTextSize() * density);
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        float textRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.65f;
        ValueFormatter formatter = dataSet.getValueFormatter();
        List<PieEntry> entries = dataSet.getEntries();

        float angle = rotationAngle;
        for (PieEntry entry : entries) {
            float value = Math.max(0f, entry.getValue());
            if (value == 0f) {
                continue;
            }
            float sweep = value / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            String text = formatter != null
                    ? formatter.getFormattedValue(entry.getValue())
                    : String.valueOf(entry.getValue());
            if (text == null || text.isEmpty()) {
                continue;
            }
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, valuePaint);
        }
    }

    /** Draws the legend on its aligned side and shrinks content by the space it takes. */
    private void drawLegend(Canvas canvas, PieDataSet dataSet, RectF content, float density) {
        List<PieEntry> entries = dataSet.getEntries();
        int count = entries.size();
        if (count == 0) {
            return;
        }
        legendTextPaint.setTextSize(legend.getTextSize() * density);
        legendTextPaint.setColor(legend.getTextColor());
        Paint.FontMetrics fm = legendTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float formSize = legend.getTextSize() * density * 0.9f;
        boolean hasForm = legend.getForm() != Legend.LegendForm.NONE;
        float formPart = hasForm ? formSize + 4f * density : 0f;
        float itemSpace = 6f * density;
        float offset = 5f * density;
        float itemHeight = Math.max(lineHeight, hasForm ? formSize : 0f);
        boolean rtl = legend.getDirection() == Legend.LegendDirection.RIGHT_TO_LEFT;

        String[] labels = new String[count];
        float[] widths = new float[count];
        float maxWidth = 0f;
        float rowWidth = 0f;
        for (int i = 0; i < count; i++) {
            Object entryData = entries.get(i).getData();
            // Each label comes from the entry's data object, or from its index when that is null,
            // where MPAndroidChart takes the entry's own label text.
            labels[i] = entryData != null ? String.valueOf(entryData) : String.valueOf(i);
            widths[i] = formPart + legendTextPaint.measureText(labels[i]);
            maxWidth = Math.max(maxWidth, widths[i]);
            rowWidth += widths[i] + (i > 0 ? itemSpace : 0f);
        }

        Legend.LegendHorizontalAlignment horizontal = legend.getHorizontalAlignment();
        Legend.LegendVerticalAlignment vertical = legend.getVerticalAlignment();

        // Here alignment alone picks the layout: LEFT or RIGHT gives a vertical column at that
        // side. MPAndroidChart has a separate orientation setting, horizontal by default, so its
        // default left and bottom alignment lays out a row.
        if (horizontal == Legend.LegendHorizontalAlignment.LEFT
                || horizontal == Legend.LegendHorizontalAlignment.RIGHT) {
            // One column on the left or right side.
            float columnHeight = count * itemHeight + (count - 1) * itemSpace / 2f;
            float left;
            if (horizontal == Legend.LegendHorizontalAlignment.LEFT) {
                left = content.left;
                content.left += maxWidth + offset;
            } else {
                left = content.right - maxWidth;
                content.right -= maxWidth + offset;
            }
            float top;
            if (vertical == Legend.LegendVerticalAlignment.TOP) {
                top = content.top;
            } else if (vertical == Legend.LegendVerticalAlignment.BOTTOM) {
                top = content.bottom - columnHeight;
            } else {
                top = content.centerY() - columnHeight / 2f;
            }
            for (int i = 0; i < count; i++) {
                float x = rtl ? left + maxWidth - widths[i] : left;
                drawLegendItem(canvas, x, top, itemHeight, formSize, dataSet.getColor(i), labels[i], rtl, fm);
                top += itemHeight + itemSpace / 2f;
            }
        } else {
            // One centred row at the top or bottom.
            float top;
            if (vertical == Legend.LegendVerticalAlignment.TOP) {
                top = content.top;
                content.top += itemHeight + offset;
            } else {
                top = content.bottom - itemHeight;
                content.bottom -= itemHeight + offset;
            }
            float x = content.centerX() - rowWidth / 2f;
            for (int n = 0; n < count; n++) {
                int i = rtl ? count - 1 - n : n;
                drawLegendItem(canvas, x, top, itemHeight, formSize, dataSet.getColor(i), labels[i], rtl, fm);
                x += widths[i] + itemSpace;
            }
        }
    }

    private void drawLegendItem(Canvas canvas, float x, float top, float height, float formSize,
            int color, String label, boolean rtl, Paint.FontMetrics fm) {
        float density = getResources().getDisplayMetrics().density;
        Legend.LegendForm form = legend.getForm();
        boolean hasForm = form != Legend.LegendForm.NONE;
        float textWidth = legendTextPaint.measureText(label);
        float centerY = top + height / 2f;
        float formX;
        float textX;
        if (rtl) {
            textX = x;
            formX = x + textWidth + 4f * density;
        } else {
            formX = x;
            textX = hasForm ? x + formSize + 4f * density : x;
        }
        if (hasForm) {
            legendFormPaint.setColor(color);
            switch (form) {
                case CIRCLE:
                    legendFormPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(formX + formSize / 2f, centerY, formSize / 2f, legendFormPaint);
                    break;
                case LINE:
                    legendFormPaint.setStyle(Paint.Style.STROKE);
                    legendFormPaint.setStrokeWidth(Math.max(1f, formSize / 4f));
                    canvas.drawLine(formX, centerY, formX + formSize, centerY, legendFormPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    legendFormPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(formX, centerY - formSize / 2f, formX + formSize,
                            centerY + formSize / 2f, legendFormPaint);
                    break;
            }
        }
        canvas.drawText(label, textX, centerY - (fm.ascent + fm.descent) / 2f, legendTextPaint);
    }

    private void drawDescription(Canvas canvas, float density) {
        if (description == null || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        descriptionPaint.setTextSize(8f * density);
        canvas.drawText(description.getText(),
                getWidth() - getPaddingRight() - 5f * density,
                getHeight() - getPaddingBottom() - 5f * density, descriptionPaint);
    }
}
