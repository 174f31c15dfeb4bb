/*
 * Row of six circle ImageViews showing a team's recent results. setLastResults takes a
 * comma-separated string of codes and first resets all six circles to the inactive shape. It then
 * colors one circle per code in order: W for a win, D for a draw, L for a loss, and anything else
 * inactive. Null or empty input hides all six circles but keeps their space.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritix.apps.android.football.R;

import app.data.media.DeviceUtil;

public class LastMatchResultsView extends LinearLayout {

    public ImageView match1;
    public ImageView match2;
    public ImageView match3;
    public ImageView match4;
    public ImageView match5;
    public ImageView match6;

    public LastMatchResultsView(Context context) {
        super(context);
        initView();
    }

    public LastMatchResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LastMatchResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.last_match_results, this);

        match1 = (ImageView) findViewById(R.id.match_1);
        match2 = (ImageView) findViewById(R.id.match_2);
        match3 = (ImageView) findViewById(R.id.match_3);
        match4 = (ImageView) findViewById(R.id.match_4);
        match5 = (ImageView) findViewById(R.id.match_5);
        match6 = (ImageView) findViewById(R.id.match_6);

        invalidate();
    }

    public void setLastResults(String lastResults) {
        // INVISIBLE, not GONE, keeps each circle's space in the layout.
        if (TextUtils.isEmpty(lastResults)) {
            match1.setVisibility(INVISIBLE);
            match2.setVisibility(INVISIBLE);
            match3.setVisibility(INVISIBLE);
            match4.setVisibility(INVISIBLE);
            match5.setVisibility(INVISIBLE);
            match6.setVisibility(INVISIBLE);
            return;
        }

        // Resetting before coloring means circles past the number of codes show the inactive shape
        // instead of a color left from an earlier bind.
        DeviceUtil.applyBackground(match1, R.drawable.shape_circle_inactive);
        DeviceUtil.applyBackground(match2, R.drawable.shape_circle_inactive);
        DeviceUtil.applyBackground(match3, R.drawable.shape_circle_inactive);
        DeviceUtil.applyBackground(match4, R.drawable.shape_circle_inactive);
        DeviceUtil.applyBackground(match5, R.drawable.shape_circle_inactive);
        DeviceUtil.applyBackground(match6, R.drawable.shape_circle_inactive);

        // For example, "W,L,D" gives match1 a win, match2 a loss and match3 a draw, and leaves
        // match4 to match6 inactive. Codes after the sixth are ignored, since current stays null
        // for i above 5.
        String[] results = lastResults.split(",");
        for (int i = 0; i < results.length; i++) {
            ImageView current = null;
            if (i == 0) {
                current = match1;
            } else if (i == 1) {
                current = match2;
            } else if (i == 2) {
                current = match3;
            } else if (i == 3) {
                current = match4;
            } else if (i == 4) {
                current = match5;
            } else if (i == 5) {
                current = match6;
            }

            if (null != current) {
                String result = results[i];
                // Codes are compared exactly, and split does not trim, so "w" or " W" counts as
                // inactive.
                current.setBackgroundDrawable(result.equals("W") ?
                        getContext().getResources().getDrawable(R.drawable.shape_circle_win) :
                        (result.equals("D") ? getContext().getResources().getDrawable(R.drawable.shape_circle_draw) :
                                (result.equals("L") ? getContext().getResources().getDrawable(R.drawable.shape_circle_loss) :
                                        getContext().getResources().getDrawable(R.drawable.shape_circle_inactive))));
                // Only circles that receive a code are made visible here.
                current.setVisibility(VISIBLE);
            }
        }
    }

}
