/*
 * Draws a rounded-rectangle highlight from its top-left corner and size, with an optional larger
 * halo behind it.
 */
package app.tutorial.highlight;

import android.graphics.Canvas;
import android.graphics.RectF;

public class RoundRectHighlight extends HighlightShape {

    public int left;
    public int top;
    public int width;
    public int height;

    public RoundRectHighlight(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // halo reaches 12px beyond the shape; corner radius is a quarter of the height
        if (haloEnabled) {
            // For a height of 40, the halo is 24px taller and wider, with a corner radius of (40 +
            // 24) / 4 = 16, while the mask radius is 40 / 4 = 10. The int sums are divided as
            // floats, so odd heights keep fractions.
            canvas.drawRoundRect(new RectF(left - 12, top - 12, left + width + 12,
                    top + height + 12), (top + height + 12 - (top - 12)) / 4.0f, (top + height + 12 - (top - 12)) / 4.0f, haloPaint);
        }
        canvas.drawRoundRect(new RectF(left, top, left + width, top + height), (top + height - top) / 4.0f,
                (top + height - top) / 4.0f, maskPaint);
    }

}
