/*
 * Draws a horizontal grey bar split into teamsCount equal cells and fills the cell of each of two
 * places with its own colour. showPositions stores the count, places and colours and invalidates;
 * onDraw then sizes the bar and both markers from the view's padded size.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welritix.apps.android.football.R;

/**
 * Horizontal scale of a league's places, first place on the left, with a marker in each team's
 * colour at its place.
 */
public class PositionChartView extends View {

    public int teamsCount;
    public int firstPosition;
    public int secondPosition;

    public Paint scalePaint;
    public Paint firstPaint;
    public Paint secondPaint;

    /**
     * Both constructors take an AttributeSet, as used when the view is inflated from a layout.
     */
    public PositionChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PositionChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scalePaint.setColor(ContextCompat.getColor(getContext(), R.color.md_grey_400));
        firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Positions count from 1; a position of 0 or outside the scale draws no marker.
     */
    public void showPositions(int teamsCount, int firstPosition, int firstColorRes, int secondPosition, int secondColorRes) {
        this.teamsCount = teamsCount;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        // A colour resource of 0 leaves that marker's previous paint colour in place.
        if (firstColorRes != 0) firstPaint.setColor(ContextCompat.getColor(getContext(), firstColorRes));
        if (secondColorRes != 0) secondPaint.setColor(ContextCompat.getColor(getContext(), secondColorRes));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also guards the division below: nothing is drawn until teamsCount is positive.
        if (teamsCount <= 0) return;

        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 200 px of padded width and 20 teams give 10 px cells, so place 5 spans left +
        // 40 to left + 50.
        float cellWidth = width / teamsCount;
        float centerY = top + height / 2;

        // The bar is a quarter of the padded height, centred vertically; markers use the full
        // height.
        canvas.drawRect(left, centerY - height / 8, left + width, centerY + height / 8, scalePaint);
        drawMarker(canvas, firstPosition, firstPaint, left, cellWidth, top, height);
        // Drawn second, so when both places are equal its colour covers the first marker.
        drawMarker(canvas, secondPosition, secondPaint, left, cellWidth, top, height);
    }

    public final void drawMarker(Canvas canvas, int position, Paint paint, float left, float cellWidth, float top, float height) {
        if (position < 1 || position > teamsCount) return;
        float markerLeft = left + (position - 1) * cellWidth;
        canvas.drawRect(markerLeft, top, markerLeft + cellWidth, top + height, paint);
    }
}
