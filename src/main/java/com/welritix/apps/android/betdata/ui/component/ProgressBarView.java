/*
 * Draws a horizontal bar as three stacked rounded rectangles, with a percentage label on top. The
 * rectangles are a border, a background inset by borderWidth, and a fill whose width is the
 * progress/total share of the content width. The constructor reads colours, sizes and starting
 * values from attributes and builds one Paint per layer. setProgress swaps the values and asks for
 * a redraw, and onDraw recomputes all geometry and the label on every pass. onMeasure simply takes
 * the size the parent offers.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.welritix.apps.android.football.R;

public class ProgressBarView extends View { 

	public StaticLayout labelLayout;
	public Point textOffset;

	public Paint borderPaint;
	public Paint backgroundPaint;
	public Paint progressPaint;
	public TextPaint textPaint;

	public float cornerRadius;


	public int borderWidth;
	public float textSize;

	public int backgroundColor;
	public int progressColor;
	public int textColor;

	public int progress;
	public int total;

	/**
	 * There is no single-argument constructor, so this view is always built with an AttributeSet,
	 * as during inflation.
	 */
	public ProgressBarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Styleable entries are read by index. A missing colour falls back to a resource colour,
		// and a missing text size falls back to 12 pixels, since getDimension works in pixels.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView, 0, defStyleAttr);

		this.backgroundColor = ta.getColor(0,
				this.getResources().getColor(R.color.progress_bar_background));

		this.progressColor = ta.getColor(2,
				this.getResources().getColor(R.color.progress_bar_progress));

		this.borderWidth = ta.getDimensionPixelSize(3, 0);

		this.total = ta.getInteger(6, 0);

		this.progress = ta.getInteger(7, 0);

		this.textColor = ta.getColor(4,
				this.getResources().getColor(R.color.white));

		this.textSize = ta.getDimension(5, 12);

		this.cornerRadius = ta.getDimension(1, this.getResources().getDimension(R.dimen.corner_radius));

		ta.recycle();

		this.borderPaint = new Paint();
		borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The border colour comes from a fixed resource, not from an attribute.
		borderPaint.setColor(context.getResources().getColor(R.color.tipster_bar_border));
		borderPaint.setStyle(Paint.Style.FILL);
		borderPaint.setStrokeJoin(Paint.Join.ROUND);
		borderPaint.setStrokeWidth(borderWidth);

		this.backgroundPaint = new Paint();
		backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setColor(backgroundColor);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setStrokeJoin(Paint.Join.ROUND);

		this.progressPaint = new Paint();
		progressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		progressPaint.setColor(progressColor);
		progressPaint.setStyle(Paint.Style.FILL);
		progressPaint.setStrokeJoin(Paint.Join.ROUND);

		this.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
		textOffset = new Point(0, 0);
		textPaint.setColor(textColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * total comes first and progress second. Nothing checks that progress stays within 0..total.
	 */
	public void setProgress(int total, int progress) {
		this.total = total;
		this.progress = progress;

        invalidate();
        requestLayout();
	}

	@Override
	public void onDraw(Canvas canvas) {
		float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		float height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		float midPoint = height / 2;

		int left = getPaddingLeft();
		int right = getMeasuredWidth() - getPaddingRight();
		int top = getPaddingTop();
		int bottom = getMeasuredHeight() - getPaddingBottom();

		// Layers are painted back to front, so each later rectangle covers the one before it.
		drawRoundRect(canvas, borderPaint, left, top, right, bottom, cornerRadius);


		drawRoundRect(canvas, backgroundPaint, left + borderWidth, top + borderWidth, right - borderWidth, bottom - borderWidth, cornerRadius);


		// A total of 0 or less gives an empty fill. Example: content width 200, progress 30 and
		// total 40 give 0.75 * 200 = 150, so the fill's right edge is passed as 150 - borderWidth.
		float progressWidth = total > 0 ? ((float) progress / total) : 0;
		progressWidth *= width;
		
		drawRoundRect(canvas, progressPaint, left + borderWidth, top + borderWidth, progressWidth - borderWidth, bottom - borderWidth, cornerRadius);

		// The percentage is truncated, not rounded. Example: progress 1 of 3 gives 33.33, which
		// becomes "33%".
		String label = ((int) ((float) progress / total * 100)) + "%";
		float labelWidth = textPaint.measureText(label, 0, label.length());
		// The layout width is the measured text width, so the label lays out on a single line.
		labelLayout = new StaticLayout(label, textPaint, (int) labelWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);

		// The label is placed at half the content width. It is centred vertically by moving up
		// half the layout's height from midPoint.
		textOffset.set((int) (width / 2), (int) midPoint - labelLayout.getHeight() / 2);

		// Draw the label text
		canvas.save();
		canvas.translate(textOffset.x, textOffset.y);
		labelLayout.draw(canvas);
		canvas.restore();
	}

    /**
     * Before Lollipop the float-coordinate overload does not exist, so the rectangle is wrapped in
     * a RectF first.
     */
    public final void drawRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float cornerRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
        } else {
            RectF rectF = new RectF(left, top, right, bottom);
            canvas.drawRoundRect(rectF,cornerRadius, cornerRadius, paint);
        }
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize with 0 gives 0 when the spec is UNSPECIFIED and the spec's size
		// otherwise.
		setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
	}
}
