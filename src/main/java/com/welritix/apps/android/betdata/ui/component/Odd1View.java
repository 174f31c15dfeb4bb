/*
 * Odd cell for the home outcome: it gives AbstractOddTextView the shape_odd_1 drawable resource
 * and the home_win_bg colour resource.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import com.welritix.apps.android.football.R;

import app.ui.view.AbstractOddTextView;

public class Odd1View extends AbstractOddTextView {
    public Odd1View(Context context) {
        super(context);
    }

    public Odd1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Odd1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.shape_odd_1;
    }

    /**
     * Returns a colour resource id, not a resolved colour value.
     */
    @Override
    public int getNormalColor() {
        return R.color.home_win_bg;
    }
}
