/*
 * Text view that shrinks its compound drawables to fit optional maximum width and height
 * attributes while keeping each drawable's aspect ratio. The limits are read in the constructors
 * after the superclass has applied any drawables from XML, so those drawables are resized at once.
 * setLeftCompoundDrawable resizes drawables that are set later.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welritix.apps.android.football.R;

public class TextViewDrawableSize extends AppCompatTextView {

    public int maxWidth;
    public int maxHeight;

    public TextViewDrawableSize(Context context) {
        super(context);
        readAttributes(context, null, 0, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0, 0);
    }

    public TextViewDrawableSize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, 0);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        TypedArray styled = context
                .obtainStyledAttributes(attrs, R.styleable.TextViewDrawableSize, defStyleAttr,
                        defStyleRes);
        try {
            // Index 1 holds the maximum width and index 0 the maximum height. -1 means no limit,
            // and only positive values cap anything.
            maxWidth = styled.getDimensionPixelSize(1, -1);
            maxHeight = styled.getDimensionPixelSize(0, -1);
        } finally {
            styled.recycle();
        }

        // Resizing is skipped at construction when neither limit is positive.
        if (maxWidth > 0 || maxHeight > 0) {
            resizeCompoundDrawables();
        }
    }

    public final void resizeCompoundDrawables() {
        float width;
        float height;
        float dRatio;

        Drawable[] ds = getCompoundDrawables();
        for (Drawable d : ds) {
            if (d != null) {
                Rect bounds = d.getBounds();
                // The height-to-width ratio is taken from the current bounds and is used to
                // recompute whichever side a limit does not fix.
                dRatio = (float) bounds.height() / bounds.width();
                width = bounds.width();
                height = bounds.height();

                // Width is capped first and height is recomputed from the ratio, then height is
                // capped and width recomputed, so both limits hold. Example: 100 x 50 with max
                // width 40 becomes 40 x 20, and a max height of 10 then gives 20 x 10.
                if (maxWidth > 0 && width > maxWidth) {
                    width = maxWidth;
                    height = width * dRatio;
                }
                if (maxHeight > 0 && height > maxHeight) {
                    height = maxHeight;
                    width = height / dRatio;
                }

                // Only right and bottom move, so the top-left corner stays fixed.
                // setCompoundDrawables below re-registers all four drawables so the text view lays
                // out with the new sizes.
                bounds.right = bounds.left + Math.round(width);
                bounds.bottom = bounds.top + Math.round(height);
                d.setBounds(bounds);
            }
        }

        setCompoundDrawables(ds[0], ds[1], ds[2], ds[3]);
    }

    public void setLeftCompoundDrawable(int drawableRes) {
        // Intrinsic bounds are set first so that resizing starts from the drawable's natural size.
        setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        resizeCompoundDrawables();
    }
}
