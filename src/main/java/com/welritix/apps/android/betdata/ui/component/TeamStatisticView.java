/*
 * Shows three rows of team statistics (results, over/under and goal totals) as counts whose cells
 * share each row's width in proportion to those counts. Every constructor inflates the same layout
 * into this frame and caches its child views in initViews. updateStatistics can then be called any
 * number of times to rewrite the texts and the ConstraintLayout weights of each row.
 */
package com.welritix.apps.android.betdata.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.welritix.apps.android.football.R;

import app.data.pricing.Price;

public class TeamStatisticView extends FrameLayout {

    public TextView title;

    public ConstraintLayout resultsLayout;
    public TextView winView;
    public TextView drawView;
    public TextView lossView;

    public ConstraintLayout overUnderLayout;
    public TextView overView;
    public TextView underView;

    public ConstraintLayout totalsLayout;
    public TextView goals01View;
    public TextView goals23View;
    public TextView goals46View;

    public TeamStatisticView(Context context) {
        super(context);
        initViews();
    }

    public TeamStatisticView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TeamStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(21)
    public TeamStatisticView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflating with this view as root attaches the layout's children directly, so the lookups
     * below find them. An id that the layout lacks leaves its field null.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_team_statistics, this);

        // The title id is taken from the app's own R.
        title = findViewById(R.id.title);

        resultsLayout = findViewById(R.id.results);
        winView = findViewById(R.id.win);
        drawView = findViewById(R.id.draw);
        lossView = findViewById(R.id.loss);

        overUnderLayout = findViewById(R.id.over_under);
        overView = findViewById(R.id.over);
        underView = findViewById(R.id.under);

        totalsLayout = findViewById(R.id.totals);
        goals01View = findViewById(R.id.goals_01);
        goals23View = findViewById(R.id.goals_23);
        goals46View = findViewById(R.id.goals_46);

        invalidate();
    }

    /**
     * Relies on initViews having run, which every constructor does. statistics must be non-null
     * because each field is read directly.
     */
    public void updateStatistics(int titleRes, Price statistics) {
        title.setText(titleRes);

        winView.setText(String.valueOf(statistics.wins));
        drawView.setText(String.valueOf(statistics.draws));
        lossView.setText(String.valueOf(statistics.losses));

        // Cloning copies the row's current constraints, so applying the set changes only the
        // weights. For example, 3 wins, 1 draw and 1 loss give weights 3:1:1. Where the layout
        // chains these cells with match-constraint widths, the win cell gets 3/5 of the row.
        ConstraintSet resultsSet = new ConstraintSet();
        resultsSet.clone(resultsLayout);
        resultsSet.setHorizontalWeight(R.id.win, statistics.wins);
        resultsSet.setHorizontalWeight(R.id.draw, statistics.draws);
        resultsSet.setHorizontalWeight(R.id.loss, statistics.losses);
        resultsSet.applyTo(resultsLayout);

        overView.setText(String.valueOf(statistics.over));
        underView.setText(String.valueOf(statistics.under));

        // Same clone, weight and apply step for the over and under cells, using their raw counts.
        ConstraintSet overUnderSet = new ConstraintSet();
        overUnderSet.clone(overUnderLayout);
        overUnderSet.setHorizontalWeight(R.id.over, statistics.over);
        overUnderSet.setHorizontalWeight(R.id.under, statistics.under);
        overUnderSet.applyTo(overUnderLayout);

        goals01View.setText(String.valueOf(statistics.goals01));
        goals23View.setText(String.valueOf(statistics.goals23));
        goals46View.setText(String.valueOf(statistics.goals46));

        // The goal buckets are weighted by their raw counts as well, so equal counts split the row
        // evenly.
        ConstraintSet totalsSet = new ConstraintSet();
        totalsSet.clone(totalsLayout);
        totalsSet.setHorizontalWeight(R.id.goals_01, statistics.goals01);
        totalsSet.setHorizontalWeight(R.id.goals_23, statistics.goals23);
        totalsSet.setHorizontalWeight(R.id.goals_46, statistics.goals46);
        totalsSet.applyTo(totalsLayout);

        // Requests a redraw of this frame after all three rows have been rewritten.
        invalidate();
    }
}
