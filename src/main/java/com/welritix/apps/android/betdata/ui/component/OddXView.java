/*
 * Odd cell for the draw outcome: it gives AbstractOddTextView the shape_odd_x drawable resource
 * and the draw_bg colour resource.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.welritix.apps.android.football.R;

import app.ui.view.AbstractOddTextView;

public class OddXView extends AbstractOddTextView {
    public OddXView(Context context) {
        super(context);
    }

    public OddXView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OddXView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.shape_odd_x;
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @Override
    public int getNormalColor() {
        return R.color.draw_bg;
    }
}
