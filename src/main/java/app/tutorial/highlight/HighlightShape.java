/*
 * Base for highlight shapes that share two anti-aliased paints: a mask paint that uses PorterDuff
 * DST_ATOP and a plain halo paint. Subclasses supply draw.
 */
package app.tutorial.highlight;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class HighlightShape {

    // 透明色
    public int maskColor = Color.parseColor("#33999999");

    // 透明度低的颜色，主要用在高亮显示区域的边框阴影
    public int haloColor = Color.parseColor("#8C999999");

    public boolean haloEnabled = false;

    public Paint maskPaint;
    public Paint haloPaint;

    /**
     * Field initialisers run before this body, so the paints take the declared colours. Changing
     * maskColor or haloColor later does not recolour the paints.
     */
    public HighlightShape() {
        //透明区域画笔
        maskPaint = new Paint();
        maskPaint.setColor(maskColor);
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        //半透明边框画笔
        haloPaint = new Paint();
        haloPaint.setAntiAlias(true);
        haloPaint.setColor(haloColor);
    }

    public abstract void draw(Canvas canvas);

}
