/*
 * Draws a horizontal form bar as three stacked rounded rectangles inside the view's padding: a
 * full background, a track inset by 2 px, and a fill whose length is the points divided by the
 * maximum of three per match. The values come from XML attributes at construction or from the
 * setters, and each setter stores its value, then asks for a redraw and a relayout. onDraw
 * recomputes every shape from the current fields and the measured size, so no drawing state is
 * kept between frames.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.welritix.apps.android.football.R;

public class TeamFormBarView extends View {
    /**
     * At zero or below, onDraw keeps a percent of 0, so the fill has zero width and nothing is
     * divided by zero.
     */
    public int numOfMatches;

    /**
     * Three points per match count as a full bar, so 9 points over 5 matches fill 9 / 15 = 60% of
     * the track.
     */
    public int points;

    public float cornerRadius;

    public Paint backgroundPaint = new Paint();

    public Paint trackPaint;

    public Paint pointsPaint;

    public TeamFormBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamFormBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(context.getResources().getColor(R.color.tipster_bar_border));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);

        trackPaint = new Paint();
        trackPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(context.getResources().getColor(R.color.md_grey_400));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeJoin(Paint.Join.ROUND);

        pointsPaint = new Paint();
        pointsPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        pointsPaint.setColor(context.getResources().getColor(R.color.home_win_bg));
        pointsPaint.setStyle(Paint.Style.FILL);
        pointsPaint.setStrokeJoin(Paint.Join.ROUND);

        TypedArray styled = context
                .obtainStyledAttributes(attrs, R.styleable.TeamFormBarView, 0, defStyleAttr);

        // Styleable index 0 holds the match count and index 1 the points, both defaulting to 0.
        // The corner radius falls back to a dimension resource.
        numOfMatches = styled.getInteger(0, 0);

        points = styled.getInteger(1, 0);

        cornerRadius = styled.getDimension(2, getResources().getDimension(R.dimen.team_form_bar_corner_radius));

        // Recycling hands the TypedArray back to the framework, so it must come after the last
        // read.
        styled.recycle();
    }

    public void setStats(int matchNum, int prognosisPointNum) {
        numOfMatches = matchNum;
        points = prognosisPointNum;

        invalidate();
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();

        drawRoundRect(canvas, backgroundPaint, left, top, right, bottom, cornerRadius);

        // Insetting by 2 px on every side leaves a 2 px rim of background colour around the track.
        drawRoundRect(canvas, trackPaint, left + 2, top + 2, right - 2, bottom - 2, cornerRadius);

        float percent = 0;
        if (numOfMatches > 0) {
            percent = (float) points / (3 * numOfMatches);
        }
        // The fill width is measured across the inset track, starting after the left padding, and
        // is not clamped, so points above 3 * numOfMatches push the fill past the track.
        float pointsEndPosition = left + 2 + percent * (contentWidth - 4);
        // Example: with padding 0 and width 104, a 60% fill runs from 2 to 2 + 0.6 * 100 = 62. It
        // is drawn over the track with the same radius.
        drawRoundRect(canvas, pointsPaint, left + 2, top + 2, pointsEndPosition, bottom - 2, cornerRadius);
    }

    /**
     * Uses the float overload from API 21 and otherwise allocates a RectF, because older Canvas
     * versions only accept a rectangle object.
     */
    public final void drawRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float cornerRadius) {
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec size for exact and at-most specs and
        // 0 when unspecified, so the parent must supply the size.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    public void setNumOfMatches(int numOfMatches) {
        this.numOfMatches = numOfMatches;

        invalidate();
        requestLayout();
    }

    public void setPoints(int points) {
        this.points = points;

        invalidate();
        requestLayout();
    }
}
