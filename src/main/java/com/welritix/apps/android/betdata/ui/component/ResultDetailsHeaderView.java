/*
 * A MatchHeaderView whose applyStyleAttributes hook inflates the result_details_header layout into
 * the view; the constructors only pass their arguments to the superclass.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welritix.apps.android.football.R;

import app.ui.view.MatchHeaderView;

public class ResultDetailsHeaderView extends MatchHeaderView {
    public ResultDetailsHeaderView(Context context) {
        super(context);
    }

    public ResultDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResultDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ResultDetailsHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void applyStyleAttributes() {
        Context context = getContext();
        // Because this view is passed as the root, the inflated views are attached as its
        // children.
        RelativeLayout.inflate(context, R.layout.result_details_header, this);
    }
}
