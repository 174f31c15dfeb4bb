/*
 * Draws a tipster consensus widget in up to three stacked rows: optional bubbles with the home,
 * draw and away values, a rounded bar split by the home, draw and away counts, and an optional
 * footer of bubbles showing those counts. The constructor reads the look and starting values from
 * XML attributes, builds every paint and fixes a shared bubble size. The setters only store state,
 * so callers follow them with refresh to redraw and remeasure. onMeasure and onDraw stack the rows
 * using the same heights, and a locked or unavailable state replaces the segmented bar.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welritix.apps.android.football.R;

import app.core.Constants;
import app.data.media.DeviceUtil;
import app.helper.OperationHelper;

public class TipstersBarView extends View {

    /**
     * Colour resources that are spread evenly along the diagonal gradient painted over the bar in
     * the unavailable state.
     */
    public static final int[] FADED_COLORS = {
            R.color.home_win_tipster_faded,
            R.color.draw_bg_tipster_faded,
            R.color.away_win_bg_tipster_faded
    };

    public float barHeight;

    public float borderStroke;

    public float cornerRadius;

    /**
     * Values shown in the top bubbles. drawBubble formats them with DeviceUtil.formatOdd.
     */
    public double homePercent = 0.0F;
    public double drawPercent = 0.0F;
    public double awayPercent = 0.0F;

    public boolean hasBubbles = false;

    /**
     * Each count is taken as a share of 100 of the bar width when sizing segments, and is also
     * shown in the footer bubbles. A value of -1 marks the unavailable state set by
     * setIsUnavailable.
     */
    public int homeCount = 0;
    public int drawCount = 0;
    public int awayCount = 0;

    public boolean hasFooter = false;

    public float scoreTextSize;
    public int scoreColor;
    public float bubbleTextSize;
    public float bubbleMarginTop;
    public float bubblePaddingLeft;
    public float bubblePaddingTop;
    public float bubblePaddingRight;
    public float bubblePaddingBottom;

    public boolean isLocked;
    public boolean isUnavailable;

    public boolean shadowEnabled;
    public float shadowRadius;
    public int shadowColor;
    /**
     * Equals shadowRadius when shadows are enabled and 0 otherwise. It offsets every shadow and is
     * reserved as extra width on the right and as extra height in each row.
     */
    public float shadowOffset;

    public Paint borderPaint;
    public Paint homeWinPaint;
    public Paint drawPaint;
    public Paint awayPaint;
    public Paint homeStrokePaint;
    public Paint drawStrokePaint;
    public Paint awayStrokePaint;
    public Paint whitePaint;
    public Paint lockedPaint;
    public Paint shadowPaint;
    public Paint gradientPaint;

    public TextPaint scorePaint;
    public TextPaint homeTextPaint;
    public TextPaint drawTextPaint;
    public TextPaint awayTextPaint;

    /**
     * Shared box for all bubble texts, so every bubble has the same size whatever its value.
     */
    public Rect textBounds;

    public Bitmap vipBitmap;

    public TipstersBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipstersBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styled = context
                .obtainStyledAttributes(attrs, R.styleable.TipstersBarView, 0, defStyleAttr);

        barHeight = OperationHelper.readDimension(this, R.dimen.tipsters_bar_height, styled, 4);

        borderStroke = OperationHelper.readDimension(this, R.dimen.tipster_bar_border_stroke, styled, 3);

        cornerRadius = OperationHelper.readDimension(this, R.dimen.corner_radius, styled, 26);

        homePercent = styled
                .getFloat(18, 0.0F);

        drawPercent = styled
                .getFloat(12, 0.0F);

        awayPercent = styled
                .getFloat(1, 0.0F);

        hasBubbles = styled.getBoolean(11, false);

        homeCount = styled.getInteger(19, 0);

        drawCount = styled.getInteger(13, 0);

        awayCount = styled.getInteger(2, 0);

        hasFooter = styled.getBoolean(14, false);

        String score = styled.getString(23);

        scoreTextSize = styled.getDimension(24, getResources().getDimension(R.dimen.tipsters_bar_score_text_size));

        scoreColor = styled.getColor(0, Color.WHITE);

        boolean includeFontPadding = styled.getBoolean(15, false);

        bubbleTextSize = styled.getDimension(10, getResources().getDimension(R.dimen.tipsters_bar_bubble_text_size));

        bubbleMarginTop = OperationHelper.readDimension(this, R.dimen.tipsters_bar_bubble_margin_top, styled, 5);

        bubblePaddingLeft = OperationHelper.readDimension(this, R.dimen.tipsters_bar_bubble_padding_left, styled, 7);

        bubblePaddingTop = OperationHelper.readDimension(this, R.dimen.tipsters_bar_bubble_padding_top, styled, 9);

        bubblePaddingRight = OperationHelper.readDimension(this, R.dimen.tipsters_bar_bubble_padding_right, styled, 8);

        bubblePaddingBottom = OperationHelper.readDimension(this, R.dimen.tipsters_bar_bubble_padding_bottom, styled, 6);

        isLocked = styled.getBoolean(20, false);

        isUnavailable = styled.getBoolean(22, false);

        // Shadows are on unless the attribute turns them off. An unset radius of 0 still draws
        // shadow shapes, but with no offset.
        shadowEnabled = styled.getBoolean(16, true);

        shadowColor = styled.getInt(17, Color.DKGRAY);

        shadowRadius = styled.getDimension(25, 0);

        // Recycled after the last attribute read, so everything below works from the copied field
        // values.
        styled.recycle();

        // paints
        borderPaint = createPaint(context, Paint.Style.FILL_AND_STROKE, R.color.tipster_bar_border, borderStroke);

        homeWinPaint = createPaint(context, Paint.Style.FILL, R.color.home_win_bg, 0.0F);

        drawPaint = createPaint(context, Paint.Style.FILL, R.color.draw_bg, 0.0F);

        awayPaint = createPaint(context, Paint.Style.FILL, R.color.away_win_bg, 0.0F);

        homeStrokePaint = createPaint(context, Paint.Style.STROKE, R.color.home_win_bg, 5.0F);

        drawStrokePaint = createPaint(context, Paint.Style.STROKE, R.color.draw_bg, 5.0F);

        awayStrokePaint = createPaint(context, Paint.Style.STROKE, R.color.away_win_bg, 5.0F);

        whitePaint = createPaint(context, Paint.Style.FILL, R.color.white, 0.0F);

        lockedPaint = createPaint(context, Paint.Style.FILL, R.color.tipster_locked, 0.0F);

        // The shadow layer blurs by shadowRadius with no offset of its own. The visible offset
        // comes from drawShadow moving the rectangle by shadowOffset.
        shadowPaint = createPaintWithColor(Paint.Style.FILL, shadowColor, 0.0F);

        shadowPaint.setShadowLayer(shadowRadius, 0F, 0F, shadowColor);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);

        createTextPaint(scoreColor, scoreTextSize);

        Point scorePosition = new Point(0, 0);

        // Footer bubbles draw their text with this paint, in scoreColor at bubbleTextSize.
        scorePaint = createTextPaint(scoreColor, bubbleTextSize);

        homeTextPaint = createTextPaintFromResource(context, R.color.home_win_bg, bubbleTextSize);

        drawTextPaint = createTextPaintFromResource(context, R.color.draw_bg, bubbleTextSize);

        awayTextPaint = createTextPaintFromResource(context, R.color.away_win_bg, bubbleTextSize);

        vipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vip_black);

        // bubble size is measured from the widest value text
        String maxValueText = DeviceUtil.formatPercent(100.0);
        Rect bounds = new Rect();
        // The box is measured once here and is not recomputed when the values change.
        scorePaint.getTextBounds(
                maxValueText, 0,
                maxValueText.length(),
                bounds);
        textBounds = bounds;

        shadowOffset = shadowEnabled ? shadowRadius : 0;
    }

    public void setPercentages(double home, double draw, double away) {
        this.homePercent = home;
        this.drawPercent = draw;
        this.awayPercent = away;
    }

    /**
     * A total of zero marks the widget unavailable, which then overwrites all three counts with
     * -1. A non-zero total clears the flag and keeps the given counts. Example: (0, 0, 0) leaves
     * every count at -1 and the bar is drawn as the faded gradient.
     */
    public void setCounts(int home, int draw, int away) {
        this.homeCount = home;
        this.drawCount = draw;
        this.awayCount = away;

        isUnavailable = this.homeCount + this.drawCount + this.awayCount == 0;
        setIsUnavailable(isUnavailable);
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Passing true replaces the counts with -1, and a later false does not restore them. setCounts
     * must be called again before real segments can show.
     */
    public void setIsUnavailable(boolean isUnavailable) {
        this.isUnavailable = isUnavailable;
        if (this.isUnavailable) {
            awayCount = -1;
            drawCount = -1;
            homeCount = -1;
        }
    }

    public void setScore(String score) {
    }

    /**
     * The setters neither invalidate nor relayout, so this call is needed after them for a change
     * to appear.
     */
    public void refresh() {
        invalidate();
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int barTop = getPaddingTop();

        int barLeft = getPaddingLeft();
        // The right edge gives up shadowOffset so that the shadow, drawn shifted right, stays
        // inside the view.
        int barRight = getMeasuredWidth() - getPaddingRight() - (int) shadowOffset;

        // bubble text
        if (hasBubbles) {
            if (!isLocked) {
                // Each outer bubble's centre sits half a text width plus padding in from its edge,
                // so the bubble's box starts exactly at barLeft or ends at barRight. The middle
                // bubble is centred on half the bar width.
                float leftCenter = textBounds.width() / 2 + barLeft + bubblePaddingLeft;
                float rightCenter = barRight - textBounds.width() / 2 - bubblePaddingRight;
                float centerY = barTop + textBounds.height() / 2 + bubblePaddingTop;

                drawBubble(canvas, homeStrokePaint, whitePaint, homeTextPaint,
                        leftCenter, centerY,
                        homePercent, false);

                drawBubble(canvas, drawStrokePaint, whitePaint, drawTextPaint,
                        (barRight - barLeft) / 2.0F, centerY,
                        drawPercent, false);

                drawBubble(canvas, awayStrokePaint, whitePaint, awayTextPaint,
                        rightCenter, centerY,
                        awayPercent, false);
            }
        }

        // ticker bar
        if (hasBubbles) {
            // Moves the bar below the bubble row by the same sum that onMeasure adds for that row,
            // so a change to one needs the same change to the other.
            barTop += textBounds.height() + bubblePaddingTop + bubblePaddingBottom + bubbleMarginTop + shadowOffset;
        }

        // The whole bar, including the footer, is drawn only when Constants.DEFAULT_MODE is 2.
        if (Constants.DEFAULT_MODE.intValue() == 2) {
            float bottom = barTop + barHeight;

            drawShadow(canvas, barLeft, barTop, barRight, bottom);

            drawRoundRect(canvas, borderPaint, barLeft, barTop, barRight, bottom, cornerRadius);

            float finishXPx;
            float startXPx;

            int contentWidth = barRight - barLeft;

            // The branches are tested in order: locked, then unavailable, then the count
            // combinations, so either flag overrides any counts. The locked VIP bitmap is centred
            // on the whole view, not on the bar row.
            if (isLocked) {
                // locked state background
                drawRoundRect(canvas, lockedPaint, barLeft, barTop, barRight, bottom, cornerRadius);

                // vip drawable
                canvas.drawBitmap(
                        vipBitmap,
                        getWidth() / 2 - vipBitmap.getWidth() / 2,
                        getHeight() / 2 - vipBitmap.getHeight() / 2,
                        null);
            } else if (isUnavailable) {
                Paint targetPaint = gradientPaint;

                int[] colors = new int[FADED_COLORS.length];
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = ContextCompat.getColor(getContext(), FADED_COLORS[i]);
                }

                // Rebuilt on every draw, the gradient spans the view from its top-left to its
                // bottom-right corner. Null positions spread the colours evenly, and REPEAT tiles
                // the pattern beyond that span.
                LinearGradient gradient = new LinearGradient(0, 0, getWidth(), getHeight(), colors,
                        null, Shader.TileMode.REPEAT);

                targetPaint.setShader(gradient);

                drawRoundRect(canvas, targetPaint, barLeft, barTop, barRight, bottom, cornerRadius);
            }
            // all three results
            else if (homeCount > 0 && drawCount > 0 && awayCount > 0) {
                // draw background
                drawRoundRect(canvas, drawPaint, barLeft, barTop, barRight, bottom, cornerRadius);

                // draw home
                startXPx = barLeft;
                // Counts are read as percentages of contentWidth. With barLeft 0, contentWidth
                // 300, home 50 and away 20, home covers 0 to 150 and away covers 240 to 300, and
                // the draw-coloured background shows between them.
                finishXPx = (homeCount / 100.0F) * contentWidth;
                drawRoundRect(canvas, homeWinPaint, startXPx, barTop, finishXPx, bottom, cornerRadius);

                // draw away win value
                startXPx = barRight - awayCount / 100.0F * contentWidth;
                finishXPx = barRight;
                drawRoundRect(canvas, awayPaint, startXPx, barTop, finishXPx, bottom, cornerRadius);
            } else {
                // a single result
                if (homeCount > 0 && drawCount == 0 && awayCount == 0) {
                    // A single non-zero count fills the whole bar in its colour. When no case here
                    // matches, for example all counts at 0 with the unavailable flag off, only the
                    // shadow and border are visible.
                    drawRoundRect(canvas, homeWinPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);
                } else if (drawCount > 0 && homeCount == 0 && awayCount == 0) {
                    drawRoundRect(canvas, drawPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);
                } else if (awayCount > 0 && homeCount == 0 && drawCount == 0) {
                    drawRoundRect(canvas, awayPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);
                }
                // have a draw and home win result
                else if (homeCount > 0 && drawCount > 0 && awayCount == 0) {
                    // draw background
                    drawRoundRect(canvas, drawPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);

                    // draw home
                    startXPx = barLeft;
                    finishXPx = (homeCount / 100.0F) * contentWidth;
                    drawRoundRect(canvas, homeWinPaint, startXPx, barTop, finishXPx, bottom,
                            cornerRadius);
                }
                // have a home win and away win result
                else if (homeCount > 0 && awayCount > 0 && drawCount == 0) {
                    // draw background
                    drawRoundRect(canvas, awayPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);

                    // draw home
                    startXPx = barLeft;
                    // With no draws, away is the background and home is painted over its left
                    // share, so away fills the rest whatever its own count is.
                    finishXPx = (homeCount / 100.0F) * contentWidth;
                    drawRoundRect(canvas, homeWinPaint, startXPx, barTop, finishXPx, bottom,
                            cornerRadius);
                }
                // have a draw and away win result
                else if (drawCount > 0 && awayCount > 0 && homeCount == 0) {
                    // draw background
                    drawRoundRect(canvas, drawPaint, barLeft, barTop, barRight, bottom,
                            cornerRadius);

                    // draw away win value
                    startXPx = barRight - awayCount / 100.0F * contentWidth;
                    // Away is drawn leftward from the right edge over the draw background, and
                    // draw fills whatever remains.
                    finishXPx = barRight;
                    drawRoundRect(canvas, awayPaint, startXPx, barTop, finishXPx, bottom,
                            cornerRadius);
                }
            }
        }

        // bubble text

        if (hasFooter) {
            // Steps past the bar, its shadow and the bubble margin. This runs even when the bar
            // itself is not drawn.
            barTop = (int) (barHeight + shadowOffset + bubbleMarginTop + barTop);
        }

        if (Constants.DEFAULT_MODE.intValue() == 2) {
            if (hasFooter && !isLocked) {
                float leftCenter = textBounds.width() / 2 + bubblePaddingLeft;
                float rightCenter = barRight - textBounds.width() / 2 - bubblePaddingRight;
                float centerY = barTop + textBounds.height() / 2 + bubblePaddingTop;

                // Footer bubbles receive the solid fill paints as their outline paint and no white
                // background. Each is therefore a filled box in the result colour, with the count
                // in scoreColor formatted by formatPercent.
                drawBubble(canvas, homeWinPaint, null, scorePaint,
                        leftCenter, centerY,
                        homeCount, true);

                drawBubble(canvas, drawPaint, null, scorePaint,
                        (barRight - barLeft) / 2.0F, centerY,
                        drawCount, true);

                drawBubble(canvas, awayPaint, null, scorePaint,
                        rightCenter, centerY,
                        awayCount, true);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is summed from the rows that are drawn: the bar plus its shadow, then for each of
        // the top bubble row and the footer, bubble height, margin and shadow, then vertical
        // padding. Example: barHeight 12 and shadowOffset 2, with no rows and no padding, give 14.
        float totalHeight = barHeight + shadowOffset;

        if (hasBubbles) {
            totalHeight += bubblePaddingTop + textBounds.height() + bubblePaddingBottom +
                    shadowOffset + bubbleMarginTop;
        }

        if (hasFooter) {
            totalHeight += bubblePaddingTop + textBounds.height() + bubblePaddingBottom +
                    shadowOffset + bubbleMarginTop;
        }

        totalHeight += getPaddingTop() + getPaddingBottom();

        int width = View.getDefaultSize(0, widthMeasureSpec);
        // resolveSizeAndState keeps an exact parent height, caps the total at an at-most limit,
        // and uses the total when unspecified. The width takes the parent's size, or 0 when
        // unspecified.
        int height = View.resolveSizeAndState((int) totalHeight, heightMeasureSpec, 0);

        setMeasuredDimension(width, height);
    }

    /**
     * Used for every solid and outline paint: anti-aliased, with round joins, and a colour
     * resolved from a resource through ContextCompat.
     */
    public final Paint createPaint(Context context, Paint.Style style, int colorRes, float strokeWidth) {
        int color = ContextCompat.getColor(context, colorRes);

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setStrokeJoin(Paint.Join.ROUND);

        return paint;
    }

    public final Paint createPaintWithColor(Paint.Style style, int color, float strokeWidth) {
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setStrokeJoin(Paint.Join.ROUND);

        return paint;
    }

    public final TextPaint createTextPaintFromResource(Context context, int colorRes, float textSize) {
        int color = ContextCompat.getColor(context, colorRes);

        return createTextPaint(color, textSize);
    }

    /**
     * Centre alignment makes the x given to drawText the horizontal centre of the text, which
     * drawBubble relies on.
     */
    public final TextPaint createTextPaint(int color, float textSize) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        return paint;
    }

    /**
     * Draws the same rounded rectangle under the shape, shifted right and down by shadowOffset and
     * blurred by the shadow layer. It does nothing when shadows are disabled.
     */
    public final void drawShadow(Canvas canvas, float left, float top, float right, float bottom) {
        if (shadowEnabled) {
            drawRoundRect(canvas, shadowPaint,
                    left + shadowOffset, top + shadowOffset, right + shadowOffset, bottom + shadowOffset,
                    cornerRadius);
        }
    }

    /**
     * The bubble box is textBounds plus the four paddings, placed around centerX and centerY. Top
     * bubbles get a white fill under a 5 px outline in the result colour.
     */
    public final void drawBubble(Canvas canvas, Paint strokePaint, Paint textBackgroundPaint, Paint textPaint, float centerX, float centerY, double value, boolean isFooter) {
        if (shadowEnabled) {
            drawShadow(canvas,
                    centerX - textBounds.width() / 2 - bubblePaddingLeft,
                    centerY - textBounds.height() / 2 - bubblePaddingTop,
                    centerX + textBounds.width() / 2 + bubblePaddingRight,
                    centerY + textBounds.height() / 2 + bubblePaddingBottom);
        }

        String displayValue;

        if (isFooter) {
            displayValue = DeviceUtil.formatPercent(value);
        } else {
            displayValue = DeviceUtil.formatOdd(value);
        }

        if (!isFooter) {
            drawRoundRect(canvas, textBackgroundPaint,
                    centerX - textBounds.width() / 2 - bubblePaddingLeft,
                    centerY - textBounds.height() / 2 - bubblePaddingTop,
                    centerX + textBounds.width() / 2 + bubblePaddingRight,
                    centerY + textBounds.height() / 2 + bubblePaddingBottom,
                    cornerRadius);
        }

        drawRoundRect(canvas, strokePaint,
                centerX - textBounds.width() / 2 - bubblePaddingLeft,
                centerY - textBounds.height() / 2 - bubblePaddingTop,
                centerX + textBounds.width() / 2 + bubblePaddingRight,
                centerY + textBounds.height() / 2 + bubblePaddingBottom,
                cornerRadius);

        // The baseline sits bubblePaddingTop below the box centre, and the centre-aligned paint
        // places the text horizontally.
        canvas.drawText(displayValue, centerX, centerY + bubblePaddingTop, textPaint);
    }

    /**
     * Uses the float overload from API 21 and otherwise allocates a new RectF for each call.
     */
    public final void drawRoundRect(Canvas canvas, Paint paint, float left, float top, float right, float bottom, float cornerRadius) {
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), cornerRadius, cornerRadius,
                    paint);
        }
    }
}
