/*
 * Draws a circle highlight from a centre and radius. The optional halo is drawn first at 0.85 of
 * the radius, for example 85 for a radius of 100, and the full-radius mask circle is drawn over
 * it.
 */
package app.tutorial.highlight;

import android.graphics.Canvas;

public class CircleHighlight extends HighlightShape {

    public int centerX;
    public int centerY;
    public int radius;

    public CircleHighlight(int centerX, int centerY, int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        if (haloEnabled) {
            canvas.drawCircle(centerX, centerY, 0.85f * radius, haloPaint);
        }
        canvas.drawCircle(centerX, centerY, radius, maskPaint);
    }
}
