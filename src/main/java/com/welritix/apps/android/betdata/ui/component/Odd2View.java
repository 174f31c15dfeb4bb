/*
 * Odd cell for the away outcome: it gives AbstractOddTextView the shape_odd_2 drawable resource
 * and the away_win_bg colour resource.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.welritix.apps.android.football.R;

import app.ui.view.AbstractOddTextView;

public class Odd2View extends AbstractOddTextView {
    public Odd2View(Context context) {
        super(context);
    }

    public Odd2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Odd2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.shape_odd_2;
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @Override
    public int getNormalColor() {
        return R.color.away_win_bg;
    }
}
